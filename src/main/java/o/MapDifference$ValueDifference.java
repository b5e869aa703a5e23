/*
 * Declares three constants, with ordinals REQUIRED 0, RECOMMENDED 1, OPTIONAL 2.
 */
package o;

public enum MapDifference$ValueDifference
{
    REQUIRED, 
    RECOMMENDED, 
    OPTIONAL;
}
