package o;

final class TextAppearanceConfig extends ThrowableSuppressor {
  @Override
  public final void suppress(Throwable target, Throwable suppressed) {
    // Suppressed exceptions are discarded.
  }
}
