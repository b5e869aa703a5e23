/*
 * Creates function references with no bound receiver, from an owner container or a class, or with
 * an explicit receiver. Each constructor passes its arguments to the base constructor.
 */
package o;

public class FunctionReference extends FunctionReferenceBase {
   public FunctionReference(int arity, OwnerContainer owner, String name, String signature) {
      // The owner must be a ClassOwnerContainer or the cast throws. flags is 0 for a ClassOwner
      // and 1 otherwise.
      super(arity, NO_RECEIVER, ((ClassOwnerContainer)owner).getOwnerClass(), name, signature, !(owner instanceof ClassOwner) ? 1 : 0);
   }

   public FunctionReference(int arity, Class owner, String name, String signature, int flags) {
      super(arity, NO_RECEIVER, owner, name, signature, flags);
   }

   public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }
}
