/*
 * Captures the owner's state once at construction and returns that same object on every call.
 */
package o;

public final class BottomSheetDialogState {
  private final OwnerState state;

  BottomSheetDialogState(StateOwner owner, SaveFlags saveFlags) {
    state = StateOwner.getState(owner);
  }

  public final OwnerState getState() {
    return state;
  }
}
