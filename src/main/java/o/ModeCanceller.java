/*
 * Bundles a small cancellation hook with unrelated static helpers. ModeCanceller, as a
 * Cancellation.Cancelable, resets the ModeHolder it holds, but only while that holder's status is
 * OPENED, and it checks and resets inside the holder's own lock. Each static helper works only on
 * its arguments. emitBoxing writes one wrapper valueOf call to a BytecodeVisitor for a primitive
 * sort, three name builders turn a property name into getter, boolean-getter and setter names, and
 * newElements fills a fresh array with new Element objects. The nested AttrIds class holds fixed
 * int and int-array constants.
 */
package o;

/**
 * Holds one ModeHolder and closes it out through its reset when cancelled; because the mode field
 * is public and reassignable, cancel acts on whichever holder is set at the moment it runs.
 */
public final class ModeCanceller implements Cancellation.Cancelable {

    /**
     * The holder that cancel works on; the one-argument constructor sets it and the no-argument
     * one leaves it null, so it must be assigned before cancel runs or reading its lock throws
     * NullPointerException.
     */
    public ModeHolder mode;

    /**
     * Stores the given holder as is; a null argument is not rejected here and only fails later,
     * when cancel reads its lock.
     */
    public ModeCanceller(ModeHolder inMode) {
        mode = inMode;
    }

    @Override
    public final void cancel() {
        // Reads the field once into a local, so the lock taken, the status checked and the reset
        // called all belong to the same object even if another thread reassigns mode meanwhile.
        ModeHolder current = mode;
        // Holding the holder's lock makes the status check and the reset one step for any other
        // code that synchronizes on the same lock, so no state change can slip in between them.
        synchronized (current.lock) {
            // In any state other than OPENED, cancel returns without touching the holder, so
            // cancelling a holder that is not open has no effect.
            if (current.status == ModeHolder.State.OPENED) {
                current.reset();
            }
        }
    }

    /**
     * Leaves mode null; the caller has to assign the field before cancel is used.
     */
    public ModeCanceller() {
    }

    /**
     * Emits a call to the wrapper type's static valueOf method (opcode 184 is INVOKESTATIC),
     * boxing a primitive value of the given sort; other sorts emit nothing.
     */
    public static void emitBoxing(BytecodeVisitor visitor, ValueType type) {
        // Sorts 1 to 8 pick Boolean, Character, Byte, Short, Integer, Float, Long and Double in
        // that order; for example a sort of 7 emits Long.valueOf with descriptor
        // (J)Ljava/lang/Long;.
        int sort = type.sort;
        // Sort 12 is folded into 10 before the switch; neither value has a case, so both reach
        // default and emit nothing, as do 0 and every sort outside 1 to 8.
        switch (sort == 12 ? 10 : sort) {
            case 1:
                // Each descriptor takes one primitive and returns its wrapper, so the emitted call
                // consumes the primitive already on the operand stack and leaves a single
                // reference in its place.
                visitor.visitMethodInsn(184, "java/lang/Boolean", "valueOf", "(Z)Ljava/lang/Boolean;", false);
                return;
            case 2:
                visitor.visitMethodInsn(184, "java/lang/Character", "valueOf", "(C)Ljava/lang/Character;", false);
                return;
            case 3:
                visitor.visitMethodInsn(184, "java/lang/Byte", "valueOf", "(B)Ljava/lang/Byte;", false);
                return;
            case 4:
                visitor.visitMethodInsn(184, "java/lang/Short", "valueOf", "(S)Ljava/lang/Short;", false);
                return;
            case 5:
                visitor.visitMethodInsn(184, "java/lang/Integer", "valueOf", "(I)Ljava/lang/Integer;", false);
                return;
            case 6:
                visitor.visitMethodInsn(184, "java/lang/Float", "valueOf", "(F)Ljava/lang/Float;", false);
                return;
            case 7:
                // Long and Double take two stack slots before the call and one reference slot
                // after it, so here the stack depth drops by one, while for the other six sorts it
                // stays the same.
                visitor.visitMethodInsn(184, "java/lang/Long", "valueOf", "(J)Ljava/lang/Long;", false);
                return;
            case 8:
                visitor.visitMethodInsn(184, "java/lang/Double", "valueOf", "(D)Ljava/lang/Double;", false);
                return;
            // Non-primitive sorts leave the value on the stack untouched, and the void return
            // gives callers no sign of whether a call was written.
            default:
                return;
        }
    }

    /**
     * Builds "get" + the property name with its first ASCII letter upper-cased.
     */
    public static String getterName(String property) {
        // The property must be non-empty: charAt(0) below throws StringIndexOutOfBoundsException
        // for an empty string, and a null property throws NullPointerException already here.
        int length = property.length();
        // Three slots hold the prefix plus one per property character; for example, "name" (4
        // chars) gives a 7-char array.
        char[] chars = new char[length + 3];
        chars[0] = 'g';
        chars[1] = 'e';
        chars[2] = 't';
        // Only the first character is changed and the rest are copied as they are, so "URL"
        // becomes "getURL" and "fooBar" becomes "getFooBar".
        int first = property.charAt(0);
        // 97 to 122 is 'a' to 'z', and subtracting 32 gives the upper-case ASCII letter, e.g. 'n'
        // (110) becomes 'N' (78). Digits, '_', capitals and non-ASCII letters such as 'é' pass
        // through, so "_id" gives "get_id".
        if (first >= 97 && first <= 122) {
            first = (char) (first - 32);
        }
        chars[3] = (char) first;
        // Starts at 1 because index 0 was already written at position 3 above; each later
        // character i lands at i + 3, after the prefix.
        for (int i = 1; i < length; i++) {
            chars[i + 3] = property.charAt(i);
        }
        return new String(chars);
    }

    /**
     * Builds "is" + the property name with its first ASCII letter upper-cased.
     */
    public static String booleanGetterName(String property) {
        // Same scheme as getterName with a two-letter prefix, so "active" gives "isActive"; an
        // empty property throws at charAt(0) and a null one throws here.
        int length = property.length();
        // Two prefix slots plus the property length; "ok" fills a 4-char array as i, s, O, k.
        char[] chars = new char[length + 2];
        chars[0] = 'i';
        chars[1] = 's';
        int first = property.charAt(0);
        if (first >= 97 && first <= 122) {
            first = (char) (first - 32);
        }
        chars[2] = (char) first;
        // The offset is 2 here rather than 3, matching the shorter prefix.
        for (int i = 1; i < length; i++) {
            chars[i + 2] = property.charAt(i);
        }
        return new String(chars);
    }

    /**
     * Builds "set" + the property name with its first ASCII letter upper-cased.
     */
    public static String setterName(String property) {
        // Same layout as getterName with 's' in place of 'g', so for any property the two results
        // differ only in that first letter: "count" gives "getCount" and "setCount".
        int length = property.length();
        char[] chars = new char[length + 3];
        chars[0] = 's';
        chars[1] = 'e';
        chars[2] = 't';
        int first = property.charAt(0);
        // Upper-casing only touches 'a' to 'z', so a property already starting upper-case is kept
        // as is. "name" and "Name" therefore both give "setName".
        if (first >= 97 && first <= 122) {
            first = (char) (first - 32);
        }
        chars[3] = (char) first;
        for (int i = 1; i < length; i++) {
            chars[i + 3] = property.charAt(i);
        }
        return new String(chars);
    }

    /**
     * Returns an array with a distinct new Element in each slot rather than nulls, so callers can
     * use elements[i] straight away. A count of 0 gives an empty array, and a negative count
     * throws NegativeArraySizeException.
     */
    public static Element[] newElements(int count) {
        Element[] elements = new Element[count];
        for (int i = 0; i < count; i++) {
            // One constructor call per slot, so no two slots share an instance.
            elements[i] = new Element();
        }
        return elements;
    }

    /**
     * The private constructor and the lack of members mean the class cannot be instantiated from
     * outside and carries no values.
     */
    public static final class Constants {

        private Constants() {
        }


    }

    /**
     * Fixed int and int-array constants keyed by name. The numbers are not unique: addContentView,
     * createAutoCompleteTextView and setTextAppearance are all 1, so a value cannot be mapped back
     * to a single name.
     */
    public static final class AttrIds {
        /**
         * As static final ints with constant initializers, these are compile-time constants that
         * javac copies into the code using them, so a changed value only reaches that code once it
         * is recompiled.
         */
        public static final int ActivityResultRegistry$1 = 61;
        public static final int ComponentActivity$3 = 56;
        public static final int ComponentActivity$4 = 57;
        public static final int ComponentActivity$5 = 58;
        public static final int INotificationSideChannel$Stub = 14;
        public static final int INotificationSideChannel$Stub$Proxy = 40;
        public static final int IconCompatParcelizer = 44;
        public static final int ImmLeaksCleaner = 63;
        public static final int Keep = 62;
        public static final int MediaBrowserCompat$CustomActionResultReceiver = 41;
        public static final int MediaBrowserCompat$ItemReceiver = 45;
        public static final int MediaBrowserCompat$MediaItem = 42;
        public static final int MediaBrowserCompat$SearchResultReceiver = 50;
        public static final int MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver = 48;
        public static final int MediaDescriptionCompat = 47;
        public static final int MediaMetadataCompat = 49;
        public static final int MediaSessionCompat$QueueItem = 52;
        public static final int MediaSessionCompat$ResultReceiverWrapper = 55;
        public static final int MediaSessionCompat$Token = 54;
        public static final int OnBackPressedDispatcher$LifecycleOnBackPressedCancellable = 64;
        public static final int ParcelableVolumeInfo = 53;
        public static final int PlaybackStateCompat = 51;
        public static final int PlaybackStateCompat$CustomAction = 59;
        public static final int RatingCompat = 46;
        public static final int RemoteActionCompatParcelizer = 18;
        public static final int add = 86;
        public static final int addContentView = 1;
        public static final int addIntentOptions = 85;
        public static final int addInternal = 83;
        public static final int addMenuPresenter = 82;
        public static final int addSubMenu = 88;
        public static final int asBinder = 15;
        public static final int asInterface = 16;
        public static final int cancel = 10;
        public static final int cancelAll = 8;
        public static final int changeMenuMode = 87;
        public static final int clear = 91;
        public static final int clearAll = 89;
        public static final int clearHeader = 90;
        public static final int close = 96;
        public static final int collapseItemActionView = 94;
        public static final int create = 67;
        public static final int createAutoCompleteTextView = 1;
        public static final int createButton = 13;
        public static final int createCheckBox = 5;
        public static final int createCheckedTextView = 23;
        public static final int createEditText = 7;
        public static final int createImageButton = 24;
        public static final int createImageView = 8;
        public static final int createMultiAutoCompleteTextView = 3;
        public static final int createRadioButton = 0;
        public static final int createRatingBar = 6;
        public static final int createSeekBar = 20;
        public static final int createSpinner = 21;
        public static final int createTextView = 14;
        public static final int createToggleButton = 19;
        public static final int createView = 15;
        public static final int dismiss = 0;
        public static final int dispatchKeyEvent = 24;
        public static final int draw = 18;
        public static final int drawableStateChanged = 61;
        public static final int expandItemActionView = 92;
        public static final int findGroupIndex = 95;
        public static final int findItem = 93;
        public static final int findItemIndex = 99;
        public static final int findViewById = 23;
        public static final int flagActionItems = 97;
        public static final int getActionItems = 101;
        public static final int getActionViewStatesKey = 100;
        public static final int getAutoSizeMaxTextSize = 3;
        public static final int getAutoSizeMinTextSize = 10;
        public static final int getAutoSizeTextAvailableSizes = 0;
        public static final int getAutoSizeTextType = 1;
        public static final int getChangingConfigurations = 22;
        public static final int getCompoundPaddingLeft = 1;
        public static final int getContext = 70;
        public static final int getCurrent = 2;
        public static final int getDefaultImpl = 0;
        public static final int getDelegate = 22;
        public static final int getExpandedItem = 98;
        public static final int getHeaderIcon = 105;
        public static final int getHeaderTitle = 103;
        public static final int getHeaderView = 104;
        public static final int getInterfaceDescriptor = 19;
        public static final int getIntrinsicHeight = 17;
        public static final int getIntrinsicWidth = 16;
        public static final int getItem = 107;
        public static final int getMinimumHeight = 27;
        public static final int getMinimumWidth = 25;
        public static final int getNonActionItems = 102;
        public static final int getOpacity = 29;
        public static final int getPadding = 28;
        public static final int getRootMenu = 108;
        public static final int getState = 31;
        public static final int getSupportActionBar = 28;
        public static final int getSupportBackgroundTintList = 1;
        public static final int getSupportBackgroundTintMode = 2;
        public static final int getSupportButtonTintList = 0;
        public static final int getSupportButtonTintMode = 2;
        public static final int getSupportCompoundDrawablesTintMode = 6;
        public static final int getTransparentRegion = 30;
        public static final int getWrappedDrawable = 32;
        public static final int hasVisibleItems = 0;
        public static final int invalidateDrawable = 56;
        public static final int invalidateOptionsMenu = 20;
        public static final int isAutoMirrored = 34;
        public static final int isGroupDividerEnabled = 1;
        public static final int isShortcutKey = 109;
        public static final int isShortcutsVisible = 4;
        public static final int isStateful = 54;
        public static final int jumpToCurrentState = 53;
        public static final int notify = 7;
        public static final int onBoundsChange = 55;
        public static final int onCreate = 18;
        public static final int onCreateDialog = 27;
        public static final int onCreateInputConnection = 4;
        public static final int onInitializeAccessibilityEvent = 7;
        public static final int onInitializeAccessibilityNodeInfo = 8;
        public static final int onItemsChanged = 5;
        public static final int onLayout = 4;
        public static final int onLevelChange = 57;
        public static final int onStop = 16;
        public static final int onSupportActionModeFinished = 17;
        public static final int onSupportActionModeStarted = 21;
        public static final int onTextChanged = 5;
        public static final int onTransact = 20;
        public static final int onWindowStartingSupportActionMode = 19;
        public static final int performIdentifierAction = 2;
        public static final int performItemAction = 3;
        public static final int performShortcut = 6;
        public static final int read = 39;
        public static final int removeGroup = 2;
        public static final int removeItem = 7;
        public static final int removeItemAt = 6;
        public static final int removeMenuPresenter = 8;
        public static final int restorePresenterStates = 3;
        public static final int saveActionViewStates = 5;
        public static final int savePresenterStates = 8;
        public static final int scheduleDrawable = 59;
        public static final int setActionBarHideOffset = 30;
        public static final int setActionBarVisibilityCallback = 39;
        public static final int setActivityChooserModel = 58;
        public static final int setAdapter = 66;
        public static final int setAlpha = 60;
        public static final int setAutoMirrored = 61;
        public static final int setAutoSizeTextTypeUniformWithConfiguration = 9;
        public static final int setAutoSizeTextTypeUniformWithPresetSizes = 1;
        public static final int setAutoSizeTextTypeWithDefaults = 3;
        public static final int setBackgroundDrawable = 3;
        public static final int setBackgroundResource = 15;
        public static final int setCallback = 4;
        public static final int setCancelable = 68;
        public static final int setChangingConfigurations = 58;
        public static final int setCheckable = 76;
        public static final int setChecked = 75;
        public static final int setColorFilter = 65;
        public static final int setContentHeight = 23;
        public static final int setContentView = 60;
        public static final int setCurrentMenuInfo = 7;
        public static final int setCursor = 69;
        public static final int setCustomSelectionActionModeCallback = 5;
        public static final int setCustomTitle = 71;
        public static final int setCustomView = 37;
        public static final int setDefaultActionButtonContentDescription = 57;
        public static final int setDefaultImpl = 9;
        public static final int setDefaultShowAsAction = 9;
        public static final int setDither = 63;
        public static final int setExpandActivityOverflowButtonContentDescription = 62;
        public static final int setExpandActivityOverflowButtonDrawable = 0;
        public static final int setExpandedActionViewsExclusive = 55;
        public static final int setExpandedFormat = 72;
        public static final int setFilterBitmap = 64;
        public static final int setForceShowIcon = 81;
        public static final int setGroupCheckable = 11;
        public static final int setGroupDividerEnabled = 84;
        public static final int setGroupEnabled = 0;
        public static final int setGroupVisible = 1;
        public static final int setHasDecor = 65;
        public static final int setHasNonEmbeddedTabs = 42;
        public static final int setHeaderIconInt = 10;
        public static final int setHeaderTitleInt = 19;
        public static final int setHeaderViewInt = 13;
        public static final int setHideOnContentScrollEnabled = 41;
        public static final int setHotspot = 62;
        public static final int setHotspotBounds = 66;
        public static final int setIcon = 72;
        public static final int setIconAttribute = 75;
        public static final int setInitialActivityCount = 63;
        public static final int setInverseBackgroundForced = 73;
        public static final int setItemInvoker = 78;
        public static final int setItems = 74;
        public static final int setLogo = 38;
        public static final int setMenu = 40;
        public static final int setMenuCallbacks = 48;
        public static final int setMenuPrepared = 44;
        public static final int setMessage = 79;
        public static final int setMultiChoiceItems = 78;
        public static final int setNegativeButton = 80;
        public static final int setNegativeButtonIcon = 76;
        public static final int setNeutralButton = 77;
        public static final int setNeutralButtonIcon = 85;
        public static final int setOnCancelListener = 83;
        public static final int setOnDismissListener = 81;
        public static final int setOnItemSelectedListener = 84;
        public static final int setOnKeyListener = 82;
        public static final int setOnMenuItemClickListener = 50;
        public static final int setOptionalIconsVisible = 17;
        public static final int setOverflowIcon = 49;
        public static final int setOverflowReserved = 56;
        public static final int setOverlayMode = 45;
        public static final int setOverrideVisibleItems = 12;
        public static final int setPadding = 80;
        public static final int setPopupCallback = 77;
        public static final int setPopupTheme = 60;
        public static final int setPositiveButton = 89;
        public static final int setPositiveButtonIcon = 88;
        public static final int setPresenter = 59;
        public static final int setPrimaryBackground = 28;
        public static final int setQwertyMode = 18;
        public static final int setRecycleOnMeasureEnabled = 86;
        public static final int setShortcut = 79;
        public static final int setShortcutsVisible = 24;
        public static final int setShowingForActionMode = 47;
        public static final int setSingleChoiceItems = 87;
        public static final int setSplitBackground = 29;
        public static final int setStackedBackground = 27;
        public static final int setState = 69;
        public static final int setSubtitle = 35;
        public static final int setSupportAllCaps = 0;
        public static final int setSupportBackgroundTintList = 4;
        public static final int setSupportBackgroundTintMode = 0;
        public static final int setSupportButtonTintMode = 4;
        public static final int setSupportCompoundDrawablesTintList = 2;
        public static final int setSupportCompoundDrawablesTintMode = 3;
        public static final int setTabContainer = 25;
        public static final int setTextAppearance = 1;
        public static final int setTint = 67;
        public static final int setTintList = 68;
        public static final int setTintMode = 71;
        public static final int setTitle = 90;
        public static final int setTitleOptional = 34;
        public static final int setTransitioning = 36;
        public static final int setUiOptions = 43;
        public static final int setVisibility = 26;
        public static final int setVisible = 70;
        public static final int setWindowCallback = 46;
        public static final int setWindowTitle = 51;
        public static final int setWrappedDrawable = 73;
        public static final int setupDialog = 26;
        public static final int size = 21;
        public static final int startDispatchingItemsChanged = 20;
        public static final int stopDispatchingItemsChanged = 22;
        public static final int supportRequestWindowFeature = 4;
        public static final int unscheduleDrawable = 74;
        public static final int write = 43;
        /**
         * Several arrays are empty, so any index into them throws ArrayIndexOutOfBoundsException.
         * Array fields, unlike the int fields above, are not compile-time constants and are read
         * at run time.
         */
        public static final int[] emptyBoxing = { };
        public static final int[] emptyInsetDodge = { };
        public static final int[] show = { 2130968823, 2130969379 };
        public static final int[] setView = { };
        public static final int[] getVisibleItems = { };
        public static final int[] restoreActionViewStates = { };
        public static final int[] setProvider = { 2130968639, 2130968912, 2130969317, 2130969319, 2130969366, 2130969648 };
        public static final int[] setDropDownBackgroundResource = { 16842972, 16843551, 2130969165, 2130969318, 2130969665 };
        /**
         * 2130968822 appears here and again as the first element of setTextSize, so one value can
         * sit in more than one array.
         */
        public static final int[] getAutoSizeStepGranularity = { 16842960, 2130968822 };
        public static final int[] getSupportCompoundDrawablesTintList = { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840 };
        public static final int[] setTextSize = { 2130968822, 2130969414, 2130969415, 2130969416, 2130969417 };
    }

}
