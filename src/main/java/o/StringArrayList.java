/*
 * Keeps a list of strings whose elements may be stored as String, ByteBlock or byte array,
 * decoding on read and swapping in the decoded String once the bytes prove well-formed. Mutators
 * check mutability first and bump modCount, and a shared immutable instance serves as EMPTY.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class StringArrayList extends MutableListBase implements RandomAccess, RawStringList {
    private static final StringArrayList DEFAULT_INSTANCE;
    public static final RawStringList EMPTY;
    private final List<Object> list;

    public StringArrayList() {
        this(10);
    }

    static {
        // The instance is made immutable before EMPTY is assigned, so the shared list is published
        // already immutable.
        StringArrayList instance = new StringArrayList(10);
        DEFAULT_INSTANCE = instance;
        instance.makeImmutable();
        EMPTY = DEFAULT_INSTANCE;
    }

    public StringArrayList(int i) {
        this.list = new ArrayList(i);
    }

    /**
     * Adopts the given list as the backing store without copying; copyWithCapacity passes a
     * freshly built list.
     */
    private StringArrayList(ArrayList<Object> list2) {
        this.list = list2;
    }

    @Override
    public CopyableList copyWithCapacity(int i) {
        // Capacity must be at least the current size: with three elements, a capacity of 3 or more
        // copies the raw elements, while 2 throws IllegalArgumentException.
        if (i >= this.list.size()) {
            ArrayList arrayList = new ArrayList(i);
            arrayList.addAll(this.list);
            return new StringArrayList(arrayList);
        }
        throw new IllegalArgumentException();
    }

    @Override
    public void add(int i, Object obj) {
        // The cast comes before the mutability check, so a non-String fails with
        // ClassCastException first.
        String str = (String) obj;
        ensureMutable();
        this.list.add(i, str);
        this.modCount++;
    }

    @Override
    public boolean addAll(int i, Collection collection) {
        Collection<?> collection2;
        ensureMutable();
        // From another RawStringList its raw elements are copied, so byte forms stay undecoded
        // until read.
        if (collection instanceof RawStringList) {
            collection2 = ((RawStringList) collection).rawElements();
        } else {
            collection2 = collection;
        }
        boolean addAll = this.list.addAll(i, collection2);
        this.modCount++;
        return addAll;
    }

    public String getString(int i) {
        Object obj = this.list.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        // The decoded string replaces the raw element only when the source is well-formed.
        if (obj instanceof ByteBlock) {
            ByteBlock byteBlock = (ByteBlock) obj;
            String decoded = byteBlock.asString(TextEncoding.CHARSET);
            if (byteBlock.isWellFormed()) {
                this.list.set(i, decoded);
            }
            return decoded;
        }
        // Anything neither String nor ByteBlock is taken to be a byte array.
        byte[] bArr = (byte[]) obj;
        String decoded2 = TextEncoding.decode(bArr);
        if (TextEncoding.isWellFormed(bArr)) {
            this.list.set(i, decoded2);
        }
        return decoded2;
    }

    @Override
    public Object getRaw(int i) {
        return this.list.get(i);
    }

    @Override
    public List<?> rawElements() {
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public void addBytes(ByteBlock byteBlock) {
        ensureMutable();
        this.list.add(byteBlock);
        this.modCount++;
    }

    @Override
    public void clear() {
        ensureMutable();
        this.list.clear();
        this.modCount++;
    }

    /**
     * Reads go through getString, so a plain read can replace a byte element in the backing list
     * without touching modCount.
     */
    @Override
    public Object get(int i) {
        return getString(i);
    }

    @Override
    public RawStringList unmodifiableView() {
        // An immutable list needs no wrapper, so it is returned itself.
        return isMutable() ? new ReadOnlyStringList(this) : this;
    }

    @Override
    public Object remove(int i) {
        ensureMutable();
        Object remove = this.list.remove(i);
        this.modCount++;
        return asString(remove);
    }

    @Override
    public Object set(int i, Object obj) {
        String str = (String) obj;
        ensureMutable();
        // Replacing an element is not a structural change, so modCount stays; the old element
        // comes back decoded.
        return asString(this.list.set(i, str));
    }

    @Override
    public int size() {
        return this.list.size();
    }

    /**
     * Decodes like getString but writes nothing back, since the element has already left the list.
     */
    private static String asString(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof ByteBlock) {
            return ((ByteBlock) obj).asString(TextEncoding.CHARSET);
        }
        return TextEncoding.decode((byte[]) obj);
    }

    @Override
    public boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }
}
