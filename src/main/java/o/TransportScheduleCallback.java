/*
 * Factory contract for ExecutorService instances built from int settings, two overloads also
 * taking a ThreadFactory.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface TransportScheduleCallback
{
    ExecutorService newExecutor(final int p0, final ThreadFactory p1, final int p2);
    
    ExecutorService newExecutor(final ThreadFactory p0, final int p1);
    
    ExecutorService newDefaultExecutor(final int p0, final int p1);
}
