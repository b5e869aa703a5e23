/*
 * A message type with flags, name and value fields. Its single default instance is created and
 * registered when the class loads. dispatchMethod answers the framework's numbered requests, and
 * both string fields start empty.
 */
package o;

public final class MaterialAttributes extends setUpdateSuspended<MaterialAttributes, resolve>
{
    static final MaterialAttributes DEFAULT_INSTANCE;
    private int flags;
    private String name;
    private String value;
    
    static {
        setUpdateSuspended.registerDefaultInstance(MaterialAttributes.class, DEFAULT_INSTANCE = new MaterialAttributes());
    }
    
    private MaterialAttributes() {
        this.name = "";
        this.value = "";
    }
    
    @Override
    protected final Object dispatchMethod(final int n, final Object o, final Object o2) {
        // Cases are keyed on n minus 1. n of 5 returns a new resolve builder, 4 returns a fresh
        // instance, and 3 returns the message info. Every other n returns the shared default
        // instance.
        switch (n - 1) {
            default: {
                return MaterialAttributes.DEFAULT_INSTANCE;
            }
            case 4: {
                return new resolve(null);
            }
            case 3: {
                return new MaterialAttributes();
            }
            case 2: {
                return buildMessageInfo(MaterialAttributes.DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            }
        }
    }
}
