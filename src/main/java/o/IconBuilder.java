/*
 * Fluent builder that collects two strings, a ScreenFlow and a TrackingCid, then passes itself to
 * the IconConfig constructor.
 */
package o;

public final class IconBuilder {
    String name;
    private String displayName;
    ScreenFlow screenFlow;
    TrackingCid trackingCid;

    public final IconConfig build() {
        return new IconConfig(this, null);
    }

    /**
     * Static accessor that lets other classes in package o read the private displayName.
     */
    static String getDisplayName(IconBuilder iconBuilder) {
        return iconBuilder.displayName;
    }

    /**
     * Writes displayName, not name; the name field is filled by setPackageName.
     */
    public final IconBuilder setName(String str) {
        this.displayName = str;
        return this;
    }

    public final IconBuilder setPackageName(String str) {
        this.name = str;
        return this;
    }

    public final IconBuilder setTint(ScreenFlow flow) {
        this.screenFlow = flow;
        return this;
    }

    public final IconBuilder setMode(TrackingCid cid) {
        this.trackingCid = cid;
        return this;
    }
}
