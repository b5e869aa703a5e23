/*
 * Joins BaseContract and ExtraContract into one type that has both.
 */
package o;

public interface CombinedContract extends BaseContract, ExtraContract {}
