/*
 * A config contract that declares two option keys, a String target name and a Class target, under
 * "camerax.core.target". It also declares a getTargetName lookup that takes a String.
 */
package o;

public interface BiometricViewModel<T> extends getTitleMarginTop {
    public static final getCollapseContentDescription.Option<String> TARGET_NAME_KEY = getCollapseContentDescription.Option.create("camerax.core.target.name", String.class);
    public static final getCollapseContentDescription.Option<Class<?>> TARGET_CLASS_KEY = getCollapseContentDescription.Option.create("camerax.core.target.class", Class.class);

    String getTargetName(String str);
}
