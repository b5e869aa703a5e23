/*
 * Looks up dependent nodes by key, checks blocking, and resolves candidates to nodes.
 */
package app;

import java.util.Collection;

public interface DependencyResolver {
    Collection<Node> getDependents(Key key);

    boolean isBlocked(Key key, Dependent depender);

    Node resolve(Callables candidate);
}
