package sg.zentanix.fragment;

/**
 * Hook that gives an PushAuthenticationFragment its dependencies before first use.
 */
public interface PushAuthenticationFragment_GeneratedInjector {
  void injectPushAuthenticationFragment(PushAuthenticationFragment pushAuthenticationFragment);
}
