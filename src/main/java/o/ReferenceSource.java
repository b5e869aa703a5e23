/*
 * Looks up reference items for a key and filters keys by a predicate over key parts.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface ReferenceSource {
    List<ReferenceItem> findAll(ReferenceKey receiver);

    Collection<ReferenceKey> filter(ReferenceKey receiver, Callback1<? super KeyPart, Boolean> predicate);
}
