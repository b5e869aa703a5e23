package o;

/**
 * Injection hook for BaseFragment (its preferences, editor and analytics), taking the instance to be
 * filled.
 */
public interface BaseFragment_GeneratedInjector {
  void injectBaseFragment(BaseFragment baseFragment);
}
