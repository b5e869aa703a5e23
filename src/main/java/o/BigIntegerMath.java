/*
 * Enumerates primitive type kinds, each with two newReentrantReadWriteLock names and two lazily
 * built references under the base package. One name and reference are for the type itself, and the
 * others are for its array variant, so INT has "Int" and "IntArray". NON_BOOLEAN_TYPES holds every
 * kind except BOOLEAN. The nested Default is a Runnable that runs a schedule task for a
 * WorkInitializer inside that initializer's guard.
 */
package o;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import java.util.Set;

public enum BigIntegerMath {
    BOOLEAN("Boolean"),
    CHAR("Char"),
    BYTE("Byte"),
    SHORT("Short"),
    INT("Int"),
    FLOAT("Float"),
    LONG("Long"),
    DOUBLE("Double");

    public static final Set<BigIntegerMath> NON_BOOLEAN_TYPES = source.setOf(new BigIntegerMath[]{CHAR, BYTE, SHORT, INT,
            FLOAT, LONG, DOUBLE});
    public final newReentrantReadWriteLock arrayTypeLock;
    public final edgeOrder arrayTypeSupplier;
    public final newReentrantReadWriteLock typeLock;
    public final edgeOrder typeSupplier;

    private BigIntegerMath(String str) {
        this.typeLock = new newReentrantReadWriteLock(str, false);
        // Appending "Array" to the display name gives the array variant's name, so "Double"
        // becomes "DoubleArray".
        str = new StringBuilder().append(str).append("Array").toString();
        this.arrayTypeLock = new newReentrantReadWriteLock(str, false);
        // Each reference is created only when its supplier is first read, as a child of the base
        // package path named by the matching lock field, and it keeps the base package as its
        // parent.
        this.typeSupplier = inEdges.lazy(incidentNodes.PUBLICATION, (asBytes<newReference>) () -> {
            newReference base = binomial.BASE_PACKAGE;
            return new newReference(base.path.child(this.typeLock), base);
        });
        this.arrayTypeSupplier = inEdges.lazy(incidentNodes.PUBLICATION, (asBytes<newReference>) () -> {
            newReference base = binomial.BASE_PACKAGE;
            return new newReference(base.path.child(this.arrayTypeLock), base);
        });
    }

    public static final class Default implements Runnable {
        private WorkInitializer initializer;

        private Default() {
        }

        public Default(WorkInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public final void run() {
            // Runs the task through the guard's critical section instead of running it directly.
            WorkInitializer workInitializer = this.initializer;
            workInitializer.guard.runCriticalSection(new factorial.ScheduleTask(workInitializer));
        }
    }
}
