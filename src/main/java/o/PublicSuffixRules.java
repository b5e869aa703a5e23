package o;

import java.util.List;
import java.util.Set;

/**
 * Exposes suffix entries as a set of labels, a list of rules and a list of exceptions.
 */
public interface PublicSuffixRules {
    Set<SuffixEntry> getLabels();

    List<SuffixEntry> getRules();

    List<SuffixEntry> getExceptions();
}
