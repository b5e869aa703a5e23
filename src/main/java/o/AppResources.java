package o;

public final class AppResources {
    public static final class Style {
        /**
         * Android style resource ID for the app theme.
         */
        public static final int APP_THEME = 2131951645;

    }

}
