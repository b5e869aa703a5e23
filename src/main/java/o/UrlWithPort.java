/*
 * URL node that carries a fixed port alongside its source. copyWithUrl builds a new node over
 * another source while keeping the same port.
 */
package o;

final class UrlWithPort extends UrlNodeBase {
    private final PortInfo port;

    @Override // o.UrlNodeBase
    public final UrlNode copyWithUrl(UrlSource source) {
        return (UrlNode) new UrlWithPort(source, this.port);
    }

    public UrlWithPort(UrlSource source, PortInfo port) {
        super(source);
        this.port = port;
    }

    @Override // o.UrlNodeBase
    public final PortInfo getPort() {
        return this.port;
    }
}
