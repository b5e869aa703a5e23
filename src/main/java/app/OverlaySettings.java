/*
 * Read-only snapshot of overlay options copied once from an OverlaySettingsBuilder. Every field
 * holds a boxed or object type, so any getter can return null.
 */
package app;

public final class OverlaySettings {
    private final Boolean active;
    private final Boolean enabled;
    private final Long id;
    private final OverlayAlphaFraction overlayAlphaFraction;
    private final Boolean visible;

    /**
     * The token is not read. The id is taken through a static accessor on the builder, while the
     * other four values come straight from its fields.
     */
    OverlaySettings(OverlaySettingsBuilder builder, OverlaySettingsToken token)
    {
        id = OverlaySettingsBuilder.idOf(builder);
        overlayAlphaFraction = builder.overlayAlphaFraction;
        enabled = builder.enabled;
        visible = builder.visible;
        active = builder.active;
    }

    public final Long getId()
    {
        return id;
    }

    public final OverlayAlphaFraction getOverlayAlphaFraction()
    {
        return overlayAlphaFraction;
    }

    public final Boolean getEnabled()
    {
        return enabled;
    }

    public final Boolean getVisible()
    {
        return visible;
    }

    public final Boolean getActive()
    {
        return active;
    }
}
