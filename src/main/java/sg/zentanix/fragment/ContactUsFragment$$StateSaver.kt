/*
 * Saves and restores two ContactUsFragment fields in a Bundle through the Android-State library's
 * InjectionHelper, after letting the BaseFragment saver handle the inherited state.
 */
package sg.zentanix.fragment

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import java.util.HashMap

@Suppress("NestedLambdaShadowedImplicitParameter", "FunctionName", "UNCHECKED_CAST", "ObjectPropertyName", "UNCHECKED_CAST", "USELESS_CAST", "UNCHECKED_CAST", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public class `ContactUsFragment$$StateSaver`<T : ContactUsFragment> : `BaseFragment$$StateSaver`<T>() {
  public override fun restore(target: T, savedInstanceState: Bundle) {
    super.restore(target, savedInstanceState)
    // The keys must match the ones written in save, and a null or absent entry makes this non-null
    // cast throw, so save has to have stored a topic first.
    target.contactUsIssueTopicSelected =
        HELPER.getSerializable(savedInstanceState, "ContactUsIssueTopicSelected") as
            ContactUsIssueTopic
    target.emailAuthenticated = HELPER.getBoolean(savedInstanceState, "EmailAuthenticated")
  }

  public override fun save(target: T, state: Bundle) {
    super.save(target, state)
    HELPER.putSerializable(state, "ContactUsIssueTopicSelected", target.contactUsIssueTopicSelected)
    HELPER.putBoolean(state, "EmailAuthenticated", target.emailAuthenticated)
  }

  public companion object {
    private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()

    /**
     * The helper is keyed by this saver's class name and is given an empty bundler map, so no
     * custom Bundler takes part.
     */
    private val HELPER: InjectionHelper = InjectionHelper("sg.zentanix.fragment.ContactUsFragment\$\$StateSaver",
        BUNDLERS)
  }
}
