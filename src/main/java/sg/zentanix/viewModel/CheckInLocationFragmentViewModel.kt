package sg.zentanix.viewModel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.zentanix.model.SafeEntryQueryResponseVenueFavItem
import sg.zentanix.model.SafeEntryQueryResponseVenueItem

class CheckInLocationFragmentViewModel : ViewModel(), DefaultLifecycleObserver {

    fun markFavouriteVenue(isChecked: Boolean, item: SafeEntryQueryResponseVenueItem) {


        // Database work runs on Dispatchers.IO inside viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {

            // The branch follows item.isFavourite, not isChecked. Either DAO result becomes
            // insertId, so its type is only known at run time.
            val insertId = if(item.isFavourite){
                "add to fav - ${item.displayName}"
                appDatabase.favVenueDao().insertFavVenue(
                    SafeEntryQueryResponseVenueFavItem(
                        item.venueName,
                        item.appId,
                        item.tenantId,
                        item.postalCode,
                        item.address,
                        item.tenantName,
                        item.distance,
                        item.displayName,
                    )
                )
            }else{
                "remove from fav - ${item.displayName}"
                appDatabase.favVenueDao().removeFavVenue(
                    SafeEntryQueryResponseVenueFavItem(
                        item.venueName,
                        item.appId,
                        item.tenantId,
                        item.postalCode,
                        item.address,
                        item.tenantName,
                        item.distance,
                        item.displayName,
                    )
                )
            }

            "is insert: ${insertId is Long}, $insertId"

            // An Int or Long result above zero counts as success. Any other type, zero or a
            // negative value gives false.
            val bool: Boolean = when
            {
                insertId is Int -> (insertId > 0)
                insertId is Long -> (insertId > 0L)
                else -> false
            }
            // A positive row result only counts when the venue was checked
            onFavouriteVenueUpdated(bool && isChecked)
        }
    }
}
