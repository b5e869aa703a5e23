/*
 * Combines a list of Matchers so they act as one: a query succeeds if any matcher succeeds, trying
 * them in list order, and iteration yields each matcher's matches in turn.
 */
package o

/**
 * Wraps one or more [Matcher]s and matches against any of them.
 */
public class CompositeMatcher(private val matchers: List<Matcher>) : Matcher {

     constructor(vararg ports: Matcher) : this(ports.asList())

    /**
     * With an empty matcher list the loop never runs, so this returns true.
     */
    override fun allEmpty(): Boolean {
        for (item in matchers) if (!item.allEmpty()) return false
        return true
    }

    override fun matchesAny(input: Input): Boolean {
        for (matcher in matchers) if (matcher.matchesAny(input)) return true
        return false
    }

    /**
     * The lazy sequence stops at the first non-null match, so later matchers are not queried.
     */
    override fun firstMatch(input: Input): Match? {
        return matchers.asSequence()
                .map { it.firstMatch(input) }
                .filterNotNull()
                .iterator()
                .let { if (it.hasNext()) it.next() else null }
    }


    override fun iterator(): Iterator<Match> {
        return matchers.asSequence()
                .flatMap { it.asSequence() }
                .iterator()
    }
}
