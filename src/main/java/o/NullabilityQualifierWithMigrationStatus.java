/*
 * Pairs a nullability qualifier with a flag that tells whether it applies only as a warning. The
 * pair is an immutable value whose equality and hash depend on both fields.
 */
package o;

public final class NullabilityQualifierWithMigrationStatus {
    public final NullabilityQualifier qualifier;
    final boolean isForWarningOnly;

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier) {
        // The one-argument form sets the flag to false, so the qualifier is not warning-only.
        this(qualifier, false);
    }

    public NullabilityQualifierWithMigrationStatus(NullabilityQualifier qualifier, boolean z) {
        this.qualifier = qualifier;
        this.isForWarningOnly = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }
        NullabilityQualifierWithMigrationStatus status = (NullabilityQualifierWithMigrationStatus) obj;
        // Qualifiers are compared by reference rather than with equals.
        if (this.qualifier != status.qualifier) {
            return false;
        }
        if (this.isForWarningOnly == status.isForWarningOnly) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The qualifier must be non-null here. Example: a qualifier hash of 7 with the flag true
        // gives 7*31+1 = 218.
        int hashCode = this.qualifier.hashCode();
        return (hashCode * 31) + (this.isForWarningOnly ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ')';
    }
}
