/*
 * Adds no members; it only gives BaseContract another type name to implement.
 */
package o;

public interface PatternFilenameFilter extends BaseContract {
}
