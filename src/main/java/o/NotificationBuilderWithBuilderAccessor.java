package o;

import androidx.fragment.app.Fragment;

public interface NotificationBuilderWithBuilderAccessor {
    void INotificationSideChannel(Fragment fragment);
}
