/*
 * Groups layout widgets for one direction and gives each group a unique id from a static counter.
 * mergeInto copies this group's widgets into another group, points each widget's horizontal or
 * vertical group id at that group and records its id as the target. pruneEmpty later repeats the
 * merge into whichever listed group carries that target id, or drops this group when it has no
 * widgets. measure runs a solver over a parent container and its widgets and returns the parent's
 * solved extent along one axis.
 */
package o;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ChainGroup {
    /**
     * Shared by all instances; each constructor takes its current value and then advances it, so
     * ids run 0, 1, 2 in creation order.
     */
    private static int nextId;
    public ArrayList<LayoutWidget> overlaps = new ArrayList<>();
    public int id = -1;
    public int direction = 0;
    /**
     * Id of the group this one last merged into; it is -1 until mergeInto runs, and pruneEmpty
     * only re-merges once it is set.
     */
    private int targetId = -1;
    private ArrayList<OverlapRef> overlapRefs = null;

    public ChainGroup(int direction) {
        int i = nextId;
        nextId = i + 1;
        this.id = i;
        this.direction = direction;
    }

    @Override
    public final String toString() {
        // Direction 0, 1 and 2 map to Horizontal, Vertical and Both, and any other value to
        // Unknown; with widgets named a and b the finished string reads "Horizontal [3] < a b >".
        String str = (new StringBuilder()).append(this.direction == 0 ? "Horizontal" : this.direction == 1 ? "Vertical" : this.direction == 2 ? "Both" : "Unknown").append(" [").append(this.id).append("] <").toString();
        String s = str;

        for (LayoutWidget widget : this.overlaps) {
            s = (new StringBuilder()).append(s).append(" ").append(widget.debugName).toString();
        }

        s = (new StringBuilder()).append(s).append(" >").toString();
        return s;
    }

    public final void mergeInto(int orientation, ChainGroup group) {
        for (LayoutWidget widget : this.overlaps) {
            // A widget already in the target list is not added twice, but its group id is still
            // rewritten below.
            if (!group.overlaps.contains(widget)) {
                group.overlaps.add(widget);
            }

            // Orientation 0 updates the horizontal group id; every other value updates the
            // vertical one.
            if (orientation == 0) {
                widget.horizontalGroup = group.id;
            } else {
                widget.verticalGroup = group.id;
            }
        }

        this.targetId = group.id;
    }

    public final int measure(EquationSolver system, ArrayList<LayoutWidget> container, int orientation) {
        char first = 0;
        // The first widget's parent stands for the whole list, so the list must be non-empty
        // (get(0) throws otherwise) and that parent must be a WidgetContainer.
        WidgetContainer container1 = (WidgetContainer) ((LayoutWidget) container.get(first)).parent;
        // Resetting first keeps variables from an earlier measurement out of this run.
        system.reset();
        container1.addToSolver(system, false);

        int found;
        for (found = 0; found < container.size(); ++found) {
            ((LayoutWidget) container.get(found)).addToSolver(system, false);
        }

        if (orientation == 0 && container1.horizontalChainCount > 0) {
            SharedHelpers.ChainConstraints.apply(container1, system, container, 0);
        }

        if (orientation == 1 && container1.verticalChainCount > 0) {
            SharedHelpers.ChainConstraints.apply(container1, system, container, 1);
        }

        // A failing minimize is printed and swallowed, and the anchor values below are still read
        // afterwards.
        try {
            system.minimize();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.overlapRefs = new ArrayList<>();

        for (found = 0; found < container.size(); ++found) {
            LayoutWidget widget = (LayoutWidget) container.get(found);
            OverlapRef ref = new OverlapRef(widget);
            this.overlapRefs.add(ref);
        }

        int start = 0;
        int end = 0;
        if (orientation == 0) {
            if (((AnchorPoint) container1.leftAnchor).variable != null) {
                // Adding 0.5 before the int cast rounds non-negative values to nearest: 10.6
                // becomes 11.1 and then 11. An anchor without a variable counts as 0.
                start = (int) (((AnchorPoint) container1.leftAnchor).variable.value + 0.5F);
            }

            if (((AnchorPoint) container1.rightAnchor).variable != null) {
                end = (int) (((AnchorPoint) container1.rightAnchor).variable.value + 0.5F);
            }

            // The solver is reset again once the values are read, so the caller gets it back
            // reset.
            system.reset();
        } else {
            if (((AnchorPoint) container1.topAnchor).variable != null) {
                start = (int) (((AnchorPoint) container1.topAnchor).variable.value + 0.5F);
            }

            if (((AnchorPoint) container1.bottomAnchor).variable != null) {
                end = (int) (((AnchorPoint) container1.bottomAnchor).variable.value + 0.5F);
            }

            system.reset();
        }

        // With a start of 0 and an end of 11 the result is 11.
        return end - start;
    }

    public final void pruneEmpty(ArrayList<ChainGroup> container) {
        int size = this.overlaps.size();
        // Merging needs both a recorded target and at least one widget; an empty group skips the
        // merge and is removed from the list instead.
        if (this.targetId != -1 && size > 0) {
            for (int i = 0; i < container.size(); ++i) {
                ChainGroup group = (ChainGroup) container.get(i);
                if (this.targetId == group.id) {
                    this.mergeInto(this.direction, group);
                }
            }
        }

        if (size == 0) {
            // ChainGroup does not override equals, so only this exact instance is removed.
            container.remove(this);
        }
    }

    final class OverlapRef {
        public OverlapRef(LayoutWidget widget) {
            new WeakReference<>(widget);
        }
    }
}
