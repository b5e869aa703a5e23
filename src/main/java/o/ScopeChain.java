/*
 * Chain of scopes, each linked to an optional parent and holding a populationStandardDeviation, a
 * rule list and a map from populationVariance keys to rules. Factory.create builds that map from
 * the deviation's values and the given list. find consults only this scope's map, while covers
 * walks the parent links.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class ScopeChain {
    public static final Factory FACTORY = new Factory((byte) 0);
    private final ScopeChain parent;
    final populationStandardDeviation deviation;
    final List<getKeyFormatClass> rules;
    private final Map<populationVariance, getKeyFormatClass> lookup;

    /**
     * The byte argument is ignored; this overload only forwards to the private constructor.
     */
    public ScopeChain(ScopeChain parent, populationStandardDeviation deviation, List list, Map map, byte b) {
        this(parent, deviation, list, map);
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(byte b) {
            this();
        }

        public static ScopeChain create(ScopeChain parent, populationStandardDeviation deviation, List<? extends getKeyFormatClass> list) {
            Iterable<populationVariance> parameters = deviation.RemoteActionCompatParcelizer().INotificationSideChannel();
            // Sized to the parameter count when the iterable is a Collection, otherwise to 10.
            Collection arrayList = new ArrayList(parameters instanceof Collection ? ((Collection) parameters).size() : 10);
            for (populationVariance variance : parameters) {
                arrayList.add(variance.INotificationSideChannel$Stub());
            }
            List parameterList = (List) arrayList;
            // The collected values and the rule list are combined through
            // transitiveClosure.notify, and MutableValueGraph turns the result into the lookup
            // map.
            Map map = MutableValueGraph.INotificationSideChannel$Default(transitiveClosure.notify(parameterList, list));
            return new ScopeChain(parent, deviation, list, map, (byte) 0);
        }
    }

    private ScopeChain(ScopeChain parent, populationStandardDeviation deviation, List<? extends getKeyFormatClass> list, Map<populationVariance, ? extends getKeyFormatClass> map) {
        this.parent = parent;
        this.deviation = deviation;
        this.rules = (List<getKeyFormatClass>) list;
        this.lookup = (Map<populationVariance, getKeyFormatClass>) map;
    }

    public final getKeyFormatClass find(createKey key) {
        isPrime target = key.INotificationSideChannel$Default();
        // A target that is not a populationVariance, or is absent from the map, yields null; the
        // parent is never searched.
        if (target instanceof populationVariance) {
            return this.lookup.get((populationVariance) target);
        }
        return null;
    }

    public final boolean covers(populationStandardDeviation deviation) {
        // Null matches null, otherwise equals decides; a miss recurses up the parents until one
        // matches or the chain ends.
        if (this.deviation == null ? deviation == null : this.deviation.equals(deviation)) {
            return true;
        }
        ScopeChain parent = this.parent;
        return parent != null && parent.covers(deviation);
    }
}
