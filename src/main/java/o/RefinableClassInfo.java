/*
 * Class descriptor whose member scope can be computed against a refiner. Helper.scopeFor
 * dispatches on the class type. A RefinableClassInfo gets the refiner-aware getScope. Any other
 * ClassInfo gets its plain getScope, with the substitution passed through when given and the
 * refiner dropped.
 */
package o;

public abstract class RefinableClassInfo implements ClassInfo {
    public static final Helper helper = new Helper();

    protected abstract Scope getScope(Refiner refiner);

    protected abstract Scope getScope(Substitution substitution, Refiner refiner);

    public static final class Helper {
        private Helper() {
        }

        public static Scope scopeFor(ClassInfo classInfo, Substitution substitution, Refiner refiner) {
            RefinableClassInfo refinable = classInfo instanceof RefinableClassInfo ? (RefinableClassInfo) classInfo : null;
            if (refinable == null) {
                return classInfo.getScope(substitution);
            }
            return refinable.getScope(substitution, refiner);
        }

        public static Scope scopeFor(ClassInfo classInfo, Refiner refiner) {
            RefinableClassInfo refinable = classInfo instanceof RefinableClassInfo ? (RefinableClassInfo) classInfo : null;
            if (refinable == null) {
                return classInfo.getScope();
            }
            return refinable.getScope(refiner);
        }
    }
}
