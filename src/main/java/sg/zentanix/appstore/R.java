package sg.zentanix.appstore;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int huawei_browser = 1996554240;
        public static final int supported_browsers = 1996554241;
        public static final int txt_no_app_gallery_msg = 1996554242;

        private string() {
        }
    }
}
