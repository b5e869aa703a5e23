package core;

// Finds this alias through the given refiner and returns its simple type, or null.
public final class PrimeLookup extends LambdaBase implements UnaryFunction {
    private AbstractTypeAlias owner;

    @Override
    public final Object invoke(Object arg) {
        // Yields null when the refiner has no classifier for this alias.
        Classifier classifier = ((TypeRefiner) arg).findClassifier((Declaration) this.owner);
        return classifier == null ? null : classifier.getSimpleType();
    }

    public PrimeLookup(AbstractTypeAlias alias) {
        super(1);
        this.owner = alias;
    }
}
