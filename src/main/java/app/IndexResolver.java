/*
 * Callback contract that maps an int index and a topic name to an int.
 */
package app;

public interface IndexResolver {
    int resolve(int toIndex, String topicName);

}
