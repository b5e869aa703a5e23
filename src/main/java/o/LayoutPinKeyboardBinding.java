package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import sg.zentanix.sp.R;

/**
 * Data binding of layout layout_pin_keyboard, the PIN screens' number pad: its one variable,
 * keyClickListener, is the click listener of every key.
 */
public class LayoutPinKeyboardBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.key0, 1);
    sViewsWithIds.put(R.id.key1, 2);
    sViewsWithIds.put(R.id.key2, 3);
    sViewsWithIds.put(R.id.key3, 4);
    sViewsWithIds.put(R.id.key4, 5);
    sViewsWithIds.put(R.id.key5, 6);
    sViewsWithIds.put(R.id.key6, 7);
    sViewsWithIds.put(R.id.key7, 8);
    sViewsWithIds.put(R.id.key8, 9);
    sViewsWithIds.put(R.id.key9, 10);
    sViewsWithIds.put(R.id.keyDelete, 11);
  }

  @NonNull
  public final Button[] keys;

  @NonNull
  public final ImageButton keyDelete;

  @Nullable
  protected View.OnClickListener mKeyClickListener;

  // 1: keyClickListener, 2: full rebind
  private long mDirtyFlags = -1L;

  public LayoutPinKeyboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private LayoutPinKeyboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.keys = new Button[10];
    for (int i = 0; i < 10; i++) {
      this.keys[i] = (Button) bindings[i + 1];
    }
    this.keyDelete = (ImageButton) bindings[11];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void setKeyClickListener(@Nullable View.OnClickListener keyClickListener) {
    this.mKeyClickListener = keyClickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener keyClickListener = mKeyClickListener;
    if ((dirtyFlags & 0x3L) != 0) {
      for (Button key : keys) {
        key.setOnClickListener(keyClickListener);
      }
      keyDelete.setOnClickListener(keyClickListener);
    }
  }
}
