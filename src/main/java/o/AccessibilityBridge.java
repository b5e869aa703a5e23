/*
 * Picks an AccessibilityNodeProvider subclass by platform level at construction and routes its
 * callbacks to overridable hooks on this object. ProviderImpl forwards node creation, text search
 * and actions. Api19Impl adds focus lookup, and Api26Impl adds extra-data requests, each extending
 * the one before so that newer levels keep the older forwarding. Wrapped results are unwrapped to
 * platform nodes before they go back to the framework. The hooks here return null or false or do
 * nothing, so subclasses supply the real behavior.
 */
package o;

import android.os.Build;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityBridge {
  /**
   * Holds the provider picked by the first constructor, which is null below API 16, or whatever
   * object the second constructor receives.
   */
  private final Object impl;

  /**
   * The checks run from the newest level down so the most capable subclass wins; for example, SDK
   * 21 fails the 26 test and gets Api19Impl.
   */
  public AccessibilityBridge() {
    if (Build.VERSION.SDK_INT >= 26) {
      this.impl = new Api26Impl(this);
    } else if (Build.VERSION.SDK_INT >= 19) {
      this.impl = new Api19Impl(this);
    } else if (Build.VERSION.SDK_INT >= 16) {
      this.impl = new ProviderImpl(this);
    } else {
      this.impl = null;
    }
  }

  public AccessibilityBridge(Object provider) {
    this.impl = provider;
  }

  public Object getProvider() {
    return this.impl;
  }

  /**
   * This default returns null, which makes ProviderImpl return null instead of a list.
   */
  public List<NodeInfoWrapper> findNodesByText(String text, int virtualViewId) {
    return null;
  }

  public NodeInfoWrapper findFocusInternal(int focus) {
    return null;
  }

  public boolean performActionInternal(int virtualViewId, int action, Bundle arguments) {
    return false;
  }

  public NodeInfoWrapper createNodeInternal(int virtualViewId) {
    return null;
  }

  public void addExtraDataInternal(int virtualViewId, NodeInfoWrapper info, String extraDataKey,
      Bundle arguments) {}

  static class ProviderImpl extends AccessibilityNodeProvider {
    final AccessibilityBridge launcher;

    ProviderImpl(AccessibilityBridge launcher) {
      this.launcher = launcher;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
      NodeInfoWrapper info = this.launcher.createNodeInternal(virtualViewId);
      if (info == null) {
        return null;
      }
      return info.unwrap();
    }

    @Override
    public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
        String text, int virtualViewId) {
      List<NodeInfoWrapper> compatInfos = this.launcher.findNodesByText(text, virtualViewId);
      if (compatInfos == null) {
        return null;
      }
      // Each wrapper is unwrapped in list order, so an empty wrapper list gives an empty result
      // rather than null.
      List<AccessibilityNodeInfo> infos = new ArrayList<>();
      int infoCount = compatInfos.size();
      for (int i = 0; i < infoCount; i++) {
        infos.add(compatInfos.get(i).unwrap());
      }
      return infos;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
      return this.launcher.performActionInternal(virtualViewId, action, arguments);
    }
  }

  static class Api19Impl extends ProviderImpl {
    Api19Impl(AccessibilityBridge launcher) {
      super(launcher);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
      NodeInfoWrapper info = this.launcher.findFocusInternal(focus);
      if (info == null) {
        return null;
      }
      return info.unwrap();
    }
  }

  static class Api26Impl extends Api19Impl {
    Api26Impl(AccessibilityBridge launcher) {
      super(launcher);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(
        int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
      // Wraps the platform node so this hook receives the same wrapper type as the other hooks.
      this.launcher.addExtraDataInternal(
          virtualViewId, NodeInfoWrapper.wrap(info), extraDataKey, arguments);
    }
  }
}
