/*
 * Holds Composite, a Node that passes each callback on to its children in list order, so one
 * composite can stand in for many nodes.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public final class Nodes {
    // Forwards every callback to each child node.
    public static final class Composite extends Node {
        private List<Node> children = new ArrayList<>();

        @Override
        public final void accept(Visitor visitor) {
            for (Node node : children) {
                node.accept(visitor);
            }

        }

        @Override
        public final void onComplete() {
            for (Node node : children) {
                node.onComplete();
            }

        }

        @Override
        public final void onError(ErrorEvent event) {
            for (Node node : children) {
                node.onError(event);
            }

        }

        /**
         * Returns the live list, not a copy: adding or removing nodes here changes who receives
         * later callbacks, and doing so during a callback loop makes the ArrayList iterator throw.
         */
        public final List<Node> getChildren() {
            return children;
        }
    }

}
