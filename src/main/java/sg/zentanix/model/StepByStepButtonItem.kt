/*
 * Declares a subclass that passes two empty strings, zero and two upward.
 */
package sg.zentanix.model

class StepByStepButtonItem: StepByStepLineItem("", "", 0, 2)
