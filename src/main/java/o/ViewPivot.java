/*
 * Describes one pivot coordinate for a view and applies it. The orientation picks X or Y, and the
 * pivot value picks the center, the far edge or an absolute pixel offset. The nested alignment
 * enums map each horizontal or vertical choice to such a pivot. LEFT and TOP give offset 0, the
 * near edge.
 */
package o;

import android.view.View;

public final class ViewPivot {
  public enum HorizontalAlignment {
    LEFT {
      @Override
      public final ViewPivot toPivot() {
        return new ViewPivot(0, 0);
      }
    },
    CENTER {
      @Override
      public final ViewPivot toPivot() {
        return new ViewPivot(0, -1);
      }
    },
    RIGHT {
      @Override
      public final ViewPivot toPivot() {
        return new ViewPivot(0, -2);
      }
    };
    
    public abstract ViewPivot toPivot();
  }
  
  public enum VerticalAlignment {
    TOP {
      @Override
      public final ViewPivot toPivot() {
        return new ViewPivot(1, 0);
      }
    },
    CENTER {
      @Override
      public final ViewPivot toPivot() {
        return new ViewPivot(1, -1);
      }
    },
    BOTTOM {
      @Override
      public final ViewPivot toPivot() {
        return new ViewPivot(1, -2);
      }
    };
    
    public abstract ViewPivot toPivot();
  }
  
  // 0 sets the X pivot, 1 sets the Y pivot
  public int orientation;
  
  // -1 centers the pivot, -2 puts it on the far edge, any other value is an absolute offset
  private int pivot;
  
  public ViewPivot(int orientation, int pivot) {
    this.orientation = orientation;
    this.pivot = pivot;
  }
  
  /**
   * An orientation other than 0 or 1 leaves the view unchanged. Width and height are read at call
   * time, so on a view not yet laid out both are 0 and every pivot lands at 0.
   */
  public final void applyTo(View view) {
    int i = this.orientation;
    if (i == 0) {
      i = this.pivot;
      if (i != -2) {
        if (i != -1) {
          // Any value other than -1 or -2 is used directly as a pixel position from the view's
          // left edge.
          view.setPivotX(i);
        } else {
          // For a 200-pixel-wide view this sets pivot X to 100.
          view.setPivotX(view.getWidth() * 0.5F);
        } 
      } else {
        view.setPivotX(view.getWidth());
      } 
    } else if (i == 1) {
      i = this.pivot;
      if (i != -2) {
        if (i != -1) {
          view.setPivotY(i);
        } else {
          view.setPivotY(view.getHeight() * 0.5F);
        } 
      } else {
        view.setPivotY(view.getHeight());
      } 
    } 
  }
}
