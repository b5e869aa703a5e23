package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Holds the single required navigation argument; equality, hashing and the string form all depend
 * only on authObj.
 */
class AuthenticationPinFragmentArgs private constructor(internal val authObj: AuthObj): NavArgs {
	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): AuthenticationPinFragmentArgs {
			// Sets this class's loader on the bundle before reading, so the stored authObj can be
			// unpacked when it is read.
			bundle.classLoader = AuthenticationPinFragmentArgs::class.java.classLoader
			if (!bundle.containsKey("authObj")) {
				throw IllegalArgumentException("Required argument \"authObj\" is missing and does not have an android:defaultValue")
			} else {
				// Checks at runtime that AuthObj is Parcelable or Serializable, and throws
				// UnsupportedOperationException before any read if it is neither.
				if (!Parcelable::class.java.isAssignableFrom(AuthObj::class.java) && !Serializable::class.java.isAssignableFrom(AuthObj::class.java)) {
					throw UnsupportedOperationException(AuthObj::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				// A null stored under the key passes the containsKey check but is rejected below.
				val authObj = bundle.get("authObj") as AuthObj?
				if (authObj != null) {
					return AuthenticationPinFragmentArgs(authObj)
				} else {
					throw IllegalArgumentException("Argument \"authObj\" is marked as non-null but was passed a null value.")
	}
			}
		}

	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		} else if (other == null || other !is AuthenticationPinFragmentArgs) {
			return false
		} else if (this.authObj != other.authObj) {
			return false
		} else {
			return true
		}
	}
	override fun hashCode(): Int{
		return authObj.hashCode()
	}
	override fun toString(): String {
		return "AuthenticationPinFragmentArgs(authObj=$authObj)"
	}
	open class Resolver    constructor(
		var source: ContainerProvider,
		private var defaultHandler: LocationHandler
	){
		// Resolves a class reference through the location handler, a container lookup, or the outer class's inner scope.
		open fun resolve(type: ClassRef): ClassSymbol? {
			val location = type.location()
			// Source references that have a location go straight to the handler and skip the
			// container and outer-class paths.
			if(location!=null && type.kind() == RefKind.SOURCE){
				return defaultHandler.resolve(location)
			}
			// Without an outer reference, only a location can resolve the class; with one, the
			// outer class is resolved first.
			val query=type.outer()
			if (query == null){
				if (location == null) {
					return null
				}else{
					val stub = source.findContainer(location.key())
					// If no container is found, the fallback list is used; if that list is empty,
					// the result is null.
					val properties: List<SymbolContainer> = if (stub != null) listOf(stub) else ImmutableGraph.INotificationSideChannel as List<SymbolContainer>
					return (properties.takeIf { it.isNotEmpty() })
						?.let {
							it[0].context.loader.loadClass(type.name(), type)
						}
				}
			}
			// The recursion ends at a reference with no outer; a null at any step, or a found
			// symbol that is not a ClassSymbol, gives null.
			return (resolve(query))?.innerScope()?.findSymbol(type.name(), ImmutableLongArray.FROM_JAVA_LOADER as `ImmutableIntArray$Builder`) as? ClassSymbol
		}
	}
}
