package o

interface StackFrame {
    /**
     * Declared non-null, so implementations must always supply a caller frame.
     */
    val callerFrame: StackFrame

    val stackTraceElement: StackTraceElement
}
