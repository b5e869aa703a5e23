/*
 * Declares factory operations that build keyset writers, computed and key-value stores and
 * catalogues from value providers or mappers. Unwrap operations return a provider's value or a
 * BinaryKeysetReader.
 */
package o;

public interface TypeFactory {
    <T> BinaryKeysetWriter<T> create(ValueProvider<? extends T> provider);

    <T> BinaryKeysetWriter<T> create(ValueProvider<? extends T> provider, T value);

    <T> BinaryKeysetWriter<T> create(ValueProvider<? extends T> provider, ValueMapper<? super Boolean, ? extends T> mapper, ValueMapper<? super T, ElementOrder> orderMapper);

    <K, V> ComputedStore<K, V> create(ValueMapper<? super K, ? extends V> mapper);

    <K, V> KeyValueStore<K, V> create();

    <T> Catalogue<T> wrap(ValueProvider<? extends T> provider);

    <K, V> WrappedStore<K, V> wrap(ValueMapper<? super K, ? extends V> mapper);

    <T> T unwrap(ValueProvider<? extends T> provider);

    <K, V> BinaryKeysetReader<K, V> unwrapAll();
}
