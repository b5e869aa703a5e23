/*
 * Empty final class with no fields or methods; nothing here runs.
 */
package sg.zentanix.push.di;

public final class DaggerFirebaseMsgingComponent$Builder_IA {
}
