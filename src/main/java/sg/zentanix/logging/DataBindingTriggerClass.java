/*
 * An empty public class with no fields, methods or behaviour.
 */
package sg.zentanix.logging;

public class DataBindingTriggerClass {
}
