package common

import o.AnalyticsTracker

/**
 * Logs an analytics event as the screens name it: [eventCategory] is the event; with a label, the
 * action is the parameter's key and the label its value; without one, the action is the value of a
 * parameter named like the event.
 */
fun AnalyticsTracker.trackEvent(eventCategory: String, eventAction: String, eventLabel: String? = null) =
    if (eventLabel != null) {
        logEvent(eventCategory, eventAction, eventLabel)
    } else {
        logEvent(eventCategory, eventCategory, eventAction)
    }

/** The function form of [AnalyticsTracker.trackEvent]. */
@JvmName("trackEventWith")
fun trackEvent(analytics: AnalyticsTracker, eventCategory: String, eventAction: String, eventLabel: String? = null) =
    analytics.trackEvent(eventCategory, eventAction, eventLabel)

/** Logs [event] through [tracker] (AnalyticsTracker.logEvent), as view models and handlers call it. */
fun logEvent(tracker: AnalyticsTracker, event: String, paramKey: String? = null, paramValue: String? = null) =
    tracker.logEvent(event, paramKey, paramValue)
