/*
 * Abstract type with one operation, showInterstitial, taking one boolean flag.
 */
package o;

public abstract class SafeBrowsingReply {
    public abstract void showInterstitial(boolean z);
}
