/*
 * Presents several rules as one Rule. Every query walks the stored array in order and merges the
 * answers. Name sets are unioned, and function, variable and declaration lists are joined through
 * RuleCollections.concat. A classifier lookup prefers a non-provisional match. Instances come only
 * from the companion factories, which drop Rule.Empty, flatten nested composites and avoid
 * wrapping zero or one rule.
 */
package app

import java.util.LinkedHashSet

// Combines several rules; every lookup consults them in order.
class CompositeRule
/**
 * The constructor is private, so only createFromList builds instances, and it does so only for two
 * or more rules; name is used only by toString.
 */
private constructor(private val name: String, private val rules: Array<Rule>) : Rule {

    // Returns the first match that is not provisional, otherwise the first provisional match.
    override fun findClassifier(key: EntryName, location: LookupLocation): ClassifierEntry? {
        // Keeps the first provisional match as a fallback. For example, if rule A yields
        // provisional P and rule B yields concrete C, the result is C; if B yields nothing, the
        // result is P.
        var result: ClassifierEntry? = null
        for (rule in rules) {
            // A rule that finds nothing is skipped.
            val candidate = rule.findClassifier(key, location) ?: continue
            if (!(candidate is ParameterizedClassifierEntry && candidate.isProvisional())) {
                return candidate
            }
            if (result == null) {
                result = candidate
            }
        }
        return result
    }

    override val functionNames: Set<EntryName>
        get() {
            // A LinkedHashSet keeps the first-seen order across rules and stores a name only once
            // even if several rules report it.
            val hashSet = LinkedHashSet<EntryName>()
            for (rule in rules) {
                // The set is rebuilt on every read, so it reflects the current answers of the
                // rules.
                hashSet.addAll(rule.functionNames)
            }
            return hashSet
        }

    override val variableNames: Set<EntryName>
        get() {
            val hashSet = LinkedHashSet<EntryName>()
            for (rule in rules) {
                hashSet.addAll(rule.variableNames)
            }
            return hashSet
        }

    override val classifierNames: Set<EntryName>
        get() {
            return RuleCollections.collectClassifierNames(rules.asIterable())
        }

    override fun toString(): String {
        return name
    }

    override fun findFunctions(base: EntryName, description: LookupLocation): Collection<FunctionEntry> {
        if (rules.size == 0) {
            return emptyList()
        }
        if (rules.size == 1) {
            // With one rule, its collection is returned directly rather than merged.
            return rules[0].findFunctions(base, description)
        }

        // The accumulator starts as null and is threaded through concat once per rule.
        var applies: Collection<FunctionEntry>? = null

        for (rule in rules) {
            applies = RuleCollections.concat(applies, rule.findFunctions(base, description))
        }
        // If concat still leaves null after all rules, an empty set is returned instead.
        if (applies == null) {
            applies = emptySet()
        }
        return applies
    }


    override fun findVariables(base: EntryName, description: LookupLocation): Collection<VariableEntry> {
        if (rules.size == 0) {
            return emptyList()
        }

        if (rules.size == 1) {
            return rules[0].findVariables(base, description)
        }

        var applies: Collection<VariableEntry>? = null

        for (rule in rules) {
            applies = RuleCollections.concat(applies, rule.findVariables(base, description))
        }
        if (applies == null) {
            applies = emptySet()
        }
        return applies
    }

    override fun findDeclarations(base: EntryKindFilter, description: (EntryName) -> Boolean): Collection<DeclarationEntry> {
        if (rules.size == 0) {
            return emptyList()
        }
        if (rules.size == 1) {
            return rules[0].findDeclarations(base, description)
        }

        var applies: Collection<DeclarationEntry>? = null

        for (rule in rules) {
            // The same kind filter and name predicate go unchanged to each rule.
            applies = RuleCollections.concat(applies, rule.findDeclarations(base, description))
        }
        if (applies == null) {
            applies = emptySet()
        }
        return applies
    }

    companion object {

        /**
         * Drops empty rules, flattens nested composites and combines what is left.
         */
        fun create(name: String, rules: Iterable<Rule>): Rule {
            val list = CompactList<Rule>()
            for (r in rules) {
                // This is an identity check, so only the shared Rule.Empty instance is dropped.
                if (r === Rule.Empty)
                    continue
                if (r is CompositeRule)
                    // Flattening goes one level: the inner composite's stored rules are copied as
                    // they are.
                    list.addAll(r.rules)
                else
                    list.add(r)
            }

            return createFromList(name, list)
        }

        /**
         * Combines a list of rules, handling the cases of zero or one rule.
         */
        fun createFromList(name: String, rules: List<Rule>): Rule {
            return when (rules.size) {
                0 -> Rule.Empty
                // A single rule is returned itself, not wrapped.
                1 -> rules[0]
                else -> CompositeRule(name, rules.toTypedArray<Rule>())
            }
        }
    }
}
