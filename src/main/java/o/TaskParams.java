package o;

final class TaskParams extends SuppressionStrategy {
  private final SuppressedExceptionMap suppressions = new SuppressedExceptionMap();

  @Override
  public final void addSuppressed(Throwable t, Throwable suppressed) {
    if (suppressed == t) {
      throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
    // Adds to the list kept for t, creating the list if needed.
    suppressions.suppressedFor(t, true).add(suppressed);
  }
}
