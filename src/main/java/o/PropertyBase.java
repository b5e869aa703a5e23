/*
 * Base for property references whose identity is owner, name and signature, with the bound
 * receiver also checked for equality. Comparisons with other ReflectedProperty objects and the
 * text form both go through compute().
 */
package o;

public abstract class PropertyBase
extends FunctionBase
implements ReflectedProperty {
    public PropertyBase() {
    }

    public PropertyBase(Object object, Class clazz, String string, String string2, int n2) {
        // Only the lowest bit of n2 reaches the superclass flag: 3 gives true, 2 gives false.
        super(object, clazz, string, string2, (n2 & 1) == 1);
    }

    protected final ReflectedProperty reflected() {
        return (ReflectedProperty)super.getReflected();
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof PropertyBase) {
            PropertyBase propertyBase = (PropertyBase)object;
            // The parameter object is reused to hold this receiver; two null receivers count as
            // equal.
            if (this.getOwner().equals(propertyBase.getOwner()) && this.getName().equals(propertyBase.getName()) && this.getSignature().equals(propertyBase.getSignature()) && ((object = this.getBoundReceiver()) == null ? propertyBase.getBoundReceiver() == null : object.equals(propertyBase.getBoundReceiver()))) {
                return true;
            }
            return false;
        }
        if (object instanceof ReflectedProperty) {
            return object.equals(this.compute());
        }
        return false;
    }

    public int hashCode() {
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }

    public String toString() {
        ReflectedCallable reflectedCallable = this.compute();
        // When compute returns this same object, the fixed fallback text below is used instead.
        if (reflectedCallable != this) {
            return reflectedCallable.toString();
        }
        return new StringBuilder().append("property ").append(this.getName()).append(" (Kotlin reflection is not available)").toString();
    }
}
