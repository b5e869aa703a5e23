/*
 * Firebase component factory kept as a single shared instance. Its create method hands the
 * container to DefaultHeartBeatInfo.notify and returns that result.
 */
package app;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

public final class HeartBeatInfoFactory implements ComponentFactory {
    private static final HeartBeatInfoFactory INSTANCE = new HeartBeatInfoFactory();

    /**
     * The constructor is private, so INSTANCE, returned by getInstance, is the only instance.
     */
    private HeartBeatInfoFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        return DefaultHeartBeatInfo.notify(componentContainer);
    }
}
