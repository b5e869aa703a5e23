/*
 * Scores a ByteMatrix, where 1 marks a dark cell, under four separate penalty rules, and provides
 * the predicate that decides which cells a numbered mask pattern flips. Each rule reads the matrix
 * array directly and returns its own weighted score. Rule 1 calls countRunPenalty once for rows
 * and once for columns.
 */
package app;

import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class MaskPenalties {
    public static int penaltyRule1(ByteMatrix matrix) {
        // Rows and columns are scored separately, so a cell can count in both directions.
        return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
    }

    public static int penaltyRule2(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height - 1; y++) {
            byte[] byteArray = array[y];
            for (int x = 0; x < width - 1; x++) {
                byte value = byteArray[x];
                // Overlapping 2x2 blocks each count: a 3x3 area of one color holds four blocks and
                // scores 12.
                if (value == byteArray[x + 1] && value == array[y + 1][x] && value == array[y + 1][x + 1]) {
                    penalty++;
                }
            }
        }
        return 3 * penalty;
    }

    public static int penaltyRule3(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] byteArray = array[y];
                // Finds the dark-light-dark-dark-dark-light-dark sequence starting at x. It counts
                // only when the four cells before it or the four after it hold no dark cell.
                if (x + 6 < width && byteArray[x] == 1 && byteArray[x + 1] == 0 && byteArray[x + 2] == 1 && byteArray[x + 3] == 1 && byteArray[x + 4] == 1 && byteArray[x + 5] == 0 && byteArray[x + 6] == 1 && (isRowClear(byteArray, x - 4, x) || isRowClear(byteArray, x + 7, x + 11))) {
                    penalty++;
                }
                // Same test, run down column x.
                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1 && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1 && (isColumnClear(array, x, y - 4, y) || isColumnClear(array, x, y + 7, y + 11))) {
                    penalty++;
                }
            }
        }

        return 40 * penalty;
    }

    /**
     * Clamps the range to the array, so a stretch past either edge counts as clear, and an empty
     * range returns true.
     */
    private static boolean isRowClear(byte[] pattern, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, pattern.length);
        for (int x = start; x < end; x++) {
            if (pattern[x] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isColumnClear(byte[][] pattern, int column, int start, int end) {
        start = Math.max(start, 0);
        end = Math.min(end, pattern.length);
        for (int y = start; y < end; y++) {
            if (pattern[y][column] == 1) {
                return false;
            }
        }
        return true;
    }

    public static int penaltyRule4(ByteMatrix matrix) {
        byte[][] array = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int darkCount = 0;
        for (int y = 0; y < height; y++) {
            byte[] byteArray = array[y];
            for (int x = 0; x < width; x++) {
                if (byteArray[x] == 1) {
                    darkCount++;
                }
            }
        }
        int numTotalCells = matrix.getHeight() * matrix.getWidth();
        // Scores how far the dark share is from one half, in whole 5% steps, times 10: 250 dark
        // cells out of 441 gives |500-441|*10/441 = 1, so the score is 10.
        return Math.abs((darkCount << 1) - numTotalCells) * 10 / numTotalCells * 10;
    }

    /**
     * Returns true where the pattern's formula gives 0, which is where the mask applies. Pattern 5
     * at x=2, y=3 gives a product of 6, so 0+0 and true. Patterns outside 0 to 7 throw.
     */
    static boolean getDataMaskBit(int maskPattern, int x, int y) {
        int bit;
        switch (maskPattern) {
            case 0:
                bit = (y + x) & 1;
                break;

            case 1:
                bit = y & 1;
                break;

            case 2:
                bit = x % 3;
                break;

            case 3:
                bit = (y + x) % 3;
                break;

            case 4:
                bit = ((y / 2) + (x / 3)) & 1;
                break;

            case 5:
                int temp = y * x;
                bit = (temp & 1) + (temp % 3);
                break;

            case 6:
                temp = y * x;
                bit = (((temp & 1) + (temp % 3)) & 1);
                break;

            case 7:
                temp = y * x;
                bit = (((temp % 3) + ((y + x) & 1)) & 1);
                break;

            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return bit == 0;
    }

    private static int countRunPenalty(ByteMatrix matrix, boolean isHorizontal) {
        int numSameBitCells = 0;
        int numHits = 0;
        int a = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int b = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] array = matrix.getArray();

        for (int i = 0; i < a; i++) {
            // -1 matches no cell value, so the first cell of each line always starts a new run.
            byte value = -1;
            numSameBitCells = 0;

            for (int j = 0; j < b; j++) {
                byte bit;
                if (isHorizontal) {
                    bit = array[i][j];
                } else {
                    bit = array[j][i];
                }

                if (bit == value) {
                    numSameBitCells++;
                } else {
                    if (numSameBitCells >= 5) {
                        // A run of five scores 3 and each further cell adds 1, so a run of 7
                        // scores 5.
                        numHits += numSameBitCells - 5 + 3;
                    }

                    numSameBitCells = 1;
                    value = bit;
                }
            }

            // Scores the run that reaches the end of the line, which the loop never closes.
            if (numSameBitCells >= 5) {
                numHits += numSameBitCells - 5 + 3;
            }
        }

        return numHits;
    }
}
