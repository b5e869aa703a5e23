/*
 * Immutable value behind AppUpdateOptions that holds an update type and an asset-pack deletion
 * flag. equals accepts any AppUpdateOptions and compares through its accessors, so it can match
 * other implementations. hashCode mixes both fields with the multiplier 1000003.
 */
package o;

final class AppUpdateOptionsValue extends com.google.android.play.core.appupdate.AppUpdateOptions {
  private final int updateType;
  private final boolean allowDeletion;

  AppUpdateOptionsValue(int updateType, boolean allowDeletion) {
    this.updateType = updateType;
    this.allowDeletion = allowDeletion;
  }

  @Override
  public final boolean allowAssetPackDeletion() {
    return allowDeletion;
  }

  @Override
  public final int appUpdateType() {
    return updateType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Goes through the other object's accessors rather than its fields, so equality does not
    // depend on the concrete class.
    if (o instanceof com.google.android.play.core.appupdate.AppUpdateOptions) {
      com.google.android.play.core.appupdate.AppUpdateOptions that = (com.google.android.play.core.appupdate.AppUpdateOptions) o;
      return (this.updateType == that.appUpdateType())
           && (this.allowDeletion == that.allowAssetPackDeletion());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= updateType;
    h$ *= 1000003;
    // Maps false to 1237 and true to 1231, the same values Boolean.hashCode uses.
    h$ ^= true != allowDeletion ? 1237 : 1231;
    return h$;
  }

  @Override
  public final String toString() {
    return "AppUpdateOptions{"
         + "appUpdateType=" + updateType + ", "
         + "allowAssetPackDeletion=" + allowDeletion
         + "}";
  }
}
