package common

/** A position its holder moves through a table, shared by reference (the index [lookup]). */
class IndexState {
    @JvmField
    var lookup: Int = 0
}
