/*
 * Feature extension that exposes a group of ranges through one getter.
 */
package common;

public interface RangeFeature extends FeatureExtension {
    RangeGroup getRanges();
}
