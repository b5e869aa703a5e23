package o;

import java.util.List;

/**
 * A List of String values given its own interface type, with no members added.
 */
public interface StringList extends List<String> {
}
