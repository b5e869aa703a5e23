/*
 * Loads http and https Uris by wrapping the Uri's string form in a UrlModel. It hands that model,
 * with the same size and options, to a delegate loader. The nested Factory gets the delegate from
 * the registry as its loader from UrlModel to InputStream.
 */
package o;

import android.net.Uri;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class HttpUriLoader<Data> implements DataLoader<Uri, Data> {
  private static final Set<String> SUPPORTED_SCHEMES = Collections.unmodifiableSet(new HashSet(Arrays.asList(new String[] { "http", "https" })));

  private final DataLoader<UrlModel, Data> delegate;

  public HttpUriLoader(DataLoader<UrlModel, Data> delegate) {
    this.delegate = delegate;
  }

  @Override
  public final DataLoader.LoadData buildLoadData(Uri uri, int width, int height, LoadOptions options) {
    UrlModel url = new UrlModel(uri.toString());
    return this.delegate.buildLoadData(url, width, height, options);
  }

  @Override
  public final boolean handles(Uri uri) {
    // The scheme must match http or https exactly in lower case, and a Uri with no scheme is not
    // handled.
    return SUPPORTED_SCHEMES.contains(uri.getScheme());
  }

  public static final class Factory implements DataLoaderFactory<Uri, InputStream> {
    @Override
    public final DataLoader<Uri, InputStream> build(LoaderRegistry registry) {
      return new HttpUriLoader<>(registry.loaderFor(UrlModel.class, InputStream.class));
    }
  }
}
