/*
 * Implements GenericArrayType around one element type, fixed at construction and null for the
 * no-argument form. Equality and hashing both go through the component type. The type name is what
 * slice.cancel gives for the element type plus "[]".
 */
package o

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

open class BloomFilter : getSemanticAction.cancelAll, GenericArrayType, getShortcutId {
    private var elementType: Type? = null

    constructor() {
        this.elementType = null
    }

    constructor(elementType: Type?) {
        this.elementType = elementType
    }

    /**
     * Any GenericArrayType with an equal component type counts as equal, not only instances of
     * this class.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is GenericArrayType -> (genericComponentType == other.genericComponentType)
            else -> false
        }
    }

    override fun getGenericComponentType(): Type? {
        return this.elementType
    }

    override fun getTypeName(): String {
        return slice.cancel(this.elementType) + "[]"
    }

    override fun hashCode(): Int {
        return this.genericComponentType.hashCode()
    }

    override fun toString(): String {
        return this.typeName
    }
}
