/*
 * Client-side binder proxy that forwards authentication callback events to another process. The
 * constructor passes the remote IBinder and the interface descriptor string to BaseProxy. Each
 * method gets a fresh parcel from obtainParcel, writes its arguments, and hands the parcel to
 * send. Across the fifteen methods, codes 1 to 15 are each used exactly once. The receiving side
 * must read the arguments in the same order they are written here.
 */
package auth;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.PhoneAuthCredential;

// Each call writes its arguments and sends them under its own transaction code.
public final class FirebaseAuthCallbacksProxy extends BaseProxy
		implements FirebaseAuthCallbacks {
	/**
	 * The descriptor string must match the one the remote side expects for this interface.
	 */
	FirebaseAuthCallbacksProxy(IBinder iBinder) {
		super(iBinder, "com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
	}

	@Override
	public final void onCodeSent(String str) {
		Parcel parcel = obtainParcel();
		parcel.writeString(str);
		send(8, parcel);
	}

	@Override
	public final void onEntityBufferResult(EntityBuffer entityBuffer) {
		Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, entityBuffer);
		send(14, parcel);
	}

	@Override
	public final void onIterableResult(IterableResult iterableResult) {
		Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, iterableResult);
		send(15, parcel);
	}

	@Override
	public final void onAcknowledged() {
		// Events with no payload, such as this one and onCompleted and onFinished, send the parcel
		// without writing anything to it.
		send(7, obtainParcel());
	}

	@Override
	public final void onFailureWithCredential(final Status status, final PhoneAuthCredential phoneAuthCredential) {
		Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, status);
		ParcelReader.writeParcelable(parcel, phoneAuthCredential);
		send(12, parcel);
	}

	@Override
	public final void onTestingResult(VisibleForTesting visibleForTesting) {
		Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, visibleForTesting);
		send(3, parcel);
	}

	@Override
	public final void onWrappersWithPackageResult(final Wrappers wrappers,
                                                                 final PackageManagerWrapper packageManagerWrapper) {
		Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, wrappers);
		ParcelReader.writeParcelable(parcel, packageManagerWrapper);
		send(2, parcel);
	}

	@Override
	public final void onCompleted() {
		send(6, obtainParcel());
	}

	@Override
	public final void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
		Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, phoneAuthCredential);
		send(10, parcel);
	}

	@Override
	public final void onCodeAutoRetrievalTimeout(String str) {
		Parcel parcel = obtainParcel();
		parcel.writeString(str);
		send(9, parcel);
	}

	@Override
	public final void onWrappersResult(final Wrappers wrappers) {
		Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, wrappers);
		send(1, parcel);
	}

	@Override
	public final void onFinished() {
		send(13, obtainParcel());
	}

	@Override
	public final void onFailure(Status status) {
		final Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, status);
		send(5, parcel);
	}

	@Override
	public final void onStringResult(String str) {
		Parcel parcel = obtainParcel();
		parcel.writeString(str);
		send(11, parcel);
	}

	@Override
	public final void onFragmentResult(FragmentWrapper fragmentWrapper) {
		final Parcel parcel = obtainParcel();
		ParcelReader.writeParcelable(parcel, fragmentWrapper);
		send(4, parcel);
	}
}
