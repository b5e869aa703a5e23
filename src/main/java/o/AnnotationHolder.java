/*
 * Wraps one annotation as a holder whose kind, through getScaleAndIndexes, is always ANNOTATION.
 */
package o;

import java.lang.annotation.Annotation;

public final class AnnotationHolder implements KindedHolder {
  public final Annotation annotation;

  public AnnotationHolder(Annotation annotation) {
    this.annotation = annotation;
  }

  @Override
  public final HolderKind getScaleAndIndexes() {
    return HolderKind.ANNOTATION;
  }
}
