/*
 * Declares a node with a resource, child nodes, a containment check, visitor dispatch returning
 * the visitor's type, and key-based range and filter lookups.
 */
package app;

import java.util.Collection;
import java.util.List;

public interface Node extends Element {

  Resource resource();

  List<Node> getChildren();

  boolean contains(Node node);

  <T> T accept( Visitor<T> visitor );

  Range      range( Key key );

  Collection<Key> filter( Key key, UnaryFunction<? super Value,
                               Boolean> predicate );

  final class Noop implements Runnable {

    public static final Noop INSTANCE = new Noop();

    private Noop() { }

    @Override
    public final void run() { }
  }
}
