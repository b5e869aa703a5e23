/*
 * Holds crop settings: an aspect ratio, a height, a width and a padding. There are no setters, so
 * the values are fixed once the object is constructed. The constructor is package-private, so code
 * outside the package goes through Builder. Builder takes the aspect ratio and height up front,
 * lets width and padding be overridden, and checks only the aspect ratio when building.
 */
package o;

import android.util.Rational;

public final class CropConfig {
    private int width;
    private Rational aspectRatio;
    private int height;
    private int padding;

    CropConfig(final int width, final Rational aspectRatio, final int height, final int padding) {
        this.width = width;
        this.aspectRatio = aspectRatio;
        this.height = height;
        this.padding = padding;
    }

    /**
     * Returns the crop aspect ratio.
     */
    public final Rational getAspectRatio() {
        return this.aspectRatio;
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getPadding() {
        return this.padding;
    }

    public static final class Builder {
        /**
         * These defaults of width 1 and padding 0 are used when width() or padding() is never
         * called.
         */
        private int width = 1;
        private int padding = 0;
        private final Rational aspectRatio;
        private final int height;

        public Builder(final Rational aspectRatio, final int height) {
            this.aspectRatio = aspectRatio;
            this.height = height;
        }

        /**
         * No range check is made, so a zero or negative width reaches CropConfig unchanged.
         */
        public final Builder width(final int width) {
            this.width = width;
            return this;
        }

        public final Builder padding(final int padding) {
            this.padding = padding;
            return this;
        }

        public final CropConfig build() {
            // Height is a primitive, so only the aspect ratio can be missing. new Builder(null, h)
            // succeeds, and the NullPointerException is raised here in build().
            if (this.aspectRatio == null) {
                throw new NullPointerException("The crop aspect ratio must be set.");
            }

            return new CropConfig(this.width, this.aspectRatio, this.height, this.padding);
        }
    }
}
