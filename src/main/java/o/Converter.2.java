/*
 * Converts an InputSet of B into a P and exposes both classes.
 */
package o;

public interface Converter<B, P> {
   P convert(InputSet<B> input);

   Class<P> getResponseClass();

   Class<B> getRequestClass();
}
