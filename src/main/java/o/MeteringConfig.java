/*
 * Holds metering points sorted into AE, AF and AWB lists, plus a timeout. The lists are filled
 * through a Builder that places each point according to the bits of its metering mode.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MeteringConfig {
  private final long timeoutMillis;
  private final List<setQueryRefinementEnabled> aeRegions;
  private final List<setQueryRefinementEnabled> afRegions;
  private final List<setQueryRefinementEnabled> awbRegions;

  /**
   * The builder's lists are wrapped, not copied, so regions added to the builder after build()
   * also show in this config.
   */
  MeteringConfig(Builder builder) {
    aeRegions = Collections.unmodifiableList(builder.aeRegions);
    afRegions = Collections.unmodifiableList(builder.afRegions);
    awbRegions = Collections.unmodifiableList(builder.awbRegions);
    timeoutMillis = builder.timeoutMillis;
  }

  public long getTimeoutMillis() {
    return timeoutMillis;
  }

  public List<setQueryRefinementEnabled> getAeRegions() {
    return aeRegions;
  }

  public List<setQueryRefinementEnabled> getAfRegions() {
    return afRegions;
  }

  public List<setQueryRefinementEnabled> getAwbRegions() {
    return awbRegions;
  }

  /**
   * The builder default is 5000 ms, so a timeout is reported unless timeoutMillis was set to 0 or
   * below.
   */
  public boolean hasTimeout() {
    return timeoutMillis > 0;
  }

  public static class Builder {
    final List<setQueryRefinementEnabled> aeRegions = new ArrayList<>();
    final List<setQueryRefinementEnabled> afRegions = new ArrayList<>();
    final List<setQueryRefinementEnabled> awbRegions = new ArrayList<>();
    long timeoutMillis = 5000L;

    public Builder(setQueryRefinementEnabled point, int meteringMode) {
      addRegion(point, meteringMode);
    }

    public Builder addRegion(setQueryRefinementEnabled point, int meteringMode) {
      if (point == null) {
        throw new IllegalArgumentException("Point cannot be null.");
      }

      // The mode is a bitmask of 1, 2 and 4. For example, 3 adds the point to aeRegions and
      // afRegions, while 0 or 8 throws. The same point may be added more than once.
      boolean isValid = 0 < meteringMode && meteringMode <= 7;
      String message = "Invalid metering mode " + meteringMode;
      if (!isValid) {
        throw new IllegalArgumentException(String.valueOf(message));
      }

      if ((meteringMode & 1) != 0) {
        aeRegions.add(point);
      }

      if ((meteringMode & 2) != 0) {
        afRegions.add(point);
      }

      if ((meteringMode & 4) != 0) {
        awbRegions.add(point);
      }

      return this;
    }

    public MeteringConfig build() {
      return new MeteringConfig(this);
    }
  }
}
