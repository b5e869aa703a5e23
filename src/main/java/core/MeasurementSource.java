/*
 * Supplies a Measurement on demand through its single resolve method.
 */
package core;

public interface MeasurementSource {
    Measurement resolve();
}
