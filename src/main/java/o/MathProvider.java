/*
 * Service interface that exposes a MathSupport instance through getMath.
 */
package o;

public interface MathProvider extends BaseService {
    MathSupport getMath();
}
