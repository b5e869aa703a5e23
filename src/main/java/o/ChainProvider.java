/*
 * Chain element that also exposes a list of chain elements.
 */
package o;

import java.util.List;

public interface ChainProvider extends ChainElement {
    List<ChainElement> getChain();
}
