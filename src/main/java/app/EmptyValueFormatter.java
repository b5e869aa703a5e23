package app;

/** Shows an empty MyInfo value as a dash, so a detail with no text still reads as "no value". */
public final class EmptyValueFormatter {
  public static final EmptyValueFormatter INSTANCE = new EmptyValueFormatter();

  private EmptyValueFormatter() {
  }

  public static CharSequence format(CharSequence text) {
    return text == null || kotlin.text.StringsKt.isBlank(text) ? "-" : text;
  }
}
