/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package sg.zentanix.sgnotify.di.component;

public final class DaggerSgNotifyComponent$Builder_IA {
}
