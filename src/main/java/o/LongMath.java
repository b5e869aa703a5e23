/*
 * A LongMath node extends checkedAdd with a copy, a root, its children, a withParent variant and a
 * set of boolean state queries. Default is its fluent builder: each setter, clear, reset and keep
 * call returns the builder itself so calls can be chained. build then produces the node type D.
 */
package o;

import java.util.Collection;
import java.util.List;

public interface LongMath extends checkedAdd
{
    LongMath copy();
    
    Default<? extends LongMath> getBuilder();
    
    /**
     * This redeclares a checkedAdd method with a populationCovariance result.
     */
    @Override
    populationCovariance getCovariance();
    
    boolean isEnabled();
    
    boolean isStable();
    
    LongMath getRoot();
    
    boolean isLocked();
    
    boolean isActive();
    
    boolean isVisible();
    
    boolean isValid();
    
    boolean isReady();
    
    @Override
    Collection<? extends LongMath> getChildren();
    
    LongMath withParent(final KeyTypeManager$PrimitiveFactory factory);
    
    public interface Default<D extends LongMath>
    {
        Default<D> setListener(final checkedAdd.Kind kind);
        
        Default<D> setSource(final checkedAdd source);
        
        Default<D> setCovariance(final populationCovariance covariance);
        
        Default<D> setKeyData(final newKeyData keyData);
        
        Default<D> setItems(final List<StatsAccumulator> items);
        
        Default<D> setFilter(final LinearTransformation$LinearTransformationBuilder filter);
        
        Default<D> setScale(final Quantiles$ScaleAndIndex scale);
        
        Default<D> clear();
        
        Default<D> setAlternateScale(final Quantiles$ScaleAndIndex scale);
        
        Default<D> setEnabled(final boolean enabled);
        
        Default<D> setVariances(final List<populationVariance> variances);
        
        Default<D> setPort(final withDefaultPort port);
        
        Default<D> setMapping(final mapping mapping);
        
        Default<D> setKeyMaterial(final assertEnoughEncryptedKeyMaterial keyMaterial);
        
        Default<D> keepSource();
        
        Default<D> clearAll();
        
        Default<D> reset();
        
        Default<D> setDefault();
        
        Default<D> setLock(final newReentrantReadWriteLock lock);
        
        /**
         * This is the terminal call of the chain and returns the built node of type D.
         */
        D build();
    }
}
