/*
 * Declares one abstract conversion from a CharSequence to a FastParser$ParseException value.
 */
package o;

public abstract class AndroidUtilsLight {
    public abstract FastParser$ParseException cancelAll(CharSequence charSequence);
}
