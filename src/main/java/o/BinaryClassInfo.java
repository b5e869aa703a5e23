/*
 * Describes a visitor-style read of a compiled class. Callers get its location, reference and
 * header, then pass visitors that receive the class annotations and each field and method.
 * Visitors nest: a field yields an AnnotationVisitor, and a method yields a MethodVisitor that
 * also takes per-parameter annotations. Each annotation yields an ArgumentVisitor whose array and
 * nested-annotation arguments open further visitors.
 */
package o;

public interface BinaryClassInfo {

    void visitClassAnnotations(AnnotationVisitor visitor);

    String location();

    ClassRef classRef();

    ClassHeader header();

    void visitMembers(MemberVisitor visitor);

    public interface MemberVisitor {

        AnnotationVisitor visitField(Identifier name, String descriptor, Object initializer);

        MethodVisitor visitMethod(Identifier name, String descriptor);
    }

    public interface AnnotationVisitor {

        void visitEnd();

        ArgumentVisitor visitAnnotation(ClassRef classRef, SourceInfo source);
    }

    public interface MethodVisitor extends AnnotationVisitor {

        /**
         * index selects the parameter that the annotation belongs to.
         */
        ArgumentVisitor visitParameterAnnotation(int index, ClassRef classRef, SourceInfo source);
    }

    public interface ArrayVisitor {

        void visitEnd();

        void visit(Object value);

        void visitClassLiteral(ClassLiteral value);

        void visitEnum(ClassRef enumClass, Identifier entry);
    }

    public interface ArgumentVisitor {

        void visitEnd();

        ArrayVisitor visitArray(Identifier name);

        void visitEnum(Identifier name, ClassRef enumClass, Identifier entry);

        void visitClassLiteral(Identifier name, ClassLiteral value);

        void visit(Identifier name, Object value);

        ArgumentVisitor visitAnnotation(Identifier name, ClassRef classRef);
    }
}
