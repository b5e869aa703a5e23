/*
 * Reusable SQLite query that records arguments bound by 1-based index and replays them onto
 * another SupportSQLiteProgram in bindTo. acquire hands out the smallest pooled instance whose
 * capacity fits the requested argument count, or allocates a new one. release puts the instance
 * back into a shared pool keyed by capacity. Use order is acquire, bind, run, release; after
 * release the object may be handed to another caller. The pool is the only shared state and is
 * guarded by locking on the TreeMap.
 */
package o;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class PooledSqlQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Holds one instance per capacity, because put replaces any entry with the same key.
     */
    private static TreeMap<Integer, PooledSqlQuery> QUERY_POOL = new TreeMap<>();
    /**
     * Can be smaller than capacity when a larger pooled instance is reused; bindTo only replays
     * indexes 1..argCount.
     */
    public int argCount;
    private final int[] bindingTypes;
    final int capacity;
    final double[] doubleArgs;
    final long[] longArgs;
    public volatile String sql;
    final String[] stringArgs;
    final byte[][] blobArgs;

    public static PooledSqlQuery acquire(String supportSQLite, int i) {
        PooledSqlQuery pooledSqlQuery;
        PooledSqlQuery pooledSqlQuery2;
        TreeMap<Integer, PooledSqlQuery> treeMap = QUERY_POOL;
        synchronized (treeMap) {
            // Example: pool holds capacities 2 and 8 and 5 args are requested; ceilingEntry picks
            // 8, which is removed and served with argCount 5.
            Map.Entry<Integer, PooledSqlQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(i));
            if (ceilingEntry != null) {
                // Removing the entry inside the lock keeps two callers from getting the same
                // instance.
                treeMap.remove(ceilingEntry.getKey());
                pooledSqlQuery2 = ceilingEntry.getValue();
                pooledSqlQuery2.sql = supportSQLite;
                pooledSqlQuery2.argCount = i;
                pooledSqlQuery = pooledSqlQuery2;
            } else {
                pooledSqlQuery2 = null;
                pooledSqlQuery = null;
            }
        }
        if (pooledSqlQuery2 != null) {
            return pooledSqlQuery;
        }
        // A fresh instance is allocated outside the lock, and only when no pooled capacity is
        // large enough.
        PooledSqlQuery pooledSqlQuery3 = new PooledSqlQuery(i);
        pooledSqlQuery3.sql = supportSQLite;
        pooledSqlQuery3.argCount = i;
        return pooledSqlQuery3;
    }

    private PooledSqlQuery(int i) {
        this.capacity = i;
        // Arrays get capacity + 1 slots because SQLite argument indexes start at 1; capacity 3
        // gives length 4, using slots 1..3 and leaving slot 0 unused.
        int i2 = i + 1;
        this.bindingTypes = new int[i2];
        this.longArgs = new long[i2];
        this.doubleArgs = new double[i2];
        this.stringArgs = new String[i2];
        this.blobArgs = new byte[i2][];
    }

    public final void release() {
        TreeMap<Integer, PooledSqlQuery> treeMap = QUERY_POOL;
        synchronized (treeMap) {
            treeMap.put(Integer.valueOf(this.capacity), this);
            TreeMap<Integer, PooledSqlQuery> treeMap2 = QUERY_POOL;
            // Once the pool exceeds 15 entries, it drops the largest capacities until 10 remain;
            // with 16 entries, the 6 largest are removed.
            if (treeMap2.size() > 15) {
                int size = treeMap2.size() - 10;
                Iterator<Integer> it = treeMap2.descendingKeySet().iterator();
                while (size > 0) {
                    it.next();
                    it.remove();
                    size--;
                }
            }
        }
    }

    @Override // androidx.sqlite.db.SupportSQLiteQuery
    public final String getSql() {
        return this.sql;
    }

    @Override // androidx.sqlite.db.SupportSQLiteQuery
    public final int getArgCount() {
        return this.argCount;
    }

    @Override // androidx.sqlite.db.SupportSQLiteQuery
    public final void bindTo(SupportSQLiteProgram supportSQLiteProgram) {
        // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; a slot whose code is none
        // of these is skipped.
        for (int i = 1; i <= this.argCount; i++) {
            int i2 = this.bindingTypes[i];
            if (i2 != 1) {
                if (i2 == 2) {
                    supportSQLiteProgram.bindLong(i, this.longArgs[i]);
                } else if (i2 == 3) {
                    supportSQLiteProgram.bindDouble(i, this.doubleArgs[i]);
                } else if (i2 == 4) {
                    supportSQLiteProgram.bindString(i, this.stringArgs[i]);
                } else if (i2 == 5) {
                    supportSQLiteProgram.bindBlob(i, this.blobArgs[i]);
                }
            } else {
                supportSQLiteProgram.bindNull(i);
            }
        }
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public void bindNull(int i) {
        this.bindingTypes[i] = 1;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public void bindLong(int i, long j) {
        this.bindingTypes[i] = 2;
        this.longArgs[i] = j;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public void bindDouble(int i, double d) {
        this.bindingTypes[i] = 3;
        this.doubleArgs[i] = d;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public void bindString(int i, String str) {
        this.bindingTypes[i] = 4;
        this.stringArgs[i] = str;
    }

    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public void bindBlob(int i, byte[] bArr) {
        this.bindingTypes[i] = 5;
        this.blobArgs[i] = bArr;
    }

    /**
     * Does nothing; instances go back to the pool only through release.
     */
    @Override // androidx.sqlite.db.SupportSQLiteProgram
    public void close() {
    }

    public final void copyFrom(PooledSqlQuery pooledSqlQuery) {
        // Copies argCount + 1 slots, slot 0 included, so this instance needs capacity of at least
        // the source's argCount or arraycopy throws IndexOutOfBoundsException; sql and argCount
        // are not copied.
        int i = pooledSqlQuery.argCount + 1;
        System.arraycopy(pooledSqlQuery.bindingTypes, 0, this.bindingTypes, 0, i);
        System.arraycopy(pooledSqlQuery.longArgs, 0, this.longArgs, 0, i);
        System.arraycopy(pooledSqlQuery.stringArgs, 0, this.stringArgs, 0, i);
        System.arraycopy(pooledSqlQuery.blobArgs, 0, this.blobArgs, 0, i);
        System.arraycopy(pooledSqlQuery.doubleArgs, 0, this.doubleArgs, 0, i);
    }
}
