/*
 * Empty final class with no members, fields or behavior.
 */
package sg.zentanix.analytics.di;

public final class DaggerFirebaseAnalyticsComponent$Builder_IA {}
