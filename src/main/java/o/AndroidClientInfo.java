/*
 * Holds a fixed set of device and client attributes (SDK version, model, hardware, locale, carrier
 * code, application build and so on) as an immutable value. Callers fill a Builder through chained
 * setters and call build(), which copies every builder field into a new instance. Reads go through
 * the BaseAndroidClientInfo getters. Equality and hashing use all twelve fields and treat null as
 * a legal value in each. Any field may stay null, because neither the builder nor the constructors
 * check their inputs.
 */
package o;

final class AndroidClientInfo extends BaseAndroidClientInfo {
    private final Integer sdkVersion;
    private final String model;
    private final String hardware;
    private final String device;
    private final String product;
    private final String osBuild;
    private final String manufacturer;
    private final String fingerprint;
    private final String locale;
    private final String country;
    private final String mccMnc;
    private final String applicationBuild;

    /**
     * The trailing byte is ignored and only gives this package-private constructor a different
     * signature from the private one it calls. Builder.build() reaches the instance through this
     * path.
     */
    AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild, byte marker) {
        this(sdkVersion, model, hardware, device, product, osBuild, manufacturer, fingerprint, locale, country, mccMnc, applicationBuild);
    }

    /**
     * Stores each argument as is, nulls included, so every field is final and never changes after
     * construction.
     */
    private AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    @Override // o.BaseAndroidClientInfo
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getModel() {
        return this.model;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getHardware() {
        return this.hardware;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getDevice() {
        return this.device;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getProduct() {
        return this.product;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getLocale() {
        return this.locale;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getCountry() {
        return this.country;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override // o.BaseAndroidClientInfo
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null, so a field that was never set can be told apart from
        // one set to an empty string.
        return "AndroidClientInfo{sdkVersion=" + this.sdkVersion + ", model=" + this.model + ", hardware=" + this.hardware + ", device=" + this.device + ", product=" + this.product + ", osBuild=" + this.osBuild + ", manufacturer=" + this.manufacturer + ", fingerprint=" + this.fingerprint + ", locale=" + this.locale + ", country=" + this.country + ", mccMnc=" + this.mccMnc + ", applicationBuild=" + this.applicationBuild + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        // Returning early on the same reference skips the twelve field comparisons.
        if (obj == this) {
            return true;
        }
        // Accepts any BaseAndroidClientInfo, not only this class, and reads the other side through
        // its getters. An instance can therefore equal another subclass whose getters return the
        // same values. A null argument fails instanceof and gives false.
        if (!(obj instanceof BaseAndroidClientInfo)) {
            return false;
        }
        BaseAndroidClientInfo range = (BaseAndroidClientInfo) obj;
        // Each field is compared null-safely: two nulls match, one null against a value does not,
        // and otherwise String or Integer equals decides. The chain of && stops at the first field
        // that differs.
        return (this.sdkVersion == null ? range.getSdkVersion() == null : this.sdkVersion.equals(range.getSdkVersion())) && (this.model == null ? range.getModel() == null : this.model.equals(range.getModel())) && (this.hardware == null ? range.getHardware() == null : this.hardware.equals(range.getHardware())) && (this.device == null ? range.getDevice() == null : this.device.equals(range.getDevice())) && (this.product == null ? range.getProduct() == null : this.product.equals(range.getProduct())) && (this.osBuild == null ? range.getOsBuild() == null : this.osBuild.equals(range.getOsBuild())) && (this.manufacturer == null ? range.getManufacturer() == null : this.manufacturer.equals(range.getManufacturer())) && (this.fingerprint == null ? range.getFingerprint() == null : this.fingerprint.equals(range.getFingerprint())) && (this.locale == null ? range.getLocale() == null : this.locale.equals(range.getLocale())) && (this.country == null ? range.getCountry() == null : this.country.equals(range.getCountry())) && (this.mccMnc == null ? range.getMccMnc() == null : this.mccMnc.equals(range.getMccMnc())) && (this.applicationBuild == null ? range.getApplicationBuild() == null : this.applicationBuild.equals(range.getApplicationBuild()));
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: XOR the running value with the field's hash, then
        // multiply by 1000003, with int overflow wrapping silently. A null field counts as 0. With
        // sdkVersion 30 the first step is (30 ^ 1000003) = 1000029, then times 1000003.
        Integer num = this.sdkVersion;
        int i = 0;
        // The seed 1000003 is XORed in before the first multiply, so an all-null object still
        // hashes to a nonzero mix of the multiplier.
        int i3 = ((num == null ? 0 : num.hashCode()) ^ 1000003) * 1000003;
        String str = this.model;
        int hashCode = str == null ? 0 : str.hashCode();
        int i4 = (i3 ^ hashCode) * 1000003;
        String str2 = this.hardware;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        int i5 = (i4 ^ hashCode2) * 1000003;
        String str3 = this.device;
        int hashCode3 = str3 == null ? 0 : str3.hashCode();
        int i6 = (i5 ^ hashCode3) * 1000003;
        String str4 = this.product;
        int hashCode4 = str4 == null ? 0 : str4.hashCode();
        int i7 = (i6 ^ hashCode4) * 1000003;
        String str5 = this.osBuild;
        int hashCode5 = str5 == null ? 0 : str5.hashCode();
        int i8 = (i7 ^ hashCode5) * 1000003;
        String str6 = this.manufacturer;
        int hashCode6 = str6 == null ? 0 : str6.hashCode();
        int i9 = (i8 ^ hashCode6) * 1000003;
        String str7 = this.fingerprint;
        int hashCode7 = str7 == null ? 0 : str7.hashCode();
        int i10 = (i9 ^ hashCode7) * 1000003;
        String str8 = this.locale;
        int hashCode8 = str8 == null ? 0 : str8.hashCode();
        int i11 = (i10 ^ hashCode8) * 1000003;
        String str9 = this.country;
        int hashCode9 = str9 == null ? 0 : str9.hashCode();
        int i12 = (i11 ^ hashCode9) * 1000003;
        String str10 = this.mccMnc;
        int hashCode10 = str10 == null ? 0 : str10.hashCode();
        int i13 = (i12 ^ hashCode10) * 1000003;
        String str11 = this.applicationBuild;
        // i keeps its initial 0 when applicationBuild is null, the same zero-for-null rule the
        // other fields use inline.
        if (str11 != null) {
            i = str11.hashCode();
        }
        // The last field is XORed in without a further multiply, so applicationBuild only changes
        // the low mixing step.
        return i13 ^ i;
    }

    /**
     * Mutable collector for the twelve attributes. Each setter overwrites one field and returns
     * this for chaining. Any attribute never set stays null in the built object. The builder can
     * be reused, and each build() call snapshots its current values.
     */
    public static final class Builder extends BaseAndroidClientInfo.Builder {
        private Integer sdkVersion;
        private String model;
        private String hardware;
        private String device;
        private String product;
        private String osBuild;
        private String manufacturer;
        private String fingerprint;
        private String locale;
        private String country;
        private String mccMnc;
        private String applicationBuild;

        /**
         * A null argument is stored as is, which clears a value set earlier.
         */
        @Override
        public final BaseAndroidClientInfo.Builder setSdkVersion(Integer num) {
            this.sdkVersion = num;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setModel(String str) {
            this.model = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setHardware(String str) {
            this.hardware = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setDevice(String str) {
            this.device = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setProduct(String str) {
            this.product = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setOsBuild(String str) {
            this.osBuild = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setManufacturer(String str) {
            this.manufacturer = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setFingerprint(String str) {
            this.fingerprint = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setLocale(String str) {
            this.locale = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setCountry(String str) {
            this.country = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setMccMnc(String str) {
            this.mccMnc = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo.Builder setApplicationBuild(String str) {
            this.applicationBuild = str;
            return this;
        }

        @Override
        public final BaseAndroidClientInfo build() {
            // Passes fields in constructor order; swapping two String arguments here would compile
            // but store values under the wrong attributes. The (byte) 0 only selects the
            // package-private constructor.
            return new AndroidClientInfo(this.sdkVersion, this.model, this.hardware, this.device, this.product, this.osBuild, this.manufacturer, this.fingerprint, this.locale, this.country, this.mccMnc, this.applicationBuild, (byte) 0);
        }
    }
}
