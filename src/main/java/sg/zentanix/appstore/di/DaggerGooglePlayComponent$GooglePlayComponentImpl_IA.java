/*
 * Holds only an empty final class declaration with no fields or methods.
 */
package sg.zentanix.appstore.di;

public final class DaggerGooglePlayComponent$GooglePlayComponentImpl_IA {
}
