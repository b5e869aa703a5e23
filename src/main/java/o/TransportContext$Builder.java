/*
 * Abstract ExecutionModule_ExecutorFactory subtype adding one abstract check over an instance and
 * two int bounds.
 */
package o;

abstract class TransportContext$Builder extends ExecutionModule_ExecutorFactory
{
    abstract boolean checkRange(final ExecutionModule_ExecutorFactory p0, final int p1, final int p2);
}
