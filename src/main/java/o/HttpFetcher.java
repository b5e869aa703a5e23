/*
 * Opens a URL connection with the configured timeouts, an optional proxy, an optional TLS socket
 * factory and the configured headers. It reads the whole body as UTF-8, capping it when a maximum
 * length is set. The body is returned only for status codes 200 to 299. Other statuses and
 * non-HTTP connections become IOExceptions, and the connection is disconnected in the finally
 * block.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HttpFetcher extends AbstractHttpFetcher {
    private Proxy proxy;
    private boolean disconnectOnFinish = true;
    private final SSLSocketFactory sslSocketFactory;

    public HttpFetcher() {
        this((byte) 0);
    }

    private HttpFetcher(byte b) {
        this(0, 0, 0);
    }

    /**
     * The three values pass unchanged to the base class, and both public constructors leave the
     * socket factory null.
     */
    public HttpFetcher(int i, int i2, int i3) {
        this(i, i2, i3, (byte) 0);
    }

    private HttpFetcher(int i, int i2, int i3, byte b) {
        this(i, i2, i3, true, (SSLSocketFactory) null);
    }

    private HttpFetcher(int i, int i2, int i3, boolean z, SSLSocketFactory sslSocketFactory) {
        super(i, i2, i3);
        this.sslSocketFactory = sslSocketFactory;
    }

    @Override // o.AbstractHttpFetcher
    public final HttpTransport.Response open(URL url) throws IOException {
        HttpURLConnection httpURLConnection = null;
        try {
            try {
                Proxy proxy = this.proxy;
                httpURLConnection = proxy != null ? (HttpURLConnection) url.openConnection(proxy) : (HttpURLConnection) url.openConnection();
                httpURLConnection.setConnectTimeout(getConnectTimeout());
                httpURLConnection.setReadTimeout(getReadTimeout());
                // The factory is applied only to HTTPS connections, and plain HTTP connections
                // ignore it.
                if (this.sslSocketFactory != null && (httpURLConnection instanceof HttpsURLConnection)) {
                    ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(this.sslSocketFactory);
                }
                if (getHeaders() != null && !getHeaders().isEmpty()) {
                    for (Map.Entry<String, List<String>> entry : getHeaders().entrySet()) {
                        // Each value in a header's list is added as its own request property, so a
                        // header with two values is sent twice rather than joined.
                        for (String value : entry.getValue()) {
                            httpURLConnection.addRequestProperty(entry.getKey(), value);
                        }
                    }
                }
                int maxContentLength = getMaxContentLength();
                // HttpURLConnection throws here for error statuses such as 404 or 500, so those
                // responses fail before the status check below.
                InputStream inputStream = httpURLConnection.getInputStream();
                // A zero or negative maximum means no cap, while a limit of 1024 wraps the stream
                // in LimitedInputStream with that limit.
                InputStream responseStream = maxContentLength > 0 ? new LimitedInputStream(inputStream, getMaxContentLength()) : inputStream;
                String body;
                try (InputStream stream = responseStream) {
                    body = IoUtils.readString(stream, StandardCharsets.UTF_8);
                }
                // The status is read only after the body has been consumed, so a 204 returns an
                // empty body while a 304 becomes "HTTP 304: " plus the message.
                int responseCode = httpURLConnection.getResponseCode();
                String responseMessage = httpURLConnection.getResponseMessage();
                if (responseCode <= 299 && responseCode >= 200) {
                    httpURLConnection.getContentType();
                    return new HttpTransport.Response(body);
                }
                throw new IOException("HTTP ".concat(String.valueOf(responseCode) + ": " + responseMessage));
            } catch (ClassCastException e) {
                // The URL did not yield an HTTP(S) connection.
                StringBuilder sb = new StringBuilder("Couldn't open HTTP(S) connection: ");
                sb.append(e.getMessage());
                throw new IOException(sb.toString(), e);
            }
        } finally {
            // If the cast failed, the variable is still null, so nothing is disconnected.
            if (this.disconnectOnFinish && httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
