/*
 * Holds one shared NonNullApi, registered with setFlexLines when the class loads, plus an optional
 * status code that reads back as a default until it is set. The notify override answers numbered
 * requests from the base class with a flag, new objects or the shared instance.
 */
package o;

public final class NonNullApi extends setFlexLines<NonNullApi, buildClient> {
    static final NonNullApi instance = new NonNullApi();
    private CommonStatusCodes statusCode;

    static {
        setFlexLines.cancelAll(NonNullApi.class, instance);
    }

    private NonNullApi() {
    }

    public static NonNullApi getInstance() {
        return instance;
    }

    public static buildClient getInterfaceDescriptor() {
        return (buildClient) instance.setDefaultImpl();
    }

    static void setStatusCode(NonNullApi nonNullApi, CommonStatusCodes commonStatusCodes) {
        if (commonStatusCodes != null) {
            nonNullApi.statusCode = commonStatusCodes;
            return;
        }
        // A null status code ends in a NullPointerException from throw null, and the stored field
        // stays unchanged.
        throw null;
    }

    public final CommonStatusCodes getStatusCode() {
        CommonStatusCodes commonStatusCodes = this.statusCode;
        if (commonStatusCodes == null) {
            return CommonStatusCodes.RemoteActionCompatParcelizer();
        }
        return commonStatusCodes;
    }

    @Override
    protected final Object notify(int i, Object obj, Object obj2) {
        // Codes are shifted down by one: 1 returns byte 1, 4 a new NonNullApi, 5 a new
        // buildClient, 6 the shared instance, and any unmatched code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            Object[] objArr = {""};
            return notify(instance, "", objArr);
        } else if (i2 == 3) {
            return new NonNullApi();
        } else {
            if (i2 == 4) {
                return new buildClient(null);
            }
            if (i2 != 5) {
                return null;
            }
            return instance;
        }
    }
}
