/*
 * Builds an immutable table from a list of cells, optionally ordering the cells and the row and
 * column keys with the given comparators. It then picks a dense or sparse subclass by how full the
 * row-by-column grid is. Subclasses give indexed access through cellAt and valueAt. The nested
 * CellSet and ValueList views read through those two methods, so their order is whatever index
 * order the subclass defines. copyOf gathers and sorts the keys, then hands off to create, which
 * makes the dense-or-sparse choice.
 */
package o;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Table.Cell;

import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ArrangedTable<R, C, V> extends ImmutableTable<R, C, V> {
  /**
   * Index-based cell access that CellSet.elementAt delegates to; valueAt plays the same role for
   * ValueList.get.
   */
  abstract Cell<R, C, V> cellAt(int i);

  abstract V valueAt(int i);

  ArrangedTable() {
  }

  @Override
  public final ImmutableSet<Cell<R, C, V>> getDefaultImpl() {
    // An empty table returns the shared empty set instead of building a CellSet view.
    return isEmpty() ? ImmutableSet.of() : new CellSet();
  }

  @Override
  public final ImmutableCollection<V> asBinder() {
    return isEmpty() ? ImmutableList.of() : new ValueList();
  }

  public static <R, C, V> ArrangedTable<R, C, V> copyOf(List<Cell<R, C, V>> list, Comparator<? super R> rowComparator, Comparator<? super C> columnComparator) {
    Preconditions.checkNotNull(list);
    // When either comparator is given, the caller's list is sorted in place, so the passed list's
    // order changes.
    if (rowComparator != null || columnComparator != null) {
      final Comparator rowOrder = rowComparator;
      final Comparator columnOrder = columnComparator;
      Collections.sort(list, new Comparator<Cell<R, C, V>>() {
        public final int compare(Cell<R, C, V> cell, Cell<R, C, V> other) {
          int i;
          // With no row comparator every pair ties on rows, so only the column comparator, if any,
          // decides the order.
          if (rowOrder == null) {
            i = 0;
          } else {
            i = rowOrder.compare(cell.getRowKey(), other.getRowKey());
          }
          if (i == 0) {
            if (columnOrder != null) {
              i = columnOrder.compare(cell.getColumnKey(), other.getColumnKey());
            }
            return i;
          }
          return i;
        }
      });
    }
    // LinkedHashSet drops duplicate keys but keeps first-appearance order, which becomes the key
    // order when no comparator applies.
    Set rowKeys = new LinkedHashSet();
    Set columnKeys = new LinkedHashSet();
    // The copy is taken after the sort, so the stored cells keep the sorted order.
    ImmutableList cells = ImmutableList.copyOf(list);
    for (Cell cell : list) {
      rowKeys.add(cell.getRowKey());
      columnKeys.add(cell.getColumnKey());
    }
    // Key sets are sorted on their own, apart from the cell sort; row keys seen as b then a stay
    // b, a without a row comparator but become a, b under natural ordering.
    return create(cells, rowComparator == null ? ImmutableSet.copyOf(rowKeys) : ImmutableSet.copyOf(ImmutableList.sortedCopyOf(rowComparator, rowKeys)), columnComparator == null ? ImmutableSet.copyOf(columnKeys) : ImmutableSet.copyOf(ImmutableList.sortedCopyOf(columnComparator, columnKeys)));
  }

  public static <R, C, V> ArrangedTable<R, C, V> create(ImmutableList<Cell<R, C, V>> cells, ImmutableSet<R> rowKeys, ImmutableSet<C> columnKeys) {
    // more than half of all row/column slots filled
    if (cells.size() > (((long) rowKeys.size()) * ((long) columnKeys.size())) / 2) {
      // The product is taken in long so large key counts cannot overflow int; 3 rows by 4 columns
      // give 12 slots, so 7 cells pick the dense form and 6 cells the sparse one.
      return new DenseArrangedTable<>(cells, rowKeys, columnKeys);
    }
    return new SparseArrangedTable<>(cells, rowKeys, columnKeys);
  }

  @Override
  public final Set cancel() {
    // Returns the same kind of view as getDefaultImpl: an empty set or a new CellSet.
    return isEmpty() ? ImmutableSet.of() : new CellSet();
  }

  @Override
  public final Collection INotificationSideChannel$Default() {
    return isEmpty() ? ImmutableList.of() : new ValueList();
  }

  final class CellSet extends IndexedSet {
    private CellSet() {
    }

    @Override
    public final int size() {
      return ArrangedTable.this.size();
    }

    @Override
    public final boolean contains(Object obj) {
      // A cell counts as present only when the table holds a non-null value at its row and column
      // that equals the cell's value; non-Cell objects give false.
      boolean isCell = obj instanceof Cell;
      boolean found = false;
      if (isCell) {
        Cell cell = (Cell) obj;
        Object value = ArrangedTable.this.get(cell.getRowKey(), cell.getColumnKey());
        if (value != null && value.equals(cell.getValue())) {
          found = true;
        }
      }
      return found;
    }

    @Override
    final Object elementAt(int i) {
      return cellAt(i);
    }

    @Override
    public final boolean isPartialView() {
      return false;
    }
  }

  final class ValueList extends ImmutableList<V> {
    private ValueList() {
    }

    @Override
    public final int size() {
      return ArrangedTable.this.size();
    }

    @Override
    public final V get(int i) {
      return valueAt(i);
    }

    @Override
    public final boolean isPartialView() {
      return true;
    }
  }
}
