package o;

public enum TypeComponentPosition {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE;

    private static final TypeComponentPosition[] INotificationSideChannel$Default = {FLEXIBLE_LOWER, FLEXIBLE_UPPER, INFLEXIBLE};
}
