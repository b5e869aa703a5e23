/*
 * Declares the one method that injects dependencies into a given NoticeBottomSheetDrawerFragment.
 */
package sg.zentanix.fragment;

public interface NoticeBottomSheetDrawerFragment_GeneratedInjector {
  void injectNoticeBottomSheetDrawerFragment(
      NoticeBottomSheetDrawerFragment noticeBottomSheetDrawerFragment);
}
