/*
 * Copies seven page-display fields of a WebPageState between the object and an Android Bundle so
 * they can be saved and restored. save and restore each let the parent saver handle its fields
 * first, then move these fields by string key through one shared InjectionHelper. A field only
 * comes back if both methods use the same key for it.
 */
package sg.zentanix.activity;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;

import java.util.HashMap;

import common.WebPageState;

public class SimpleWebViewActivity$$StateSaver<T extends WebPageState> extends BaseCheckedActivity$$StateSaver<T> {
    /**
     * No entries are added to this map here; HELPER shares it across all instances.
     */
    private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap();
    private static final InjectionHelper HELPER = new InjectionHelper("sg.zentanix.activity.SimpleWebViewActivity$$StateSaver", BUNDLERS);

    @Override
    public void save(T inst, Bundle state) {
        // Parent state goes in first, and restore keeps the same order.
        super.save(inst, state);
        HELPER.putBoolean(state, "EnableJs", inst.enableJs);
        HELPER.putString(state, "FilePath", inst.filePath);
        HELPER.putString(state, "FileUrl", inst.fileUrl);
        HELPER.putBoolean(state, "PageLoaded", inst.pageLoaded);
        HELPER.putBoolean(state, "ShowLockIcon", inst.showLockIcon);
        HELPER.putString(state, "TitleText", inst.titleText);
        HELPER.putBoolean(state, "UseUrlAsTitle", inst.useUrlAsTitle);
    }

    @Override
    public void restore(T inst, Bundle state) {
        super.restore(inst, state);
        // Each key must match the one written in save exactly, or the field does not get its saved
        // value back.
        inst.enableJs = HELPER.getBoolean(state, "EnableJs");
        inst.filePath = HELPER.getString(state, "FilePath");
        inst.fileUrl = HELPER.getString(state, "FileUrl");
        inst.pageLoaded = HELPER.getBoolean(state, "PageLoaded");
        inst.showLockIcon = HELPER.getBoolean(state, "ShowLockIcon");
        inst.titleText = HELPER.getString(state, "TitleText");
        inst.useUrlAsTitle = HELPER.getBoolean(state, "UseUrlAsTitle");
    }
}
