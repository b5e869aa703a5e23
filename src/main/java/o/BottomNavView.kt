/*
 * A bottom navigation bar that keeps per-graph lookup tables and publishes the currently chosen
 * NavController through LiveData. Setters store the selected item tag, the first fragment's tag
 * and graph id, and whether the first fragment is shown, and each one also updates the companion's
 * savedTicket. All three constructors start with graph id 0, no tags and firstFragment true.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.util.SparseIntArray
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavView : BottomNavigationView {
    /**
     * This map and the next two are all keyed by navigation graph id, holding a tag, a menu item
     * id and a destination id.
     */
    val graphIdToTagMap:SparseArray<String> = SparseArray()
    val graphIdToItemIdMap:SparseIntArray = SparseIntArray()
    val graphIdToDestinationIdMap:SparseIntArray = SparseIntArray()
    val selectedNavController:MutableLiveData<NavController> = MutableLiveData()
    var graphId:Int
    var selectedTag: String?
    var fragmentTag: String?
    var firstFragment:Boolean

    constructor(context: Context) : super(context){
        graphId = 0
        selectedTag = null
        fragmentTag = null
        firstFragment = true
    }
    /**
     * Passes 0 as the default style attribute.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0){
        graphId = 0
        selectedTag = null
        fragmentTag = null
        firstFragment = true
    }
    constructor(context: Context, attributeSet: AttributeSet?, i: Int) : super(context, attributeSet, i){
        graphId = 0
        selectedTag = null
        fragmentTag = null
        firstFragment = true
    }


    fun setSelectedItemTag(selectedItemTag: String?){
        val i1 = ticket + 24
        // This reduces to (ticket + 23) % 128, so the starting ticket of 1 gives 24.
        savedTicket = (((i1 or -1) shl 1) - i1.inv()) % 128
        selectedTag = selectedItemTag

        // These bit steps add up to savedTicket + 3, so 24 becomes 27.
        val id = savedTicket;val a = id and 3;val b = (id or 3) and a.inv();val c = a shl 1; ticket = ((b and c) + (b or c)) % 128
    }

    fun setOnFirstFragment(firstFragment: Boolean) {
        savedTicket = (((ticket xor 86) + ((ticket and 86) shl 1)) - 1) % 128
        if ((savedTicket) % 2 != 0) {
            this.firstFragment = firstFragment
            (null as BottomNavView?)!!.hashCode()
        } else this.firstFragment = firstFragment
    }

    fun setFirstFragmentTag(firstFragmentTag: String?) {
        var o = ticket;
        var j = ((o or 15) shl 1) - (o xor 15);
        savedTicket = j % 128;
        if((j % 2 != 0)){
            fragmentTag = firstFragmentTag
            (null as Array<Int>?)!!.size;
        }else{
            fragmentTag = firstFragmentTag
            ticket = (savedTicket + 95) % 128;
        }
    }

    fun setFirstFragmentGraphId(id:Int) {
        // This is (ticket + 87) % 128, and the next line adds 5, so starting from ticket 1,
        // savedTicket becomes 88 and ticket becomes 93.
        savedTicket = ((ticket xor 87) + ((ticket and 87) shl 1)) % 128
        ticket = ((savedTicket and 5) + (savedTicket or 5)) % 128
        graphId = id
    }

    // Counters stepped by every setter; they never change the view's state.
    private companion object {
        var savedTicket:Int
        var ticket:Int
        init {
            ticket=1
            savedTicket=0
        }
    }
}
