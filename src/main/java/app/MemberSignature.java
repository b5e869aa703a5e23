/*
 * Represents a member signature as two strings with two textual forms: Concatenated writes them
 * directly together and Joined puts a colon between them. toString always delegates to asString.
 * Equality needs the same concrete subclass and equal parts, with null parts compared safely. Both
 * forms hash with the same formula.
 */
package app;

public abstract class MemberSignature {

    private MemberSignature() {
    }

    public MemberSignature(byte marker) {
        this();
    }

    /**
     * Each subclass returns the part it was constructed with, unchanged.
     */
    public abstract String first();

    public abstract String second();

    public abstract String asString();

    /**
     * Delegates so that string concatenation and logging show the same text as asString.
     */
    @Override
    public final String toString() {
        return asString();
    }

    /** Both parts written one after the other. */
    public static final class Concatenated extends MemberSignature {

        public final String first;

        public final String second;

        public Concatenated(String first, String second) {
            super((byte) 0);
            this.first = first;
            this.second = second;
        }

        @Override
        public final String first() {
            return this.first;
        }

        @Override
        public final String second() {
            return this.second;
        }

        @Override
        public final String asString() {
            String first = this.first;
            String second = this.second;
            // Example: first "run" and second "()V" give "run()V"; a null part appears as the text
            // null.
            return first + second;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another Concatenated can be equal, so a Joined with the same parts is not.
            if (!(obj instanceof Concatenated)) {
                return false;
            }
            Concatenated other = (Concatenated) obj;
            String str = this.first;
            String str2 = other.first;
            // Null-aware comparison, in which two null parts count as equal.
            if (str == null ? str2 != null : !str.equals(str2)) {
                return false;
            }
            String str3 = this.second;
            String str4 = other.second;
            if (str3 == null ? str4 != null : !str3.equals(str4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Calls hashCode on both parts, so both must be non-null here; example: parts a and b
            // give 97 * 31 + 98 = 3105.
            return (this.first.hashCode() * 31) + this.second.hashCode();
        }
    }

    /** Both parts separated by a colon. */
    public static final class Joined extends MemberSignature {

        public final String first;

        public final String second;

        public Joined(String first, String second) {
            super((byte) 0);
            this.first = first;
            this.second = second;
        }

        @Override
        public final String first() {
            return this.first;
        }

        @Override
        public final String second() {
            return this.second;
        }

        @Override
        public final String asString() {
            // Example: first "count" and second "I" give "count:I".
            return this.first + ':' + this.second;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Only another Joined can be equal, so a Concatenated with the same parts never
            // matches.
            if (!(obj instanceof Joined)) {
                return false;
            }
            Joined other = (Joined) obj;
            String str = this.first;
            String str2 = other.first;
            if (str == null ? str2 != null : !str.equals(str2)) {
                return false;
            }
            String str3 = this.second;
            String str4 = other.second;
            if (str3 == null ? str4 != null : !str3.equals(str4)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Same formula as Concatenated, so equal parts hash alike in both forms even though
            // the two are never equal.
            return (this.first.hashCode() * 31) + this.second.hashCode();
        }
    }
}
