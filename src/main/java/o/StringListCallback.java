/*
 * Callback interface with two methods, each handed a list of strings.
 */
package o;

import java.util.List;

public interface StringListCallback {
    void cancel(List<String> values);

    void cancelAll(List<String> values);
}
