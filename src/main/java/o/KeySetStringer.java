/*
 * Builds a report line from the holder's text followed by the key set of the map its provider
 * returns, for example "holder: [a, b]".
 */
package o;

import java.util.Map;

public final class KeySetStringer implements Reportable {
    private final MapHolder source;

    public KeySetStringer(MapHolder holder) {
        this.source = holder;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder().append(this.source).append(": ");
        ValueProvider mapProvider = this.source.mapProvider;
        // Touches the holder's property table before the map is read.
        PropertyRef<Object>[] properties = MapHolder.properties;
        // The provider's result is cast to Map, so any other type throws ClassCastException.
        return builder.append(((Map) mapProvider.invoke()).keySet()).toString();
    }

    @Override
    public final ReportKind kind() {
        return ReportKind.KEY_SET;
    }
}
