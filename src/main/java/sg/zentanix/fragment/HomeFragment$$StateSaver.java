/*
 * Moves five fields of an auth object into an Android Bundle and back, through the Android-State
 * library's InjectionHelper. save writes each field under a fixed string key, and restore reads
 * the same keys into the same fields, so the keys and value types in both methods must stay
 * matched.
 */
package sg.zentanix.fragment;

import android.os.Bundle;

import com.evernote.android.state.Bundler;
import com.evernote.android.state.InjectionHelper;
import com.evernote.android.state.Injector;

import java.util.HashMap;

import app.auth;

import sg.zentanix.model.EserviceItem;
import sg.zentanix.model.ResourceHubCard;

public class HomeFragment$$StateSaver<T extends auth>
  extends Injector.Object<T>
{
  /**
   * No bundlers are added to this map, so every value goes through the helper's own typed put and
   * get methods.
   */
  private static final HashMap<String, Bundler<?>> BUNDLERS = new HashMap<String, Bundler<?>>();
  private static final InjectionHelper HELPER = new InjectionHelper("sg.zentanix.fragment.HomeFragment$$StateSaver", BUNDLERS);

  @Override
  public void restore(T paramT, Bundle paramBundle)
  {
    InjectionHelper localInjectionHelper = HELPER;
    paramT.bioPromptButtonPressed = localInjectionHelper.getBoolean(paramBundle, "BioPrmptButtonPressed");
    // The boxed form lets a null request count survive the round trip as null instead of zero.
    paramT.currentPinEntryRequest = localInjectionHelper.getBoxedInt(paramBundle, "CurrentPinEntryRequest");
    paramT.hasMyInfo = localInjectionHelper.getBoolean(paramBundle, "HasMyInfo");
    // These casts depend on save having stored a parcelable of exactly this type under this key.
    paramT.resourceHubObject = ((ResourceHubCard.ResourceHubItemObject)localInjectionHelper.getParcelable(paramBundle, "ResourceHubObject"));
    paramT.selectedEService = ((EserviceItem)localInjectionHelper.getParcelable(paramBundle, "SelectedEService"));
  }

  @Override
  public void save(T paramT, Bundle paramBundle)
  {
    InjectionHelper localInjectionHelper = HELPER;
    localInjectionHelper.putBoolean(paramBundle, "BioPrmptButtonPressed", paramT.bioPromptButtonPressed);
    localInjectionHelper.putBoxedInt(paramBundle, "CurrentPinEntryRequest", paramT.currentPinEntryRequest);
    localInjectionHelper.putBoolean(paramBundle, "HasMyInfo", paramT.hasMyInfo);
    localInjectionHelper.putParcelable(paramBundle, "ResourceHubObject", paramT.resourceHubObject);
    localInjectionHelper.putParcelable(paramBundle, "SelectedEService", paramT.selectedEService);
  }
}
