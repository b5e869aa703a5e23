/*
 * Hands each accepted value, cast to Integer, to ItemHandler.handle with the handler given at
 * construction. A static state value is stepped around the call.
 */
package o;

public final class FirebaseAuthWebException implements ValueConsumer {
    private static int counter;
    private static int state;
    private ItemHandler handler;

    public FirebaseAuthWebException(ItemHandler itemHandler) {
        this.handler = itemHandler;
    }

    @Override
    public final void accept(Object object) {
        int n2 = counter;
        // Reduces to counter + 57. counter keeps its default of 0, so n3 is always 57, which is
        // odd, and the second branch runs.
        int n3 = ((n2 | 0x39) << 1) - (n2 ^ 0x39);
        state = n3 % 128;
        // an even counter value ends in a NullPointerException
        if (n3 % 2 == 0) {
            ItemHandler itemHandler = this.handler;
            ItemHandler.handle(itemHandler, (Integer)object);
            ((FirebaseAuthWebException)null).hashCode();
        } else {
            ItemHandler itemHandler = this.handler;
            ItemHandler.handle(itemHandler, (Integer)object);
        }
        int n4 = counter;
        // Reduces to counter + 85, which leaves state at 85 after every call.
        int n5 = (n4 ^ 0x55) + ((n4 & 0x55) << 1);
        state = n5 % 128;
    }

    static {
        state = 1;
    }
}
