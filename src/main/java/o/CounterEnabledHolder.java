package o;

/**
 * Holds one mutable static ShapeModel, which stays null until some code assigns it.
 */
final class CounterEnabledHolder {
    static ShapeModel shapeAppearanceModel;
}
