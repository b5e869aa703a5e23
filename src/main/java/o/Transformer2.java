package o;

/**
 * Single-method function from one Object to another.
 */
interface Transformer2 {
    Object apply(Object obj);
}
