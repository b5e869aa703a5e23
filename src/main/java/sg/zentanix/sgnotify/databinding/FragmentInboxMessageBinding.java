/*
 * Gives typed, final references to every view of the single inbox message screen, filled once by a
 * concrete subclass through the protected constructor. Alongside the content views, the layout has
 * separate placeholder views with their own fields, for example tvTitle beside tvTitleShimmer and
 * ivHeroImage beside ivHeroImageShimmer, so each can be reached on its own. The ConstraintLayout
 * Group fields let a whole set of views change visibility in one call. The message to display
 * enters through setMessage, and the concrete binding owns how it reaches the views.
 */
package sg.zentanix.sgnotify.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import common.HtmlTextView;
import sg.zentanix.core.databinding.LayoutToolbarLightBinding;
import xyz.talrerio.shimmerlayout.ShimmerLayout;

import sg.zentanix.sgnotify.viewModel.InboxMessageDisplay;

public abstract class FragmentInboxMessageBinding extends ViewDataBinding {
  /**
   * A Barrier, like the two Guideline fields below, only positions other views inside a
   * ConstraintLayout and draws nothing itself. These fields therefore carry no content to update
   * and are mainly useful for reading or adjusting layout positions.
   */
  public final Barrier barDivider;

  public final ConstraintLayout clBodyShimmer;

  public final ConstraintLayout clInboxContent;

  /**
   * ContentLoadingProgressBar delays its own show and holds a minimum display time before hide
   * takes effect. Callers can therefore call show and hide as page loading starts and ends without
   * timing the calls themselves.
   */
  public final ContentLoadingProgressBar clpbLoadingWebPage;

  public final FrameLayout flLogo;

  public final FrameLayout flSingleBtn;

  public final FrameLayout flWebViewContainer;

  public final Guideline glEndPadding;

  public final Guideline glStartPadding;

  /**
   * Setting visibility on a Group applies it to every view the Group references in the layout. For
   * example, hiding grpHeader hides all of its header views together without touching each field
   * separately.
   */
  public final Group grpHeader;

  public final Group grpHeaderShimmer;

  public final Group grpHeroImageError;

  public final Group grpSingleBtn;

  public final View incDivider;

  public final LayoutInboxCtaButtonBinding incSingleButton;

  /**
   * A nested binding for a layout defined in another package. Its own fields, rather than fields
   * here, give access to the toolbar's child views.
   */
  public final LayoutToolbarLightBinding incToolbar;

  public final ImageView ivHeroImage;

  public final ImageView ivHeroImageError;

  public final ImageView ivHeroImageShimmer;

  public final ImageView ivLogo;

  public final LinearLayout llMainContent;

  public final NestedScrollView nsvInboxMsg;

  public final ShimmerLayout slHeroImageBody;

  public final ShimmerLayout slLogoShimmer;

  public final ShimmerLayout slSendTimeShimmer;

  public final ShimmerLayout slSenderShimmer;

  public final ShimmerLayout slTitleShimmer;

  public final TextView tvHeroImageError;

  public final HtmlTextView tvMessageBody;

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
   * Protected so the concrete subclass can read it when binding. Nothing in this class assigns it,
   * so it is null until the subclass stores a message.
   */
  protected InboxMessageDisplay mMessage;

  /**
   * The arguments must arrive in the order the concrete subclass passes them. Many share a type,
   * such as the five ShimmerLayout and the ten TextView parameters. Reordering them would still
   * compile but would wire views to the wrong fields.
   */
  protected FragmentInboxMessageBinding(Object _bindingComponent, View _root,
      Barrier barDivider, ConstraintLayout clBodyShimmer, ConstraintLayout clInboxContent,
      ContentLoadingProgressBar clpbLoadingWebPage, FrameLayout flLogo, FrameLayout flSingleBtn,
      FrameLayout flWebViewContainer, Guideline glEndPadding, Guideline glStartPadding,
      Group grpHeader, Group grpHeaderShimmer, Group grpHeroImageError, Group grpSingleBtn,
      View incDivider, LayoutInboxCtaButtonBinding incSingleButton, LayoutToolbarLightBinding incToolbar,
      ImageView ivHeroImage, ImageView ivHeroImageError, ImageView ivHeroImageShimmer,
      ImageView ivLogo, LinearLayout llMainContent, NestedScrollView nsvInboxMsg,
      ShimmerLayout slHeroImageBody, ShimmerLayout slLogoShimmer,
      ShimmerLayout slSendTimeShimmer, ShimmerLayout slSenderShimmer,
      ShimmerLayout slTitleShimmer, TextView tvHeroImageError, HtmlTextView tvMessageBody,
      TextView tvSendTime, TextView tvSendTimeShimmer, TextView tvSender, TextView tvSenderShimmer,
      TextView tvTitle, TextView tvTitleShimmer, ImageView vBodyShimmer, ImageView vLogoShimmer,
      View vSingleBtnBottomNavDividerDark, View vSingleBtnTopShadow, WebView wvInbox) {
    // Two listener slots are reserved for observable values here, compared with seven in the inbox
    // list binding. Any slot index the subclass uses must stay below two.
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
   * Abstract, so the concrete binding alone defines how the given message is stored and pushed to
   * the views declared above.
   */
  public abstract void setMessage(InboxMessageDisplay message);
}
