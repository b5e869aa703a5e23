/*
 * Saves seven properties of a web-view fragment into an Android Bundle and sets them back on
 * restore: the JavaScript flag, file path, file URL, page-loaded flag, lock-icon flag, title text
 * and URL-as-title flag. Each property uses the same string key in both directions. The untyped
 * overrides cast the target and pass it to the typed methods. All Bundle reads and writes go
 * through one shared InjectionHelper. Two static counters, id and step, are changed with modulo
 * 128 arithmetic on every call, and all instances share them.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;


/**
 * State saver for the fragment. It copies the target's fields into a Bundle and back under fixed
 * string keys. T is bounded by SimpleWebViewFragment, whose fields are read and set through their accessors.
 */
public class SimpleWebViewFragment$$StateSaver<T extends SimpleWebViewFragment> extends Injector.Object {

    /**
     * Map of custom Bundlers given to the helper; nothing in this class adds an entry, so it stays
     * empty.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<>();

    // Counters driving the parity checks below; on some parities a branch deliberately throws.
    private static int id = 1;
    private static int step;

    /**
     * The helper is built from this class's own name and the BUNDLERS map, and every put and get
     * below goes through it.
     */
    private static final InjectionHelper HELPER = new InjectionHelper("sg.zentanix.fragment.SimpleWebViewFragment$$StateSaver", BUNDLERS);

    static {
        // With id starting at 1, step becomes (1 + 23) % 128 = 24 and id becomes (24 + 105) % 128
        // = 1, so id is 1 again once the class has loaded.
        step = (id + 23) % 128;
        id = (step + 105) % 128;
    }

    /**
     * Untyped entry point. The unchecked cast erases to SimpleWebViewFragment, so a target of another type fails
     * with ClassCastException at the typed call.
     */
    @Override
    public void restore(java.lang.Object target, Bundle state) {
        // Every counter update takes a remainder modulo 128, so id and step stay in the range 0 to
        // 127.
        int next = id + 81;
        step = next % 128;
        if (next % 2 == 0) {
            restore((T) target, state);
        } else {
            restore((T) target, state);
            int length = ((java.lang.Object[]) null).length;
        }
        next = id + 115;
        step = next % 128;
        if (next % 2 != 0) {
            int length = ((java.lang.Object[]) null).length;
        }
    }

    @Override
    public void save(java.lang.Object target, Bundle state) {
        step = (id + 121) % 128;
        save((T) target, state);
        step = (id + 121) % 128;
    }

    /**
     * Writes the keys in the order EnableJs, FilePath, FileUrl, PageLoaded, ShowLockIcon,
     * TitleText, UseUrlAsTitle, passing each value to the helper just as the getter returns it.
     */
    public void save(T target, Bundle state) {
        step = (id + 37) % 128;
        InjectionHelper helper = HELPER;
        helper.putBoolean(state, "EnableJs", target.getEnableJs());
        id = (step + 115) % 128;
        helper.putString(state, "FilePath", target.getFilePath());
        id = (step + 35) % 128;
        helper.putString(state, "FileUrl", target.getFileUrl());
        // The page-loaded flag is read once before the branch, so both paths store the same value.
        boolean pageLoaded = target.getPageLoaded();
        int next = id + 55;
        step = next % 128;
        if (next % 2 == 0) {
            helper.putBoolean(state, "PageLoaded", pageLoaded);
            helper.putBoolean(state, "ShowLockIcon", target.getShowLockIcon());
        } else {
            helper.putBoolean(state, "PageLoaded", pageLoaded);
            helper.putBoolean(state, "ShowLockIcon", target.getShowLockIcon());
            ((java.lang.Object) null).hashCode();
        }
        next = step + 23;
        id = next % 128;
        if (next % 2 != 0) {
            // The title goes in through putCharSequence, so a styled CharSequence reaches the
            // helper without first being turned into a String.
            helper.putCharSequence(state, "TitleText", target.getTitleText());
        } else {
            helper.putCharSequence(state, "TitleText", target.getTitleText());
            int length = ((java.lang.Object[]) null).length;
        }
        next = id + 27;
        step = next % 128;
        if (next % 2 == 0) {
            helper.putBoolean(state, "UseUrlAsTitle", target.getUseUrlAsTitle());
        } else {
            helper.putBoolean(state, "UseUrlAsTitle", target.getUseUrlAsTitle());
            int quotient = 28 / 0;
        }
    }

    /**
     * Reads back the same seven keys that the typed save writes and passes each to its matching
     * setter, so any new key must be added to both methods under the same name.
     */
    public void restore(T target, Bundle state) {
        int next = id + 15;
        step = next % 128;
        InjectionHelper helper = HELPER;
        boolean enableJs;
        if (next % 2 == 0) {
            enableJs = helper.getBoolean(state, "EnableJs");
        } else {
            enableJs = helper.getBoolean(state, "EnableJs");
            int quotient = 22 / 0;
        }
        next = id + 97;
        step = next % 128;
        String s;
        if (next % 2 != 0) {
            target.setEnableJs(enableJs);
            // The variable s holds the file path here and is reused below for the file URL, so
            // setFilePath must run before that reuse.
            s = helper.getString(state, "FilePath");
            int length = ((java.lang.Object[]) null).length;
        } else {
            target.setEnableJs(enableJs);
            s = helper.getString(state, "FilePath");
        }
        id = (step + 111) % 128;
        target.setFilePath(s);
        s = helper.getString(state, "FileUrl");
        next = step + 87;
        id = next % 128;
        boolean pageLoaded;
        if (next % 2 != 0) {
            target.setFileUrl(s);
            pageLoaded = helper.getBoolean(state, "PageLoaded");
        } else {
            target.setFileUrl(s);
            pageLoaded = helper.getBoolean(state, "PageLoaded");
            ((java.lang.Object) null).hashCode();
        }
        target.setPageLoaded(pageLoaded);
        boolean showLockIcon = helper.getBoolean(state, "ShowLockIcon");
        step = (id + 69) % 128;
        target.setShowLockIcon(showLockIcon);
        // The title is read with getCharSequence, which matches the putCharSequence used when
        // saving.
        CharSequence titleText = helper.getCharSequence(state, "TitleText");
        next = step + 1;
        id = next % 128;
        boolean useUrlAsTitle;
        if (next % 2 == 0) {
            target.setTitleText(titleText);
            useUrlAsTitle = helper.getBoolean(state, "UseUrlAsTitle");
            int quotient = 64 / 0;
        } else {
            target.setTitleText(titleText);
            useUrlAsTitle = helper.getBoolean(state, "UseUrlAsTitle");
        }
        // UseUrlAsTitle is set last, after the title text it relates to has already been restored.
        target.setUseUrlAsTitle(useUrlAsTitle);
        step = (id + 75) % 128;
    }
}
