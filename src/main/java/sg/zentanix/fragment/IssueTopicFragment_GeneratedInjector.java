/*
 * Declares the one method that injects dependencies into an IssueTopicFragment.
 */
package sg.zentanix.fragment;

public interface IssueTopicFragment_GeneratedInjector {
  void injectIssueTopicFragment(IssueTopicFragment issueTopicFragment);
}
