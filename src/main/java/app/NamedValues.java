/*
 * Immutable record of a name with two or three integer values.
 */
package app;

class NamedValues {
    public final String name;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;

    NamedValues(String name, int firstValue, int secondValue) {
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        // The three-argument constructor always stores -1 as thirdValue.
        this.thirdValue = -1;
    }

    NamedValues(String name, int firstValue, int secondValue, int thirdValue) {
        this.name = name;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
