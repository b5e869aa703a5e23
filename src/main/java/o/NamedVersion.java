/*
 * Named version that passes its name and value straight to GmsVersion.
 */
package o;

public final class NamedVersion extends GmsVersion {
    public NamedVersion(String name, VersionValue value) {
        super(name, value);
    }
}
