/*
 * Interface reporting value presence, an IntKey and a size.
 */
package o;

interface Subcomponent$Builder {
    boolean hasValue();

    IntKey key();

    int size();
}
