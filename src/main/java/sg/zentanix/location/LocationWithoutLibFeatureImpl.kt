package sg.zentanix.location

/**
 * Three seconds (3000 ms), private to this file; the L makes it a Long.
 */
private const val GET_CURRENT_LOCATION_TIMEOUT_MILLIS = 3000L
