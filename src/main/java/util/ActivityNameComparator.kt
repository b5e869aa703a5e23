package util

import android.content.pm.ResolveInfo
import java.util.Comparator

/** Orders [ResolveInfo] entries by activity class name, with null names first. */
class ActivityNameComparator<T> : Comparator<T> {
    /**
     * Casts both arguments to ResolveInfo whatever T is, so a list of any other type throws
     * ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int {
        val activityName1 = (o1 as ResolveInfo).activityInfo.name
        val activityName2 = (o2 as ResolveInfo).activityInfo.name
        // The reference check returns 0 when both names are null, before the null branches run.
        return if (activityName1 === activityName2) {
            0
        } else when (activityName1) {
            null -> -1
            else -> when (activityName2) {
                // Otherwise names compare lexically by UTF-16 code unit, so "Z" sorts before "a".
                null -> 1
                else -> activityName1.compareTo(activityName2)
            }
        }
    }
}
