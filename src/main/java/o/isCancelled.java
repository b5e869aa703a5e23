package o;

public enum isCancelled {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;

    private static final isCancelled[] INotificationSideChannel$Default = {FLEXIBLE_LOWER, FLEXIBLE_UPPER, INFLEXIBLE};
}
