/*
 * Holds the settings shared by graph builders: directedness is fixed at construction, while
 * self-loop permission, node and edge ordering and expected node count stay mutable with the
 * defaults shown.
 */
package o;

public abstract class BaseGraphBuilder<N> {
    public boolean allowsSelfLoops = false;
    public com.google.common.graph.ElementOrder<N> edgeOrder = com.google.common.graph.ElementOrder.unordered();
    public com.google.common.base.Optional<Integer> expectedNodeCount = com.google.common.base.Optional.absent();
    public final boolean directed;
    public com.google.common.graph.ElementOrder<N> nodeOrder = com.google.common.graph.ElementOrder.insertion();

    public BaseGraphBuilder(boolean directed) {
        this.directed = directed;
    }
}
