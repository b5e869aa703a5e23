/*
 * Holds a person's record lists, election data and a greeting, and routes reads of the private
 * fields through getters that each rewrite two counters shared by every instance. Each getter
 * derives new counter values with add-and-modulo-128 steps, so a call's effect depends on every
 * earlier call in the process. getVehicles, getHdbownership and getMessage throw a
 * NullPointerException when a counter has a given parity, so call order decides which reads
 * succeed.
 */
package sg.zentanix.model

import kotlin.jvm.Transient

// Each accessor advances the shared counters; for some counter parities it deliberately
// fails with a NullPointerException.
data class PersonDataObject (
    private val sponsoredchildrenrecords: List<SponsoredChildrenRecordsModel>? = listOf(),
    private val vehicles: List<PersonVehiclesModel>? = listOf(),
    private val hdbownership: List<HdbOwnershipModel>? = listOf(),
    val childrensocialservice: List<ChildrenSocialServiceModel>? = listOf(),
    private val election: ElectionModel? = null,
    val subsidies: List<SubsidiesModel>? = listOf(),
    val cpfstatements: List<Any>? = listOf(),
    @Transient
    private val message: String? = "A very warm Government welcome to:",
){
/**
 * Companion fields belong to the class, so every instance reads and writes the same two values.
 */
companion object{
    private var counter: Int = 0
    private var counterAll: Int = 1
}
    fun getSponsoredchildrenrecords(): List<SponsoredChildrenRecordsModel>? {
        val count = counter
        val sum = count + 94
        // The inverted expression equals sum minus one, so counterAll becomes (counter + 93) %
        // 128; from 0 that is 93.
        val currentCounter1 = sum.inv() + ((sum and 0.inv()) shl 1)
        counterAll = currentCounter1 % 128
        return sponsoredchildrenrecords.also {
            val currentCounter = counterAll + 3 - 1
            val i = currentCounter or -1
            val i1 = currentCounter.inv()
            // This reduces to currentCounter - 1, so counter becomes (counterAll + 1) % 128; 93
            // gives 94.
            counter = ((i shl 1) - i1) % 128
        }
    }

    fun getVehicles(): List<PersonVehiclesModel>? {
        val lastCounter = counter
        val last = lastCounter and 3
        val newLast = lastCounter xor 3 or last
        // The sum equals counter + 3, so counter 0 gives counterAll 3.
        counterAll = ((last xor newLast) + ((newLast and last) shl 1)) % 128
        return vehicles.also {
            val currentCounter1 = counterAll + 50 - 1
            counter = currentCounter1 % 128
            // currentCounter1 is counterAll + 49, so this throws when counterAll is even; 3 gives
            // 52 and passes.
            if (currentCounter1 % 2 != 0) (null as PersonDataObject?)!!.superHashCode()
        }
    }

    fun getHdbownership(): List<HdbOwnershipModel>? {
        val currentCounter1 = counterAll
        val last3 = currentCounter1 or 3
        // Equals counterAll + 3, so this getter starts from counterAll, not counter.
        val new3 = (last3 shl 1) - (currentCounter1 xor 3)
        counter = new3 % 128
        return hdbownership.also {
            val lastCounter = counter
            val last59 = lastCounter and 0x67
            val new59 = lastCounter or 0x67
            val newer59 = (last59 xor new59) + (last59 and new59 shl 1)
            counterAll = newer59 % 128
            // newer59 is counter + 103, so this throws when counter is odd.
            if (newer59 % 2 == 0) (null as Array<Any>?)!!.size
        }
    }

    fun getElection(): ElectionModel? {
        val currentCounter = counter
        val un73 = currentCounter and 0x73
        val un73new = currentCounter or 0x73
        counterAll = ((un73 xor un73new) + (un73 and un73new shl 1)) % 128
        var co = counterAll
        return election.also {
            val link = co and 0x21
            val link0x21 = co or 0x21
            // Adds 33, so counter ends as (counter + 148) % 128; 0 becomes 20.
            co = ((link xor link0x21) + ((link and link0x21) shl 1)) % 128
            counter = co
        }
    }
    fun getMessage(): String? {
        val mal = counter
        val j = (mal or 50) shl 1
        val i = j - (mal xor 50)
        val i1 = i.inv() + ((i and 0.inv()) shl 1)
        counterAll = i1 % 128
        // i1 is counter + 49, so this throws when counter is odd.
        if (i1 % 2 == 0) (null as PersonDataObject?)!!.superHashCode()
        return message.also {
            val ii = counter + 75
            // Replaces the counterAll value set above.
            counterAll = ii % 128
        }
    }
}
