/*
 * Holds a mutable in-memory set of settings values for one key and records whether any setter
 * changed them. Each getter and setter first calls provider.guard().check(), and the constructor
 * runs the same check once its fields are set. Setters compare the old value with the new one and
 * OR the result into dirty, so the flag stays set until resetDirty clears it. A caller can read
 * the values, poll isDirty, and then call resetDirty to start tracking again. Three string setters
 * (binder, extra binder, queue item) turn empty text into null before comparing, so "" and null
 * count as the same value.
 */
package o;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory copy of one settings row for a single key. Every access is checked
 * against the provider's guard, and setters record whether any value changed.
 */
final class CachedSettings {
  /**
   * Supplies the guard checked on every access and the logger that incrementIndex uses for its
   * overflow warning.
   */
  private final ConfigProvider provider;
  /**
   * The constructor rejects a null key, and the key never changes after that; incrementIndex
   * formats it into its warning.
   */
  private final String key;
  /**
   * Sticky change flag: any setter given a differing value sets it, incrementIndex sets it without
   * comparing, and only resetDirty clears it.
   */
  private boolean dirty;

  private long rowId;
  private String defaultValue;
  private String descriptor;
  private String readValue;
  private String binderValue;
  private String extraBinder;
  private String queueItem;
  private String iconValue;
  /**
   * setIndex rejects negative values, and incrementIndex wraps to 0 instead of going past
   * 2147483647.
   */
  private long index;
  private long resultId;
  private long tokenId;
  private long playbackId;
  private long ratingId;
  /**
   * setVolumeInfo stores a new ArrayList copy, but getVolumeInfo returns the held list itself
   * rather than a copy.
   */
  private List<String> volumeInfo;
  private long itemId;
  private long mediaItemId;
  private long defaultId;
  private long proxyId;
  private long sequence;
  private long contentViewId;
  private long sideChannelId;
  private long interfaceId;
  private String customAction;
  /**
   * A Boolean rather than a boolean, so null is a third state that differs from both TRUE and
   * FALSE.
   */
  private Boolean metadata;
  private long cancelCount;
  private String cancelText;
  private long lastWrite;
  private boolean descriptionFlag;
  private boolean searchFlag;

  public final long getRowId() {
    provider.guard().check();
    return rowId;
  }

  public final long getLastWrite() {
    provider.guard().check();
    return lastWrite;
  }

  public final String getCustomAction() {
    provider.guard().check();
    return customAction;
  }

  public final long getItemId() {
    provider.guard().check();
    return itemId;
  }

  public final void setItemId(final long itemId) {
    provider.guard().check();
    // Passing the current value leaves dirty as it was, and passing a new one sets it; for
    // example, 7 then 8 marks it dirty, and setting 7 again does not clear it.
    this.dirty |= !(this.itemId == itemId);
    this.itemId = itemId;
  }

  public final void setMetadata(final Boolean metadata) {
    provider.guard().check();
    final Boolean current = this.metadata;
    // Null-aware comparison: two nulls count as equal, a null current value against a non-null one
    // counts as a change, and otherwise Boolean.equals decides, so TRUE to FALSE marks dirty.
    this.dirty |= !(current == null && metadata == null ? true : current == null ? false : current.equals(metadata));
    this.metadata = metadata;
  }

  public final void setDefaultValue(final String defaultValue) {
    provider.guard().check();
    this.dirty |= !ObjectUtils.equal(this.defaultValue, defaultValue);
    this.defaultValue = defaultValue;
  }

  public final void setCancelCount(final long cancelCount) {
    provider.guard().check();
    this.dirty |= !(this.cancelCount == cancelCount);
    this.cancelCount = cancelCount;
  }

  public final void setBinderValue(final String binderValue) {
    provider.guard().check();
    // TextUtils.isEmpty is true for null and for "", so both are stored as null; setting "" while
    // the field is null leaves dirty unchanged.
    final String _binderValue = (true != TextUtils.isEmpty(binderValue)) ? binderValue : null;
    this.dirty |= !ObjectUtils.equal(this.binderValue, _binderValue);

    this.binderValue = _binderValue;
  }

  public final boolean getDescriptionFlag() {
    provider.guard().check();
    return descriptionFlag;
  }

  public final long getResultId() {
    provider.guard().check();
    return resultId;
  }

  public final void setContentViewId(final long contentViewId) {
    provider.guard().check();
    this.dirty |= !(this.contentViewId == contentViewId);
    this.contentViewId = contentViewId;
  }

  public final void setIconValue(final String iconValue) {
    provider.guard().check();
    this.dirty |= !ObjectUtils.equal(this.iconValue, iconValue);
    this.iconValue = iconValue;
  }

  public final long getSideChannelId() {
    provider.guard().check();
    return sideChannelId;
  }

  public final void setSideChannelId(final long sideChannelId) {
    provider.guard().check();
    this.dirty |= !(this.sideChannelId == sideChannelId);
    this.sideChannelId = sideChannelId;
  }

  public final long getRatingId() {
    provider.guard().check();
    return ratingId;
  }

  public final String getCancelText() {
    provider.guard().check();
    return cancelText;
  }

  public final Boolean getMetadata() {
    provider.guard().check();
    return metadata;
  }

  /**
   * Returns the current text and then clears it through setCancelText(null), which marks dirty
   * only if the text was non-null.
   */
  public final String takeCancelText() {
    provider.guard().check();
    final String value = cancelText;

    setCancelText(null);
    return value;
  }

  public final void setMediaItemId(final long mediaItemId) {
    provider.guard().check();
    this.dirty |= !(this.mediaItemId == mediaItemId);
    this.mediaItemId = mediaItemId;
  }

  public final String getDefaultValue() {
    provider.guard().check();
    return defaultValue;
  }

  /**
   * Only the flag is cleared; all stored values stay as they are.
   */
  public final void resetDirty() {
    provider.guard().check();
    this.dirty = false;
  }

  public final String getKey() {
    provider.guard().check();
    return key;
  }

  public final List<String> getVolumeInfo() {
    provider.guard().check();
    return volumeInfo;
  }

  public final String getReadValue() {
    provider.guard().check();
    return readValue;
  }

  public final String getExtraBinder() {
    provider.guard().check();
    return extraBinder;
  }

  public final String getDescriptor() {
    provider.guard().check();
    return descriptor;
  }

  public final String getQueueItem() {
    provider.guard().check();
    return queueItem;
  }

  public final long getProxyId() {
    provider.guard().check();
    return proxyId;
  }

  public final String getIconValue() {
    provider.guard().check();
    return iconValue;
  }

  public final String getBinderValue() {
    provider.guard().check();
    return binderValue;
  }

  public final long getDefaultId() {
    provider.guard().check();
    return defaultId;
  }

  public final void setRowId(final long rowId) {
    provider.guard().check();
    this.dirty |= !(this.rowId == rowId);
    this.rowId = rowId;
  }

  public final long getCancelCount() {
    provider.guard().check();
    return cancelCount;
  }

  public final void setInterfaceId(final long interfaceId) {
    provider.guard().check();
    this.dirty |= !(this.interfaceId == interfaceId);
    this.interfaceId = interfaceId;
  }

  public final void setReadValue(final String readValue) {
    provider.guard().check();
    this.dirty |= !ObjectUtils.equal(this.readValue, readValue);
    this.readValue = readValue;
  }

  public final long getTokenId() {
    provider.guard().check();
    return tokenId;
  }

  public final void setResultId(final long resultId) {
    provider.guard().check();
    this.dirty |= !(this.resultId == resultId);
    this.resultId = resultId;
  }

  public final long getIndex() {
    provider.guard().check();
    return index;
  }

  public final void setIndex(final long index) {
    // The argument is validated before the guard is checked, so a negative index is rejected
    // before any other work.
    Validate.validator.checkArgument(index >= 0);
    provider.guard().check();
    this.dirty |= !(this.index == index);
    this.index = index;
  }

  public final void setExtraBinder(final String extraBinder) {
    provider.guard().check();
    final String _extraBinder = (true != TextUtils.isEmpty(extraBinder)) ? extraBinder : null;
    this.dirty |= !ObjectUtils.equal(this.extraBinder, _extraBinder);

    this.extraBinder = _extraBinder;
  }

  public final long getPlaybackId() {
    provider.guard().check();
    return playbackId;
  }

  public final void setPlaybackId(final long playbackId) {
    provider.guard().check();
    this.dirty |= !(this.playbackId == playbackId);
    this.playbackId = playbackId;
  }

  public final void setCancelText(final String cancelText) {
    provider.guard().check();
    this.dirty |= !ObjectUtils.equal(this.cancelText, cancelText);
    this.cancelText = cancelText;
  }

  public final void setDescriptionFlag(final boolean descriptionFlag) {
    provider.guard().check();
    this.dirty |= !(this.descriptionFlag == descriptionFlag);
    this.descriptionFlag = descriptionFlag;
  }

  /**
   * Advances the index, wrapping to 0 (with a warning) once it would exceed the int range.
   */
  public final void incrementIndex() {
    provider.guard().check();
    // Example: index 5 becomes 6, while index 2147483647 gives 2147483648, which exceeds the int
    // range and is replaced by 0.
    long newIndex = index + 1;
    if (newIndex > 2147483647L) {
      // The warning carries the formatted key so the wrap can be traced to one settings row.
      provider.logger().getRecorder().warn("Bundle index overflow. appId", KeyFormatter.format(key));
      newIndex = 0;
    }

    // No comparison is needed because the new value is either one higher or the wrap to 0, so it
    // differs from the old index.
    this.dirty = true;
    this.index = newIndex;
  }

  public final void setSequence(final long sequence) {
    provider.guard().check();
    this.dirty |= !(this.sequence == sequence);
    this.sequence = sequence;
  }

  public final void setCustomAction(final String customAction) {
    provider.guard().check();
    this.dirty |= !ObjectUtils.equal(this.customAction, customAction);
    this.customAction = customAction;
  }

  public final long getSequence() {
    provider.guard().check();
    return sequence;
  }

  public final void setDefaultId(final long defaultId) {
    provider.guard().check();
    this.dirty |= !(this.defaultId == defaultId);
    this.defaultId = defaultId;
  }

  public final void setLastWrite(final long lastWrite) {
    provider.guard().check();
    this.dirty |= !(this.lastWrite == lastWrite);
    this.lastWrite = lastWrite;
  }

  /**
   * Sets the queueItem value; an empty string is stored as null.
   *
   * @param queueItem the queueItem to set
   */
  public final void setQueueItem(final String queueItem) {
    provider.guard().check();
    final String _queueItem = (true != TextUtils.isEmpty(queueItem)) ? queueItem : null;
    this.dirty |= !ObjectUtils.equal(this.queueItem, _queueItem);
    this.queueItem = _queueItem;
  }

  public final void setVolumeInfo(final List<String> volumeInfo) {
    provider.guard().check();
    // This returns early when both lists are null or List.equals finds the same elements in the
    // same order, which skips the copy and leaves dirty alone; a non-null list replaced by null
    // falls through.
    if ((this.volumeInfo == null && volumeInfo == null) || (this.volumeInfo != null && this.volumeInfo.equals(volumeInfo))) {
      return;
    }

    this.dirty = true;
    // The copy means later changes to the caller's list do not reach this cache.
    this.volumeInfo = (volumeInfo != null) ? new ArrayList<String>(volumeInfo) : null;
  }

  public final void setSearchFlag(final boolean searchFlag) {
    provider.guard().check();
    this.dirty |= !(this.searchFlag == searchFlag);
    this.searchFlag = searchFlag;
  }

  public final long getContentViewId() {
    provider.guard().check();
    return contentViewId;
  }

  public final void setRatingId(final long ratingId) {
    provider.guard().check();
    this.dirty |= !(this.ratingId == ratingId);
    this.ratingId = ratingId;
  }

  public final void setProxyId(final long proxyId) {
    provider.guard().check();
    this.dirty |= !(this.proxyId == proxyId);
    this.proxyId = proxyId;
  }

  /**
   * Whether any value changed since the last {@link #resetDirty()}.
   *
   * @return true if a value has been modified.
   */
  public final boolean isDirty() {
    provider.guard().check();
    return dirty;
  }

  public final long getMediaItemId() {
    provider.guard().check();
    return mediaItemId;
  }

  public final long getInterfaceId() {
    provider.guard().check();
    return interfaceId;
  }

  public final void setTokenId(final long tokenId) {
    provider.guard().check();
    this.dirty |= !(this.tokenId == tokenId);
    this.tokenId = tokenId;
  }

  public final void setDescriptor(final String descriptor) {
    provider.guard().check();
    this.dirty |= !ObjectUtils.equal(this.descriptor, descriptor);
    this.descriptor = descriptor;
  }

  public final boolean getSearchFlag() {
    provider.guard().check();
    return searchFlag;
  }

  /**
   * Constructor
   *
   * @param key the key for these settings.
   */
  CachedSettings(final ConfigProvider provider, final String key) {
    // Both arguments must be non-null; the guard is checked only after the fields are assigned, so
    // creating the object passes through the same check as every accessor.
    Validate.validator.checkNotNull(provider);
    Validate.validator.checkNotNull(key);

    this.provider = provider;
    this.key = key;
    provider.guard().check();
  }
}
