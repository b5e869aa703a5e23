/*
 * Callback that receives each level update through a single method.
 */
package app;

public interface LevelListener {
    void onLevel(LevelUpdate update);
}
