/*
 * Fetches a URL into an HttpFetch.FetchResult and passes I/O failures up as IOException.
 */
package o;

import java.io.IOException;
import java.net.URL;

public interface UrlFetcher {

	HttpFetch.FetchResult fetch(URL url) throws IOException;

}
