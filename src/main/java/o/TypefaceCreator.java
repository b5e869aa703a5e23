/*
 * Builds a Typeface from a single font family by calling Typeface.createFromFamiliesWithDefault
 * through reflection, passing a one-element family array, "sans-serif" as the fallback name and -1
 * for both integer arguments.
 */
package o;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class TypefaceCreator extends TypefaceFactoryBase {
    @Override // o.TypefaceFactoryBase
    protected Typeface createFromFamilies(Object families) {
        try {
            // The reflected method takes an array of the family class, so the single family is
            // wrapped in one.
            Object newInstance = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(newInstance, 0, families);
            return (Typeface) createFromFamiliesMethod.invoke(null, newInstance, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures are rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override // o.TypefaceFactoryBase
    protected Method obtainCreateFromFamiliesMethod(Class<?> cls) throws NoSuchMethodException {
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(cls, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
