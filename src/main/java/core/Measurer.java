/*
 * Measures a model of type MODEL, given an int and a context.
 */
package core;

public interface Measurer<MODEL> {
    Measurement measure(MODEL model, int i, MeasureContext context);
}
