/*
 * Implemented by objects that hand out a LocusValue through getLocus.
 */
package internal;

public interface LocusIdOwner {
    LocusValue getLocus();
}
