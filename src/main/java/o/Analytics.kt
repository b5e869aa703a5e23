package o

/**
 * The app's analytics instance under the name that its screens, view models and feature modules
 * inject (the graph provides one AnalyticsTracker); AnalyticsTracker's companion holds the static
 * helpers that they call with it.
 */
typealias Analytics = AnalyticsTracker
