/*
 * Runnable that hands both threshold objects to FadeProgressThresholds.applyThresholds and then
 * refreshes the fade thresholds, so the work can be posted and run later.
 */
package o;

final class ThresholdUpdater implements Runnable {
    final FadeProgressThresholds fadeThresholds;
    final ScaleMaskProgressThresholds scaleThresholds;

    ThresholdUpdater(FadeProgressThresholds fadeThresholds, ScaleMaskProgressThresholds scaleMaskProgressThresholds) {
        this.fadeThresholds = fadeThresholds;
        this.scaleThresholds = scaleMaskProgressThresholds;
    }

    @Override
    public final void run() {
        FadeProgressThresholds.applyThresholds(this.fadeThresholds, this.scaleThresholds);
        this.fadeThresholds.refresh();
    }
}
