/*
 * Describes a built-in annotation by its qualified name and argument map, and resolves its class
 * type on demand. The constructor wraps TypeLoader in a lazy value created with
 * SyncMode.PUBLICATION. The first getType call runs the loader, which looks the name up in the
 * built-ins scope and returns the found class's type.
 */
package o;

import java.util.Map;

public final class BuiltInAnnotation implements AnnotationInfo {
    final BuiltIns builtIns;
    final QualifiedName name;
    private final LazyValue lazyType;
    private final Map<ArgumentName, ConstantValue<?>> arguments;

    public BuiltInAnnotation(BuiltIns resource, QualifiedName qualifiedName, Map<ArgumentName, ? extends ConstantValue<?>> map) {
        this.builtIns = resource;
        this.name = qualifiedName;
        // The caller's map is kept as is, not copied, so later changes to it show through
        // getArguments.
        this.arguments = (Map<ArgumentName, ConstantValue<?>>) (Map) map;
        // Resolves the annotation class lazily and yields its type.
        final class TypeLoader extends LambdaBase implements ValueFactory {
            private final BuiltInAnnotation annotation;

            TypeLoader(BuiltInAnnotation annotation) {
                super(0);
                this.annotation = annotation;
            }

            @Override
            public final Object invoke() {
                BuiltIns resource = annotation.builtIns;
                QualifiedName qualifiedName = annotation.name;
                if (qualifiedName == null) {
                    BuiltIns.reportNull(11);
                }
                ClassInfo classInfo = Helpers.findClass(resource.scope, qualifiedName, LookupSite.FROM_BUILTINS);
                if (classInfo == null) {
                    BuiltIns.reportNull(12);
                }
                return classInfo.getType();
            }
        }
        this.lazyType = Lazies.create(SyncMode.PUBLICATION, new TypeLoader(this));
    }

    @Override
    public final QualifiedName getName() {
        return this.name;
    }

    @Override
    public final Map<ArgumentName, ConstantValue<?>> getArguments() {
        return this.arguments;
    }

    @Override
    public final TypeInfo getType() {
        return (TypeInfo) this.lazyType.getValue();
    }

    @Override
    public final SourceInfo getSource() {
        // Built-in annotations carry no source element, so the NONE constant is returned.
        return SourceInfo.NONE;
    }
}
