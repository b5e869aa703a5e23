/*
 * Selector filter over a template and a selector that reports itself as never enabled. Both
 * arguments go unchanged to SelectorFilterBase.
 */
package o;

import java.util.List;

public final class EncryptedTimeout extends SelectorFilterBase {
    public EncryptedTimeout(TemplateSource template, Selector<? extends List<? extends SelectorItem>> selector) {
        super(template, selector);
    }

    @Override // o.SelectorFilterBase
    public final boolean isEnabled() {
        return false;
    }
}
