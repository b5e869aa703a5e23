package app

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Gives the test JVM a default handler for uncaught exceptions before any test starts (surefire's
 * listener): the app's crash reporter, set up as each test's application starts, hands an uncaught
 * exception to the handler it found and, finding none, ends the process, so one background failure
 * left by a test would end the whole run without a word. With this one the exception is printed with
 * its thread and the run goes on.
 */
class UncaughtExceptionPrinter : RunListener() {
    override fun testRunStarted(description: Description?) {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught exception on thread ${thread.name}:")
            error.printStackTrace()
        }
    }
}
