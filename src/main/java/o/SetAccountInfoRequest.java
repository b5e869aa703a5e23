/*
 * Builds the JSON body of an account update request. Setters chain by returning this, and passing
 * null to a profile setter schedules that attribute for deletion instead of storing a value.
 * addProviderToDelete queues provider ids. toJson then writes returnSecureToken, the deletion
 * lists and each non-null field.
 */
package o;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SetAccountInfoRequest implements JsonSerializable {
    /**
     * Names of attributes to delete, filled by the null branches of the profile setters and
     * translated to numeric codes in toJson.
     */
    private final ParcelableItem attributesToDelete = new ParcelableItem(null);
    private String displayName;
    private String email;
    private String idToken;
    private String oobCode;
    private String password;
    private String photoUrl;
    private final ParcelableItem providersToDelete = new ParcelableItem(null);
    private String tenantId;

    public SetAccountInfoRequest setTenantId(String str) {
        this.tenantId = str;
        return this;
    }

    public SetAccountInfoRequest setIdToken(String str) {
        // The stored value is whatever StringValidator.INSTANCE.check returns for the argument.
        this.idToken = StringValidator.INSTANCE.check(str);
        return this;
    }

    public SetAccountInfoRequest setOobCode(String str) {
        this.oobCode = StringValidator.INSTANCE.check(str);
        return this;
    }

    public SetAccountInfoRequest setDisplayName(String str) {
        // A null argument does not clear an earlier value: setDisplayName("A") then
        // setDisplayName(null) keeps displayName "A" and also adds DISPLAY_NAME, and toJson writes
        // both; each null call adds another entry.
        if (str == null) {
            this.attributesToDelete.items().add("DISPLAY_NAME");
        } else {
            this.displayName = str;
        }
        return this;
    }

    public SetAccountInfoRequest setPhotoUrl(String str) {
        if (str == null) {
            this.attributesToDelete.items().add("PHOTO_URL");
        } else {
            this.photoUrl = str;
        }
        return this;
    }

    public SetAccountInfoRequest setEmail(String str) {
        if (str == null) {
            this.attributesToDelete.items().add("EMAIL");
        } else {
            this.email = str;
        }
        return this;
    }

    public SetAccountInfoRequest setPassword(String str) {
        if (str == null) {
            this.attributesToDelete.items().add("PASSWORD");
        } else {
            this.password = str;
        }
        return this;
    }

    public SetAccountInfoRequest addProviderToDelete(String str) {
        // The check result is discarded; the provider id is queued as given and sent, in order,
        // under deleteProvider.
        StringValidator.INSTANCE.check(str);
        this.providersToDelete.items().add(str);
        return this;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getEmail() {
        return this.email;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }

    public String getPassword() {
        return this.password;
    }

    /**
     * True when the name was recorded by a null setter call, for example "EMAIL" after
     * setEmail(null).
     */
    public boolean hasAttributeToDelete(String str) {
        StringValidator.INSTANCE.check(str);
        return this.attributesToDelete.items().contains(str);
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // returnSecureToken is always true; deleteProvider is written only when at least one
        // provider was queued.
        json.put("returnSecureToken", true);
        if (!this.providersToDelete.items().isEmpty()) {
            List<String> items = this.providersToDelete.items();
            JSONArray array = new JSONArray();
            for (int i = 0; i < items.size(); i++) {
                array.put(items.get(i));
            }
            json.put("deleteProvider", array);
        }
        List<String> items2 = this.attributesToDelete.items();
        int size = items2.size();
        int[] iArr = new int[size];
        for (int i2 = 0; i2 < items2.size(); i2++) {
            String str = items2.get(i2);
            // Attribute names map to the numeric codes of "deleteAttribute"; unknown names become 0.
            int attributeCode = 2;
            int i3;
            switch (str) {
                case "DISPLAY_NAME":
                    i3 = 1;
                    break;
                case "EMAIL":
                    i3 = 0;
                    break;
                case "PHOTO_URL":
                    i3 = 3;
                    break;
                case "PASSWORD":
                    i3 = 2;
                    break;
                default:
                    i3 = -1;
                    break;
            }
            if (i3 != 0) {
                if (i3 != 1) {
                    attributeCode = i3 != 2 ? i3 != 3 ? 0 : 4 : 5;
                }
            } else {
                attributeCode = 1;
            }
            iArr[i2] = attributeCode;
        }
        // deleteAttribute is omitted when no attribute was marked for deletion.
        if (size > 0) {
            JSONArray array2 = new JSONArray();
            for (int put : iArr) {
                array2.put(put);
            }
            json.put("deleteAttribute", array2);
        }
        // Each remaining field is written only if non-null, so values that were never set are left
        // out of the body.
        String str2 = this.idToken;
        if (str2 != null) {
            json.put("idToken", str2);
        }
        String str3 = this.email;
        if (str3 != null) {
            json.put("email", str3);
        }
        String str4 = this.password;
        if (str4 != null) {
            json.put("password", str4);
        }
        String str5 = this.displayName;
        if (str5 != null) {
            json.put("displayName", str5);
        }
        String str6 = this.photoUrl;
        if (str6 != null) {
            json.put("photoUrl", str6);
        }
        String str7 = this.oobCode;
        if (str7 != null) {
            json.put("oobCode", str7);
        }
        String str8 = this.tenantId;
        if (str8 != null) {
            json.put("tenantId", str8);
        }
        return json.toString();
    }
}
