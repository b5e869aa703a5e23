package o;

/**
 * Stateless class; its equals and hashCode both throw NullPointerException when called.
 */
public final class EmptyValue {
  @Override
  public boolean equals(Object obj) {
    throw null;
  }

  @Override
  public int hashCode() {
    throw null;
  }
}
