/*
 * Stateless singleton ThreadFactory that passes each thread request to DefaultHeartBeatInfo.notify
 * and returns the thread that call produces for the runnable.
 */
package o;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatInfo;

import java.util.concurrent.ThreadFactory;

public final class HeartBeatThreadFactory implements ThreadFactory {
    private static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

    private HeartBeatThreadFactory() {
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static ThreadFactory getInstance() {
        return INSTANCE;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return DefaultHeartBeatInfo.notify(runnable);
    }
}
