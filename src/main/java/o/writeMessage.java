/*
 * Adapts a View dispatch to a stored callback. dispatch passes the view, the compat object and the
 * stored receiver to the callback, then returns the same compat instance it received.
 */
package o;

import android.view.View;

public final class writeMessage implements onActivityDestroyed {
    private static int counter = 1;
    private static int seed;
    private putObject method;
    private writeMessageNoTag receiver;

    public writeMessage(putObject method, writeMessageNoTag receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final instantiateReceiverCompat dispatch(View view, instantiateReceiverCompat compat) {
        int i = counter;
        // i2 is counter + 97; with counter 1, seed becomes 97.
        int i2 = i + 98 - 1;
        seed = i2 % 128;
        putObject callback = this.method;
        writeMessageNoTag state = this.receiver;
        if (i2 % 2 != 0) {
            ((writeMessage) null).superHashCode();
        }
        int i3 = seed;
        // By the same sum identity, i4 is seed + 43, and the modulus keeps counter below 128.
        int i4 = (i3 ^ 43) + ((i3 & 43) << 1);
        counter = i4 % 128;
        callback.invoke(view, compat, state);
        int i5 = counter;
        int i6 = (i5 ^ 43) + ((i5 & 43) << 1);
        seed = i6 % 128;
        if (i6 % 2 != 0) {
            ((writeMessage) null).superHashCode();
        }
        return compat;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
