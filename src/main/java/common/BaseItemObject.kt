package common

/** An entry of a mixed list: each kind of entry tells its view type by itemType(). */
abstract class BaseItemObject(itemType: Int) {
    abstract fun itemType(): Int
}
