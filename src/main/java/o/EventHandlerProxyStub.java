/*
 * Unpacks incoming Binder transactions for the event-handler proxy interface, routes them to the
 * abstract EventHandlerProxy methods and writes replies into the second parcel.
 */
package o;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerProxyStub extends BinderStub implements EventHandlerProxy {
    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 reads two strings, an optional Bundle and a long in that fixed order, which must
        // match the order the sender wrote them. Code 2 replies with getId(). Any other code
        // returns false, leaving the transaction unhandled.
        if (i == 1) {
            onEvent(parcel.readString(), parcel.readString(), ParcelHelper.readTypedObject(parcel, Bundle.CREATOR), parcel.readLong());
            parcel2.writeNoException();
        } else if (i != 2) {
            return false;
        } else {
            int id = getId();
            parcel2.writeNoException();
            parcel2.writeInt(id);
        }
        return true;
    }
}
