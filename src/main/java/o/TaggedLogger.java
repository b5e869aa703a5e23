/*
 * Wraps android.util.Log with a fixed tag used for the loggability check and an optional prefix
 * added to each message; the tag passed to each logging call is the one the line is written under.
 */
package o;

import android.util.Log;

public final class TaggedLogger {
  public final String tag;
  public final String messagePrefix;

  public TaggedLogger(String tag) {
    this(tag, /* messagePrefix= */ null);
  }

  /**
   * messagePrefix is a String which precedes each log message sent in this logger.
   */
  public TaggedLogger(String tag, String messagePrefix) {
    if (tag == null) {
      throw new NullPointerException("log tag cannot be null");
    }
    // 23 characters is the most this logger accepts; longer tags throw IllegalArgumentException
    // naming the tag and the limit.
    boolean isShortEnough = tag.length() <= 23;
    Object[] formatArgs = new Object[2];
    formatArgs[0] = tag;
    formatArgs[1] = 23;
    if (isShortEnough) {
      this.tag = tag;
      // Null or empty prefixes are stored as null so wrap skips the concat; with prefix "[A] " the
      // message "msg" becomes "[A] msg".
      if (messagePrefix == null || messagePrefix.length() <= 0) {
        this.messagePrefix = null;
        return;
      }
      this.messagePrefix = messagePrefix;
      return;
    }
    throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
  }

  private final String wrap(String message) {
    if (this.messagePrefix != null) {
      return this.messagePrefix.concat(message);
    }
    return message;
  }

  public final void error(String logTag, String message, Throwable throwable) {
    if (Log.isLoggable(this.tag, 6)) {
      Log.e(logTag, wrap(message), throwable);
    }
  }

  public final void warn(String logTag, String message) {
    if (Log.isLoggable(this.tag, 5)) {
      Log.w(logTag, wrap(message));
    }
  }

  public final void debug(String logTag, String message) {
  }

  public final void error(String logTag, String message) {
    if (Log.isLoggable(this.tag, 6)) {
      Log.e(logTag, wrap(message));
    }
  }
}
