/*
 * Server-side binder stub for the barcode scanner creator interface. It unpacks incoming
 * transactions and calls the abstract newBarcodeScanner, while asInterface gives callers either
 * the local object or a proxy.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class ScannerCreatorStub extends BinderStub implements ScannerCreator {
    public ScannerCreatorStub() {
        super("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
    }

    public static ScannerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface iInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.barcode.aidls.IBarcodeScannerCreator");
        // A local implementation in the same process is used directly; otherwise calls go through
        // a ScannerCreatorProxy over the binder.
        if (iInterface instanceof ScannerCreator) {
            return (ScannerCreator) iInterface;
        }
        return new ScannerCreatorProxy(iBinder);
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != 1) {
            return false;
        }
        // Arguments must be read in the order they were written into data: the wrapper binder
        // first, then the typed options.
        ScannerHandle newBarcodeScanner = newBarcodeScanner(IObjectWrapper.Stub.asInterface(data.readStrongBinder()), ParcelHelper.readTypedObject(data, ScannerOptionsParcel.CREATOR));
        reply.writeNoException();
        ParcelHelper.writeStrongInterface(reply, newBarcodeScanner);
        return true;
    }
}
