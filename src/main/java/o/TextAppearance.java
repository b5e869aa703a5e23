/*
 * Message type whose dynamicMethod answers requests by number with a message-info description, a
 * new instance, a new builder, or the shared default instance. The default instance is created and
 * registered once at class load.
 */
package o;

public final class TextAppearance extends LiteMessage<TextAppearance, TextAppearanceBuilder> {
    static final TextAppearance DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message runtime.
    private int zzb;
    private int zze;
    private TextAppearanceDetails zzf;
    private LinearProgressIndicator$IndicatorDirection zzg;
    private MaterialRadioButton zzh;
    private TextAppearanceState zzi;
    private TextAppearanceList zzj;
    private TextAppearanceList zzk;
    private TextAppearanceList zzl;
    private boolean zzm;
    private TextAppearanceSource zzn;

    private TextAppearance() {

    }

    @Override
    protected final Object dynamicMethod(int method, Object obj, Object obj2) {
        // The switch is on method - 1, so method 3 gives the message info, 4 a new TextAppearance,
        // 5 a new builder, and any other value the default instance.
        switch (method - 1) {
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", BaseProgressIndicator$HideAnimationBehavior.valueChecker(), "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TextAppearance();
            case 4:
                return new TextAppearanceBuilder(null);
            default:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // Registers the default instance with LiteMessage under this class.
        TextAppearance fullVerifyAppInfo = new TextAppearance();
        DEFAULT_INSTANCE = fullVerifyAppInfo;
        LiteMessage.registerDefaultInstance(TextAppearance.class, fullVerifyAppInfo);
    }
}
