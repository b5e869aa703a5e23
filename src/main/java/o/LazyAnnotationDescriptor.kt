/*
 * Builds annotation info from an optional source; origin and first argument set are computed at
 * construction, while the type resolves lazily through storage.
 */
package o

/**
 * 注解描述类，提供注解信息的懒加载
 *
 */
open class LazyAnnotationDescriptor(context: ResolveContext, annotation: AnnotationSource?, override val source: SourceRef) :
    AnnotationInfo {

    /**
     * A null annotation, or a null factory result, falls back to AnnotationOrigin.DEFAULT.
     */
    override val annotationClass: AnnotationOrigin =
        (if (annotation == null) null else context.components.originFactory.create(annotation)) as AnnotationOrigin? ?: AnnotationOrigin.DEFAULT

    override val type: SimpleType by context.components.storage.createLazyValue {
        // Throws on first read if the builtins lookup finds no class for source.
        context.components.module.builtIns.name.findClass(source, ResolveLocation.FROM_BUILTINS)!!.defaultType
    }

    /**
     * Only the first value set is kept, and subclasses read it.
     */
    protected val argumentSet: ArgumentSet? =
        if (annotation == null) null else CollectionHelpers.firstOrNull(annotation.annotationValues())

    override val isUnresolved: Boolean = false

    override val allValueArguments: Map<ArgumentName, ArgumentValue<*>>
        get() = emptyMap()
}
