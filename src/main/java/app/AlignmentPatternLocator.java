/*
 * Searches a rectangular region of a BitMatrix for a small square target whose cross-section is a
 * light, dark, light run of about one module each. find scans rows outward from the region's
 * middle. handlePossibleCenter confirms each horizontal hit with a vertical scan through
 * crossCheckVertical, and candidates build up in possibleCenters. A second sighting close to an
 * earlier candidate is returned at once as a merged estimate. Otherwise find returns the first
 * recorded candidate, or throws NotFoundException if none was found. The candidate list is kept
 * between calls to find.
 */
package app;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import java.util.ArrayList;
import java.util.List;

public final class AlignmentPatternLocator {
    private final int startX;
    /**
     * Scratch counts reused by every crossCheckVertical call and reset at its start.
     */
    private final int[] verticalStateCount;
    private final float moduleSize;
    private final int startY;
    /**
     * Candidates seen once so far; a later hit that matches one of them ends the search.
     */
    private final List<AlignmentPattern> possibleCenters;
    private final BitMatrix matrix;
    private final int width;
    private final int height;
    private final ResultPointCallback resultPointCallback;

    public AlignmentPatternLocator(BitMatrix matrix, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
        this.matrix = matrix;
        this.possibleCenters = new ArrayList<>(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.verticalStateCount = new int[3];
        this.resultPointCallback = resultPointCallback;
    }

    public final AlignmentPattern find() throws NotFoundException {
        AlignmentPattern center;
        int startX = this.startX;
        int height = this.height;
        int maxJ = startX + this.width;
        int startY = this.startY;
        int middleI = height / 2;
        int[] stateCount = new int[3];

        for (int iGen = 0; iGen < height; ++iGen) {
            // Search rows alternately below and above the middle row
            int i = iGen + 1;
            // For iGen 0, 1, 2, 3, 4 the offset is 0, -1, +1, -2, +2, so the rows fan out from the
            // middle one.
            int iSign = (iGen & 1) == 0 ? i / 2 : -(i / 2);
            int row = startY + middleI + iSign;
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int j;
            // Skip the light pixels at the start of the row so counting begins on a dark pixel.
            for (j = startX; j < maxJ && !matrix.get(j, row); ++j) {

            }

            // stateCount[0] is the light run before the dark run, [1] is the dark run and [2] is
            // the light run after it; state indexes the run being counted.
            int state = 0;
            for (; j < maxJ; ++j) {
                if (this.matrix.get(j, row)) {
                    if (state == 1) {
                        ++stateCount[1];
                    } else if (state == 2) {
                        // A dark pixel after the trailing light run closes a light-dark-light
                        // group, so the group is tested before the counts shift.
                        if (this.foundPatternCrossCheck(stateCount)) {
                            center = this.handlePossibleCenter(stateCount, row, j);
                            if (center != null) {
                                return center;
                            }
                        }

                        // The trailing light run becomes the leading one for the next group, and
                        // the current pixel starts a new dark run.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        state = 1;
                    } else {
                        // Only the first dark pixel of the row reaches here, moving state from 0
                        // to 1. The leading light count stays 0, so this first group always fails
                        // the size check.
                        stateCount[++state]++;
                    }
                } else {
                    if (state == 1) {
                        ++state;
                    }

                    ++stateCount[state];
                }
            }

            // A group still open at the end of the row is tested with maxJ as its end column.
            if (this.foundPatternCrossCheck(stateCount)) {
                center = this.handlePossibleCenter(stateCount, row, maxJ);
                if (center != null) {
                    return center;
                }
            }
        }

        // No second sighting confirmed any candidate, so fall back to the first one recorded.
        if (this.possibleCenters.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return this.possibleCenters.get(0);
    }

    /**
     * Finds the center of the dark run, measured back from the end of the trailing light run: end
     * 20 with counts [3,4,3] gives 20 - 3 - 4/2 = 15.
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (float)(end - stateCount[2]) - (float)stateCount[1] / 2.0F;
    }

    /**
     * Each run must lie strictly within half a module of moduleSize. With moduleSize 4, runs of 3
     * to 5 pass, and runs of 2 or 6 fail because the difference equals the limit of 2.
     */
    private boolean foundPatternCrossCheck(int[] stateCount) {
        float m = this.moduleSize;
        float maxVariance = m / 2.0F;

        for (int i = 0; i < 3; ++i) {
            int length = stateCount[i];
            if (Math.abs(m - length) >= maxVariance) {
                return false;
            }
        }

        return true;
    }

    /**
     * Scans column centerJ up from startI, then down from startI+1, to measure the
     * light-dark-light runs vertically. It returns NaN when an image edge cuts off the dark run, a
     * run exceeds maxCount, or the group fails the size checks.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        BitMatrix image = this.matrix;
        int maxI = image.getHeight();
        int[] stateCount = this.verticalStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;

        int i;
        for (i = startI; i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount; --i) {
            ++stateCount[1];
        }

        if (i >= 0 && stateCount[1] <= maxCount) {
            for (; i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount; --i) {
                ++stateCount[0];
            }

            if (stateCount[0] > maxCount) {
                return Float.NaN;
            } else {
                for (i = startI + 1; i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount; ++i) {
                    ++stateCount[1];
                }

                if (i != maxI && stateCount[1] <= maxCount) {
                    for (; i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount; ++i) {
                        ++stateCount[2];
                    }

                    if (stateCount[2] > maxCount) {
                        return Float.NaN;
                    } else {
                        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
                        // Rejects a vertical total that differs from the horizontal total by 40%
                        // or more: a horizontal total of 10 and a vertical total of 14 gives 5*4 =
                        // 20 >= 20.
                        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
                            return Float.NaN;
                        } else {
                            // i now sits just past the lower light run, which is the end that
                            // centerFromEnd expects.
                            return this.foundPatternCrossCheck(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
                        }
                    }
                } else {
                    return Float.NaN;
                }
            }
        } else {
            return Float.NaN;
        }
    }

    /**
     * Returns a merged pattern when this hit matches an earlier candidate. It returns null both
     * when the vertical check fails and when the hit is newly recorded, so find keeps scanning.
     */
    private AlignmentPattern handlePossibleCenter(int[] stateCount, int centerRow, int endCol) {
        int total0 = stateCount[0];
        int total1 = stateCount[1];
        int total2 = stateCount[2];
        float centerJ = centerFromEnd(stateCount, endCol);
        // The vertical runs may be at most twice the length of the horizontal dark run.
        float centerI = this.crossCheckVertical(centerRow, (int)centerJ, stateCount[1] * 2, total0 + total1 + total2);
        if (Float.isNaN(centerI)) {
            return null;
        } else {
            // Module size is the mean of the three horizontal run lengths.
            float estimatedModuleSize = (float)(stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;

            for (AlignmentPattern center : this.possibleCenters) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }

            AlignmentPattern point = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
            this.possibleCenters.add(point);
            // The callback hears about every new candidate, including ones that are never
            // confirmed.
            if (this.resultPointCallback != null) {
                this.resultPointCallback.foundPossibleResultPoint(point);
            }

            return null;
        }
    }
}
