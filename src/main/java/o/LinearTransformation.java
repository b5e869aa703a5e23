package o;

import java.util.List;

/**
 * Combines three parent interfaces and adds a boolean query and a list of populationVariance
 * values.
 */
public abstract interface LinearTransformation
        extends isPrime, leastSquaresFit, computeInPlace<LinearTransformation> {
    boolean MediaBrowserCompat$SearchResultReceiver();

    List<populationVariance> setDefaultImpl();
}
