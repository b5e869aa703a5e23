/*
 * Narrows the lazy annotation descriptor so its argument map holds at most one entry, under the
 * default name.
 */
package o

class JavaAnnotationDescriptor(annotation: AnnotationSource?, context: ResolveContext) : LazyAnnotationDescriptor(context, annotation, ModuleRefs.annotationRef) {

    override val allValueArguments: Map<ArgumentName, ArgumentValue<*>> by context.components.storage.createLazyValue {
        // A null mapping of the first argument set yields an empty map.
        ArgumentMapper.mapArgument(argumentSet)?.let {
            mapOf<ArgumentName, ArgumentValue<*>>(ArgumentNames.defaultName() to it)
        } ?: emptyMap()
    }
}
