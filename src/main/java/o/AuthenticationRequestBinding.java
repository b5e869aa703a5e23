/*
 * Declares the abstract data-binding class for an authentication request layout and exposes its
 * child views as final fields. A concrete subclass supplies setAuthenticationRequest, where the
 * AuthenticationRequest is handed in. The constructor only stores the views it receives.
 */
package o;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import sg.zentanix.core.model.AuthenticationRequest;

public abstract class AuthenticationRequestBinding extends ViewDataBinding {
    /**
     * Protected so that a subclass implementing setAuthenticationRequest can store and read the
     * bound request.
     */
    protected AuthenticationRequest mAuthenticationRequest;
    public final Button cancelButton;
    public final RequestContainer container;
    public final TextView footerText;
    public final FrameLayout frameLayout;
    public final HierarchyListener primaryListener;
    public final HierarchyListener secondaryListener;
    public final RequestTemplate template;
    public final TextView titleText;
    public final TextView subtitleText;

    protected AuthenticationRequestBinding(Object obj, View view, RequestContainer container, Button cancelButton, FrameLayout frameLayout, HierarchyListener primaryListener, HierarchyListener secondaryListener, RequestTemplate template, TextView titleText, TextView subtitleText, TextView footerText) {
        // The third argument tells ViewDataBinding how many observable local fields this binding
        // tracks, which here is one.
        super(obj, view, 1);
        this.container = container;
        this.cancelButton = cancelButton;
        this.frameLayout = frameLayout;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
        this.template = template;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public abstract void setAuthenticationRequest(AuthenticationRequest authenticationRequest);
}
