/*
 * Provides one shared setMenuView implementation in the field cancel; the private constructor
 * keeps other classes from creating more instances.
 */
package o;

final class LinearProgressIndicator$IndeterminateAnimationType
  implements setMenuView
{
  static final setMenuView cancel = new LinearProgressIndicator$IndeterminateAnimationType();

  private LinearProgressIndicator$IndeterminateAnimationType() {}
}
