/*
 * Checks five input strings, builds a form-factor update body and assertion header from them,
 * sends both through DataPermission.updateFormFactor and turns the returned status code into a
 * success flag and message; decode supplies the header's group reference id.
 */
package core

import sg.zentanix.model.UpdateFormFactorDetailsObject
import sg.zentanix.model.UpdateFormFactorObject
import sg.zentanix.service.NdiRequestAssertionInterceptor

object UserDataParser {

    suspend fun updateFormFactor(
        dataPermission: DataPermission,
        itemA: String?,
        itemB: String?,
        itemC: String?,
        itemD: String?,
        itemE: String?,
        messagePrefix: String
    ): Pair<Boolean, String?> {
        if (itemA.isNullOrBlank()) return Pair(false, messagePrefix)
        if (itemB.isNullOrBlank()) return Pair(false, messagePrefix)
        if (itemC.isNullOrBlank()) return Pair(false, messagePrefix)
        // Any blank input fails before a request is sent, returning the bare prefix with no status
        // attached.
        if (itemD.isNullOrBlank() || itemE.isNullOrBlank()) return Pair(false, messagePrefix)

        // itemC is used twice, as the form object's first field and as the header's referral code.
        val detailsObj = UpdateFormFactorDetailsObject(itemD, itemA, itemB)
        val formObj = UpdateFormFactorObject(itemC, detailsObj)

        val header = NdiRequestAssertionInterceptor.Assertion.FormFactorUpdate(
            szGroupRefId = decode(charArrayOf(), 0x1c).intern(),
            szResellerId = itemE,
            szReferralCode = itemC,
            szUserCode = itemD,
            version = 0x1
        )

        val result = dataPermission.updateFormFactor(formObj, header)
        // For example, a status of 404 yields (false, messagePrefix + "404").
        val status = result.value.code
        // Any 2xx status counts as success
        val isSuccess = status in 0xc8..0x12b

        // On failure the status code is appended to the prefix; on success no message is returned
        return Pair(isSuccess, if (isSuccess) null else messagePrefix + status)
    }

    /**
     * All four chars are passed to CharPairCipher.decode for every pair.
     */
    private var keyOne: Char = '\uf8ae'
    private var keyTwo: Char = '\ufabd'
    private var keyThree: Char = '\ub2b3'
    private var keyFour: Char = '\uc7b9'

    // Decodes an obfuscated char array two chars at a time
    private fun decode(cs: CharArray, length : Int): String {
        val cs1 = CharArray(cs.size)
        val cs2 = CharArray(0x2)
        var i3 = 0x0
        // Reads cs two chars at a time, so its size must be even; the result keeps only the first
        // length chars.
        while (i3 < cs.size) {
            cs2[0x0] = cs[i3]
            cs2[0x1] = cs[i3 + 0x1]
            CharPairCipher.decode(cs2, keyOne, keyTwo, keyThree, keyFour)
            cs1[i3] = cs2[0x0]
            cs1[i3 + 0x1] = cs2[0x1]
            i3 += 0x2
        }
        return String(cs1, 0x0, length)
    }
}
