package o;

/**
 * Reports whether something is enabled and whether it is visible.
 */
public interface Toggleable {
   boolean isEnabled();

   boolean isVisible();
}
