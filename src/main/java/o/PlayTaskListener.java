/*
 * Listener for a PlayServiceClient task request. After the base class handles the result, it
 * passes a null Void to taskSource.e, whatever the result code is.
 */
package o;

import android.os.Bundle;

import com.google.android.play.core.tasks.i;

final class PlayTaskListener extends BaseTaskListener<Void> {

    PlayTaskListener(PlayServiceClient.TaskRequest taskRequest, i taskSource) {
        super(taskRequest, taskSource);
    }

    @Override // o.BaseTaskListener
    public final void onResult(int code, Bundle bundle) {
        super.onResult(code, bundle);
        this.taskSource.e((Void) null);
    }
}
