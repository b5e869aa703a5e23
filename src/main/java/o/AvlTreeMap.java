/*
 * Stores key-value pairs in an AVL-balanced binary search tree ordered by a comparator, and
 * threads every node onto a circular doubly linked list rooted at a sentinel header. Lookups,
 * inserts and removals go through find and removeInternal, which walk the tree and then call
 * rebalance to restore heights and rotate. The list is appended to on each insert, so the key set,
 * the entry set and serialization all see entries in insertion order rather than key order. Every
 * structural change increments modCount, and the iterators compare against it to fail fast.
 */
package o;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public final class AvlTreeMap<K, V> extends AbstractMap<K, V> implements Serializable {
    /**
     * Sentinel of the circular list: header.next is the oldest entry and header.prev the newest,
     * and an empty map has the header linked to itself.
     */
    final Node<K, V> header;
    private Comparator<? super K> comparator;
    private EntrySet entrySet;
    private KeySet keySet;
    /**
     * Incremented on insert, removal and clear, but not when put only replaces the value of an
     * existing key, so value updates do not break live iterators.
     */
    int modCount;
    private Node<K, V> root;
    int size;

    /**
     * Casts both arguments to Comparable; find checks for this exact instance by identity so that
     * it can call compareTo directly.
     */
    private static final Comparator<Comparable> NATURAL_ORDER = new Comparator() {
        @Override
        public final int compare(Object obj, Object other) {
            return ((Comparable) obj).compareTo((Comparable) other);
        }
    };

    public AvlTreeMap() {
        this((Comparator) NATURAL_ORDER);
    }

    private AvlTreeMap(Comparator<? super K> comparator) {
        this.size = 0;
        this.modCount = 0;
        this.header = new Node<>();
        // A null comparator falls back to natural ordering, so keys must then implement
        // Comparable.
        this.comparator = comparator == null ? (Comparator<? super K>) NATURAL_ORDER : comparator;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final V get(Object obj) {
        // findByObject yields null both for a null key and for a key the comparator rejects with
        // ClassCastException, so either case reads as absent.
        Node<K, V> findByObject = findByObject(obj);
        if (findByObject != null) {
            return findByObject.value;
        }
        return null;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return findByObject(obj) != null;
    }

    @Override
    public final V put(K k, V v) {
        if (k != null) {
            // With create set, find returns either the existing node or a new node whose value is
            // still null, so a new key makes put return null.
            Node<K, V> find = find(k, true);
            V old = find.value;
            find.value = v;
            return old;
        }
        throw new NullPointerException("key == null");
    }

    @Override
    public final void clear() {
        // Nodes are not unlinked one by one; resetting the header's links empties the list, and
        // the modCount bump makes older iterators throw on their next step.
        this.root = null;
        this.size = 0;
        this.modCount++;
        Node<K, V> node = this.header;
        node.prev = node;
        node.next = node;
    }

    @Override
    public final V remove(Object obj) {
        Node<K, V> findByObject = findByObject(obj);
        if (findByObject != null) {
            // The removed node keeps its value field, which is why it can still be read below
            // after removal.
            removeInternal(findByObject, true);
        }
        if (findByObject != null) {
            return findByObject.value;
        }
        return null;
    }

    /**
     * Descends from the root, leaving nearest as the last node visited and cmp as its last
     * comparison; together they decide where a new child is attached.
     */
    private Node<K, V> find(K k, boolean create) {
        Node<K, V> child;
        int cmp;
        Comparator<? super K> comparator = this.comparator;
        Node<K, V> nearest = this.root;
        if (nearest != null) {
            // Under natural ordering the key is cast to Comparable once, so a non-Comparable key
            // fails here with ClassCastException as soon as the tree is not empty.
            Comparable comparable = comparator == NATURAL_ORDER ? (Comparable) k : null;
            do {
                if (comparable != null) {
                    cmp = comparable.compareTo(nearest.key);
                } else {
                    cmp = comparator.compare(k, nearest.key);
                }
                if (cmp == 0) {
                    return nearest;
                }
                child = cmp < 0 ? nearest.left : nearest.right;
                if (child != null) {
                    nearest = child;
                }
            } while (child != null);
        } else {
            cmp = 0;
        }
        // Lookups without create stop here, and nothing is counted or changed.
        if (!create) {
            return null;
        }
        Node<K, V> header = this.header;
        Node<K, V> created;
        if (nearest == null) {
            // An empty tree performs no comparison, so this explicit check is what rejects a
            // non-Comparable key on the first insert.
            if (comparator != NATURAL_ORDER || (k instanceof Comparable)) {
                // Passing header and header.prev splices the node in just before the header, that
                // is, at the end of insertion order.
                created = new Node<>(null, k, header, header.prev);
                this.root = created;
            } else {
                throw new ClassCastException(k.getClass().getName() + " is not Comparable");
            }
        } else {
            created = new Node<>(nearest, k, header, header.prev);
            if (cmp < 0) {
                nearest.left = created;
            } else {
                nearest.right = created;
            }
            // Insert-mode rebalance starting at the new node's parent: adding keys 1, 2, 3 in turn
            // gives node 1 a right height of 2 against a left height of 0, so delta is -2; node 2
            // has rightDelta -1, so a single rotateLeft(1) makes 2 the root with height 2.
            rebalance(nearest, true);
        }
        this.size++;
        this.modCount++;
        return created;
    }

    final Node<K, V> findByObject(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            // An unchecked cast; a wrongly typed key surfaces as ClassCastException from the
            // comparison and is turned into null.
            return find((K) obj, false);
        } catch (ClassCastException e) {
            return null;
        }
    }

    final Node<K, V> findByEntry(Map.Entry<?, ?> entry) {
        boolean matches;
        Node<K, V> findByObject = findByObject(entry.getKey());
        if (findByObject != null) {
            V v = findByObject.value;
            Object value = entry.getValue();
            // Null-safe value comparison: the entry matches only if the key is present and both
            // values are null or equal.
            if (v == value || (v != null && v.equals(value))) {
                matches = true;
            } else {
                matches = false;
            }
        } else {
            matches = false;
        }
        if (matches) {
            return findByObject;
        }
        return null;
    }

    /**
     * unlink is false only for the in-order neighbour being moved into a removed node's tree slot,
     * which must keep its own place in the insertion-order list.
     */
    final void removeInternal(Node<K, V> node, boolean unlink) {
        Node<K, V> cursor;
        Node<K, V> adjacent;
        if (unlink) {
            node.prev.next = node.next;
            node.next.prev = node.prev;
        }
        Node<K, V> left = node.left;
        Node<K, V> right = node.right;
        Node<K, V> parent = node.parent;
        // With at most one child, that child takes the node's place directly.
        if (left == null || right == null) {
            if (left != null) {
                replaceInParent(node, left);
                node.left = null;
            } else if (right != null) {
                replaceInParent(node, right);
                node.right = null;
            } else {
                replaceInParent(node, null);
            }
            // Only this branch changes size and modCount, so a two-child removal, which recurses
            // into this branch once, counts exactly one removal.
            rebalance(parent, false);
            this.size--;
            this.modCount++;
            return;
        }
        // Both children present: take the in-order neighbour from the taller subtree.
        if (left.height > right.height) {
            cursor = left.right;
            adjacent = left;
            while (cursor != null) {
                adjacent = cursor;
                cursor = cursor.right;
            }
        } else {
            cursor = right.left;
            adjacent = right;
            while (cursor != null) {
                adjacent = cursor;
                cursor = cursor.left;
            }
        }
        // Detaches the neighbour from its current slot, rebalancing from below; the original
        // node's tree slot is still occupied at this point.
        removeInternal(adjacent, false);
        int leftHeight;
        // node.left is re-read rather than taken from the local above, because the recursive
        // removal can change it, for example when the neighbour was node's own left child.
        Node<K, V> nodeLeft = node.left;
        if (nodeLeft != null) {
            leftHeight = nodeLeft.height;
            adjacent.left = nodeLeft;
            nodeLeft.parent = adjacent;
            node.left = null;
        } else {
            leftHeight = 0;
        }
        int rightHeight = 0;
        Node<K, V> nodeRight = node.right;
        if (nodeRight != null) {
            rightHeight = nodeRight.height;
            adjacent.right = nodeRight;
            nodeRight.parent = adjacent;
            node.right = null;
        }
        // The neighbour now holds node's former subtrees, so its height is rebuilt from theirs
        // before it replaces node under node's parent.
        adjacent.height = Math.max(leftHeight, rightHeight) + 1;
        replaceInParent(node, adjacent);
    }

    /**
     * Clears node.parent and points the parent's matching child link, or root when node was the
     * root, at the replacement; node's own child links are left for the caller.
     */
    private void replaceInParent(Node<K, V> node, Node<K, V> replacement) {
        Node<K, V> parent = node.parent;
        node.parent = null;
        if (replacement != null) {
            replacement.parent = parent;
        }
        if (parent != null) {
            if (parent.left == node) {
                parent.left = replacement;
            } else {
                parent.right = replacement;
            }
        } else {
            this.root = replacement;
        }
    }

    // Walks up towards the root, restoring the AVL height balance.
    private void rebalance(Node<K, V> unbalanced, boolean insert) {
        // Inserting stops after any rotation or once a node's subtree height stays unchanged
        // (delta 0); deleting keeps walking after rotations and stops when delta is ±1.
        Node<K, V> node = unbalanced;
        while (node != null) {
            Node<K, V> left = node.left;
            Node<K, V> right = node.right;
            int rightHeight = 0;
            int leftHeight = left != null ? left.height : 0;
            if (right != null) {
                rightHeight = right.height;
            }
            int delta = leftHeight - rightHeight;
            if (delta == -2) {
                Node<K, V> rightLeft = right.left;
                Node<K, V> rightRight = right.right;
                int rightRightHeight = rightRight != null ? rightRight.height : 0;
                int rightLeftHeight = rightLeft != null ? rightLeft.height : 0;
                int rightDelta = rightLeftHeight - rightRightHeight;
                // A rightDelta of -1 needs a single left rotation and +1 needs a right-left double
                // rotation; rightDelta 0 is only possible after a delete, where a single rotation
                // suffices.
                if (rightDelta == -1 || (rightDelta == 0 && !insert)) {
                    rotateLeft(node);
                } else {
                    rotateRight(right);
                    rotateLeft(node);
                }
                if (insert) {
                    return;
                }
            } else if (delta == 2) {
                Node<K, V> leftLeft = left.left;
                Node<K, V> leftRight = left.right;
                int leftRightHeight = leftRight != null ? leftRight.height : 0;
                int leftLeftHeight = leftLeft != null ? leftLeft.height : 0;
                int leftDelta = leftLeftHeight - leftRightHeight;
                if (leftDelta == 1 || (leftDelta == 0 && !insert)) {
                    rotateRight(node);
                } else {
                    rotateLeft(left);
                    rotateRight(node);
                }
                if (insert) {
                    return;
                }
            } else if (delta == 0) {
                // Equal child heights after an insert mean the insert filled the shorter side, so
                // no ancestor's height changed.
                node.height = leftHeight + 1;
                if (insert) {
                    return;
                }
            } else {
                // After a delete, a delta of ±1 means the taller side kept the subtree's height,
                // so ancestors are unaffected; after an insert the height grew and the walk
                // continues.
                node.height = Math.max(leftHeight, rightHeight) + 1;
                if (!insert) {
                    return;
                }
            }
            node = node.parent;
        }
    }

    /**
     * The right child is lifted into node's place and node's old right-left subtree moves to
     * node.right. Node's height is recomputed before the pivot's because the pivot's height
     * depends on it; ancestors are left for rebalance to fix.
     */
    private void rotateLeft(Node<K, V> node) {
        Node<K, V> left = node.left;
        Node<K, V> pivot = node.right;
        Node<K, V> pivotLeft = pivot.left;
        Node<K, V> pivotRight = pivot.right;
        node.right = pivotLeft;
        if (pivotLeft != null) {
            pivotLeft.parent = node;
        }
        replaceInParent(node, pivot);
        pivot.left = node;
        node.parent = pivot;
        int i = 0;
        int leftHeight = left != null ? left.height : 0;
        if (pivotLeft != null) {
            i = pivotLeft.height;
        }
        node.height = Math.max(leftHeight, i) + 1;
        int nodeHeight = node.height;
        i = pivotRight != null ? pivotRight.height : 0;
        pivot.height = Math.max(nodeHeight, i) + 1;
    }

    /**
     * Mirror of rotateLeft: the left child is lifted, and its right subtree moves to node.left.
     */
    private void rotateRight(Node<K, V> node) {
        Node<K, V> pivot = node.left;
        Node<K, V> right = node.right;
        Node<K, V> pivotLeft = pivot.left;
        Node<K, V> pivotRight = pivot.right;
        node.left = pivotRight;
        if (pivotRight != null) {
            pivotRight.parent = node;
        }
        replaceInParent(node, pivot);
        pivot.right = node;
        node.parent = pivot;
        int i = 0;
        int rightHeight = right != null ? right.height : 0;
        if (pivotRight != null) {
            i = pivotRight.height;
        }
        node.height = Math.max(rightHeight, i) + 1;
        int nodeHeight = node.height;
        i = pivotLeft != null ? pivotLeft.height : 0;
        pivot.height = Math.max(nodeHeight, i) + 1;
    }

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // The view is created lazily on first call, and the same instance is returned afterwards.
        EntrySet existing = this.entrySet;
        if (existing != null) {
            return existing;
        }
        EntrySet created = new EntrySet();
        this.entrySet = created;
        return created;
    }

    @Override
    public final Set<K> keySet() {
        KeySet existing = this.keySet;
        if (existing != null) {
            return existing;
        }
        KeySet created = new KeySet();
        this.keySet = created;
        return created;
    }

    /**
     * Serializes as a LinkedHashMap copy in insertion order, so deserialization yields a
     * LinkedHashMap, not this class.
     */
    private Object writeReplace() {
        return new LinkedHashMap(this);
    }

    /**
     * One object serves as tree node, list link and the entry handed out by the entry set; the
     * header is a Node with a null key and no tree links.
     */
    static final class Node<K, V> implements Map.Entry<K, V> {
        Node<K, V> left;
        V value;
        Node<K, V> right;
        final K key;
        Node<K, V> next;
        Node<K, V> parent;
        Node<K, V> prev;
        /**
         * A leaf has height 1, and an absent child counts as 0 throughout the balancing code.
         */
        int height;

        Node() {
            this.key = null;
            this.prev = this;
            this.next = this;
        }

        /**
         * Splices the new node between prev and next, updating both neighbours' links.
         */
        Node(Node<K, V> parent, K key, Node<K, V> next, Node<K, V> prev) {
            this.parent = parent;
            this.key = key;
            this.height = 1;
            this.next = next;
            this.prev = prev;
            prev.next = this;
            next.prev = this;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V v) {
            V old = this.value;
            this.value = v;
            return old;
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                if ((this.key == null ? entry.getKey() == null : this.key.equals(entry.getKey()))
                        && (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue()))) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public final int hashCode() {
            // Key hash XOR value hash, with null counting as 0, matching what Map.Entry specifies.
            int keyHash;
            int valueHash = 0;
            if (this.key == null) {
                keyHash = 0;
            } else {
                keyHash = this.key.hashCode();
            }
            if (this.value != null) {
                valueHash = this.value.hashCode();
            }
            return keyHash ^ valueHash;
        }

        @Override
        public final String toString() {
            return new StringBuilder().append(this.key).append("=").append(this.value).toString();
        }
    }

    /**
     * Walks the list from header.next until it reaches the header again, so iteration order is
     * insertion order.
     */
    abstract class BaseIterator<T> implements Iterator<T> {
        private int expectedModCount;
        private Node<K, V> lastReturned;
        private AvlTreeMap<K, V> map;
        private Node<K, V> next;

        BaseIterator() {
            this.map = AvlTreeMap.this;
            this.next = AvlTreeMap.this.header.next;
            this.lastReturned = null;
            this.expectedModCount = AvlTreeMap.this.modCount;
        }

        @Override
        public final boolean hasNext() {
            // Does not check modCount; only nextNode fails fast.
            return this.next != this.map.header;
        }

        final Node<K, V> nextNode() {
            Node<K, V> node = this.next;
            // The end check runs before the modification check, so an exhausted iterator reports
            // NoSuchElementException even after a concurrent change.
            if (node == this.map.header) {
                throw new NoSuchElementException();
            } else if (this.map.modCount != this.expectedModCount) {
                throw new ConcurrentModificationException();
            } else {
                this.next = node.next;
                this.lastReturned = node;
                return node;
            }
        }

        @Override
        public final void remove() {
            Node<K, V> node = this.lastReturned;
            if (node == null) {
                throw new IllegalStateException();
            }
            // next has already moved past this node, and a two-child removal does not move the
            // neighbour within the list, so the pending next stays valid.
            this.map.removeInternal(node, true);
            this.lastReturned = null;
            // Re-synchronizing lets the iterator's own removals pass, and clearing lastReturned
            // makes a second remove throw IllegalStateException.
            this.expectedModCount = this.map.modCount;
        }
    }

    final class KeySet extends AbstractSet<K> {
        KeySet() {
        }

        @Override
        public final int size() {
            return AvlTreeMap.this.size;
        }

        @Override
        public final Iterator<K> iterator() {
            return new BaseIterator<K>() {
                @Override
                public final K next() {
                    return nextNode().key;
                }
            };
        }

        @Override
        public final boolean contains(Object obj) {
            return AvlTreeMap.this.containsKey(obj);
        }

        @Override
        public final boolean remove(Object obj) {
            // Returns true only when a node with that key was found and removed.
            Node<K, V> findByObject = AvlTreeMap.this.findByObject(obj);
            if (findByObject != null) {
                AvlTreeMap.this.removeInternal(findByObject, true);
            }
            return findByObject != null;
        }

        @Override
        public final void clear() {
            AvlTreeMap.this.clear();
        }
    }

    final class EntrySet extends AbstractSet<Map.Entry<K, V>> {
        EntrySet() {
        }

        @Override
        public final int size() {
            return AvlTreeMap.this.size;
        }

        @Override
        public final Iterator<Map.Entry<K, V>> iterator() {
            return new BaseIterator<Map.Entry<K, V>>() {
                @Override
                public final Map.Entry<K, V> next() {
                    return nextNode();
                }
            };
        }

        @Override
        public final boolean contains(Object obj) {
            // Membership requires both the key and an equal value, not just the key.
            return (obj instanceof Map.Entry) && AvlTreeMap.this.findByEntry((Map.Entry) obj) != null;
        }

        @Override
        public final boolean remove(Object obj) {
            Node<K, V> findByEntry;
            if (!(obj instanceof Map.Entry) || (findByEntry = AvlTreeMap.this.findByEntry((Map.Entry) obj)) == null) {
                return false;
            }
            AvlTreeMap.this.removeInternal(findByEntry, true);
            return true;
        }

        @Override
        public final void clear() {
            AvlTreeMap.this.clear();
        }
    }
}
