/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package sg.zentanix.sgnotify.di.component;

public final class DaggerSgNotifyComponent$SgNotifyComponentImpl_IA {
}
