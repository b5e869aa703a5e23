/*
 * Implements Scope by forwarding each call to whatever delegate() returns, so a subclass supplies
 * only that method to wrap another scope. The key-set and classifier lookups are final and always
 * forward, while findValues, findEntries and findDeclarations may be overridden to filter or
 * extend the delegate's results.
 */
package app;

import java.util.Collection;
import java.util.Set;

public abstract class ScopeAdapter
  implements Scope
{
  protected abstract Scope delegate();
  
  @Override
  public final Set<ScopeKey> getKeys()
  {
    return delegate().getKeys();
  }
  
  @Override
  public Collection<ScopeValue> findValues(ScopeKey key, LookupSite site)
  {
    return (Collection<ScopeValue>)delegate().findValues(key, site);
  }
  
  @Override
  public final ScopeClassifier findClassifier(ScopeKey key, LookupSite site)
  {
    return delegate().findClassifier(key, site);
  }
  
  @Override
  public Collection<ScopeEntry> findEntries(ScopeKey key, LookupSite site)
  {
    return (Collection<ScopeEntry>)delegate().findEntries(key, site);
  }
  
  @Override
  public Collection<ScopeDeclaration> findDeclarations(KindFilter filter, Mapper<? super ScopeKey, Boolean> mapper)
  {
    return delegate().findDeclarations(filter, mapper);
  }
  
  @Override
  public final Set<ScopeKey> getActiveKeys()
  {
    return delegate().getActiveKeys();
  }
  
  @Override
  public final Set<ScopeKey> getPendingKeys()
  {
    return delegate().getPendingKeys();
  }
  
  /**
   * Recurses while the delegate is itself a ScopeAdapter: A wrapping B wrapping plain scope S
   * returns S. Each level calls delegate() up to twice.
   */
  public final Scope innermostScope()
  {
    return delegate() instanceof ScopeAdapter ? ((ScopeAdapter)delegate()).innermostScope() : delegate();
  }
}
