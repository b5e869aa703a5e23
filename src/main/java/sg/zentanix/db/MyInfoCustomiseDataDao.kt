package sg.zentanix.db

/**
 * The DAO of MyInfoDB's MyInfoCustomiseData table (the MyInfo items the user chose: itemType,
 * itemKey, when added). Nothing in the tree queries it; MyInfoDB_Impl names it for its converters.
 */
interface MyInfoCustomiseDataDao
