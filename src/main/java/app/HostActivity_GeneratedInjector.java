package app;

/** The activity component's injection of {@link HostActivity} (Hilt's generated entry point). */
public interface HostActivity_GeneratedInjector {
  void injectHostActivity(HostActivity hostActivity);
}
