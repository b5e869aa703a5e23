/*
 * Gets a RegistryFactory by reflectively calling the static getEmptyRegistry method of the
 * protobuf ExtensionRegistry class when that class can be loaded, otherwise using
 * RegistryFactory.EMPTY.
 */
package o;

final class ExtensionRegistryLoader {
   private static final Class<?> EXTENSION_REGISTRY_CLASS = findRegistryClass();

   public static RegistryFactory load() {
      Class registryClass = EXTENSION_REGISTRY_CLASS;
      if (registryClass != null) {
         try {
            // Any reflection failure, including a result that is not a RegistryFactory, falls
            // through to the default below.
            return (RegistryFactory)registryClass.getDeclaredMethod("getEmptyRegistry").invoke((Object)null);
         } catch (Exception e) {
            // fall back to the empty registry below
         }
      }

      return RegistryFactory.EMPTY;
   }

   private static Class<?> findRegistryClass() {
      try {
         return Class.forName("com.google.protobuf.ExtensionRegistry");
      } catch (ClassNotFoundException e) {
         return null;
      }
   }
}
