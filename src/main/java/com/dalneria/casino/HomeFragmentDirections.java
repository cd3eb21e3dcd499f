/*
 * Builds the navigation requests that leave the home screen for two destinations: an error screen
 * and a web-view modal. Each static factory passes its arguments to a private constructor, which
 * rejects null object arguments and stores every value in a per-instance map keyed by argument
 * name. Setters overwrite the same keys and return the same object, so calls can be chained. When
 * navigation asks for getArguments, the map is copied into a fresh Bundle under the same keys; for
 * object types the class is checked at run time to choose putParcelable or putSerializable. equals
 * and hashCode cover the stored values plus the action id, so two actions with equal arguments are
 * interchangeable.
 */
package com.dalneria.casino;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalneria.error.presentation.ErrorScreenArgs;
import com.dalneria.presentation.model.SessionStorageData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class HomeFragmentDirections {
  /**
   * The private constructor keeps this holder of static factories from being instantiated.
   */
  private HomeFragmentDirections() {
  }

  /**
   * A null screenArgs makes the constructor throw IllegalArgumentException, so no action is
   * returned.
   */
  public static ActionMainToErrorFragment actionMainToErrorFragment(ErrorScreenArgs screenArgs) {
    return new ActionMainToErrorFragment(screenArgs);
  }

  /**
   * offsetTop is a primitive and accepts any int, negatives included, with no range check. url and
   * sessionStorageData must both be non-null or the constructor throws before anything is
   * returned.
   */
  public static ActionMainToWebViewModal actionMainToWebViewModal(String url,
      int offsetTop, SessionStorageData sessionStorageData) {
    return new ActionMainToWebViewModal(url, offsetTop, sessionStorageData);
  }

  @SuppressWarnings("unchecked")
  public static class ActionMainToErrorFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The keys used here must match those read back in
     * getArguments, the getters, equals and hashCode, or a value is silently dropped.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainToErrorFragment(ErrorScreenArgs screenArgs) {
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      // The constructor always stores this key and the setter rejects null, so the containsKey
      // checks later in the class find it present with a non-null value.
      this.arguments.put("screenArgs", screenArgs);
    }

    @SuppressWarnings("unchecked")
    public ActionMainToErrorFragment setScreenArgs(ErrorScreenArgs screenArgs) {
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenArgs", screenArgs);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("screenArgs")) {
        ErrorScreenArgs screenArgs = (ErrorScreenArgs) arguments.get("screenArgs");
        // The type test runs on the declared class, not on the value. If ErrorScreenArgs
        // implements Parcelable it is written with putParcelable; otherwise, if it is
        // Serializable, it is written with putSerializable; otherwise getArguments throws. A null
        // value also goes to putParcelable, because Class.cast accepts null.
        if (Parcelable.class.isAssignableFrom(ErrorScreenArgs.class) || screenArgs == null) {
          __outBundle.putParcelable("screenArgs", Parcelable.class.cast(screenArgs));
        } else if (Serializable.class.isAssignableFrom(ErrorScreenArgs.class)) {
          __outBundle.putSerializable("screenArgs", Serializable.class.cast(screenArgs));
        } else {
          throw new UnsupportedOperationException(ErrorScreenArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // A new Bundle is built on each call, so a caller that changes the returned Bundle does not
      // change the values stored in this action.
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public ErrorScreenArgs getScreenArgs() {
      return (ErrorScreenArgs) arguments.get("screenArgs");
    }

    @Override
    public int getActionId() {
      // The navigation controller matches this resource id against its declared actions. equals
      // and hashCode include it as well.
      return R.id.action_main_to_errorFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainToErrorFragment that = (ActionMainToErrorFragment) object;
      // Key presence is compared before the value, so an action that lacks an argument is never
      // equal to one that holds null for it.
      if (arguments.containsKey("screenArgs") != that.arguments.containsKey("screenArgs")) {
        return false;
      }
      if (getScreenArgs() != null ? !getScreenArgs().equals(that.getScreenArgs()) : that.getScreenArgs() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // This uses the same fold with multiplier 31 as List.hashCode, over the fields that equals
      // compares, so equal actions get equal hashes. For example, with a null screenArgs the
      // result is 31 * (31 * 1 + 0) + actionId = 961 + actionId.
      result = 31 * result + (getScreenArgs() != null ? getScreenArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainToErrorFragment(actionId=" + getActionId() + "){"
          + "screenArgs=" + getScreenArgs()
          + "}";
    }
  }

  @SuppressWarnings("unchecked")
  public static class ActionMainToWebViewModal implements NavDirections {
    /**
     * Same keyed storage as the error action. The int offsetTop is boxed to an Integer when it is
     * put into the map.
     */
    private final HashMap arguments = new HashMap();

    private ActionMainToWebViewModal(String url, int offsetTop,
        SessionStorageData sessionStorageData) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      // offsetTop is put into the map before sessionStorageData is checked. A null
      // sessionStorageData still throws, and the half-filled object is discarded.
      this.arguments.put("offsetTop", offsetTop);
      if (sessionStorageData == null) {
        throw new IllegalArgumentException("Argument \"sessionStorageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sessionStorageData", sessionStorageData);
    }

    @SuppressWarnings("unchecked")
    public ActionMainToWebViewModal setUrl(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMainToWebViewModal setOffsetTop(int offsetTop) {
      // Overwrites the boxed value with no range check, so negative offsets pass through to the
      // Bundle unchanged.
      this.arguments.put("offsetTop", offsetTop);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMainToWebViewModal setSessionStorageData(
        SessionStorageData sessionStorageData) {
      if (sessionStorageData == null) {
        throw new IllegalArgumentException("Argument \"sessionStorageData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("sessionStorageData", sessionStorageData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      if (arguments.containsKey("offsetTop")) {
        // This cast unboxes the stored Integer. The constructor always sets the key, so the value
        // here is never null.
        int offsetTop = (int) arguments.get("offsetTop");
        __outBundle.putInt("offsetTop", offsetTop);
      }
      if (arguments.containsKey("sessionStorageData")) {
        SessionStorageData sessionStorageData = (SessionStorageData) arguments.get("sessionStorageData");
        // Same rule as for the error screen argument: the class decides between putParcelable and
        // putSerializable, and if it implements neither, getArguments throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(SessionStorageData.class) || sessionStorageData == null) {
          __outBundle.putParcelable("sessionStorageData", Parcelable.class.cast(sessionStorageData));
        } else if (Serializable.class.isAssignableFrom(SessionStorageData.class)) {
          __outBundle.putSerializable("sessionStorageData", Serializable.class.cast(sessionStorageData));
        } else {
          throw new UnsupportedOperationException(SessionStorageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public int getOffsetTop() {
      // Unboxes the stored Integer. A missing key would cause a NullPointerException here, but the
      // constructor always sets the key.
      return (int) arguments.get("offsetTop");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public SessionStorageData getSessionStorageData() {
      return (SessionStorageData) arguments.get("sessionStorageData");
    }

    @Override
    public int getActionId() {
      return R.id.action_main_to_webViewModal;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainToWebViewModal that = (ActionMainToWebViewModal) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("offsetTop") != that.arguments.containsKey("offsetTop")) {
        return false;
      }
      // Both sides are unboxed before comparing, so equal offsets held in different Integer
      // objects still match.
      if (getOffsetTop() != that.getOffsetTop()) {
        return false;
      }
      if (arguments.containsKey("sessionStorageData") != that.arguments.containsKey("sessionStorageData")) {
        return false;
      }
      if (getSessionStorageData() != null ? !getSessionStorageData().equals(that.getSessionStorageData()) : that.getSessionStorageData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      // The raw offset value enters the hash. With url hash u, offset 10, data hash d and action
      // id a, the result is ((31 * (31 + u) + 10) * 31 + d) * 31 + a. Overflow wraps silently,
      // which is harmless for a hash.
      result = 31 * result + getOffsetTop();
      result = 31 * result + (getSessionStorageData() != null ? getSessionStorageData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all three arguments after the action id, for example
      // ActionMainToWebViewModal(actionId=…){url=…, offsetTop=10, sessionStorageData=…}.
      return "ActionMainToWebViewModal(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", offsetTop=" + getOffsetTop()
          + ", sessionStorageData=" + getSessionStorageData()
          + "}";
    }
  }
}
