/*
 * Builds two abstract interface descriptors once at class load, one named after the default
 * reference and one after the stub reference, each with a single IN-variance type parameter T.
 * buildKey rebuilds the type in typeInfo: it keeps the registry, annotations and receiver, takes
 * the types of the original arguments, and appends one new type built on a descriptor's
 * constructor and carrying the original result type. The boolean flag picks the stub descriptor
 * when true and the default one when false, and isDefaultReference reads the flag the same way
 * when comparing a name.
 */
package internal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SyntheticInterfaces {
    private static final MutableDescriptor defaultInstance;
    private static final MutableDescriptor stubInstance;

    public static final SimpleTypeInfo buildKey(TypeInfo typeInfo, boolean z) {
        TypeOperations.ensureSupported(typeInfo);
        TypeRegistry registry = typeInfo.simpleName().registry();
        Annotations annotations = typeInfo.annotations();
        TypeInfo receiverType = TypeOperations.receiverTypeOf(typeInfo);
        Iterable<TypeArgument> arguments = TypeOperations.argumentsOf(typeInfo);
        // Sizes the list to the argument count when arguments is a Collection, otherwise to 10;
        // only each argument's type is kept.
        Collection arrayList = new ArrayList(arguments instanceof Collection ? ((Collection) arguments).size() : 10);
        Iterator<TypeArgument> it = arguments.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().type());
        }
        TypeFactory typeFactory = TypeFactory.INSTANCE;
        Annotations.Factory annotationsFactory = Annotations.FACTORY;
        Annotations emptyAnnotations = Annotations.Factory.empty();
        // true selects the stub descriptor's constructor and false the default one, matching
        // isDefaultReference's flag.
        TypeConstructor typeConstructor = z ? stubInstance.typeConstructor() : defaultInstance.typeConstructor();
        // The original result type becomes the only type argument of the appended type.
        List<TypeArgument> singletonList = Collections.singletonList((TypeArgument) new SimpleTypeArgument(TypeOperations.resultTypeOf(typeInfo)));
        // The appended type is built with empty annotations and false as its last argument; the
        // final type takes its base from the registry's baseType and copies typeInfo's
        // nullability.
        return TypeOperations.createType(registry, annotations, receiverType, CollectionHelpers.append(arrayList, TypeFactory.simpleType(emptyAnnotations, typeConstructor, singletonList, false)), null, (TypeInfo) typeInfo.simpleName().registry().baseType()).withNullability(typeInfo.isNullable());
    }

    public static final boolean isDefaultReference(QualifiedName qualifiedName, boolean z) {
        if (z) {
            QualifiedName stubReference = ReferenceNames.stubReference;
            // A null name matches only when the reference itself is null; otherwise equals
            // decides.
            return qualifiedName != null ? qualifiedName.equals(stubReference) : stubReference == null;
        }
        QualifiedName defaultReference = ReferenceNames.defaultReference;
        return qualifiedName != null ? qualifiedName.equals(defaultReference) : defaultReference == null;
    }

    // Builds two abstract interface descriptors, each with a single type parameter "T".
    static {
        DescriptorContext context = DescriptorContexts.shared();
        // The owner comes from defaultOwner and the name from the last path segment of
        // defaultReference.
        Descriptor owner = new OwnerDescriptor(context, ReferenceNames.defaultOwner);
        DeclarationKind kind = DeclarationKind.INTERFACE;
        Identifier name = ReferenceNames.defaultReference.path.lastSegment();
        if (name == null) {
            QualifiedName.reportNull(9);
        }
        SourceInfo source = SourceInfo.DEFAULT;
        StorageStrategy storage = StorageStrategies.DEFAULT;
        MutableDescriptor descriptor = new MutableDescriptor(owner, kind, name, source, storage);
        ClassModality modality = ClassModality.ABSTRACT;
        if (modality == null) {
            MutableDescriptor.reportNull(6);
        }
        // modality and attribute are set directly on the descriptor, between construction and
        // complete.
        descriptor.modality = modality;
        DescriptorAttribute attribute = DescriptorAttributes.DEFAULT;
        if (attribute == null) {
            MutableDescriptor.reportNull(9);
        }
        descriptor.attribute = attribute;
        Descriptor typeParameterOwner = descriptor;
        Annotations.Factory annotationsFactory = Annotations.FACTORY;
        // The only type parameter is T at index 0, with empty annotations and IN variance.
        descriptor.setTypeParameters(Collections.singletonList(TypeParameters.create(typeParameterOwner, Annotations.Factory.empty(), VarianceKind.IN_VARIANCE, new Identifier("T", false), 0, StorageStrategies.DEFAULT)));
        // complete runs only after modality, attribute and type parameters are in place.
        descriptor.complete();
        defaultInstance = descriptor;
        DescriptorContext context2 = DescriptorContexts.shared();
        // Same sequence for the second descriptor, with stubOwner and the last segment of
        // stubReference.
        Descriptor owner2 = new OwnerDescriptor(context2, ReferenceNames.stubOwner);
        DeclarationKind kind2 = DeclarationKind.INTERFACE;
        Identifier name2 = ReferenceNames.stubReference.path.lastSegment();
        if (name2 == null) {
            QualifiedName.reportNull(9);
        }
        SourceInfo source2 = SourceInfo.DEFAULT;
        StorageStrategy storage2 = StorageStrategies.DEFAULT;
        MutableDescriptor descriptor2 = new MutableDescriptor(owner2, kind2, name2, source2, storage2);
        ClassModality modality2 = ClassModality.ABSTRACT;
        if (modality2 == null) {
            MutableDescriptor.reportNull(6);
        }
        descriptor2.modality = modality2;
        DescriptorAttribute attribute2 = DescriptorAttributes.DEFAULT;
        if (attribute2 == null) {
            MutableDescriptor.reportNull(9);
        }
        descriptor2.attribute = attribute2;
        Descriptor typeParameterOwner2 = descriptor2;
        Annotations.Factory annotationsFactory2 = Annotations.FACTORY;
        descriptor2.setTypeParameters(Collections.singletonList(TypeParameters.create(typeParameterOwner2, Annotations.Factory.empty(), VarianceKind.IN_VARIANCE, new Identifier("T", false), 0, StorageStrategies.DEFAULT)));
        descriptor2.complete();
        // Both fields are set inside the static initializer, so they are assigned before any call
        // to buildKey reads them.
        stubInstance = descriptor2;
    }
}
