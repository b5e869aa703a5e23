/*
 * Lists three scam-loading threat modes: off, on, or by hours.
 */
package sg.zentanix.model

enum class ScamLoadingThreatLevel {
    SCAM_THREAT_LEVEL_OFF,
    SCAM_THREAT_LEVEL_ON,
    SCAM_THREAT_LEVEL_BY_HOURS
}
