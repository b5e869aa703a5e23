/*
 * Keeps visibility flags for subcategories in a map keyed "categoryId-subCategoryId". The map is
 * loaded from and saved to a ';'-separated string of key=1 or key=0 entries. A subcategory with no
 * entry counts as shown, so only explicit false entries hide anything.
 * getCategoryHiddenSubCategories turns one category's hidden entries into a comma-separated list
 * of subcategory ids.
 */
package sg.zentanix.model

import timber.log.Timber

class CPShowHideCategoryManager {
    private var showHideMap = HashMap<String, Boolean>()

    /**
     * Parses entries of the form "categoryId-subCategoryId=1|0" separated by ";"
     */
    fun loadSettings(str: String?) {
        // Null or blank input clears every flag rather than keeping the old ones.
        if (str.isNullOrBlank()) {
            this.showHideMap.clear()
        } else {
            // The entries are parsed into a new map that replaces the old one only if every entry
            // succeeds. An entry without '=' throws on strArr[1], which leaves the previous
            // settings in place. Any value other than "1" is read as false.
            try {
                val hashMap = HashMap<String, Boolean>()
                for (subCategoryStr in str.split(";")) {
                    val strArr = subCategoryStr.split("=")
                    hashMap[strArr[0]] = "1" == strArr[1]
                }
                this.showHideMap = hashMap
            } catch (exception: Exception) {
                Timber.d(null as Throwable?, "Debug -- %s error occurred, exception message -- %s", "loadSettings", "Error: $exception")
            }
        }
    }

    /**
     * Serialises the settings to a string, or null when there are none
     */
    fun saveSettings(): String? {
        if (this.showHideMap.isEmpty()) {
            return null
        }
        val arrayList = ArrayList<String>(this.showHideMap.size)
        for ((key, value) in this.showHideMap) {
            arrayList.add(key + "=" + if (value) '1' else '0')
        }
        return arrayList.joinToString(separator = ";")
    }

    fun isSubCategoryShown(categoryId: Int, subCategoryId: Int): Boolean {
        // A missing key gives null, and null != false, so unknown subcategories are shown. For
        // example, with only "3-7=0" stored, only category 3, subcategory 7 is hidden.
        return this.showHideMap[categoryId.toString() + "-" + subCategoryId] != false
    }

    /**
     * Set whether a subcategory is shown, keyed by categoryId-subCategoryId
     */
    fun setSubCategoryShown(categoryId: Int, subCategoryId: Int, isShow: Boolean) {
        this.showHideMap[categoryId.toString() + "-" + subCategoryId] = isShow
    }

    fun getCategoryHiddenSubCategories(categoryId: Int): String? {
        // The trailing '-' stops category 1 from matching keys such as "12-4".
        val str = "$categoryId-"
        val linkedHashMap = LinkedHashMap<String, Boolean>()
        for ((key, value) in this.showHideMap) {
            if (key.startsWith(str) && !value) {
                linkedHashMap[key] = value
            }
        }
        val arrayList = ArrayList<String>(linkedHashMap.size)
        for ((key) in linkedHashMap) {
            // Keeps the text after the first '-', so "3-7" gives "7". The order follows HashMap
            // iteration.
            arrayList.add(key.split("-")[1])
        }
        return if (arrayList.isNotEmpty()) arrayList.joinToString(",") else null
    }
}
