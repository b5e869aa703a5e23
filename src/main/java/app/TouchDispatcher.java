/*
 * Routes item-list touch events to a listener chosen by the tool type of the event's first
 * pointer, using the registry's fallback when none is registered. Routing pauses after a child
 * disallows interception, until the next down action or reset. It also nests an
 * adapter-notification forwarder, a layout cursor with a bounds check, three SQL functions for a
 * SupportSQLiteDatabase, and a runnable.
 */
package app;

import android.view.MotionEvent;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;

public final class TouchDispatcher implements ItemListView.ItemTouchListener, Resettable {
    private final ToolTypeRegistry<ItemListView.ItemTouchListener> routeTable = new ToolTypeRegistry<>(new StubListeners.NoOp());
    /**
     * Set by disallowIntercept(true) and cleared by reset or a down action. While it is set,
     * touchEvent routes nothing and interceptTouchEvent routes only a down action, which first
     * clears it.
     */
    private boolean intercepting;

    @Override
    public final boolean needsReset() {
        return this.intercepting;
    }

    @Override
    public final boolean interceptTouchEvent(ItemListView recyclerView, MotionEvent e) {
        if (this.needsReset()) {
            // Action mask 0 is MotionEvent.ACTION_DOWN, so a new gesture clears the flag and is
            // then routed like any other event.
            boolean isFirst = e.getActionMasked() == 0;
            boolean isDownAction = isFirst;
            if (isDownAction) {
                this.intercepting = false;
            }
        }

        if (!this.needsReset()) {
            // Only pointer index 0 picks the route, so in a multi-touch gesture the first
            // pointer's tool type chooses the listener for the whole event.
            int toolType = e.getToolType(0);
            ToolTypeRegistry<ItemListView.ItemTouchListener> routeTable = this.routeTable;
            ItemListView.ItemTouchListener listener =
                (ItemListView.ItemTouchListener) routeTable.handlers.get(toolType);
            if (listener == null) {
                listener = routeTable.fallback;
            }

            ItemListView.ItemTouchListener listener2 =
                listener;
            // Interception is claimed only when the one chosen listener claims it; no other
            // listener is consulted.
            if (listener2.interceptTouchEvent(recyclerView, e)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void disallowIntercept(boolean disallowIntercept) {
        // A false argument is ignored, so this method only sets the flag; clearing it is left to
        // reset or the next down action.
        if (!disallowIntercept) {
            return;
        }

        this.intercepting = disallowIntercept;
    }

    @Override
    public final void touchEvent(ItemListView recyclerView, MotionEvent e) {
        if (!this.needsReset()) {
            int toolType = e.getToolType(0);
            ToolTypeRegistry<ItemListView.ItemTouchListener> routeTable = this.routeTable;
            ItemListView.ItemTouchListener listener =
                (ItemListView.ItemTouchListener) routeTable.handlers.get(toolType);
            if (listener == null) {
                listener = routeTable.fallback;
            }

            ItemListView.ItemTouchListener listener2 =
                listener;
            listener2.touchEvent(recyclerView, e);
        }
    }

    @Override
    public final void reset() {
        this.intercepting = false;
    }

    public final void addRoute(int toolType, ItemListView.ItemTouchListener listener) {
        // A null listener is refused with IllegalArgumentException before it reaches the route
        // table.
        if (!(listener != null)) {
            throw new IllegalArgumentException();
        }

        this.routeTable.register(toolType, listener);
    }

    /**
     * Relays each range callback to the target adapter's observable as one call, passing index,
     * count and payload unchanged.
     */
    public static final class Forwarder implements RangeUpdateCallback {
        private final ItemListView.ItemAdapter target;

        public Forwarder(ItemListView.ItemAdapter view) {
            this.target = view;
        }

        @Override
        public final void onChanged(int index, int count, Object payload) {
            ItemListView.ItemAdapter view = this.target;
            ItemObservable observable = view.mObservable;
            observable.notifyRangeChanged(index, count, payload);
        }

        @Override
        public final void onInserted(int index, int count) {
            ItemListView.ItemAdapter view = this.target;
            ItemObservable observable = view.mObservable;
            observable.notifyRangeInserted(index, count);
        }

        @Override
        public final void onRemoved(int index, int count) {
            ItemListView.ItemAdapter view = this.target;
            ItemObservable observable = view.mObservable;
            observable.notifyRangeRemoved(index, count);
        }

        @Override
        public final void onMoved(int index, int count) {
            ItemListView.ItemAdapter view = this.target;
            ItemObservable observable = view.mObservable;
            observable.notifyMoved(index, count);
        }
    }

    public static final class LayoutState {
        public int currentPosition;
        public int itemDirection;
        public int layoutDirection;
        public int available;
        public boolean recycle;
        public boolean valid = true;
        public int startLine = 0;
        public int endLine = 0;
        public boolean infinite;

        public final boolean hasMore(ItemListView.ListState state) {
            // In pre-layout the valid range ends at previousItemCount minus removedCount,
            // otherwise at itemCount; with 10 previous items and 3 removed, positions 0 to 6 pass
            // and 7 fails.
            return this.currentPosition >= 0 && this.currentPosition < (state.preLayout
                ? state.previousItemCount - state.removedCount
                : state.itemCount);
        }

        @Override
        public final String toString() {
            // The text prefixes names with m and leaves out recycle, valid and infinite.
            StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
            sb.append(this.available);
            sb.append(", mCurrentPosition=");
            sb.append(this.currentPosition);
            sb.append(", mItemDirection=");
            sb.append(this.itemDirection);
            sb.append(", mLayoutDirection=");
            sb.append(this.layoutDirection);
            sb.append(", mStartLine=");
            sb.append(this.startLine);
            sb.append(", mEndLine=");
            sb.append(this.endLine);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Each SQL function keeps its query in final fields and casts the apply argument to
     * SupportSQLiteDatabase, so any other argument fails with ClassCastException.
     */
    public static final class ArgsSql implements SqlFunction {
        public final String sql;
        public final Object[] args;

        public ArgsSql(String sql, Object[] args) {
            this.sql = sql;
            this.args = args;
        }

        @Override
        public final Object apply(Object db) {
            return SqlHelpers.Statements.runWithArgs(this.sql, this.args, (SupportSQLiteDatabase) db);
        }
    }

    public static final class SimpleSql implements SqlFunction {
        public final String sql;

        public SimpleSql(String sql) {
            this.sql = sql;
        }

        @Override
        public final Object apply(Object db) {
            return SqlHelpers.Statements.run(this.sql, (SupportSQLiteDatabase) db);
        }
    }

    public static final class BindRunner implements SqlFunction {
        public final SqlHelpers.BoundQuery query;
        public final SqlFunction callback;

        public BindRunner(SqlHelpers.BoundQuery query, SqlFunction callback) {
            this.query = query;
            this.callback = callback;
        }

        @Override
        public final Object apply(Object osqLiteDatabase) {
            SqlHelpers.BoundQuery query = this.query;
            SupportSQLiteDatabase db = (SupportSQLiteDatabase) osqLiteDatabase;
            SqlFunction callback = this.callback;
            // Compiles query.sql and binds each argument at its 1-based position. For example,
            // [5L, null, "a"] binds long 5 at 1, null at 2 and string a at 3. A value of any other
            // type, such as an Integer, is left unbound.
            SupportSQLiteStatement supportSQLiteStatement = db.compileStatement(query.sql);
            for (int i = 0; i < query.args.size(); i++) {
                int argPosition = i + 1;
                Object arg = query.args.get(i);
                if (arg == null) {
                    supportSQLiteStatement.bindNull(argPosition);
                } else if (arg instanceof Long) {
                    supportSQLiteStatement.bindLong(argPosition, ((Long) arg).longValue());
                } else if (arg instanceof Double) {
                    supportSQLiteStatement.bindDouble(argPosition, ((Double) arg).doubleValue());
                } else if (arg instanceof String) {
                    supportSQLiteStatement.bindString(argPosition, (String) arg);
                } else if (arg instanceof byte[]) {
                    supportSQLiteStatement.bindBlob(argPosition, (byte[]) arg);
                }
            }

            // The callback receives the compiled statement, not the database, and its return value
            // becomes this function's result.
            return callback.apply(supportSQLiteStatement);
        }
    }

    public static final class EmptyRunnable implements Runnable {
        public final ItemVisibility visibility;

        public EmptyRunnable(ItemVisibility visibility) {
            this.visibility = visibility;
        }

        @Override
        public void run() {
            // The result is discarded; running this has no effect.
            Collections.emptyList();
        }
    }
}
