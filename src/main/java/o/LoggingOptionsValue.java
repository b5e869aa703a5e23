/*
 * Value holder for LoggingOptions with five final fields. equals and hashCode cover all five, so
 * equal settings compare and hash alike. equals accepts any LoggingOptions and reads the other
 * object through its accessors.
 */
package o;

final class LoggingOptionsValue extends LoggingOptions {
  /**
   * libraryName and firelogEventPriority are dereferenced in equals and hashCode, so both must be
   * non-null.
   */
  private final String libraryName;
  private final boolean enableClearcut;
  private final boolean enableFirelog;
  private final com.google.android.datatransport.Priority firelogEventPriority;
  private final int firelogEventType;

  @Override
  public String libraryName() {
    return libraryName;
  }

  @Override
  public boolean isEnableClearcut() {
    return enableClearcut;
  }

  @Override
  public boolean isEnableFirelog() {
    return enableFirelog;
  }

  @Override
  public com.google.android.datatransport.Priority firelogEventPriority() {
    return firelogEventPriority;
  }

  @Override
  public int firelogEventType() {
    return firelogEventType;
  }

  @Override
  public String toString() {
    return "MLKitLoggingOptions{"
        + "libraryName=" + libraryName + ", "
        + "enableClearcut=" + enableClearcut + ", "
        + "enableFirelog=" + enableFirelog + ", "
        + "firelogEventPriority=" + firelogEventPriority + ", "
        + "firelogEventType=" + firelogEventType
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoggingOptions) {
      LoggingOptions that = (LoggingOptions) o;
      // The String and Priority fields are compared with equals, and the rest with ==; all five
      // must match.
      return this.libraryName.equals(that.libraryName())
          && this.enableClearcut == that.isEnableClearcut()
          && this.enableFirelog == that.isEnableFirelog()
          && this.firelogEventPriority.equals(that.firelogEventPriority())
          && this.firelogEventType == that.firelogEventType();
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and XORs in one field; for example, the first step turns 1
    // into 1000003 before libraryName's hash is mixed in.
    h$ *= 1000003;
    h$ ^= libraryName.hashCode();
    h$ *= 1000003;
    // true contributes 1231 and false 1237, the same values as Boolean.hashCode.
    h$ ^= enableClearcut ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= enableFirelog ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= firelogEventPriority.hashCode();
    h$ *= 1000003;
    // The int field is mixed in as its own value.
    h$ ^= firelogEventType;
    return h$;
  }

  LoggingOptionsValue(
      String libraryName,
      boolean enableClearcut,
      boolean enableFirelog,
      com.google.android.datatransport.Priority firelogEventPriority,
      int firelogEventType,
      removeOnSliderTouchListener accessMarker) {
    this.libraryName = libraryName;
    this.enableClearcut = enableClearcut;
    this.enableFirelog = enableFirelog;
    this.firelogEventPriority = firelogEventPriority;
    this.firelogEventType = firelogEventType;
  }

}
