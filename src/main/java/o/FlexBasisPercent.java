/*
 * Interface reporting whether a value is set, plus its height spec and an integer value.
 */
package o;

interface FlexBasisPercent {
    boolean isSet();

    HeightSpec getHeight();

    int getValue();
}
