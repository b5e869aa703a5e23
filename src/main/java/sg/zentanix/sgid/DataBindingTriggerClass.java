/*
 * Empty public class with no fields or methods.
 */
package sg.zentanix.sgid;

public class DataBindingTriggerClass {
}
