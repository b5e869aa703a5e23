/*
 * Supplies the element type for the list built by AnnotationTargetLookup.mapTargets. Given a
 * module, it resolves the target annotation class from the module's built-ins and returns the type
 * of that class's target parameter.
 */
package o;

final class AnnotationTargetLookup$Mapper extends LambdaBase implements UnaryFunction {
    public static final AnnotationTargetLookup$Mapper INSTANCE = new AnnotationTargetLookup$Mapper();

    AnnotationTargetLookup$Mapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        newKeyData type;
        ModuleInfo module = (ModuleInfo) obj;
        AnnotationParameterNames names = AnnotationParameterNames.INSTANCE;
        Identifier parameterName = AnnotationParameterNames.getTargetParameterName();
        BuiltInTypes builtIns = module.getBuiltInTypes();
        QualifiedName targetName = KnownNames.NAMES.targetAnnotation;
        if (targetName == null) {
            BuiltInTypes.reportNull(11);
        }
        ClassSymbol targetClass = SharedUtils.resolveClass(builtIns.module, targetName, LookupOrigin.FROM_BUILTINS);
        if (targetClass == null) {
            BuiltInTypes.reportNull(12);
        }
        // If the class has no parameter with that name, or the parameter has no type, an error
        // type labelled "Error: AnnotationTarget[]" is returned instead of null.
        ParameterEntry parameter = AnnotationParameters.findByName(parameterName, targetClass);
        if (parameter == null) {
            type = null;
        } else {
            type = parameter.getType();
        }
        return type == null ? (newKeyData) ErrorTypes.createErrorType("Error: AnnotationTarget[]") : type;
    }
}
