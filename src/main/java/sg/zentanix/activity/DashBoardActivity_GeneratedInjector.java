package sg.zentanix.activity;

/** The activity component's injection of {@link DashBoardActivity} (Hilt's generated entry point). */
public interface DashBoardActivity_GeneratedInjector {
  void injectDashBoardActivity(DashBoardActivity dashBoardActivity);
}
