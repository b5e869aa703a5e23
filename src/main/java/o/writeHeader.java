/*
 * Sends a task's outcome over the owner's notify channel and provides a Callable that asks the
 * client whether a custom remote model is downloaded and valid. onComplete puts a CUSTOM tag and
 * the task's success flag into one built entry, wraps that entry in an argument list, and sends it
 * under REMOTE_MODEL_DELETE_ON_DEVICE.
 */
package o;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.model.CustomRemoteModel;

import java.util.concurrent.Callable;

public final class writeHeader implements OnCompleteListener {
    private final ForwardingMultimap owner;

    public writeHeader(ForwardingMultimap owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete(Task task) {
        ForwardingMultimap owner = this.owner;
        // A failed task is not thrown here; its failure goes out as false in the message.
        boolean isSuccessful = task.isSuccessful();
        CanvasCompat channel = owner.notify;
        clearOnCheckedChangeListeners arguments = new clearOnCheckedChangeListeners();
        setHideable result = new setHideable();
        result.add(getIconTint.CUSTOM);
        result.add(Boolean.valueOf(isSuccessful));
        // The tag and the flag sit one level down, inside the single entry that arguments holds.
        arguments.add(result.build());
        channel.send(getCheckedIcon.cancel(arguments), setDismissWithAnimation.REMOTE_MODEL_DELETE_ON_DEVICE);
    }

    public static final class ModelStatusCallable implements Callable {
        private static int seed = 1;
        private static int write = 0;
        private final ForwardingMultimap client;
        private final CustomRemoteModel model;

        public ModelStatusCallable(ForwardingMultimap client, CustomRemoteModel model) {
            this.client = client;
            this.model = model;
        }

        @Override
        public final Object call() {
            // The model is resolved through client.cancel, and the boolean answer becomes the
            // Callable's result.
            return this.client.cancel(this.model).isModelDownloadedAndValid();
        }

        public static String getViewModelName() {
            int i = seed;
            int i2 = i & ~121 | ~i & 121;
            int i3 = (i & 121) << 1;
            // Because (a ^ b) + ((a & b) << 1) equals a + b, the XOR in i2 plus the shifted AND in
            // i3 give i4 = seed + 121, so seed 1 gives 122, which is stored in write.
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            write = i4 % 128;
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // Returns a fixed class-name string that does not depend on the counters.
            String str = "sg.zentanix.viewModel.MyInfoFragmentViewModel";
            int i5 = seed;
            int i6 = (i5 ^ 1) + ((i5 & 1) << 1);
            write = i6 % 128;
            int i7 = i6 % 2;
            return str;
        }
    }
}
