package o;

import com.google.android.datatransport.Priority;

/**
 * Describes a named setting with enabled, required, priority and level properties.
 */
public abstract class MaterialButtonToggleGroup$OnButtonCheckedListener
{
    /**
     * Every call returns a new config named "common", disabled, required, at Priority.VERY_LOW and
     * level 0.
     */
    public static onViewRemoved create(final String s) {
        final getCheckedButtonId config = new getCheckedButtonId();
        config.setName("common");
        config.setEnabled(false);
        config.setRequired(true);
        config.setPriority(Priority.VERY_LOW);
        config.setLevel(0);
        return config;
    }
    
    public abstract boolean isEnabled();
    
    public abstract String getName();
    
    public abstract Priority getPriority();
    
    public abstract boolean isRequired();
    
    public abstract int getLevel();
}
