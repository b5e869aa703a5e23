/*
 * Locates the WebView provider's support-library glue by reflection and exposes it as a lazily
 * created, process-wide converter, while instances just post handled objects to an executor. The
 * nested holders mean the factory is built on first use of ConverterHolder.converter, which wraps
 * that factory's converter; both then stay fixed. The lookup picks a class loader by SDK level.
 */
package o;

import android.os.Build;
import android.webkit.WebView;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;

public final class WebViewGlue implements ObjectHandler {
    public final Poster executor;

    /**
     * Calls WebView's non-public static getFactory by reflection; every reflective failure is
     * rethrown as an unchecked RuntimeException.
     */
    private static Object getWebViewFactory() {
        try {
            Method declaredMethod = WebView.class.getDeclaredMethod("getFactory");
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(null, new Object[0]);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        } catch (IllegalAccessException e3) {
            throw new RuntimeException(e3);
        }
    }

    // Loads the support library glue from the WebView provider; without it an unsupported factory is used.
    static ProviderFactory createProviderFactory() {
        if (Build.VERSION.SDK_INT < 21) {
            return new UnsupportedProviderFactory();
        }
        // From API 28 the loader comes from WebView.getWebViewClassLoader; before that it is taken
        // from the factory object's class.
        ClassLoader classLoader = Build.VERSION.SDK_INT >= 28 ? WebView.getWebViewClassLoader() : getWebViewFactory().getClass().getClassLoader();
        try {
            // The glue class is loaded without initialising it, and its static no-argument
            // createWebViewProviderFactory result is cast to an InvocationHandler and wrapped as
            // the boundary interface.
            return new BoundaryProviderFactory(BoundaryReflection.castTo(WebViewProviderFactoryBoundaryInterface.class, (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false, classLoader).getDeclaredMethod("createWebViewProviderFactory", new Class[0]).invoke(null, new Object[0])));
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException(e2);
        } catch (ClassNotFoundException unused) {
            return new UnsupportedProviderFactory();
        } catch (NoSuchMethodException e3) {
            throw new RuntimeException(e3);
        }
    }

    static final class FactoryHolder {
        static final ProviderFactory factory = WebViewGlue.createProviderFactory();
    }

    public static final class ConverterHolder {
        public static final WebkitConverter converter = new WebkitConverter(FactoryHolder.factory.getConverter());
    }

    public WebViewGlue(Poster executor) {
        this.executor = executor;
    }

    @Override
    public final void handle(Object obj) {
        // The object must be a Runnable; anything else fails with ClassCastException before
        // posting.
        this.executor.post((Runnable) obj);
    }
}
