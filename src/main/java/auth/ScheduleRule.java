/*
 * Extends ClassFinder with lookups by key and by reference. Both return a Result, such as Matched,
 * which holds a found ClassFile, or ClassContent, which holds raw bytes.
 */
package auth;

public interface ScheduleRule extends ClassFinder {
    Result findByKey(ClassKey key);

    Result findByReference(ClassReference reference);

    public abstract class Result {
        private Result() {
        }

        /**
         * Yields the ClassFile only for a Matched result; ClassContent and any other subclass give
         * null.
         */
        public final ClassFile getClassFile() {
            ClassFile classFile;
            if (this instanceof Matched) {
                classFile = ((Matched) this).classFile;
            } else {
                classFile = null;
            }
            if (classFile != null) {
                return classFile;
            }
            return null;
        }

        public Result(byte b) {
            this();
        }

        public static final class ClassContent extends Result {
            /**
             * Public and mutable, and not set by the constructor, so it stays null until a caller
             * assigns it.
             */
            public byte[] bytes;

            protected ClassContent() {
                super((byte) 0);
            }
        }

        public static final class Matched extends Result {
            final ClassFile classFile;

            public Matched(ClassFile classFile) {
                this(classFile, (byte) 0);
            }

            private Matched(ClassFile classFile, byte b) {
                super((byte) 0);
                this.classFile = classFile;
            }
        }
    }
}
