/*
 * Manages the caption row beneath a TextInputLayout, where an error text and a helper text can
 * appear, and switches between them. Caption views are added to a horizontal row that is created
 * on first use and whose padding follows the edit text. displayedState is what is on screen and
 * currentState is what should be, with 0 meaning none, 1 error and 2 helper. animateCaption moves
 * from one state to the other, either at once or by fading and sliding through an AnimatorSet held
 * in captionAnimator. update clears the error and falls back to helper text or to nothing.
 */
package o;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.animation.AnimatorSetCompat;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class TextInputCaptionHelper {
    public int pendingState;
    public TextView errorView;
    /**
     * Distance in pixels from which an incoming caption slides down, read once from a dimension
     * resource.
     */
    private final float captionTranslationY;
    public ColorStateList textColor;
    /**
     * The state actually on screen; it lags behind currentState until an animation ends or a
     * non-animated switch completes.
     */
    public int displayedState;
    public final TextInputLayout inputLayout;
    private LinearLayout captionLayout;
    /**
     * Number of caption views added minus those removed; the row is hidden when the count reaches
     * 0.
     */
    private int captionCount;
    public Animator captionAnimator;
    public int stubState;
    public Typeface captionTypeface;
    public boolean helperTextEnabled;
    public TextView helperView;
    public CharSequence errorText;

    public int currentState;
    public CharSequence helperText;
    public ColorStateList errorColors;
    public CharSequence pendingText;
    private FrameLayout captionFrame;

    public final Context context;

    public boolean errorEnabled;

    /**
     * True only while the error state is current and the error view exists and holds non-empty
     * error text.
     */
    public final boolean isErrorShowing() {
        return currentState == 1 && errorView != null && !TextUtils.isEmpty(errorText);
    }

    public final void addCaptionView(TextView textView, int captionType) {
        // The row is built on first use: a horizontal LinearLayout with full width and wrapped
        // height, added to the input layout, holds a FrameLayout with zero width and weight 1, so
        // the frame takes all the space other captions leave.
        if (captionLayout == null && captionFrame == null) {
            captionLayout = new LinearLayout(context);
            captionLayout.setOrientation(0);
            inputLayout.addView(captionLayout, -1, -2);
            captionFrame = new FrameLayout(context);
            captionLayout.addView(captionFrame, new LinearLayout.LayoutParams(0, -2, 1.0f));
            // The row's padding copies the edit text's, so it is set only once an edit text
            // exists.
            if (inputLayout.getEditText() != null) {
                updateContainerPadding();
            }
        }
        // Types 0 and 1 share the frame and stack in the same spot, while other types are appended
        // to the row after the frame.
        if (captionType == 0 || captionType == 1) {
            captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(textView);
        } else {
            LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(-2, -2);
            captionLayout.addView(textView, textParam);
        }
        captionLayout.setVisibility(View.VISIBLE);
        captionCount++;
    }

    public final void removeCaptionView(TextView textView, int captionType) {
        if (captionLayout == null) {
            return;
        }
        // Types 0 and 1 are removed from the frame; if the frame is missing, removal falls back to
        // the row.
        if ((captionType == 0 || captionType == 1) && captionFrame != null) {
            captionFrame.removeView(textView);
        } else {
            captionLayout.removeView(textView);
        }
        captionCount = captionCount - 1;
        if (this.captionCount == 0) {
            captionLayout.setVisibility(View.GONE);
        }
    }

    public final void updateContainerPadding() {
        // Needs both the row and an edit text. At a font scale of 1.3 or more, start and end
        // padding come from a fixed dimension and top padding from a larger one. Otherwise start
        // and end match the edit text's own padding, so captions line up with its text, and the
        // top uses the default. The bottom is always 0.
        if (captionLayout != null && inputLayout.getEditText() != null) {
            EditText editText = inputLayout.getEditText();
            boolean fontScaleAtLeast1_3 = MaterialResources.isFontScaleAtLeast1_3(context);
            LinearLayout container = captionLayout;
            int editTextPaddingStart = ViewSupport.getPaddingStart(editText);
            int paddingStart = fontScaleAtLeast1_3
                    ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : editTextPaddingStart;
            int defaultPaddingTop = context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_default_padding_top);
            int paddingTop = fontScaleAtLeast1_3
                    ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_top)
                    : defaultPaddingTop;
            int editTextPaddingEnd = ViewSupport.getPaddingEnd(editText);
            int paddingEnd = fontScaleAtLeast1_3
                    ? context.getResources().getDimensionPixelSize(R.dimen.material_helper_text_font_1_3_padding_horizontal)
                    : editTextPaddingEnd;
            ViewSupport.setPaddingRelative(container, paddingStart, paddingTop, paddingEnd, 0);
        }
    }

    public final void update() {
        // The error text is dropped and any running animation cancelled before the new target
        // state is chosen.
        this.errorText = null;
        if (this.captionAnimator != null) {
            this.captionAnimator.cancel();
        }
        // Only a displayed error changes the target: it gives way to helper text when that is
        // enabled and non-empty, and otherwise to nothing. For example, helperTextEnabled true
        // with helperText "Optional" gives currentState 2. From any other displayed state,
        // currentState stays as it was.
        if (this.displayedState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.currentState = 2;
            } else {
                this.currentState = 0;
            }
        }
        animateCaption(this.displayedState, this.currentState, shouldUpdate(this.errorView, null));
    }

    public final boolean shouldUpdate(TextView textView, CharSequence charSequence) {
        // Animation needs the layout to be laid out and enabled, plus a reason: a state change, a
        // missing view, or view text that differs from the given text. For example, an error view
        // showing "Required" with text null and equal states still returns true.
        return ViewSupport.isLaidOut(inputLayout) && inputLayout.isEnabled() && (this.currentState != this.displayedState || textView == null || !TextUtils.equals(textView.getText(), charSequence));
    }

    // Caption states: 0 = nothing shown, 1 = error text, 2 = helper text.
    public final void animateCaption(final int oldState, final int newState, boolean isAnimate) {
        if (oldState == newState) {
            return;
        }
        TextView secondTextView = null;
        if (isAnimate) {
            AnimatorSet captionAnimatorSet = new AnimatorSet();
            this.captionAnimator = captionAnimatorSet;
            ArrayList<Animator> animator = new ArrayList<Animator>();
            final boolean helperTextEnabled1 = this.helperTextEnabled;
            final TextView helperView1 = this.helperView;
            byte helperState = 2;
            // Each call adds animators only for its own caption, and only when that caption is
            // leaving or arriving; the helper and error animators then run together.
            addCaptionAnimators(animator, helperTextEnabled1, helperView1, helperState, oldState, newState);
            TextView secondTextView3 = this.errorView;
            byte errorState = 1;
            addCaptionAnimators(animator, this.errorEnabled, secondTextView3, errorState, oldState, newState);
            AnimatorSetCompat.playTogether(captionAnimatorSet, animator);
            TextView secondTextView4;
            // The outgoing view comes from oldState and the incoming one from newState; state 0
            // has no view and leaves null.
            switch (oldState) {
                case 1:
                    secondTextView4 = this.errorView;
                    break;
                case 2:
                    secondTextView4 = this.helperView;
                    break;
                default:
                    secondTextView4 = secondTextView;
            }
            switch (newState) {
                case 1:
                    secondTextView = this.errorView;
                    break;
                case 2:
                    secondTextView = this.helperView;
            }
            final TextView secondTextView1 = secondTextView4;
            final TextView secondTextView2 = secondTextView;

            captionAnimatorSet.addListener((new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator1) {
                    // displayedState catches up only here. The outgoing view becomes INVISIBLE,
                    // which keeps its layout space, and an outgoing error also loses its text; the
                    // incoming view is reset to its resting position at full alpha.
                    displayedState = newState;
                    captionAnimator = null;
                    if (secondTextView1 != null) {
                        secondTextView1.setVisibility(View.INVISIBLE);
                        if (oldState == 1) {
                            if (TextInputCaptionHelper.this.errorView != null) {
                                TextInputCaptionHelper.this.errorView.setText(null);
                            }
                        }
                    }
                    if (secondTextView2 != null) {
                        secondTextView2.setTranslationY(0.0f);
                        secondTextView2.setAlpha(1.0f);
                    }
                }

                @Override
                public final void onAnimationStart(Animator animator1) {
                    if (secondTextView2 != null) {
                        secondTextView2.setVisibility(View.VISIBLE);
                    }
                }
            }));
            captionAnimatorSet.start();
        } else if (oldState != newState) {
            TextView secondTextView1;
            // Without animation the switch is immediate: the incoming view is shown at full alpha,
            // the outgoing one is made INVISIBLE with any error text cleared, and displayedState
            // is updated at once.
            if (newState != 0) {
                switch (newState) {
                    case 1:
                        secondTextView1 = this.errorView;
                        break;
                    case 2:
                        secondTextView1 = this.helperView;
                        break;
                    default:
                        secondTextView1 = null;
                }
                if (secondTextView1 != null) {
                    secondTextView1.setVisibility(View.VISIBLE);
                    secondTextView1.setAlpha(1.0f);
                }
            }
            if (oldState != 0) {
                switch (oldState) {
                    case 1:
                        secondTextView1 = this.errorView;
                        break;
                    case 2:
                        secondTextView1 = this.helperView;
                        break;
                    default:
                        secondTextView1 = null;
                }
                if (secondTextView1 != null) {
                    secondTextView1.setVisibility(View.INVISIBLE);
                    if (oldState == 1) {
                        secondTextView1.setText(null);
                    }
                }
            }
            this.displayedState = newState;
        }
        // Both paths end with these three input-layout calls, and the second one receives whether
        // the change was animated.
        inputLayout.cancel();
        inputLayout.INotificationSideChannel$Default(isAnimate, false);
        inputLayout.INotificationSideChannel$Default();
    }

    private void addCaptionAnimators(List<Animator> animators, boolean enabled, TextView captionView, int targetState, int oldState, int newState) {
        if (captionView == null) {
            return;
        }
        if (!enabled) {
            return;
        }
        // Only captions taking part in the change get animators. Alpha goes to 1 over 167 ms for
        // the incoming caption and to 0 for the outgoing one; the incoming caption also slides
        // from -captionTranslationY to 0 over 217 ms. For example, going from 1 to 2 fades and
        // slides the helper in while the error only fades out.
        if (targetState == newState || targetState == oldState) {
            boolean show = newState == targetState;
            float endAlpha = show ? 1f : 0f;
            ObjectAnimator alphaFadeAnim = ObjectAnimator.ofFloat(captionView, View.ALPHA, endAlpha);
            alphaFadeAnim.setDuration(167);
            alphaFadeAnim.setInterpolator(AnimationUtils.LINEAR_INTERPOLATOR);
            animators.add(alphaFadeAnim);
            if (newState == targetState) {
                ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, -this.captionTranslationY, 0f);
                translationYAnim.setDuration(217);
                translationYAnim.setInterpolator(AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR);
                animators.add(translationYAnim);
            }
        }
    }

    public TextInputCaptionHelper(TextInputLayout textInputLayout) {
        this.context = textInputLayout.getContext();
        this.inputLayout = textInputLayout;
        this.captionTranslationY = this.context.getResources().getDimensionPixelSize(R.dimen.design_textinput_caption_translate_y);
    }
}
