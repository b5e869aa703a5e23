/*
 * Abstract pool holding a queue from Queues.createQueue(20); subclasses supply create to make new
 * Poolable instances.
 */
package o;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
    final Queue<T> queue = Queues.createQueue(20);

    abstract T create();
}
