/*
 * Defines a one-method Binder interface that carries arrays of invalidated table names between
 * processes. Stub is the receiving side: asInterface returns the local object when the binder is
 * in this process and otherwise wraps it in Proxy, and onTransact unpacks calls into
 * onInvalidation. Proxy is the sending side: it parcels the token and the table array and sends
 * them one-way. Both sides must agree on the descriptor string and on the transaction code.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * IPC callback that receives table invalidation notifications.
 */
public interface MultiInstanceInvalidationCallback extends IInterface {
  /**
   * Called with the names of the invalidated tables.
   */
  void onInvalidation(String[] tables) throws RemoteException;

  abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
    public Stub() {
      this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
    }

    /**
     * Casts an IBinder to a MultiInstanceInvalidationCallback instance, wrapping remote binders in a proxy.
     */
    public static MultiInstanceInvalidationCallback asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }
      IInterface iin = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
      // queryLocalInterface returns the object registered by attachInterface only when the binder
      // lives in this process, so local callers skip parceling.
      if ((iin != null) && (iin instanceof MultiInstanceInvalidationCallback)) {
        return (MultiInstanceInvalidationCallback) iin;
      }
      return new Proxy(iBinder);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        // INTERFACE_TRANSACTION answers descriptor queries and is handled before the main switch,
        // so it never reaches the default branch.
        case INTERFACE_TRANSACTION: {
          reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
          return true;
        }
      }
      switch (code) {
        case TRANSACTION_onInvalidation: {
          // The token check must precede the read so the parcel's layout matches what Proxy wrote:
          // token first, then the string array.
          data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
          String[] tables;
          tables = data.createStringArray();
          this.onInvalidation(tables);
          return true;
        }
        default: {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    static final class Proxy implements MultiInstanceInvalidationCallback {
      private static MultiInstanceInvalidationCallback sDefaultImpl;
      private IBinder remote;

      Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public final IBinder asBinder() {
        return remote;
      }

      @Override
      public final void onInvalidation(String[] tables) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
          data.writeStringArray(tables);
          // FLAG_ONEWAY returns without waiting for the callee, which is why no reply parcel is
          // passed; a false status falls back to sDefaultImpl only when one is set.
          boolean status = remote.transact(TRANSACTION_onInvalidation, data, null, android.os.IBinder.FLAG_ONEWAY);
          if (!status && sDefaultImpl != null) {
            sDefaultImpl.onInvalidation(tables);
            return;
          }
        } finally {
          // Recycling in finally returns the pooled Parcel even when transact throws.
          data.recycle();
        }
      }
    }

    /**
     * Proxy and onTransact both use this code; call codes start at FIRST_CALL_TRANSACTION.
     */
    static final int TRANSACTION_onInvalidation = (IBinder.FIRST_CALL_TRANSACTION + 0);
  }
}
