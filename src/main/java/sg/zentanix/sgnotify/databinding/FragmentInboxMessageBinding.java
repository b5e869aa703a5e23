package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import o.BodyTextView;
import o.ConstraintContainer;
import o.IncludedToolbar;
import o.LayoutBarrier;
import o.LayoutGuideline;
import o.LoadingProgressBar;
import o.ScrollContainer;
import o.ShimmerContainer;
import o.WidgetGroup;

import sg.zentanix.sgnotify.viewModel.InboxMessageDisplay;

/**
 * Abstract base binding for a single inbox message screen. Every view reference is final and is
 * set only once, in the constructor.
 */
public abstract class FragmentInboxMessageBinding extends ViewDataBinding {
  public final LayoutBarrier barDivider;

  public final ConstraintContainer clBodyShimmer;

  public final ConstraintContainer clInboxContent;

  public final LoadingProgressBar clpbLoadingWebPage;

  public final FrameLayout flLogo;

  public final FrameLayout flSingleBtn;

  public final FrameLayout flWebViewContainer;

  public final LayoutGuideline glEndPadding;

  public final LayoutGuideline glStartPadding;

  public final WidgetGroup grpHeader;

  public final WidgetGroup grpHeaderShimmer;

  public final WidgetGroup grpHeroImageError;

  public final WidgetGroup grpSingleBtn;

  public final View incDivider;

  /**
   * This is a nested binding for an included layout rather than a plain view, so its child views
   * are reached through its own fields.
   */
  public final LayoutInboxCtaButtonBinding incSingleButton;

  public final IncludedToolbar incToolbar;

  public final ImageView ivHeroImage;

  public final ImageView ivHeroImageError;

  public final ImageView ivHeroImageShimmer;

  public final ImageView ivLogo;

  public final LinearLayout llMainContent;

  public final ScrollContainer nsvInboxMsg;

  public final ShimmerContainer slHeroImageBody;

  public final ShimmerContainer slLogoShimmer;

  public final ShimmerContainer slSendTimeShimmer;

  public final ShimmerContainer slSenderShimmer;

  public final ShimmerContainer slTitleShimmer;

  public final TextView tvHeroImageError;

  public final BodyTextView tvMessageBody;

  public final TextView tvSendTime;

  public final TextView tvSendTimeShimmer;

  public final TextView tvSender;

  public final TextView tvSenderShimmer;

  public final TextView tvTitle;

  public final TextView tvTitleShimmer;

  public final ImageView vBodyShimmer;

  public final ImageView vLogoShimmer;

  public final View vSingleBtnBottomNavDividerDark;

  public final View vSingleBtnTopShadow;

  public final WebView wvInbox;

  /**
   * Nothing in this class assigns this field, so it stays null until a subclass stores a message.
   */
  protected InboxMessageDisplay mMessage;

  /**
   * The arguments must arrive in the order the concrete subclass passes them. Many share a type,
   * such as the five ShimmerContainer and the ten TextView parameters. Reordering them would still
   * compile but would wire views to the wrong fields.
   */
  protected FragmentInboxMessageBinding(Object _bindingComponent, View _root,
      LayoutBarrier barDivider, ConstraintContainer clBodyShimmer, ConstraintContainer clInboxContent,
      LoadingProgressBar clpbLoadingWebPage, FrameLayout flLogo, FrameLayout flSingleBtn,
      FrameLayout flWebViewContainer, LayoutGuideline glEndPadding, LayoutGuideline glStartPadding,
      WidgetGroup grpHeader, WidgetGroup grpHeaderShimmer, WidgetGroup grpHeroImageError, WidgetGroup grpSingleBtn,
      View incDivider, LayoutInboxCtaButtonBinding incSingleButton, IncludedToolbar incToolbar,
      ImageView ivHeroImage, ImageView ivHeroImageError, ImageView ivHeroImageShimmer,
      ImageView ivLogo, LinearLayout llMainContent, ScrollContainer nsvInboxMsg,
      ShimmerContainer slHeroImageBody, ShimmerContainer slLogoShimmer,
      ShimmerContainer slSendTimeShimmer, ShimmerContainer slSenderShimmer,
      ShimmerContainer slTitleShimmer, TextView tvHeroImageError, BodyTextView tvMessageBody,
      TextView tvSendTime, TextView tvSendTimeShimmer, TextView tvSender, TextView tvSenderShimmer,
      TextView tvTitle, TextView tvTitleShimmer, ImageView vBodyShimmer, ImageView vLogoShimmer,
      View vSingleBtnBottomNavDividerDark, View vSingleBtnTopShadow, WebView wvInbox) {
    // This binding declares 2 observable slots, where the inbox list binding declares 7. The count
    // must match the slots the concrete subclass registers, or its change tracking goes out of
    // step.
    super(_bindingComponent, _root, 2);
    this.barDivider = barDivider;
    this.clBodyShimmer = clBodyShimmer;
    this.clInboxContent = clInboxContent;
    this.clpbLoadingWebPage = clpbLoadingWebPage;
    this.flLogo = flLogo;
    this.flSingleBtn = flSingleBtn;
    this.flWebViewContainer = flWebViewContainer;
    this.glEndPadding = glEndPadding;
    this.glStartPadding = glStartPadding;
    this.grpHeader = grpHeader;
    this.grpHeaderShimmer = grpHeaderShimmer;
    this.grpHeroImageError = grpHeroImageError;
    this.grpSingleBtn = grpSingleBtn;
    this.incDivider = incDivider;
    this.incSingleButton = incSingleButton;
    this.incToolbar = incToolbar;
    this.ivHeroImage = ivHeroImage;
    this.ivHeroImageError = ivHeroImageError;
    this.ivHeroImageShimmer = ivHeroImageShimmer;
    this.ivLogo = ivLogo;
    this.llMainContent = llMainContent;
    this.nsvInboxMsg = nsvInboxMsg;
    this.slHeroImageBody = slHeroImageBody;
    this.slLogoShimmer = slLogoShimmer;
    this.slSendTimeShimmer = slSendTimeShimmer;
    this.slSenderShimmer = slSenderShimmer;
    this.slTitleShimmer = slTitleShimmer;
    this.tvHeroImageError = tvHeroImageError;
    this.tvMessageBody = tvMessageBody;
    this.tvSendTime = tvSendTime;
    this.tvSendTimeShimmer = tvSendTimeShimmer;
    this.tvSender = tvSender;
    this.tvSenderShimmer = tvSenderShimmer;
    this.tvTitle = tvTitle;
    this.tvTitleShimmer = tvTitleShimmer;
    this.vBodyShimmer = vBodyShimmer;
    this.vLogoShimmer = vLogoShimmer;
    this.vSingleBtnBottomNavDividerDark = vSingleBtnBottomNavDividerDark;
    this.vSingleBtnTopShadow = vSingleBtnTopShadow;
    this.wvInbox = wvInbox;
  }

  /**
   * The concrete subclass defines how the message is stored and applied. This class only declares
   * the entry point.
   */
  public abstract void setMessage(InboxMessageDisplay message);
}
