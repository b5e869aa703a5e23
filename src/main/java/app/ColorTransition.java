/*
 * Holds a pair of strings and four shared FadeEvaluator constants. Each evaluator turns a fraction
 * within a start/end range into a FadeTransition.FadeResult by calling TransitionMath.lerp between
 * 0 and 255.
 */
package app;

public final class ColorTransition {
    public final String second;
    public final String first;

    public static final FadeEvaluator FADE_IN = new FadeEvaluator() {
        @Override // app.FadeEvaluator
        public final FadeTransition.FadeResult evaluate(float fraction, float startFraction, float endFraction) {
            // Only the end value moves, from 0 toward 255 across the range. The start stays fixed
            // at 255, and the flag is true, unlike in the other three evaluators.
            int endAlpha = TransitionMath.lerp(0, 255, startFraction, endFraction, fraction);
            return new FadeTransition.FadeResult(255, endAlpha, true);
        }
    };

    public static final FadeEvaluator FADE_OUT = new FadeEvaluator() {
        @Override // app.FadeEvaluator
        public final FadeTransition.FadeResult evaluate(float fraction, float startFraction, float endFraction) {
            // This mirrors FADE_IN: the start value goes from 255 toward 0 while the end stays at
            // 255, and the flag is false.
            int startAlpha = TransitionMath.lerp(255, 0, startFraction, endFraction, fraction);
            return new FadeTransition.FadeResult(startAlpha, 255, false);
        }
    };

    public static final FadeEvaluator FADE_CROSS = new FadeEvaluator() {
        @Override // app.FadeEvaluator
        public final FadeTransition.FadeResult evaluate(float fraction, float startFraction, float endFraction) {
            // Both lerps span the same range, so the two values change together in opposite
            // directions.
            int startAlpha = TransitionMath.lerp(255, 0, startFraction, endFraction, fraction);
            int endAlpha = TransitionMath.lerp(0, 255, startFraction, endFraction, fraction);
            return new FadeTransition.FadeResult(startAlpha, endAlpha, false);
        }
    };

    public static final FadeEvaluator FADE_THROUGH = new FadeEvaluator() {
        @Override // app.FadeEvaluator
        public final FadeTransition.FadeResult evaluate(float fraction, float startFraction, float endFraction) {
            // The start fades out over the first 35% of the range, then the end fades in.
            float midFraction = ((endFraction - startFraction) * 0.35F) + startFraction;
            // For example, startFraction 0.2 and endFraction 0.6 give midFraction 0.4 * 0.35 + 0.2
            // = 0.34. The start lerp then spans 0.2 to 0.34, and the end lerp spans 0.34 to 0.6.
            int startAlpha = TransitionMath.lerp(255, 0, startFraction, midFraction, fraction);
            int endAlpha = TransitionMath.lerp(0, 255, midFraction, endFraction, fraction);
            return new FadeTransition.FadeResult(startAlpha, endAlpha, false);
        }
    };

    public ColorTransition(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
