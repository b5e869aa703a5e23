/*
 * Looks up class models and entries by name, with Request carrying the arguments of a resolve
 * call. A Request names the class and can also hold class-file bytes found earlier and the outer
 * class model. A bit mask in the public constructor decides which of these optional values are
 * kept.
 */
package o;

import java.util.Arrays;
import java.util.Set;

public interface ClassFinder {
    ClassModel resolve(ClassFinder.Request request);

    ClassEntry findClass(QualifiedName name);

    Set<String> supportedNames();

    public final class Request {
        public final ClassIdentifier classId;
        private final byte[] classFileContent;
        private final ClassModel outerClass;

        private Request(ClassIdentifier classId, byte[] classFileContent, ClassModel outerClass) {
            this.classId = classId;
            this.classFileContent = classFileContent;
            this.outerClass = outerClass;
        }

        public Request(ClassIdentifier classId, byte[] classFileContent, ClassModel outerClass, int mask) {
            // Bit 2 drops the class-file bytes and bit 4 drops the outer class: mask 6 nulls both,
            // while mask 0 keeps whatever was passed.
            this(classId, (mask & 2) != 0 ? null : classFileContent, (mask & 4) != 0 ? null : outerClass);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Request)) {
                return false;
            }
            Request request = (Request) other;
            return (this.classId == null ? request.classId == null : this.classId.equals(request.classId))
                    && (this.classFileContent == null ? request.classFileContent == null : this.classFileContent.equals(request.classFileContent))
                    && (this.outerClass == null ? request.outerClass == null : this.outerClass.equals(request.outerClass));
        }

        @Override
        public int hashCode() {
            // Requires a non-null classId; absent bytes or outer class add 0. Bytes are hashed by
            // content, e.g. two arrays with equal contents give the same hash.
            int result = this.classId.hashCode();
            int i = 0;
            int hashCode = (result * 31) + (this.classFileContent == null ? 0 : Arrays.hashCode(this.classFileContent));
            ClassModel outer = this.outerClass;
            if (outer != null) {
                i = outer.hashCode();
            }
            return (hashCode * 31) + i;
        }

        @Override
        public String toString() {
            // The bytes are printed element by element, so large class files give long strings.
            return "Request(classId=" + this.classId + ", previouslyFoundClassFileContent=" + Arrays.toString(this.classFileContent) + ", outerClass=" + this.outerClass + ')';
        }
    }
}
