/*
 * Builds a map of node descriptions keyed by signature strings. Scope.define creates a Definition,
 * lets the callback add children and set a result, then builds it. The signature combines the
 * scope name with a descriptor of the definition name, child names and result name. The NodeInfo
 * pairs the result qualifiers with each child's qualifiers in order, and the pair is stored in the
 * builder's shared map.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GraphBuilder {
    /**
     * Insertion ordered; a later definition with the same signature replaces the earlier value in
     * place.
     */
    final Map<String, NodeInfo> definitions = new LinkedHashMap<>();

    public final class Scope {
        private GraphBuilder builder = GraphBuilder.this;
        final String name;

        public Scope(String str) {
            this.name = str;
        }

        public final class Definition {
            private final List<Pair<String, QualifierSets.IndexedQualifiers>> children;
            private final String name;
            private Scope scope = Scope.this;
            Pair<String, QualifierSets.IndexedQualifiers> result;

            public Definition(String str) {
                this.name = str;
                this.children = new ArrayList<>();
                // Default result when setChildren is never called: name V with no qualifiers.
                this.result = new Pair<>("V", null);
            }

            public final void addChild(String str, Qualifier... qualifiers) {
                QualifierSets.IndexedQualifiers indexedQualifiers;
                List<Pair<String, QualifierSets.IndexedQualifiers>> list = this.children;
                if (qualifiers.length == 0) {
                    // No qualifiers yields null, not an empty map, so build stores null for this
                    // child.
                    indexedQualifiers = null;
                } else {
                    Iterable iterable = new IndexedIterable<>((IteratorSource) new ArrayIteratorSource(qualifiers));
                    int capacity = MutableValueGraph.capacityFor(10);
                    // Uses capacityFor(10), raised to 16 if smaller.
                    int i = capacity < 16 ? 16 : capacity;
                    Map<Integer, Qualifier> map = new LinkedHashMap<>(i);
                    for (IndexedItem item : (Iterable<IndexedItem>) iterable) {
                        // Qualifiers are keyed by the index each item carries, so a repeated index
                        // keeps the last value.
                        map.put(item.index, (Qualifier) item.value);
                    }
                    indexedQualifiers = new QualifierSets.IndexedQualifiers(map);
                }
                list.add(new Pair<>(str, indexedQualifiers));
            }

            public final void setChildren(String str, Qualifier... qualifiers) {
                // Unlike addChild, an empty qualifier list still produces an empty map here.
                Iterable iterable = new IndexedIterable<>((IteratorSource) new ArrayIteratorSource(qualifiers));
                int capacity = MutableValueGraph.capacityFor(10);
                int i = capacity < 16 ? 16 : capacity;
                Map<Integer, Qualifier> map = new LinkedHashMap<>(i);
                for (IndexedItem item : (Iterable<IndexedItem>) iterable) {
                    map.put(item.index, (Qualifier) item.value);
                }
                this.result = new Pair<>(str, new QualifierSets.IndexedQualifiers(map));
            }

            public final Pair<String, NodeInfo> build() {
                Signatures signatures = Signatures.INSTANCE;
                String scopeName = this.scope.name;
                String definitionName = this.name;
                List<Pair<String, QualifierSets.IndexedQualifiers>> list = this.children;
                // Child names, in call order, feed the descriptor.
                Collection<String> childNames = new ArrayList<>(list.size());
                for (Pair<String, QualifierSets.IndexedQualifiers> child : list) {
                    childNames.add((String) child.first);
                }
                String signature = Signatures.signature(scopeName,
                        signatures.descriptor(definitionName, (List) childNames, this.result.first));
                QualifierSets.IndexedQualifiers resultQualifiers = this.result.second;
                // Built in the same order as the names, null entries included, so positions line
                // up.
                Collection childQualifiers = new ArrayList<>(list.size());
                for (Pair<String, QualifierSets.IndexedQualifiers> child : list) {
                    childQualifiers.add((QualifierSets.IndexedQualifiers) child.second);
                }
                List qualifierList = (List) childQualifiers;
                NodeInfo nodeInfo = new NodeInfo(resultQualifiers, qualifierList);
                return new Pair<>(signature, nodeInfo);
            }
        }

        public final void define(String str, Callback1<? super Definition, ElementOrder> callback) {
            Map map = this.builder.definitions;
            Definition definition = new Definition(str);
            // The callback must finish configuring before build, which reads the collected
            // children and result.
            callback.invoke(definition);
            Pair<String, NodeInfo> built = definition.build();
            map.put(built.first, built.second);
        }
    }
}
