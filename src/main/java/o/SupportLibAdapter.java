/*
 * Implements WebkitProviderFactory by forwarding to a WebViewProviderFactoryBoundaryInterface held
 * from construction, and exposes four shared AlphaEvaluator constants. Each evaluator takes a
 * position f and a range f2 to f3, feeds them to InterpolationUtils.lerp, and packs a start alpha,
 * an end alpha and a flag into an AlphaResult.
 */
package o;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class SupportLibAdapter implements WebkitProviderFactory {
    /**
     * Start alpha stays at 255 while end alpha is lerped from 0 to 255 over f2 to f3. Of the four
     * evaluators, this is the only one that passes true.
     */
    public static final AlphaEvaluator FIRST_FIXED = new AlphaEvaluator() {
        @Override
        public final AlphaTransition.AlphaResult evaluate(float f, float f2, float f3) {
            int endAlpha = InterpolationUtils.lerp(0, 255, f2, f3, f);
            return new AlphaTransition.AlphaResult(255, endAlpha, true);
        }
    };
    /**
     * The mirror of FIRST_FIXED: start alpha is lerped from 255 to 0 and end alpha is held at 255.
     */
    public static final AlphaEvaluator SECOND_FIXED = new AlphaEvaluator() {
        @Override
        public final AlphaTransition.AlphaResult evaluate(float f, float f2, float f3) {
            int startAlpha = InterpolationUtils.lerp(255, 0, f2, f3, f);
            return new AlphaTransition.AlphaResult(startAlpha, 255, false);
        }
    };
    public static final AlphaEvaluator BOTH_VARIABLE = new AlphaEvaluator() {
        @Override
        public final AlphaTransition.AlphaResult evaluate(float f, float f2, float f3) {
            int startAlpha = InterpolationUtils.lerp(255, 0, f2, f3, f);
            int endAlpha = InterpolationUtils.lerp(0, 255, f2, f3, f);
            return new AlphaTransition.AlphaResult(startAlpha, endAlpha, false);
        }
    };
    public static final AlphaEvaluator SPLIT_35 = new AlphaEvaluator() {
        @Override
        public final AlphaTransition.AlphaResult evaluate(float f, float f2, float f3) {
            // Splits the range at 35 percent. With f2 = 0 and f3 = 100, f4 is 35, so start alpha
            // is lerped over 0 to 35 and end alpha over 35 to 100.
            float f4 = f2 + ((f3 - f2) * 0.35f);
            int startAlpha = InterpolationUtils.lerp(255, 0, f2, f4, f);
            int endAlpha = InterpolationUtils.lerp(0, 255, f4, f3, f);
            return new AlphaTransition.AlphaResult(startAlpha, endAlpha, false);
        }
    };
    private WebViewProviderFactoryBoundaryInterface delegate;

    public SupportLibAdapter(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.delegate = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public final String[] getSupportedFeatures() {
        return this.delegate.getSupportedFeatures();
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // The delegate's converter is passed to BoundaryProxyUtil.castTo along with the boundary
        // interface class, so it comes back typed as that interface.
        return BoundaryProxyUtil.castTo(WebkitToCompatConverterBoundaryInterface.class, this.delegate.getWebkitToCompatConverter());
    }
}
