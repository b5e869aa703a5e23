package sg.zentanix.viewModel

import android.app.Application
import android.util.Base64
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import auth.HashUtil

import sg.zentanix.model.SafeEntryFamilyMember

class CheckInAddMembersFragmentViewModel
(
   private val application: Application,
) : AndroidViewModel(application)
{
   private val database = ServiceLocator.database()

   private var authenticatedUserNric : String = ""
   private var hashedNric : String? = null

   val nricInputLiveData = MutableLiveData<String>()
   val addMemberStatusLiveData = MutableLiveData<ResultOp<Int?>>()


   // The self-check compares the trimmed text ignoring case, while the lookup hashes nric exactly
   // as passed.
   fun verifyNewMemberNric (nricText : CharSequence, nric : String)
   {
      this.viewModelScope.launch {
         // The authenticated user cannot be added as one of their own members
         if (nricText.toString().trim().equals(authenticatedUserNric, ignoreCase = true))
         {
            clearNricInput()
            postAddMemberStatus(-1, "This NRIC/FIN has already been added.")
            return@launch
         }

         // Members are looked up by the hash of their Base64 encoded NRIC
         val encodedNric = Base64.encode(nric.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
         val nricHash = HashUtil.hash(encodedNric)

         val existingMember : SafeEntryFamilyMember? = database.safeEntryFamilyMemberDao().findByHashedNric(nricHash)
         if (existingMember != null)
         {
            clearNricInput()
            postAddMemberStatus(-1, "This NRIC/FIN has already been added.")
         }
         else
         {
            // Kept only when no stored member matches; status 2 reports the NRIC can be added.
            hashedNric = nricHash
            postAddMemberStatus(2, null)
         }
      }
   }


   private fun clearNricInput ()
   {
      nricInputLiveData.postValue("")
   }


   // A null message posts success carrying status; any message posts a failure and status is
   // dropped.
   private fun postAddMemberStatus (status : Int, message : String?)
   {
      addMemberStatusLiveData.postValue(if (message == null) ResultOp(ResultStatus.SUCCESSUL, status) else ResultOp(message))
   }
}
