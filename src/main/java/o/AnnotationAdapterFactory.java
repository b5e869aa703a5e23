/*
 * Builds Gson type adapters from the @JsonAdapter annotation on a type's raw class. create reads
 * the annotation and passes it to createAdapter. createAdapter instantiates the named class
 * through the ConstructorProvider and turns it into a TypeAdapter according to which of the four
 * accepted interfaces it implements. A type without the annotation gets null, which lets Gson fall
 * through to its other factories.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.reflect.TypeToken;

public final class AnnotationAdapterFactory implements TypeAdapterFactory {
   private final ConstructorProvider constructorProvider;

   public AnnotationAdapterFactory(ConstructorProvider constructorProvider) {
      this.constructorProvider = constructorProvider;
   }

   @Override
   public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      JsonAdapter annotation = type.getRawType().getAnnotation(JsonAdapter.class);
      return annotation == null ? null : (TypeAdapter<T>)createAdapter(this.constructorProvider, gson, type, annotation);
   }

   /**
    * A new instance of the adapter class is constructed on every call; nothing is cached here.
    */
   static TypeAdapter<?> createAdapter(ConstructorProvider constructorProvider, Gson gson, TypeToken<?> type, JsonAdapter annotation) {
      TypeToken adapterType = TypeToken.get(annotation.value());
      Object instance = constructorProvider.getConstructor(adapterType).construct();
      TypeAdapter typeAdapter;
      if (instance instanceof TypeAdapter) {
         typeAdapter = (TypeAdapter)instance;
      } else if (instance instanceof TypeAdapterFactory) {
         // A factory may return null for this type, which is why the nullSafe step at the end
         // checks for null first.
         typeAdapter = ((TypeAdapterFactory)instance).create(gson, type);
      } else {
         boolean isSerializer = instance instanceof JsonSerializer;
         if (!isSerializer && !(instance instanceof JsonDeserializer)) {
            String className = instance.getClass().getName();
            throw new IllegalArgumentException(
               "Invalid attempt to bind an instance of " + className + " as a @JsonAdapter for " + type.toString() + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory, JsonSerializer or JsonDeserializer."
            );
         }

         JsonSerializer serializer = isSerializer ? (JsonSerializer)instance : null;
         // An instance that implements both interfaces fills both slots; one that implements only
         // one leaves the other slot null.
         JsonDeserializer deserializer = instance instanceof JsonDeserializer ? (JsonDeserializer)instance : null;
         typeAdapter = new SerializerDeserializerAdapter(serializer, deserializer, gson, type, null);
      }

      // nullSafe wraps the adapter so that JSON nulls and Java nulls are handled before the
      // wrapped adapter is reached.
      return typeAdapter != null && annotation.nullSafe() ? typeAdapter.nullSafe() : typeAdapter;
   }
}
