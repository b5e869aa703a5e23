/*
 * Declares a Binder interface whose operations take nothing, an int, one or two Bundles, an int
 * with a Bundle, or a list of Bundles; extending IInterface lets implementations return their
 * binder through asBinder.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface SessionBinder extends IInterface {
    void apply(int i);

    void apply(Bundle bundle);

    void command();

    void command(Bundle bundle);

    void command(Bundle bundle, Bundle bundle2);

    void dispatch(int i);

    void dispatch(Bundle bundle);

    void dispatch(Bundle bundle, Bundle bundle2);

    void dispatchList(List<Bundle> list);

    void execute();

    void execute(int i, Bundle bundle);

    void execute(Bundle bundle);

    void execute(Bundle bundle, Bundle bundle2);
}
