/*
 * Deprecated callback contract that receives an Android context, the Glide instance and its
 * registry in one call.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public abstract interface GlideRegistryCallback {
    void notify(Context context, Glide glide, Registry registry);
}
