/*
 * Supplies Firebase database, auth, functions and storage handles to a dependency provider; each
 * method first runs the optional initializer so setup happens before any default instance is
 * fetched, and the named reference is built from an injected database.
 */
package o

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.storage.FirebaseStorage

object FirebaseProvider {
  @ProviderMethod
  fun getDatabase(names: FirebaseInitializer?): FirebaseDatabase {
    // A null initializer skips setup, leaving Firebase to be initialized elsewhere.
    names?.initialize()
    return FirebaseDatabase.getInstance()
  }

  @ProviderMethod
  fun getAuth(names: FirebaseInitializer?): FirebaseAuth {
    names?.initialize()
    return FirebaseAuth.getInstance()
  }

  @ProviderMethod
  @BindingName(name = "UPDATE_MAINTENANCE_REF")
  fun getReference(database : FirebaseDatabase, names: FirebaseInitializer?): DatabaseReference {
    names?.initialize()
    return database.getReference("prod/SPM-ANDROID")
  }

  @ProviderMethod
  fun getFunctions(names: FirebaseInitializer?): FirebaseFunctions {
    names?.initialize()
    // Calls go to the named region instead of the default one.
    return FirebaseFunctions.getInstance("asia-northeast1")
  }

  @ProviderMethod
  fun getStorage(names: FirebaseInitializer?): FirebaseStorage {
    names?.initialize()
    return FirebaseStorage.getInstance()
  }
}
