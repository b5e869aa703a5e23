package sg.zentanix.activity;

/** The activity component's injection of {@link DeepLinkDashBoardActivity} (Hilt's generated entry point). */
public interface DeepLinkDashBoardActivity_GeneratedInjector {
  void injectDeepLinkDashBoardActivity(DeepLinkDashBoardActivity deepLinkDashBoardActivity);
}
