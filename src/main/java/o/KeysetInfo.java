package o;

/**
 * Plain holder that pairs a TaskRunner task with a key template and has no behavior.
 */
public final class KeysetInfo {

  TaskRunner.Task task;

  KeyTemplate template;
}
