/*
 * Declares an empty public class that has no fields or methods.
 */
package sg.zentanix.sgnotify;

public class DataBindingTriggerClass {
}
