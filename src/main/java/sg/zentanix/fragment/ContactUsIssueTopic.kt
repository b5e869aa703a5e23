/*
 * Topic values carried in ContactUsFragmentArgs, where HELPDESK_SINGPASS is the default.
 */
package sg.zentanix.fragment

enum class ContactUsIssueTopic {
    HELPDESK_SINGPASS, HELPDESK_MYINFO, HELPDESK_CORPPASS
}
