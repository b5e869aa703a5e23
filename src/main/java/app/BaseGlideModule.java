/*
 * Abstract GlideComponentRegistrar base; subclasses may override registerComponents to add entries
 * to Glide's registry.
 */
package app;

import android.content.Context;

public abstract class BaseGlideModule implements GlideComponentRegistrar {
    // Registers nothing by default.
    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry) {
    }
}
