/*
 * Stores a fixed set of table cells in a rows-by-columns array, with null marking an empty slot.
 * Each cell's slot is chosen by its keys' positions in the row and column key sets. The
 * constructor fills the array once, counts cells per row and column, and records each cell's
 * position in input order; size, getCell, getValue and the serialized form follow that order. Row,
 * column and whole-table map views all extend ViewBase. ViewBase walks key positions and reads
 * slots straight from the shared array, skipping empty ones.
 */
package o;

import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import com.google.common.collect.AbstractIterator;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Maps;
import com.google.common.collect.Table.Cell;
import com.google.common.collect.Tables;
import com.google.common.collect.UnmodifiableIterator;
import com.google.errorprone.annotations.Immutable;

import java.util.Map;
import java.util.Map.Entry;

/**
 * Immutable table that stores its values in a two-dimensional array indexed by the positions of the row and column
 * keys. Row and column views read straight from that array.
 */
@Immutable(containerOf = {"R", "C", "V"})
final class DenseTable<R, C, V> extends TableBase<R, C, V> {
    private final V[][] data;
    private final ImmutableMap<R, Integer> rowIndex;
    private final ImmutableMap<C, Integer> columnIndex;
    // Number of cells in each row and in each column; these become the sizes of RowView and
    // ColumnView.
    private final int[] rowCounts;
    private final int[] columnCounts;
    // Position pairs for the input cells, in the order the cells were given; index i of both
    // arrays describes cell i.
    private final int[] rowOfCell;
    private final int[] columnOfCell;
    private final ImmutableMap<R, ImmutableMap<C, V>> rowMap;
    private final ImmutableMap<C, ImmutableMap<R, V>> columnMap;

    // Every cell's row and column key must be in rowSpace and columnSpace, because a missing key
    // makes the index lookup return null and unboxing it throws NullPointerException. Example:
    // rows {a, b}, columns {x, y, z}, cells (b, y, 1) then (a, x, 2) give data[1][1] = 1,
    // data[0][0] = 2, rowCounts [1, 1], columnCounts [1, 1, 0], rowOfCell [1, 0] and columnOfCell
    // [1, 0].
    DenseTable(ImmutableList<Cell<R, C, V>> cells, ImmutableSet<R> rowSpace, ImmutableSet<C> columnSpace) {
        final int rowCount = rowSpace.size();
        final int columnCount = columnSpace.size();

        V[][] data = (V[][]) new Object[rowCount][columnCount];
        this.data = data;

        // indexMap gives each key its position in the set's iteration order, and that position is
        // the key's index into data.
        rowIndex = Maps.indexMap(rowSpace);
        columnIndex = Maps.indexMap(columnSpace);
        rowCounts = new int[rowCount];
        columnCounts = new int[columnCount];
        int[] cellRow = new int[cells.size()];
        int[] cellCol = new int[cells.size()];
        for (int i = 0; i < cells.size(); i++) {
            Cell<R, C, V> cell = cells.get(i);
            R rowKey = cell.getRowKey();
            C columnKey = cell.getColumnKey();
            int rowIndex = this.rowIndex.get(rowKey);
            int columnIndex = this.columnIndex.get(columnKey);
            // A filled slot means a second cell for the same key pair, and checkArgument then
            // throws IllegalArgumentException naming both values.
            V existingValue = data[rowIndex][columnIndex];
            checkArgument(existingValue == null, "Duplicate key: (row=%s, column=%s), values: [%s, %s].",
                    rowKey, columnKey, cell.getValue(), existingValue);
            data[rowIndex][columnIndex] = cell.getValue();
            rowCounts[rowIndex]++;
            columnCounts[columnIndex]++;
            cellRow[i] = rowIndex;
            cellCol[i] = columnIndex;
        }
        rowOfCell = cellRow;
        columnOfCell = cellCol;
        // Built after the loop, so the counts are final; every call to rowMap and columnMap starts
        // from these same two views.
        rowMap = new RowMapView();
        columnMap = new ColumnMapView();
    }

    @Override
    public final ImmutableMap<C, Map<R, V>> columnMap() {
        return ImmutableMap.copyOf(columnMap);
    }

    @Override
    public final ImmutableMap<R, Map<C, V>> rowMap() {
        return ImmutableMap.copyOf(rowMap);
    }

    @Override
    public final V get(Object rowKey, Object columnKey) {
        // Returns null when either key is outside the key spaces, or when that pair's slot holds
        // no cell.
        Integer rowIndex = this.rowIndex.get(rowKey);
        Integer columnIndex = this.columnIndex.get(columnKey);
        return ((rowIndex == null)
                || (columnIndex == null))
                ? null
                : data[rowIndex][columnIndex];
    }

    @Override
    public final int size() {
        // One entry per input cell, so this is the cell count, not rows times columns; in the
        // constructor's example it is 2, not 6.
        return rowOfCell.length;
    }

    @Override
    final Cell<R, C, V> getCell(int index) {
        // index is a position in the constructor's cell order. The keys are recovered by position
        // from rowKeySet().asList() and columnKeySet().asList(), so those lists must follow the
        // order of rowSpace and columnSpace. checkNotNull throws NullPointerException naming the
        // missing part.
        int rowIndex = rowOfCell[index];
        int columnIndex = columnOfCell[index];
        R rowKey = rowKeySet().asList().get(rowIndex);
        C columnKey = columnKeySet().asList().get(columnIndex);
        V value = data[rowIndex][columnIndex];
        return Tables.immutableCell(
                checkNotNull(rowKey, "rowKey"),
                checkNotNull(columnKey, "columnKey"),
                checkNotNull(value, "value"));
    }

    @Override
    final V getValue(int index) {
        // Same slot lookup as getCell, without building a Cell.
        return data[rowOfCell[index]][columnOfCell[index]];
    }

    @Override
    public final ImmutableTable.SerializedForm createSerializedForm() {
        // Hands over each cell's row and column positions, in input order, for the serialized form
        // to record.
        return ImmutableTable.SerializedForm.create(this, rowOfCell, columnOfCell);
    }

    // Shared base of the four views. entryCount is the number of non-empty entries, keyIndex maps
    // each key to its position, and valueAt returns the value at a position or null when the slot
    // is empty.
    abstract static class ViewBase<K, V> extends ImmutableMap.IteratorBasedImmutableMap<K, V> {
        private final int entryCount;

        ViewBase(int entryCount) {
            this.entryCount = entryCount;
        }

        abstract ImmutableMap<K, Integer> keyIndex();

        abstract V valueAt(int index);

        @Override
        public final ImmutableSet<K> createKeySet() {
            // When every key has a value, keyIndex's own key set is exactly right and is reused;
            // otherwise keys with empty slots must be left out, so it falls back to the
            // superclass.
            return (entryCount == keyIndex().size())
                    ? keyIndex().keySet()
                    : super.createKeySet();
        }

        @Override
        public int size() {
            return entryCount;
        }

        @Override
        public V get(Object key) {
            Integer keyOf = keyIndex().get(key);
            // A known key whose slot is empty also gives null, since valueAt returns the slot as
            // it is.
            return (keyOf == null)
                    ? null
                    : valueAt(keyOf);
        }

        @Override
        public final UnmodifiableIterator<Entry<K, V>> entryIterator() {
            return new AbstractIterator<Entry<K, V>>() {
                private final int size = keyIndex().size();
                // Starts at -1 so the first increment reads position 0.
                private int index = -1;

                // Skips positions that hold no value.
                @Override
                public final Entry<K, V> computeNext() {
                    V value;
                    while (true) {
                        index++;
                        if (index >= size) {
                            return endOfData();
                        }
                        value = valueAt(index);
                        if (value != null) {
                            break;
                        }
                    }
                    // The key is taken by position from keyIndex's key list, which follows the
                    // same order as the positions indexMap assigned.
                    return Maps.immutableEntry(keyIndex().keySet().asList().get(index), value);
                }
            };
        }
    }

    final class RowView extends ViewBase<C, V> {
        private final int row;
        private DenseTable table;

        RowView(int row) {
            // Size is this row's cell count, so columns left empty in the row are not counted.
            super(rowCounts[row]);
            this.table = DenseTable.this;
            this.row = row;
        }

        @Override
        final ImmutableMap<C, Integer> keyIndex() {
            return table.columnIndex;
        }

        @Override
        final V valueAt(int index) {
            // index is a column position, so this reads along one row of the shared array.
            return (V) table.data[row][index];
        }

        @Override
        public final boolean isPartialView() {
            // True because this map is a window onto the table's array rather than a standalone
            // structure.
            return true;
        }
    }

    final class ColumnView extends ViewBase<R, V> {
        private final int column;
        private DenseTable table;

        ColumnView(int column) {
            // Size is this column's cell count; with columnCounts [1, 1, 0] the view for column z
            // reports size 0.
            super(columnCounts[column]);
            this.table = DenseTable.this;
            this.column = column;
        }

        @Override
        final ImmutableMap<R, Integer> keyIndex() {
            return table.rowIndex;
        }

        @Override
        final V valueAt(int index) {
            // index is a row position, so this reads down one column of the shared array.
            return (V) table.data[index][column];
        }

        @Override
        public final boolean isPartialView() {
            return true;
        }
    }

    final class RowMapView extends ViewBase<R, ImmutableMap<C, V>> {
        private DenseTable table;

        private RowMapView() {
            // Counts every row, including rows with no cells, because valueAt never returns null;
            // a row with no cells maps to an empty RowView.
            super(rowCounts.length);
            this.table = DenseTable.this;
        }

        @Override
        final ImmutableMap<R, Integer> keyIndex() {
            return table.rowIndex;
        }

        @Override
        final ImmutableMap<C, V> valueAt(int index) {
            // A new RowView is created on each call rather than cached.
            return table.new RowView(index);
        }

        @Override
        public final boolean isPartialView() {
            return false;
        }
    }

    final class ColumnMapView extends ViewBase<C, ImmutableMap<R, V>> {
        private final DenseTable table;

        private ColumnMapView() {
            // As in RowMapView, every column counts, so a column with no cells maps to an empty
            // ColumnView.
            super(columnCounts.length);
            this.table = DenseTable.this;
        }

        @Override
        final ImmutableMap<C, Integer> keyIndex() {
            return table.columnIndex;
        }

        @Override
        final ImmutableMap<R, V> valueAt(int index) {
            return table.new ColumnView(index);
        }

        @Override
        public final boolean isPartialView() {
            return false;
        }
    }
}
