package app;

/** The activity component's injection of {@link LockActivity} (Hilt's generated entry point). */
public interface LockActivity_GeneratedInjector {
  void injectLockActivity(LockActivity lockActivity);
}
