/*
 * Immutable value holder for an installation response: a URI, an FID, a refresh token, an auth
 * token result and a response code, each of which may be null. BuilderImpl.build creates instances
 * through the package constructor, and toBuilder copies every value back into a new builder so a
 * modified copy can be made. equals compares against any InstallationResponse through its getters,
 * and hashCode mixes the same five values, so equal responses hash alike.
 */
package o;

import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

public final class InstallationResponseImpl extends InstallationResponse {
    private final String uri;
    private final String fid;
    private final String refreshToken;
    private final TokenResult authToken;
    private final ResponseCode responseCode;

    /**
     * The byte argument is ignored; it only gives this constructor a signature distinct from the
     * private one it forwards to.
     */
    InstallationResponseImpl(String uri, String fid, String refreshToken, TokenResult authToken, ResponseCode responseCode, byte b) {
        this(uri, fid, refreshToken, authToken, responseCode);
    }

    private InstallationResponseImpl(String uri, String fid, String refreshToken, TokenResult authToken, ResponseCode responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.responseCode = responseCode;
    }

    @Override
    public final String getUri() {
        return this.uri;
    }

    @Override
    public final String getFid() {
        return this.fid;
    }

    @Override
    public final String getRefreshToken() {
        return this.refreshToken;
    }

    @Override
    public final TokenResult getAuthToken() {
        return this.authToken;
    }

    @Override
    public final ResponseCode getResponseCode() {
        return this.responseCode;
    }

    @Override
    public final String toString() {
        String uri = this.uri;
        String fid = this.fid;
        String refreshToken = this.refreshToken;
        // String.valueOf turns a null token result or code into the text "null", so the length
        // sums below never dereference null.
        String authTokenText = String.valueOf(this.authToken);
        String responseCodeText = String.valueOf(this.responseCode);
        // Capacity is the five value lengths plus a fixed margin, so the builder rarely needs to
        // grow; a null value counts as its four-character text "null".
        StringBuilder stringBuilder = new StringBuilder((((((161 + String.valueOf(uri).length()) + String.valueOf(fid).length()) + String.valueOf(refreshToken).length()) + authTokenText.length()) + responseCodeText.length()) + 64);
        stringBuilder.append("InstallationResponse{uri=");
        stringBuilder.append(uri);
        stringBuilder.append(", fid=");
        stringBuilder.append(fid);
        stringBuilder.append(", refreshToken=");
        stringBuilder.append(refreshToken);
        stringBuilder.append(", authToken=");
        stringBuilder.append(authTokenText);
        stringBuilder.append(", responseCode=");
        stringBuilder.append(responseCodeText);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        // Accepts any InstallationResponse, not just this class, and reads the other side only
        // through its getters.
        if (!(obj instanceof InstallationResponse)) {
            return false;
        }
        InstallationResponse installationResponse = (InstallationResponse) obj;
        // Each field is compared null-safely: two nulls match, a null against a value does not,
        // and otherwise the field's equals decides.
        if (this.uri == null) {
            if (installationResponse.getUri() != null) {
                return false;
            }
        } else if (!this.uri.equals(installationResponse.getUri())) {
            return false;
        }
        if (this.fid == null) {
            if (installationResponse.getFid() != null) {
                return false;
            }
        } else if (!this.fid.equals(installationResponse.getFid())) {
            return false;
        }
        if (this.refreshToken == null) {
            if (installationResponse.getRefreshToken() != null) {
                return false;
            }
        } else if (!this.refreshToken.equals(installationResponse.getRefreshToken())) {
            return false;
        }
        if (this.authToken == null) {
            if (installationResponse.getAuthToken() != null) {
                return false;
            }
        } else if (!this.authToken.equals(installationResponse.getAuthToken())) {
            return false;
        }
        // The last field sets result instead of returning, which gives the same outcome.
        if (this.responseCode == null) {
            if (installationResponse.getResponseCode() != null) {
                result = false;
            }
        } else if (!this.responseCode.equals(installationResponse.getResponseCode())) {
            result = false;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // Starts from 1000003, then for each field in order XORs in its hash (0 for null) and
        // multiplies by 1000003, the last field being XORed without a final multiply; int overflow
        // wraps. Example: with all fields null every XOR adds 0, so the result is 1000003 to the
        // fifth power wrapped to 32 bits.
        int hashCode = ((((this.uri == null ? 0 : this.uri.hashCode()) ^ 1000003) * 1000003) ^ (this.fid == null ? 0 : this.fid.hashCode())) * 1000003;
        int partialHash = this.refreshToken == null ? 0 : this.refreshToken.hashCode();
        partialHash = (this.authToken == null ? 0 : this.authToken.hashCode()) ^ ((hashCode ^ partialHash) * 1000003);
        hashCode = partialHash * 1000003;
        if (this.responseCode != null) {
            i = this.responseCode.hashCode();
        }
        return hashCode ^ i;
    }

    @Override
    public final Builder toBuilder() {
        // Passes this response to BuilderImpl's copying constructor; the byte value is not used.
        return new BuilderImpl(this, (byte) 0);
    }

    /**
     * Mutable builder whose setters overwrite one value and return the builder for chaining; unset
     * values stay null and build does no checking, so a response with null fields is allowed.
     */
    public static final class BuilderImpl extends Builder {
        private String uri;
        private String fid;
        private String refreshToken;
        private TokenResult authToken;
        private ResponseCode responseCode;

        BuilderImpl(InstallationResponse response, byte b) {
            this(response);
        }

        /**
         * Starts with every value null.
         */
        public BuilderImpl() {
        }

        // Copies every value of an existing response.
        private BuilderImpl(InstallationResponse response) {
            this.uri = response.getUri();
            this.fid = response.getFid();
            this.refreshToken = response.getRefreshToken();
            this.authToken = response.getAuthToken();
            this.responseCode = response.getResponseCode();
        }

        @Override
        public final Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        @Override
        public final Builder setFid(String fid) {
            this.fid = fid;
            return this;
        }

        @Override
        public final Builder setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        @Override
        public final Builder setAuthToken(TokenResult authToken) {
            this.authToken = authToken;
            return this;
        }

        @Override
        public final Builder setResponseCode(ResponseCode responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        @Override
        public final InstallationResponse build() {
            // Each call creates a new response from the current values, so the builder can be
            // reused after build.
            return new InstallationResponseImpl(this.uri, this.fid, this.refreshToken, this.authToken, this.responseCode, (byte) 0);
        }
    }
}
