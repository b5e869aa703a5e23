/*
 * Immutable pair of a client type and Android client info, created through the nested Builder,
 * whose build passes both fields to the constructor. Equality and hashing cover both fields, and
 * either one may be null. equals reads the other object's values through the ClientInfo getters,
 * so it can match any ClientInfo implementation, not only this class.
 */
package o;

final class ClientInfoImpl extends ClientInfo {
    private final ClientInfo.ClientType clientType;
    private final AndroidClientInfo androidClientInfo;

    /**
     * Builder.build calls this constructor. The byte argument is ignored and only gives it a
     * different signature from the private constructor.
     */
    ClientInfoImpl(ClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo, byte b) {
        this(clientType, androidClientInfo);
    }

    private ClientInfoImpl(ClientInfo.ClientType clientType, AndroidClientInfo androidClientInfo) {
        this.clientType = clientType;
        this.androidClientInfo = androidClientInfo;
    }

    @Override // o.ClientInfo
    public final ClientInfo.ClientType getClientType() {
        return this.clientType;
    }

    @Override // o.ClientInfo
    public final AndroidClientInfo getAndroidClientInfo() {
        return this.androidClientInfo;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClientInfo{clientType=");
        sb.append(this.clientType);
        sb.append(", androidClientInfo=");
        sb.append(this.androidClientInfo);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any ClientInfo is compared through its getters, so two implementations that report the
        // same pair are equal.
        if (obj instanceof ClientInfo) {
            ClientInfo other = (ClientInfo) obj;
            ClientInfo.ClientType ownClientType = this.clientType;
            if (ownClientType == null ? other.getClientType() == null : ownClientType.equals(other.getClientType())) {
                AndroidClientInfo ownAndroidClientInfo = this.androidClientInfo;
                if (ownAndroidClientInfo != null ? ownAndroidClientInfo.equals(other.getAndroidClientInfo()) : other.getAndroidClientInfo() == null) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ClientInfo.ClientType ownClientType = this.clientType;
        int hashCode = ownClientType == null ? 0 : ownClientType.hashCode();
        AndroidClientInfo ownAndroidClientInfo = this.androidClientInfo;
        // A null field contributes 0. For example, with both fields null the result is (0 ^
        // 1000003) * 1000003 ^ 0.
        return ((hashCode ^ 1000003) * 1000003) ^ (ownAndroidClientInfo != null ? ownAndroidClientInfo.hashCode() : 0);
    }

    /**
     * Mutable builder. Unset fields stay null, and build does no checks, so a ClientInfo with null
     * parts is possible; equals and hashCode handle that case.
     */
    public static final class Builder extends ClientInfo.Builder {
        private ClientInfo.ClientType clientType;
        private AndroidClientInfo androidClientInfo;

        @Override
        public final ClientInfo.Builder setClientType(ClientInfo.ClientType clientType) {
            this.clientType = clientType;
            return this;
        }

        @Override
        public final ClientInfo.Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo) {
            this.androidClientInfo = androidClientInfo;
            return this;
        }

        @Override
        public final ClientInfo build() {
            return new ClientInfoImpl(this.clientType, this.androidClientInfo, (byte) 0);
        }
    }
}
