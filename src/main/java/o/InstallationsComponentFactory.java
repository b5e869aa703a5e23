/*
 * Singleton ComponentFactory that builds its component by handing the container to
 * FirebaseInstallationsRegistrar.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

public final class InstallationsComponentFactory implements ComponentFactory {
    private static final InstallationsComponentFactory INSTANCE = new InstallationsComponentFactory();

    private InstallationsComponentFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // The container supplies the dependencies the registrar method reads.
        return FirebaseInstallationsRegistrar.INotificationSideChannel(componentContainer);
    }
}
