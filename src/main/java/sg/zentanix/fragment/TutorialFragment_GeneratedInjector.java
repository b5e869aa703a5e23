/*
 * Declares the one method that injects dependencies into a given TutorialFragment.
 */
package sg.zentanix.fragment;

public interface TutorialFragment_GeneratedInjector {
  void injectTutorialFragment(TutorialFragment tutorialFragment);
}
