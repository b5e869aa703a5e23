package sg.zentanix.analytics;

public final class R {
    private R() {
    }
}
