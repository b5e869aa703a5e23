package sg.zentanix.firebasecore;

public final class R {

    private R() {
    }
}
