/*
 * Parses a polygon from a JSON "points" array of [x, y] pairs and hands the base shape the
 * axis-aligned box enclosing them, keeping the points for read-only access.
 */
package com.jallelor.sdk.overlay.shape.element;

import android.graphics.PointF;

import com.jallelor.sdk.overlay.model.BoundingRect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PolyShape extends BoundedShape {

  private List<PointF> points;

  public PolyShape(final JSONObject data) throws JSONException {
    // The bounds must be computed inside the super call, so the points are parsed once there and
    // again for the field.
    super(boundsOf(parsePoints(data, "points")), data);
    points = parsePoints(data, "points");
  }

  /** Computes the axis-aligned bounds enclosing all points. */
  private static BoundingRect boundsOf(List<PointF> pts) {
    // Seeding from the first point means an empty points array throws here.
    float left = pts.get(0).x, top = pts.get(0).y, right = pts.get(0).x, bottom = pts.get(0).y;
    for (PointF pt : pts) {
      right = Math.max(right, pt.x);
      bottom = Math.max(bottom, pt.y);
      left = Math.min(left, pt.x);
      top = Math.min(top, pt.y);
    }
    // Points (1, 5), (4, 2), (3, 8) give left 1, top 2, width 3, height 6.
    return new BoundingRect(left, top, right-left, bottom-top, 0);
  }

  public List<PointF> getPoints() {
    return Collections.unmodifiableList(points);
  }

  private static List<PointF> parsePoints(final JSONObject data, String key) throws JSONException {
    List<PointF> points = new ArrayList<>();
    JSONArray ptList = data.getJSONArray(key);
    for (int i = 0; i < ptList.length(); ++i) {
      // A missing or non-numeric coordinate becomes 0.
      float x = (float)ptList.optJSONArray(i).optDouble(0,0.0);
      float y = (float)ptList.optJSONArray(i).optDouble(1,0.0);
      points.add(new PointF(x,y));
    }
    return points;
  }

}
