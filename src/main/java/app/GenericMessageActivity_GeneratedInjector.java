package app;

/** The activity component's injection of {@link GenericMessageActivity} (Hilt's generated entry point). */
public interface GenericMessageActivity_GeneratedInjector {
  void injectGenericMessageActivity(GenericMessageActivity genericMessageActivity);
}
