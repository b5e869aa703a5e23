package sg.zentanix.viewModel

import java.util.Comparator

import sg.zentanix.core.model.MyInfoPhotoCard

// Orders photo cards by ascending card id.
class CardIdComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Any element that is not a MyInfoPhotoCard throws ClassCastException here.
        val a = (o1 as MyInfoPhotoCard).cardId
        val b = (o2 as MyInfoPhotoCard).cardId
        return compareValues(a, b)
    }
}
