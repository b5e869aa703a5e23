package com.jallelor.sdk.overlay.shape;

import com.jallelor.sdk.overlay.model.BoundingRect;
import com.jallelor.sdk.overlay.shape.element.EllipseShape;
import com.jallelor.sdk.overlay.shape.element.ImageShape;
import com.jallelor.sdk.overlay.shape.element.PolyShape;
import com.jallelor.sdk.overlay.shape.element.RectShape;
import com.jallelor.sdk.overlay.shape.element.Shape;
import com.jallelor.sdk.overlay.shape.element.TextShape;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Represents a set of shapes drawn in an overlay for a specific colour. */
public final class ShapeSet {

    private char                colour;
    /**
     * Starts empty so the JSON constructor can append to it; the colour keeps the char default
     * unless a flash entry sets it.
     */
    private List<Shape> shapes = new ArrayList<>();

    /**
     * @param colour The colour key for the shapes in this set.
     * @param shapes The shapes.
     */
    public ShapeSet(char colour, List<Shape> shapes) {
        this.colour = colour;
        // Keeps the caller's list rather than a copy, so later changes to that list show through
        // getShapes.
        this.shapes = shapes;
    }

    /**
     * @param colour The colour key for the shapes in this set.
     */
    public ShapeSet(char colour) {
        this(colour, new ArrayList<>());
    }

    /** @return The colour of this ShapeSet. */
    public final int getColour() { return BoundingRect.colourValue(colour); }

    /** @return The shapes for this ShapeSet. */
    public final List<Shape> getShapes() { return Collections.unmodifiableList(shapes); }

    /**
     * @param data An array of shape data.
     * @throws JSONException if parsing fails.
     */
    public ShapeSet(final JSONArray data) throws JSONException {
        for (int i = 0; i < data.length(); ++i) {
            JSONObject shapeData = data.optJSONObject(i);
            // Type matching ignores case, and unknown types are skipped. A flash entry adds no
            // shape but sets the colour from the first character of its colour string. The last
            // flash entry wins, and an empty colour string throws.
            switch (shapeData.getString("type").toLowerCase()) {
                case "ellipse": shapes.add(new EllipseShape(shapeData)); break;
                case "rect": shapes.add(new RectShape(shapeData)); break;
                case "poly": shapes.add(new PolyShape(shapeData)); break;
                case "text": shapes.add(new TextShape(shapeData)); break;
                case "image": shapes.add(new ImageShape(shapeData)); break;
                case "flash": colour = shapeData.getString("colour").charAt(0); break;
            }
        }
    }

    private String colourEmoji() {
        switch (colour) {
            case '0':
                return "\u2b1b\ufe0f";
            case '1':
                return "\u2b1c\ufe0f";
            case 'r':
                return "\uD83D\uDFE5";
            case 'g':
                return "\uD83D\uDFE9";
            case 'b':
                return "\uD83D\uDFE6";
            case 'y':
                return "\uD83D\uDFE8";
            case 'm':
                return "\uD83D\uDFEA";
            case 'c':
                return "\uD83C\uDFBD";
            default:
                // Unlisted keys give null, which toString renders as the text "null".
                return null;
        }
    }

    @Override
    public final String toString() { return colourEmoji()+colour; }

}
