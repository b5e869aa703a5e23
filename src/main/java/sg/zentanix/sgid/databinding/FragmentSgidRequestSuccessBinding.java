/*
 * Holds the ten views of a request-authorisation success screen as public final fields, filled by
 * a subclass that passes each view already cast to its type. The superclass is told of zero
 * observed fields, so no observable data can mark this binding dirty.
 */
package sg.zentanix.sgid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentSgidRequestSuccessBinding extends ViewDataBinding {
    /**
     * Each field is assigned once, in the constructor, and never changes after that.
     */
    public final Button btnSgidRequestAuthorisationSuccess;
    public final MaterialCardView cvRequestAuthorisation;
    public final FrameLayout flRequestAuthorisation;
    public final View glPaddingVerifyEnd;
    public final View glPaddingVerifyStart;
    public final View glProvisionMiddle;
    public final GifImageView ivSgidRequestAuthorisationSuccess;
    public final ConstraintLayout sgidRequestAuthorisationFragment;
    public final TextView tvSgidRequestAuthorisationSuccess;
    public final TextView tvSgidRequestAuthorisationSuccessTitle;

    /**
     * Protected so only a subclass can build it. The subclass passes views it found by layout
     * slot, in this parameter order.
     */
    protected FragmentSgidRequestSuccessBinding(Object bindingComponent, View view, Button btnSgidRequestAuthorisationSuccess, MaterialCardView cvRequestAuthorisation, FrameLayout flRequestAuthorisation, View glPaddingVerifyEnd, View glPaddingVerifyStart, View glProvisionMiddle, GifImageView ivSgidRequestAuthorisationSuccess, ConstraintLayout sgidRequestAuthorisationFragment, TextView tvSgidRequestAuthorisationSuccess, TextView tvSgidRequestAuthorisationSuccessTitle) {
        // The 0 is the count of local observable fields, so the library tracks nothing here for
        // changes.
        super(bindingComponent, view, 0);
        // Each nested handler rethrows exactly what it caught. Any exception from the assignments
        // therefore reaches the caller unchanged, whichever handler matches it first.
        try {
            try {
                try {
                    try {
                        try {
                            try {
                                this.btnSgidRequestAuthorisationSuccess = btnSgidRequestAuthorisationSuccess;
                                try {
                                    try {
                                        // The assignments from here to the last field run inside
                                        // every handler at once, so their order does not change
                                        // how an exception is reported.
                                        this.cvRequestAuthorisation = cvRequestAuthorisation;
                                        this.flRequestAuthorisation = flRequestAuthorisation;
                                        this.glPaddingVerifyEnd = glPaddingVerifyEnd;
                                        this.glPaddingVerifyStart = glPaddingVerifyStart;
                                        this.glProvisionMiddle = glProvisionMiddle;
                                        this.ivSgidRequestAuthorisationSuccess = ivSgidRequestAuthorisationSuccess;
                                        this.sgidRequestAuthorisationFragment = sgidRequestAuthorisationFragment;
                                        this.tvSgidRequestAuthorisationSuccess = tvSgidRequestAuthorisationSuccess;
                                        this.tvSgidRequestAuthorisationSuccessTitle = tvSgidRequestAuthorisationSuccessTitle;
                                    } catch (NumberFormatException e) {
                                        throw e;
                                    }
                                } catch (RuntimeException e2) {
                                    throw e2;
                                }
                            } catch (IndexOutOfBoundsException e3) {
                                throw e3;
                            }
                        } catch (NullPointerException e4) {
                            throw e4;
                        }
                    } catch (IllegalArgumentException e5) {
                        throw e5;
                    }
                } catch (UnsupportedOperationException e6) {
                    throw e6;
                }
            } catch (ArrayStoreException e7) {
                throw e7;
            }
        } catch (ClassCastException e8) {
            // After this outermost rethrow the constructor has either set all ten fields or
            // thrown.
            throw e8;
        }
    }
}
