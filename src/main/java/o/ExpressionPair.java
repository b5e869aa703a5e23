/*
 * Pairs a step with a source and rebuilds the pair when it is staged, bound or visited. Staging
 * and binding merge the two halves through Combiner.combine, while visiting returns a fresh pair
 * and leaves this one unchanged.
 */
package o;

public final class ExpressionPair
        extends BaseExpression
        implements Expression {

    private final Step step;
    private final Source source;

    public ExpressionPair(final Step step, final Source source) {
        this.step = step;
        this.source = source;
    }

    @Override
    public Stage asStage() {
        return (Stage) step;
    }

    @Override
    protected Step step() {
        return step;
    }

    @Override
    public Source source() {
        return source;
    }

    @Override
    public Stage stage(final boolean reflectionFree) {
        return (Stage) stepFor(reflectionFree);
    }

    @Override
    public Step stepFor(final boolean reflectionFree) {
        // Stages both halves with the same flag: the step as a Stage and the source through its
        // expression form. Combiner then merges them.
        return (Step) Combiner.combine(((Stage) step).stage(reflectionFree),
                (Source) source.asExpression().stage(reflectionFree)
        );
    }

    @Override
    public Stage bind(Endpoint m) {
        // Only the step is bound to the endpoint; the source is combined as it stands.
        return (Stage) Combiner.combine(((Stage) step).bind(m), source);
    }

    @Override
    public Step bindStep(Endpoint m) {
        return (Step) Combiner.combine(((Stage) step).bind(m), source);
    }

    @Override
    public Stage stage(final Visitor m) {
        return (Stage) visit(m);
    }

    @Override
    public Source visitSource(final Visitor m) {
        return (Source) visit(m);
    }

    @Override
    public Step visitStep(final Visitor m) {
        return (Step) visit(m);
    }

    @Override
    public BaseExpression withStep(final Step newStep) {
        return new ExpressionPair(newStep, source);
    }

    private ExpressionPair visit(final Visitor m) {
        // The step is passed to the visitor as a Source, so it must be one; both results form the
        // new pair.
        Step newStep = (Step) m.visit((Source) step);
        Source newSource = m.visit(source);
        return new ExpressionPair(newStep, newSource);
    }

}
