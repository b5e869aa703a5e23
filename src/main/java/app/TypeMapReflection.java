/*
 * Singleton WrapperFactory that wraps a TypeMap in a Wrapper handle. wrap casts its argument to
 * CheckedTypeMap, so any other TypeMap throws ClassCastException. The Wrapper hands the map back
 * as a TypeMap, always reports HandleKind.DEFAULT, and prints its class name followed by the map.
 */
package app;

public final class TypeMapReflection implements WrapperFactory {
    public static final TypeMapReflection INSTANCE = new TypeMapReflection();

    private TypeMapReflection() {
    }

    @Override // app.WrapperFactory
    public final Handle wrap(TypeMap typeMap) {
        return new Wrapper((CheckedTypeMap) typeMap);
    }

    public static final class Wrapper implements Handle {
        public final CheckedTypeMap map;

        public Wrapper(CheckedTypeMap map) {
            this.map = map;
        }

        @Override // app.Handle
        public final TypeMap typeMap() {
            return (TypeMap) this.map;
        }

        @Override
        public final String toString() {
            return getClass().getName() + ": " + this.map;
        }

        @Override // app.Handle
        public final HandleKind kind() {
            return HandleKind.DEFAULT;
        }
    }
}
