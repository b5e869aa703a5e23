/*
 * Exposes one shared instance; the private constructor prevents any others.
 */
package o;

import com.google.android.datatransport.Transformer;

/**
 * Passes byte arrays through unchanged.
 */
final class ByteArrayTransformer implements Transformer {
  static final Transformer INSTANCE = new ByteArrayTransformer();

  private ByteArrayTransformer() {
  }

  @Override
  public final Object apply(Object value) {
    // A non-null value that is not a byte array throws ClassCastException, while null passes
    // through.
    return (byte[])value;
  }
}
