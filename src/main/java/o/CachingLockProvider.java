/*
 * Answers key lookups with at most one result. The lookup comes from source and resolves keys
 * through the subclass's findLock. Each lock that is found is initialized with the options value
 * current when the lookup runs.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class CachingLockProvider implements PairedStatsAccumulator {
    
    private final Storage source;
    private final LockFinder lock;
    private final PairedStats stats;
    
    private final Lookup<ReferenceKey, LookupResult> lookup;
    
    /**
     * Stays null until setOptions is called, and Resolver passes whatever value it holds at the
     * time of each lookup.
     */
    PhoneAuthOptions.Default options;
    
    public CachingLockProvider(Storage source, LockFinder lock, PairedStats stats) {
        this.source = source;
        this.lock = lock;
        this.stats = stats;
        
        // Resolver keeps a reference to this object before any subclass constructor has run, so
        // findLock must not depend on subclass state if createLookup resolves a key straight away.
        this.lookup = source.createLookup(new Resolver(this));
    }
    
    protected final Storage source() {
        return source;
    }
    
    protected final LockFinder lock() {
        return lock;
    }
    
    protected final PairedStats stats() {
        return stats;
    }
    
    protected final void setOptions(PhoneAuthOptions.Default options) {
        this.options = options;
    }
    
    protected abstract LazyLock findLock(ReferenceKey key);
    
    @Override
    public final void collect(ReferenceKey key, Collection<LookupResult> result) {
        LookupResult transaction = lookup.invoke(key);
        if (transaction != null) {
            result.add(transaction);
        }
    }
    
    @Override
    public final List<LookupResult> getResults(ReferenceKey key) {
        LookupResult transaction = lookup.invoke(key);
        // Yields a list of size zero or one.
        return (transaction != null) ? Collections.singletonList(transaction) : (List) ImmutableGraph.EMPTY_LIST;
    }
    
    @Override
    public final Collection<ReferenceKey> getSubKeys(ReferenceKey key,
                                                            Callback1<? super LockHandle, Boolean> predicate) {
        // Always empty, whatever the key or predicate.
        return (Collection) (Set) EmptySet.INSTANCE;
    }
    
    static final class Resolver extends LambdaBase implements Callback1<ReferenceKey, LookupResult> {
        
        private CachingLockProvider owner;
        
        Resolver(CachingLockProvider owner) {
            super(1);
            
            this.owner = owner;
        }
        
        @Override
        public final LookupResult invoke(ReferenceKey key) {
            // A null lock skips initialization and comes back as a null result.
            LazyLock lock = owner.findLock(key);
            if (lock != null) {
                lock.initialize(owner.options);
            }
            return (LookupResult) lock;
        }
    }
}
