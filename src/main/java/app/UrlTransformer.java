/*
 * Maps one Url to another, and the Identity singleton returns its argument unchanged.
 */
package app;

public interface UrlTransformer {

    final class Identity implements UrlTransformer {
        public static final UrlTransformer.Identity INSTANCE = new UrlTransformer.Identity();

        private Identity() {
        }

        @Override
        public final Url transform(Url url) {
            // The same reference comes back, not a copy.
            return url;
        }
    }

    Url transform(Url url);
}
