/*
 * Builds one open member function for a declared class. It uses CLONE_KEY as its name, no
 * annotations and no source position, takes the class's own receiver and two empty lists, and
 * returns the built-in "Any" type with member visibility. The function is created empty and then
 * completed through initialize, and createFunctions hands it back as a one-element list.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class CloneProcessor extends MemberProcessor {
    public static final Marker DEFAULT = new Marker((byte) 0);
    /**
     * The name flag is false; every createFunctions call uses this same key, which getCloneKey
     * also exposes.
     */
    private static final SymbolName CLONE_KEY = new SymbolName("clone", false);

    public static final SymbolName getCloneKey() {
        return CLONE_KEY;
    }

    public CloneProcessor(ProcessorContext context, ClassModel ownerClass) {
        super(context, ownerClass);
    }

    @Override // app.MemberProcessor
    public final List<FunctionMember> createFunctions() {
        // The cast assumes the constructor received a DeclaredClass; any other ClassModel throws
        // ClassCastException here.
        DeclaredClass declaredClass = (DeclaredClass) this.ownerClass;
        AnnotationSet.Factory annotationFactory = AnnotationSet.FACTORY;
        SimpleFunctionMember function = SimpleFunctionMember.create(declaredClass, AnnotationSet.Factory.empty(), CLONE_KEY, CallableMember.Kind.DECLARATION, SourceInfo.NONE);
        ReceiverParameter receiver = this.ownerClass.getThisReceiver();
        List emptyList = (List) EmptyList.INSTANCE;
        List otherEmptyList = (List) EmptyList.INSTANCE;
        TypeSymbol returnType = BuiltInsLookup.of((DeclaredClass) this.ownerClass).lookupType("Any").defaultType();
        if (returnType == null) {
            // Code 49 identifies this check to NullChecks, and it runs before the cast in
            // initialize.
            NullChecks.reportNull(49);
        }
        function.initialize(null, receiver, emptyList, otherEmptyList, (ConcreteType) returnType, InheritanceMode.OPEN, Visibilities.MEMBER_VISIBILITY);
        return Collections.singletonList(function);
    }

    /**
     * The byte argument is ignored, so both constructors produce the same empty instance.
     */
    public static final class Marker {
        private Marker() {
        }

        public Marker(byte b) {
            this();
        }
    }
}
