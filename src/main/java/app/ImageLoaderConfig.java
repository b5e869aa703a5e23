/*
 * Mutable configuration holder whose public fields are mostly null until assigned, apart from a
 * mapper table and a component builder created eagerly and a default factory producing load
 * options.
 */
package app;

import com.bumptech.glide.Glide;
import java.util.List;
import java.util.Map;

public final class ImageLoaderConfig {
    public final Map<Class<?>, BinderMapper<?, ?>> mappers = new CompactMap<>();
    /**
     * Builder whose map can later be copied into a read-only TypedComponents.
     */
    public final TypedComponents.Builder builder = new TypedComponents.Builder();
    public List<StatePreference<Object>> preferences;
    public PauseHandler pause;
    public ViewProvider view;
    public ResultRegistrar activityResult;
    public NavigatorHooks.Notifier navigatorNotify;
    public NavigationHandler fragmentChanged;
    public AudioSettings audioAttributes;
    public NavigationHandler itemReceiver;
    public AnimatorFactory animator;
    public SelectionHandler contextItemSelected;
    public WindowModes.Channel multiWindow;
    public NavigationHandler primaryNavigation;
    public int descriptor;
    public Glide.notify factory;

    public static final class Placeholder {
    }

    public ImageLoaderConfig() {
        // Every new instance starts with descriptor 4.
        this.descriptor = 4;
        // Default factory; each call hands back a new LoadOptions instance rather than a shared
        // one.
        this.factory = new Glide.notify() {
            @Override
            public final LoadOptions INotificationSideChannel() {
                return new LoadOptions();
            }
        };
    }

    public static final class Defaults {
        Defaults() {
        }
    }

    public static final class Utility {
        private Utility() {
        }
    }
}
