/*
 * Supplies CipherParams by wrapping the source's default parameters in a new KeyParamsBuilder on
 * each call. get() turns any IOException from load() into an unchecked ASN1ParsingException,
 * keeping its message and cause.
 */
package o;

import org.spongycastle.asn1.ASN1ParsingException;

import java.io.IOException;

public final class DefaultParamsProvider implements ParamsProvider {
    private ParamsBridge.Source source;

    public DefaultParamsProvider(ParamsBridge.Source source) {
        this.source = source;
    }

    @Override
    public final CipherParams get() {
        try {
            return load();
        } catch (IOException e) {
            throw new ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override
    public final CipherParams load() throws IOException {
        return new KeyParamsBuilder(this.source.defaultParams());
    }
}
