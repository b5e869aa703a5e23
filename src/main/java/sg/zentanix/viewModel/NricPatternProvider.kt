package sg.zentanix.viewModel

import java.util.regex.Pattern

// Supplies the pattern for an NRIC/FIN: prefix letter, seven digits, check letter
internal object NricPatternProvider : () -> Pattern {
    /**
     * Compiles anew on each call; uppercase only, so lowercase input never matches.
     */
    override fun invoke(): Pattern = Pattern.compile("^([STFG])(\\d{7})([A-Z])$")
}
