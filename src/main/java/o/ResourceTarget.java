/*
 * Target contract for a resource of type R: it holds its GlideRequest, manages size callbacks and
 * shows placeholder, loading, resource or error drawables.
 */
package o;

import android.graphics.drawable.Drawable;

public interface ResourceTarget<R> extends InstallViewModel {

    void removeCallback(setLayoutManager cb);

    void addSizeCallback(setLayoutManager cb);

    GlideRequest getRequest();

    void setRequest(GlideRequest request);

    void clear(Drawable placeholder);

    void showLoading(Drawable placeholder);

    void showResource(R resource);

    void showError(Drawable errorDrawable);

}
