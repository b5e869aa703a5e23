/*
 * Holds only equals and hashCode overrides, each throwing NullPointerException.
 */
package o;

public final class CutCornerTreatment
{
    @Override
    public final boolean equals(Object other) { throw null; }

    @Override
    public final int hashCode() { throw null; }
}
