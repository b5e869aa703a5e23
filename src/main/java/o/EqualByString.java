/*
 * Two instances are equal when their string forms match exactly.
 */
package o;

public final class EqualByString extends StringValue {
    public EqualByString(String str) {
        super(str);
    }

    @Override
    public final boolean equals(Object obj) {
        // Because the class is final, instanceof here is an exact type check.
        return (obj instanceof EqualByString) && toString().equals(((EqualByString) obj).toString());
    }
}
