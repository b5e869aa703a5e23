/*
 * Turns incoming binder transactions for the auth service interface into calls on request-handling
 * methods. For each recognised code, dispatchTransaction reads one request parcelable from data
 * and then the callbacks binder. It resolves that binder to a FirebaseAuthCallbacks and passes
 * both to one of handle, execute, process, perform or submit, depending on the request's type.
 * After the method returns, the reply gets only the no-exception marker and true is returned.
 * Unrecognised codes return false without touching data or reply, and nothing is kept between
 * calls.
 */
package app;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

/**
 * None of the handler methods called below are defined in this class; it only decodes transactions
 * and forwards them.
 */
public abstract class FirebaseAuthServiceStub extends BinderStub implements FirebaseAuthService {
    public FirebaseAuthServiceStub() {
        // This descriptor names the interface this stub serves and is handed to the BinderStub
        // constructor. It is a different string from the callbacks descriptor looked up in each
        // case below.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Assigned at most once per call, since exactly one case runs. It stays null when the
        // sender wrote a null binder, and the handler then receives null.
        FirebaseAuthCallbacks store = null;
        // Each request is followed by the callbacks binder: a local instance is used as is, a remote one gets a proxy.
        switch (code) {
            // Code 101 is the only case that carries a RefreshToken rather than an AuthRequest
            // type. The parcelable must be read before the binder because Parcel reads are
            // sequential and have to follow the sender's write order.
            case 101: {
                // readParcelable gets the type's CREATOR so it can rebuild the object from the
                // bytes at the current data position.
                RefreshToken refreshToken = ParcelReader.readParcelable(data, RefreshToken.CREATOR);
                // readStrongBinder returns null when the sender wrote a null binder, which skips
                // the resolution block below.
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    // queryLocalInterface returns the attached object when the binder lives in
                    // this process under this descriptor, and null for a binder from another
                    // process.
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    // instanceof is false for null and for a local object of some other type, so
                    // both cases fall through to wrapping the raw binder.
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        // A new proxy is built on every transaction, so two calls from the same
                        // client get two separate proxy objects.
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                // handle is reached by codes 101, 102, 104, 108, 111, 113, 114, 127, 132 and 135,
                // and the static argument type picks which overload runs.
                handle(refreshToken, store);
                break;
            }
            // Code 102 repeats the same parcelable-then-binder sequence as every other case. A
            // change to how callbacks are resolved therefore has to be made in each case
            // separately.
            case 102: {
                AuthRequest102 request = ParcelReader.readParcelable(data, AuthRequest102.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                // Here store holds either the in-process callbacks object, a fresh proxy, or null.
                handle(request, store);
                break;
            }
            // Code 103 is routed to execute rather than handle. Which method a code reaches is
            // fixed only by this switch, so moving a case body changes the routing.
            case 103: {
                AuthRequest103 request = ParcelReader.readParcelable(data, AuthRequest103.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                // execute is reached by codes 103, 112, 116, 124, 126, 128 and 133, each with its
                // own request type.
                execute(request, store);
                break;
            }
            // If the AuthRequest104 read consumes a different number of bytes than the sender
            // wrote, the following readStrongBinder starts at the wrong position. The request's
            // writer and CREATOR must therefore agree.
            case 104: {
                AuthRequest104 request = ParcelReader.readParcelable(data, AuthRequest104.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            // Code 105 is the first of the codes that end in process.
            case 105: {
                AuthRequest105 request = ParcelReader.readParcelable(data, AuthRequest105.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                // process is reached by codes 105, 106, 109, 117, 119, 122 and 131.
                process(request, store);
                break;
            }
            // Code 106 shares its handler name with 105; only the AuthRequest106 type
            // distinguishes the two calls.
            case 106: {
                AuthRequest106 request = ParcelReader.readParcelable(data, AuthRequest106.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                process(request, store);
                break;
            }
            // Code 107 is one of only two codes, with 123, that reach perform.
            case 107: {
                AuthRequest107 request = ParcelReader.readParcelable(data, AuthRequest107.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                // perform receives the request even when store is null, because the request is
                // decoded before the binder is checked.
                perform(request, store);
                break;
            }
            // For code 108, the local-interface path lets an in-process caller's own callbacks
            // object be used directly, with no proxy between them.
            case 108: {
                AuthRequest108 request = ParcelReader.readParcelable(data, AuthRequest108.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            // Code 109 decodes an AuthRequest109 and forwards it to process, following the same
            // layout as 105 and 106.
            case 109: {
                AuthRequest109 request = ParcelReader.readParcelable(data, AuthRequest109.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                process(request, store);
                break;
            }
            // There is no case for 110, so that code falls to default and returns false. Code 111
            // reads an AuthRequest111 and goes to handle.
            case 111: {
                AuthRequest111 request = ParcelReader.readParcelable(data, AuthRequest111.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            // Code 112 reads an AuthRequest112 and forwards it to execute.
            case 112: {
                AuthRequest112 request = ParcelReader.readParcelable(data, AuthRequest112.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                execute(request, store);
                break;
            }
            // Code 113 decodes an AuthRequest113 for handle; a data parcel that ends early leaves
            // the following binder read with nothing to read.
            case 113: {
                AuthRequest113 request = ParcelReader.readParcelable(data, AuthRequest113.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            // Codes 113 and 114 both call handle, yet they land on different overloads because
            // their request types differ.
            case 114: {
                AuthRequest114 request = ParcelReader.readParcelable(data, AuthRequest114.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            // Code 115 is the first to use submit.
            case 115: {
                AuthRequest115 request = ParcelReader.readParcelable(data, AuthRequest115.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                // submit is reached by codes 115, 120, 121, 129, 130 and 134.
                submit(request, store);
                break;
            }
            // Code 116 decodes an AuthRequest116 and forwards it to execute, with callbacks
            // resolved from the binder that follows the request in data.
            case 116: {
                AuthRequest116 request = ParcelReader.readParcelable(data, AuthRequest116.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                execute(request, store);
                break;
            }
            // Code 117 ends in process, like 105, 106 and 109.
            case 117: {
                AuthRequest117 request = ParcelReader.readParcelable(data, AuthRequest117.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                process(request, store);
                break;
            }
            // No case exists for 118, so it returns false from default. For example, a transaction
            // with code 119 reads an AuthRequest119, resolves the callbacks and runs process. The
            // reply then gets the no-exception marker and true is returned.
            case 119: {
                AuthRequest119 request = ParcelReader.readParcelable(data, AuthRequest119.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                process(request, store);
                break;
            }
            // Codes 120 and 121 are adjacent and both end in submit, each with its own request
            // type.
            case 120: {
                AuthRequest120 request = ParcelReader.readParcelable(data, AuthRequest120.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                submit(request, store);
                break;
            }
            case 121: {
                AuthRequest121 request = ParcelReader.readParcelable(data, AuthRequest121.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                submit(request, store);
                break;
            }
            // Code 122 reads an AuthRequest122 and forwards it to process.
            case 122: {
                AuthRequest122 request = ParcelReader.readParcelable(data, AuthRequest122.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                process(request, store);
                break;
            }
            // Code 123 is the second and last code that reaches perform.
            case 123: {
                AuthRequest123 request = ParcelReader.readParcelable(data, AuthRequest123.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                perform(request, store);
                break;
            }
            // Code 124 reads an AuthRequest124 and forwards it to execute.
            case 124: {
                AuthRequest124 request = ParcelReader.readParcelable(data, AuthRequest124.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                execute(request, store);
                break;
            }
            // Code 125 has no case and falls to default. Code 126 reads an AuthRequest126 and goes
            // to execute.
            case 126: {
                AuthRequest126 request = ParcelReader.readParcelable(data, AuthRequest126.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                execute(request, store);
                break;
            }
            // Code 127 reads an AuthRequest127 and forwards it to handle.
            case 127: {
                AuthRequest127 request = ParcelReader.readParcelable(data, AuthRequest127.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            // Code 128 reads an AuthRequest128 and forwards it to execute.
            case 128: {
                AuthRequest128 request = ParcelReader.readParcelable(data, AuthRequest128.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                execute(request, store);
                break;
            }
            // Codes 129 and 130 both end in submit, as 120 and 121 do.
            case 129: {
                AuthRequest129 request = ParcelReader.readParcelable(data, AuthRequest129.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                submit(request, store);
                break;
            }
            case 130: {
                AuthRequest130 request = ParcelReader.readParcelable(data, AuthRequest130.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                submit(request, store);
                break;
            }
            // Code 131 is the last code routed to process.
            case 131: {
                AuthRequest131 request = ParcelReader.readParcelable(data, AuthRequest131.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                process(request, store);
                break;
            }
            // Code 132 reads an AuthRequest132 and forwards it to handle.
            case 132: {
                AuthRequest132 request = ParcelReader.readParcelable(data, AuthRequest132.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            // Code 133 is the last code routed to execute.
            case 133: {
                AuthRequest133 request = ParcelReader.readParcelable(data, AuthRequest133.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                execute(request, store);
                break;
            }
            // Code 134 is the last code routed to submit.
            case 134: {
                AuthRequest134 request = ParcelReader.readParcelable(data, AuthRequest134.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                submit(request, store);
                break;
            }
            // Code 135 is the highest code with a case; any larger code reaches default.
            case 135: {
                AuthRequest135 request = ParcelReader.readParcelable(data, AuthRequest135.CREATOR);
                IBinder binder = data.readStrongBinder();
                if (binder != null) {
                    IInterface localInterface = binder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (localInterface instanceof FirebaseAuthCallbacks) {
                        store = (FirebaseAuthCallbacks) localInterface;
                    } else {
                        store = new FirebaseAuthCallbacksProxy(binder);
                    }
                }
                handle(request, store);
                break;
            }
            default:
                // Codes below 101, codes above 135, and the gaps 110, 118 and 125 all land here.
                // Returning false leaves data unread and reply unwritten.
                return false;
        }
        // This runs only after the handler returns normally. If the handler throws, the exception
        // leaves this method before the reply is touched.
        reply.writeNoException();
        // Nothing from the handler is written into reply; it holds only the exception marker.
        return true;
    }
}
