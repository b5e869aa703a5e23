package o;

public final class isGestureInsetBottomIgnored {
}
