/*
 * Presents a runtime annotation object through the AnnotationModel interface. Its class, members
 * and declaring container are all derived by reflection from the annotation's Java class.
 */
package o

/**
 * Wraps an annotation instance; equality and hash code follow the wrapped annotation.
 */
class AnnotationInstance(val annotation: Annotation) : ReflectElement(), AnnotationModel {
    override fun annotationClass(): ClassElement = ReflectedClass(annotation.annotationClass.java)

    override fun members(): Collection<ArgumentValue> {
        val c = annotation.annotationClass.java
        // Yields one wrapped value per declared method of the annotation type, obtained by
        // applying that method to the instance and keyed by the method's name.
        return c.declaredMethods.map { m -> ValueWrappers.wrap(m(annotation), MemberKey(m.name, false)) }
    }

    override fun declaringContainer(): DeclarationContainer {
        val c = annotation.annotationClass.java
        return c.containerKt
    }

    override fun equals(other: Any?): Boolean {
        return other is AnnotationInstance && annotation == other.annotation
    }

    override fun hashCode(): Int {
        return annotation.hashCode()
    }

    override fun toString(): String = "${javaClass.name}: $annotation"
}
