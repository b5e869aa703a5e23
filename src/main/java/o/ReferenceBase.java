/*
 * Abstract ReferenceSetBase subtype whose subclasses must supply a name.
 */
package o;

public abstract class ReferenceBase extends ReferenceSetBase {

    ReferenceBase(ReferenceSetBase.Builder<?> builder) {
        super(builder);
    }

    protected ReferenceBase() {}

   public abstract String getName();
}
