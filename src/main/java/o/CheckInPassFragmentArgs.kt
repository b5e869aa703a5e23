/*
 * Reads one required navigation argument out of a Bundle and rejects a missing key, a null value
 * or a type that can't be stored in a Bundle. The nested DeserializationScope bundles shared
 * context objects. Its public constructor builds a TypeReader and a ThreadFactoryBuilder that both
 * get the scope itself. childContext and forDeclaration derive child scopes that reuse the
 * parent's components and container source and chain to the parent's TypeReader.
 */
package o

import androidx.navigation.NavArgs
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import sg.zentanix.model.ResourceHubCard

data class CheckInPassFragmentArgs private constructor(
    val resourceHubItem: ResourceHubCard.ResourceHubItemObject,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): CheckInPassFragmentArgs {
            // The Bundle needs this class loader so the app's own classes can be found when the
            // stored object is read back.
            bundle.classLoader = CheckInPassFragmentArgs::class.java.classLoader
            val __resourceHubItem: ResourceHubCard.ResourceHubItemObject
            if (bundle.containsKey("resourceHubItem")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same answer on every call.
                if (Parcelable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java) ||
                    Serializable::class.java.isAssignableFrom(ResourceHubCard.ResourceHubItemObject::class.java)
                ) {
                    // A null stored under the key fails here, while a value of another type fails
                    // at the cast instead.
                    __resourceHubItem = bundle.get("resourceHubItem") as ResourceHubCard.ResourceHubItemObject? ?: throw IllegalArgumentException("Argument \"resourceHubItem\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ResourceHubCard.ResourceHubItemObject::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no default value to fall back on, so an absent key is an error.
                throw IllegalArgumentException("Required argument \"resourceHubItem\" is missing and does not have an android:defaultValue")
            }
            return CheckInPassFragmentArgs(__resourceHubItem)
        }
    }

    class DeserializationScope {
        lateinit var components: PhoneAuthOptions.Default
        lateinit var nameResolver: AtomicLongMap
        lateinit var owner: Declaration
        lateinit var typeTable: GuardedBy
        lateinit var versionRequirements: AtomicDoubleArray
        private lateinit var version: FormatVersion
        @JvmField
        var containerSource: SourceContainer? = null
        lateinit var typeReader: TypeReader
        lateinit var memberReader: ThreadFactoryBuilder

        /**
         * A scope made through this constructor has every lateinit field unset, and reading any of
         * them throws.
         */
        private constructor()

        constructor(
            components: PhoneAuthOptions.Default,
            nameResolver: AtomicLongMap,
            owner: Declaration,
            typeTable: GuardedBy,
            versionRequirements: AtomicDoubleArray,
            version: FormatVersion,
            containerSource: SourceContainer?,
            parent: TypeReader?,
            typeParameters: List<AtomicDouble.write>,
        ) {
            this.components = components
            this.nameResolver = nameResolver
            this.owner = owner
            this.typeTable = typeTable
            this.versionRequirements = versionRequirements
            this.version = version
            this.containerSource = containerSource
            // For an owner named Foo this gives: Deserializer for "Foo".
            val debugName = StringBuilder().append("Deserializer for \"").append(owner.getName()).append('"').toString()
            val containerName = containerSource?.getDisplayName() ?: "[container not found]"
            // This scope is handed out before memberReader is assigned, so reading memberReader
            // from inside TypeReader's constructor would throw.
            typeReader = TypeReader(this, parent, typeParameters, debugName, containerName)
            memberReader = ThreadFactoryBuilder(this)
        }

        fun childContext(
            owner: Declaration,
            typeParameters: List<AtomicDouble.write>,
            nameResolver: AtomicLongMap,
            typeTable: GuardedBy,
            versionRequirements: AtomicDoubleArray,
            version: FormatVersion,
        ): DeserializationScope {
            // From version 1.4 on the given requirement table is used, before that this scope's own one
            val requirements = if ((version.major == 1 && version.minor >= 4) || version.major > 1) versionRequirements else this.versionRequirements
            // This scope's typeReader becomes the parent, so type readers form a chain that
            // mirrors the scope nesting.
            return DeserializationScope(components, nameResolver, owner, typeTable, requirements, version, containerSource, typeReader, typeParameters)
        }

        companion object {
            @JvmStatic
            fun forDeclaration(
                scope: DeserializationScope,
                owner: Declaration,
                typeParameters: List<AtomicDouble.write>,
            ): DeserializationScope {
                // The scope's own requirement table is passed in, so both branches of childContext
                // give the same table here.
                return scope.childContext(owner, typeParameters, scope.nameResolver, scope.typeTable, scope.versionRequirements, scope.version)
            }
        }
    }
}
