/*
 * Gives a list of integer ids and asynchronously requests an IconifiedState for an int.
 */
package o;

import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

public interface IdsProvider {
    ListenableFuture<IconifiedState> request(int i);

    List<Integer> getIds();
}
