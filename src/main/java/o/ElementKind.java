/*
 * Two-value enum telling a package apart from a classifier.
 */
package o;

public enum ElementKind {
    PACKAGE,
    CLASSIFIER
}
