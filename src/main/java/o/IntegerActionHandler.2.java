/*
 * Receives a value and forwards it as an Integer, along with the form, to
 * UserDataForm.onValueSelected.
 */
package o;

public final class IntegerActionHandler implements ValueListener {
    private static int position = 0;
    private static int sequence = 1;
    private UserDataForm target;

    public IntegerActionHandler(UserDataForm form) {
        try {
            this.target = form;
        } catch (NullPointerException e) {
            throw e;
        }
    }

    @Override
    public final void onValue(Object obj) {
        // (i & ~0) is i and (i | 0xffffffff) is -1, so i2 is position + 117. position is never
        // written here, so i2 is 117, which is odd, and the second call runs. A non-Integer value
        // throws ClassCastException at the cast.
        int i = position + 118;
        int i2 = (i & ~0) + (i | 0xffffffff);
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            UserDataForm.onValueSelected(this.target, (Integer) obj);
            // this branch always ends in a NullPointerException
            ((IntegerActionHandler) null).hashCodeOfSuper();
            return;
        }
        UserDataForm.onValueSelected(this.target, (Integer) obj);
    }

    private int hashCodeOfSuper() {
        return super.hashCode();
    }
}
