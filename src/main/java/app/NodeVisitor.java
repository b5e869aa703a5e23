/*
 * Single-method contract for code that acts on a Node it is given.
 */
package app;

public interface NodeVisitor {
    void visit(Node node);
}
