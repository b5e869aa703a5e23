/*
 * Callback that receives the onboarding fragment when a failure is reported.
 */
package o

interface FailureWorkerListener {
    public abstract fun onFailure(fragment: OnboardingFragment)
}
