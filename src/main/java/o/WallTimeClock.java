/*
 * Holds one record's values with per-field defaults and encodes them as tagged fields through the
 * EventStoreModule helpers. INotificationSideChannel$Default() adds up the encoded size of each
 * serialized field whose value differs from its default. cancel(EventStoreModule) writes those
 * same fields under the same field numbers. Both methods finish with the superclass's
 * contribution. clone(), cancel() and cancelAll() all go through copy(), which re-creates the
 * nested objects. equals() and hashCode() compare the field values, and they treat a null cancel
 * holder and one whose INotificationSideChannel() returns true as the same.
 */
package o;

import java.util.Arrays;

public final class WallTimeClock extends recordFailure implements Cloneable {
    /**
     * Encoded as field 1, and only when it is nonzero.
     */
    public long timestamp = 0L;
    /**
     * Encoded as field 17, and only when it is nonzero.
     */
    public long sequenceNumber = 0L;
    private long offset = 0L;
    /**
     * Encoded as field 2. A null value and "" are both left out of the output, but equals() still
     * tells them apart.
     */
    private String sessionId = "";
    /**
     * Encoded as field 11, and skipped when it is 0.
     */
    public int priority = 0;
    /**
     * Encoded as field 26, and skipped when it is null or "".
     */
    private String userAgent = "";
    private int flags = 0;
    private boolean enabled = false;
    /**
     * Repeated field 3 with one entry per non-null element. copy() gives each copy its own array
     * and its own element clones.
     */
    private PriorityMapping[] mappings = PriorityMapping.getDefaultImpl();
    /**
     * Encoded as field 4, and skipped when its contents equal the shared default array. The check
     * compares contents, not identity.
     */
    private byte[] payload = EventStoreModule_SchemaVersionFactory.INotificationSideChannel;
    /**
     * Encoded as field 9. Copies share this object by reference.
     */
    private SQLiteEventStore.cancel logSource = null;
    /**
     * Encoded as field 6, with the same default-content check as payload.
     */
    public byte[] extras = EventStoreModule_SchemaVersionFactory.INotificationSideChannel;
    /**
     * Encoded as field 8, and skipped when it is null or "".
     */
    private String region = "";
    /**
     * Encoded as field 13, and skipped when it is null or "".
     */
    private String locale = "";
    /**
     * Encoded as field 7. copy() clones it.
     */
    private TimeModule_EventClockFactory clockFactory = null;
    /**
     * Encoded as field 14, and skipped when it is null or "".
     */
    private String deviceModel = "";
    /**
     * The size and write methods compare against 180000, so any other value is encoded as field
     * 15. That includes 0: a timeout of 0 is written, while a timeout of 180000 is not.
     */
    public long timeoutMillis = 180000L;
    /**
     * Encoded as field 16. copy() clones it.
     */
    private TimeModule timeModule = null;
    /**
     * Encoded as field 18, with the same default-content check as payload.
     */
    public byte[] checksum = EventStoreModule_SchemaVersionFactory.INotificationSideChannel;
    /**
     * Encoded as field 24, and skipped when it is null or "".
     */
    private String tag = "";
    private int counter = 0;
    /**
     * Repeated field 20, where every element is written with its own tag. copy() clones the array
     * when it is non-empty.
     */
    private int[] codes = EventStoreModule_SchemaVersionFactory.INotificationSideChannel$Default;
    private long deadline = 0L;
    /**
     * Encoded as field 23. Copies share this object by reference.
     */
    private SQLiteEventStore.IconCompatParcelizer extension = null;
    /**
     * Encoded as field 25, and written only when it is true.
     */
    public boolean flag = false;

    /**
     * Resets the inherited state: cancel holds no holder and INotificationSideChannel is -1.
     */
    public WallTimeClock() {
        this.cancel = null;
        this.INotificationSideChannel = -1;
    }

    /**
     * Copies the object through the superclass clone hook, then replaces the references that must
     * not be shared between the two copies.
     */
    private final WallTimeClock copy() throws CloneNotSupportedException {
        final WallTimeClock wallTimeClock;
        try {
            // This calls the superclass version of cancel(), not this class's override. The
            // override goes through clone() back to copy(), so calling it here would loop.
            wallTimeClock = (WallTimeClock)super.cancel();
        }
        catch (CloneNotSupportedException ex) {
            // Wraps the checked exception in an AssertionError, so this method never throws
            // CloneNotSupportedException itself.
            throw new AssertionError(ex);
        }
        // Builds a new array of the same length. Null slots stay null and every other element is
        // cloned, so editing a copy's mappings leaves the original unchanged.
        if (this.mappings != null && this.mappings.length > 0) {
            wallTimeClock.mappings = new PriorityMapping[this.mappings.length];
            for (int i = 0; i < this.mappings.length; ++i) {
                if (this.mappings[i] != null) {
                    wallTimeClock.mappings[i] = (PriorityMapping)this.mappings[i].clone();
                }
            }
        }
        // logSource is assigned by reference, not cloned, so the copy and the original point at
        // the same object.
        if (this.logSource != null) {
            wallTimeClock.logSource = this.logSource;
        }
        if (this.clockFactory != null) {
            wallTimeClock.clockFactory = (TimeModule_EventClockFactory)this.clockFactory.clone();
        }
        if (this.timeModule != null) {
            wallTimeClock.timeModule = (TimeModule)this.timeModule.clone();
        }
        // An empty codes array is not cloned and stays as the clone hook left it.
        if (this.codes != null && this.codes.length > 0) {
            wallTimeClock.codes = this.codes.clone();
        }
        if (this.extension != null) {
            wallTimeClock.extension = this.extension;
        }
        return wallTimeClock;
    }

    /**
     * Starts from the superclass size and adds one term per field that is not at its default, in
     * field-number order. Each condition here matches the guard in cancel(EventStoreModule). If
     * the two drifted apart, the computed size would no longer match the bytes written.
     */
    @Override
    protected final int INotificationSideChannel$Default() {
        final int baseSize = super.INotificationSideChannel$Default();
        int afterTimestamp = baseSize;
        if (this.timestamp != 0L) {
            afterTimestamp = baseSize + EventStoreModule.cancel(1, this.timestamp);
        }
        int afterSessionId = afterTimestamp;
        // A null value and "" both add nothing.
        if (this.sessionId != null) {
            afterSessionId = afterTimestamp;
            if (!this.sessionId.equals("")) {
                afterSessionId = afterTimestamp + EventStoreModule.cancel(2, this.sessionId);
            }
        }
        int afterMappings = afterSessionId;
        if (this.mappings != null) {
            afterMappings = afterSessionId;
            if (this.mappings.length > 0) {
                int index = 0;
                // afterSessionId is reused as the running total. Each non-null mapping adds its
                // tagged size, and null slots add 0. With three non-null mappings, the result is
                // afterSessionId plus three notify(3, …) terms.
                while (true) {
                    afterMappings = afterSessionId;
                    if (index >= this.mappings.length) {
                        break;
                    }
                    final PriorityMapping priorityMapping = this.mappings[index];
                    afterMappings = afterSessionId;
                    if (priorityMapping != null) {
                        afterMappings = afterSessionId + EventStoreModule.notify(3, priorityMapping);
                    }
                    ++index;
                    afterSessionId = afterMappings;
                }
            }
        }
        int afterPayload = afterMappings;
        // An array with the same contents as the shared default counts as unset, even when it is a
        // different object.
        if (!Arrays.equals(this.payload, EventStoreModule_SchemaVersionFactory.INotificationSideChannel)) {
            afterPayload = afterMappings + EventStoreModule.INotificationSideChannel(4, this.payload);
        }
        int afterExtras = afterPayload;
        if (!Arrays.equals(this.extras, EventStoreModule_SchemaVersionFactory.INotificationSideChannel)) {
            afterExtras = afterPayload + EventStoreModule.INotificationSideChannel(6, this.extras);
        }
        int afterClockFactory = afterExtras;
        if (this.clockFactory != null) {
            afterClockFactory = afterExtras + EventStoreModule.notify(7, this.clockFactory);
        }
        int afterRegion = afterClockFactory;
        if (this.region != null) {
            afterRegion = afterClockFactory;
            if (!this.region.equals("")) {
                afterRegion = afterClockFactory + EventStoreModule.cancel(8, this.region);
            }
        }
        int afterLogSource = afterRegion;
        if (this.logSource != null) {
            afterLogSource = afterRegion + com.google.android.gms.internal.clearcut.zzbn.cancel(9, this.logSource);
        }
        int afterPriority = afterLogSource;
        if (this.priority != 0) {
            // The size is the tag size for field 11 plus the size of the int value from cancelAll,
            // the same helper used for each codes element.
            afterPriority = afterLogSource + EventStoreModule.cancel(11) + EventStoreModule.cancelAll(this.priority);
        }
        int afterLocale = afterPriority;
        if (this.locale != null) {
            afterLocale = afterPriority;
            if (!this.locale.equals("")) {
                afterLocale = afterPriority + EventStoreModule.cancel(13, this.locale);
            }
        }
        int afterDeviceModel = afterLocale;
        if (this.deviceModel != null) {
            afterDeviceModel = afterLocale;
            if (!this.deviceModel.equals("")) {
                afterDeviceModel = afterLocale + EventStoreModule.cancel(14, this.deviceModel);
            }
        }
        int afterTimeout = afterDeviceModel;
        // The default is 180000. For example, timeoutMillis = 0 adds the tag size for field 15
        // plus the size of the converted value, while 180000 adds nothing.
        if (this.timeoutMillis != 180000L) {
            afterTimeout = afterDeviceModel + EventStoreModule.cancel(15) + EventStoreModule.notify(EventStoreModule.INotificationSideChannel$Default(this.timeoutMillis));
        }
        int afterTimeModule = afterTimeout;
        if (this.timeModule != null) {
            afterTimeModule = afterTimeout + EventStoreModule.notify(16, this.timeModule);
        }
        int afterSequenceNumber = afterTimeModule;
        if (this.sequenceNumber != 0L) {
            afterSequenceNumber = afterTimeModule + EventStoreModule.cancel(17, this.sequenceNumber);
        }
        int afterChecksum = afterSequenceNumber;
        if (!Arrays.equals(this.checksum, EventStoreModule_SchemaVersionFactory.INotificationSideChannel)) {
            afterChecksum = afterSequenceNumber + EventStoreModule.INotificationSideChannel(18, this.checksum);
        }
        int afterCodes = afterChecksum;
        if (this.codes != null) {
            afterCodes = afterChecksum;
            if (this.codes.length > 0) {
                int codesSize = 0;
                // Adds each code's value size. For example, three codes of 1 byte each give
                // codesSize 3, and with the tag bytes the total is 3 + 6 = 9.
                for (int j = 0; j < this.codes.length; ++j) {
                    codesSize += EventStoreModule.cancelAll(this.codes[j]);
                }
                // each entry carries a two-byte tag
                afterCodes = afterChecksum + codesSize + this.codes.length * 2;
            }
        }
        int afterExtension = afterCodes;
        if (this.extension != null) {
            afterExtension = afterCodes + com.google.android.gms.internal.clearcut.zzbn.cancel(23, this.extension);
        }
        int afterTag = afterExtension;
        if (this.tag != null) {
            afterTag = afterExtension;
            if (!this.tag.equals("")) {
                afterTag = afterExtension + EventStoreModule.cancel(24, this.tag);
            }
        }
        int afterFlag = afterTag;
        if (this.flag) {
            // A true boolean costs its tag plus one byte of value. A false boolean costs nothing.
            afterFlag = afterTag + EventStoreModule.cancel(25) + 1;
        }
        int afterUserAgent = afterFlag;
        if (this.userAgent != null) {
            afterUserAgent = afterFlag;
            if (!this.userAgent.equals("")) {
                afterUserAgent = afterFlag + EventStoreModule.cancel(26, this.userAgent);
            }
        }
        // The total always includes baseSize, even when every field here is at its default.
        return afterUserAgent;
    }

    /**
     * Returns a copy built by copy(), reached through clone().
     */
    @Override
    public final recordFailure cancel() throws CloneNotSupportedException {
        return (WallTimeClock)this.clone();
    }

    /**
     * Writes each non-default field in ascending field-number order. Each field uses the same
     * condition as its size term above, then the superclass data is written last.
     */
    @Override
    public final void cancel(final EventStoreModule eventStoreModule) throws com.google.android.gms.internal.clearcut.zzbn.zzc,
            com.google.android.gms.internal.clearcut.zzft {
        if (this.timestamp != 0L) {
            eventStoreModule.INotificationSideChannel$Default(1, this.timestamp);
        }
        if (this.sessionId != null && !this.sessionId.equals("")) {
            eventStoreModule.notify(2, this.sessionId);
        }
        if (this.mappings != null && this.mappings.length > 0) {
            for (int i = 0; i < this.mappings.length; ++i) {
                final PriorityMapping priorityMapping = this.mappings[i];
                if (priorityMapping != null) {
                    eventStoreModule.INotificationSideChannel$Default(3, priorityMapping);
                }
            }
        }
        if (!Arrays.equals(this.payload, EventStoreModule_SchemaVersionFactory.INotificationSideChannel)) {
            eventStoreModule.INotificationSideChannel$Default(4, this.payload);
        }
        if (!Arrays.equals(this.extras, EventStoreModule_SchemaVersionFactory.INotificationSideChannel)) {
            eventStoreModule.INotificationSideChannel$Default(6, this.extras);
        }
        if (this.clockFactory != null) {
            eventStoreModule.INotificationSideChannel$Default(7, this.clockFactory);
        }
        if (this.region != null && !this.region.equals("")) {
            eventStoreModule.notify(8, this.region);
        }
        if (this.logSource != null) {
            eventStoreModule.INotificationSideChannel$Default(9, this.logSource);
        }
        if (this.priority != 0) {
            eventStoreModule.cancelAll(11, this.priority);
        }
        if (this.locale != null && !this.locale.equals("")) {
            eventStoreModule.notify(13, this.locale);
        }
        if (this.deviceModel != null && !this.deviceModel.equals("")) {
            eventStoreModule.notify(14, this.deviceModel);
        }
        if (this.timeoutMillis != 180000L) {
            // Writes the tag for field 15 with a 0 argument, then the value converted by the same
            // static helper used in the size computation.
            eventStoreModule.INotificationSideChannel$Default(15, 0);
            eventStoreModule.INotificationSideChannel(EventStoreModule.INotificationSideChannel$Default(this.timeoutMillis));
        }
        if (this.timeModule != null) {
            eventStoreModule.INotificationSideChannel$Default(16, this.timeModule);
        }
        if (this.sequenceNumber != 0L) {
            eventStoreModule.INotificationSideChannel$Default(17, this.sequenceNumber);
        }
        if (!Arrays.equals(this.checksum, EventStoreModule_SchemaVersionFactory.INotificationSideChannel)) {
            eventStoreModule.INotificationSideChannel$Default(18, this.checksum);
        }
        if (this.codes != null && this.codes.length > 0) {
            // Each element gets its own field-20 tag. This matches the per-entry tag bytes counted
            // in the size method.
            for (int j = 0; j < this.codes.length; ++j) {
                eventStoreModule.cancelAll(20, this.codes[j]);
            }
        }
        if (this.extension != null) {
            eventStoreModule.INotificationSideChannel$Default(23, this.extension);
        }
        if (this.tag != null && !this.tag.equals("")) {
            eventStoreModule.notify(24, this.tag);
        }
        // Only a true flag is written, which matches the size method's one value byte.
        if (this.flag) {
            eventStoreModule.INotificationSideChannel(25, this.flag);
        }
        if (this.userAgent != null && !this.userAgent.equals("")) {
            eventStoreModule.notify(26, this.userAgent);
        }
        // The superclass data comes after all of this class's fields.
        super.cancel(eventStoreModule);
    }

    /**
     * Same result as cancel(): a fresh copy made through clone().
     */
    @Override
    public final schemaVersion cancelAll() throws CloneNotSupportedException {
        return (WallTimeClock)this.clone();
    }

    /**
     * All the copying entry points end up here, so copy() is the one place that decides which
     * references are shared.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Compares every serialized field, plus the cancel holder. It returns false at the first
     * difference.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof WallTimeClock)) {
            return false;
        }
        if (this.timestamp != ((WallTimeClock)obj).timestamp) {
            return false;
        }
        if (this.sequenceNumber != ((WallTimeClock)obj).sequenceNumber) {
            return false;
        }
        // null equals only null, so a null sessionId and "" are unequal here even though both
        // encode to nothing.
        if (this.sessionId == null) {
            if (((WallTimeClock)obj).sessionId != null) {
                return false;
            }
        }
        else if (!this.sessionId.equals(((WallTimeClock)obj).sessionId)) {
            return false;
        }
        if (this.priority != ((WallTimeClock)obj).priority) {
            return false;
        }
        if (this.userAgent == null) {
            if (((WallTimeClock)obj).userAgent != null) {
                return false;
            }
        }
        else if (!this.userAgent.equals(((WallTimeClock)obj).userAgent)) {
            return false;
        }
        // The mappings arrays are compared through the EventStoreModule_StoreConfigFactory helper,
        // not with Arrays.equals.
        if (!EventStoreModule_StoreConfigFactory.cancel(this.mappings, ((WallTimeClock)obj).mappings)) {
            return false;
        }
        if (!Arrays.equals(this.payload, ((WallTimeClock)obj).payload)) {
            return false;
        }
        if (this.logSource == null) {
            if (((WallTimeClock)obj).logSource != null) {
                return false;
            }
        }
        else if (!this.logSource.equals(((WallTimeClock)obj).logSource)) {
            return false;
        }
        if (!Arrays.equals(this.extras, ((WallTimeClock)obj).extras)) {
            return false;
        }
        if (this.region == null) {
            if (((WallTimeClock)obj).region != null) {
                return false;
            }
        }
        else if (!this.region.equals(((WallTimeClock)obj).region)) {
            return false;
        }
        if (this.locale == null) {
            if (((WallTimeClock)obj).locale != null) {
                return false;
            }
        }
        else if (!this.locale.equals(((WallTimeClock)obj).locale)) {
            return false;
        }
        if (this.clockFactory == null) {
            if (((WallTimeClock)obj).clockFactory != null) {
                return false;
            }
        }
        else if (!this.clockFactory.equals(((WallTimeClock)obj).clockFactory)) {
            return false;
        }
        if (this.deviceModel == null) {
            if (((WallTimeClock)obj).deviceModel != null) {
                return false;
            }
        }
        else if (!this.deviceModel.equals(((WallTimeClock)obj).deviceModel)) {
            return false;
        }
        if (this.timeoutMillis != ((WallTimeClock)obj).timeoutMillis) {
            return false;
        }
        if (this.timeModule == null) {
            if (((WallTimeClock)obj).timeModule != null) {
                return false;
            }
        }
        else if (!this.timeModule.equals(((WallTimeClock)obj).timeModule)) {
            return false;
        }
        if (!Arrays.equals(this.checksum, ((WallTimeClock)obj).checksum)) {
            return false;
        }
        if (this.tag == null) {
            if (((WallTimeClock)obj).tag != null) {
                return false;
            }
        }
        else if (!this.tag.equals(((WallTimeClock)obj).tag)) {
            return false;
        }
        if (!EventStoreModule_StoreConfigFactory.cancelAll(this.codes, ((WallTimeClock)obj).codes)) {
            return false;
        }
        if (this.extension == null) {
            if (((WallTimeClock)obj).extension != null) {
                return false;
            }
        }
        else if (!this.extension.equals(((WallTimeClock)obj).extension)) {
            return false;
        }
        if (this.flag != ((WallTimeClock)obj).flag) {
            return false;
        }
        // A null holder and a holder whose INotificationSideChannel() returns true are treated as
        // equal.
        if (this.cancel == null) {
            return ((WallTimeClock)obj).cancel == null || ((WallTimeClock)obj).cancel.INotificationSideChannel();
        }
        // Only a holder whose INotificationSideChannel() returns false is compared with equals().
        // Otherwise the other side must be null or report the same.
        if (!this.cancel.INotificationSideChannel()) {
            return this.cancel.equals(((WallTimeClock)obj).cancel);
        }
        return ((WallTimeClock)obj).cancel == null || ((WallTimeClock)obj).cancel.INotificationSideChannel();
    }

    /**
     * Mixes the class name's hash with every field's hash. Each field folds in with a multiplier
     * of 31.
     */
    @Override
    public final int hashCode() {
        int defaultHash = 0;
        final int hashCode = this.getClass().getName().hashCode();
        // Folds the 64-bit value into an int by XOR-ing its upper and lower halves.
        final int timestampHash = (int)(this.timestamp ^ this.timestamp >>> 32);
        final int sequenceNumberHash = (int)(this.sequenceNumber ^ this.sequenceNumber >>> 32);
        int sessionIdHash;
        if (this.sessionId == null) {
            sessionIdHash = 0;
        }
        else {
            sessionIdHash = this.sessionId.hashCode();
        }
        final int priority = this.priority;
        int userAgentHash;
        if (this.userAgent == null) {
            userAgentHash = 0;
        }
        else {
            userAgentHash = this.userAgent.hashCode();
        }
        final int mappingsHash = EventStoreModule_StoreConfigFactory.INotificationSideChannel(this.mappings);
        final int payloadHash = Arrays.hashCode(this.payload);
        int logSourceHash;
        if (this.logSource == null) {
            logSourceHash = 0;
        }
        else {
            logSourceHash = this.logSource.hashCode();
        }
        final int extrasHash = Arrays.hashCode(this.extras);
        int regionHash;
        if (this.region == null) {
            regionHash = 0;
        }
        else {
            regionHash = this.region.hashCode();
        }
        int localeHash;
        if (this.locale == null) {
            localeHash = 0;
        }
        else {
            localeHash = this.locale.hashCode();
        }
        int clockFactoryHash;
        if (this.clockFactory == null) {
            clockFactoryHash = 0;
        }
        else {
            clockFactoryHash = this.clockFactory.hashCode();
        }
        int deviceModelHash;
        if (this.deviceModel == null) {
            deviceModelHash = 0;
        }
        else {
            deviceModelHash = this.deviceModel.hashCode();
        }
        final int timeoutHash = (int)(this.timeoutMillis ^ this.timeoutMillis >>> 32);
        int timeModuleHash;
        if (this.timeModule == null) {
            timeModuleHash = 0;
        }
        else {
            timeModuleHash = this.timeModule.hashCode();
        }
        final int checksumHash = Arrays.hashCode(this.checksum);
        int tagHash;
        if (this.tag == null) {
            tagHash = 0;
        }
        else {
            tagHash = this.tag.hashCode();
        }
        final int codesHash = EventStoreModule_StoreConfigFactory.notify(this.codes);
        int extensionHash;
        if (this.extension == null) {
            extensionHash = 0;
        }
        else {
            extensionHash = this.extension.hashCode();
        }
        // Uses the same values Boolean.hashCode uses for true and false.
        final int flagHash = this.flag ? 1231 : 1237;
        int extraFieldsHash = defaultHash;
        // A null holder and one whose INotificationSideChannel() returns true both give 0. This
        // matches how equals() treats them, so equal objects hash alike.
        if (this.cancel != null) {
            if (this.cancel.INotificationSideChannel()) {
                extraFieldsHash = defaultHash;
            }
            else {
                extraFieldsHash = this.cancel.hashCode();
            }
        }
        // Starts from the class-name hash plus 527. It then multiplies the running value by 31 and
        // adds each term, in a fixed order, with int overflow simply wrapping.
        return ((((((((((((((((((((((hashCode + 527) * 31 + timestampHash) * 31 + sequenceNumberHash) * 31 * 31 + sessionIdHash) * 31 + priority) * 31 + userAgentHash) * 31 * 31 + 1237) * 31 + mappingsHash) * 31 + payloadHash) * 31 + logSourceHash) * 31 + extrasHash) * 31 + regionHash) * 31 + localeHash) * 31 + clockFactoryHash) * 31 + deviceModelHash) * 31 + timeoutHash) * 31 + timeModuleHash) * 31 + checksumHash) * 31 + tagHash) * 31 * 31 + codesHash) * 31 * 31 + extensionHash) * 31 + flagHash) * 31 + extraFieldsHash;
    }
}
