/*
 * Combines a Future with a ResultTarget for the same result type.
 */
package o;

import java.util.concurrent.Future;

public interface FutureResultTarget<R> extends Future<R>, ResultTarget<R> {
}
