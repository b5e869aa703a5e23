/*
 * Abstract base whose subclasses report a failure Throwable through tryInternalFastPathGetFailure.
 */
package o;

public abstract class FailureProvider {
    public abstract Throwable tryInternalFastPathGetFailure();
}
