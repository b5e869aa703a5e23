package o

interface StackFrame {
    /**
     * Null at the outermost frame, which has no caller.
     */
    val callerFrame: StackFrame?

    val stackTraceElement: StackTraceElement
}
