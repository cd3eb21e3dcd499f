/*
 * Holds the navigation arguments for the error screen, a single required ErrorScreenArgs value
 * stored under the key "screenArgs". Instances come from fromBundle or fromSavedStateHandle, which
 * throw IllegalArgumentException when the key is absent or its value is null, or from the Builder,
 * which rejects null. toBundle and toSavedStateHandle write the value back under the same key, and
 * equals and hashCode compare only that value.
 */
package com.dalneria.error.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ErrorFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "screenArgs" is the only key read or written anywhere in the
   * class.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private ErrorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ErrorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ErrorFragmentArgs fromBundle(Bundle bundle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    // Setting this class's loader lets the bundle unmarshal the ErrorScreenArgs value stored in
    // it.
    bundle.setClassLoader(ErrorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("screenArgs")) {
      ErrorScreenArgs screenArgs;
      // The value is read only if ErrorScreenArgs is Parcelable or Serializable; otherwise
      // UnsupportedOperationException is thrown even though the key is present.
      if (Parcelable.class.isAssignableFrom(ErrorScreenArgs.class) || Serializable.class.isAssignableFrom(ErrorScreenArgs.class)) {
        screenArgs = (ErrorScreenArgs) bundle.get("screenArgs");
      } else {
        throw new UnsupportedOperationException(ErrorScreenArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key present with a null value is rejected, so an instance built here always holds a
      // non-null screenArgs.
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenArgs", screenArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"screenArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ErrorFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ErrorFragmentArgs __result = new ErrorFragmentArgs();
    if (savedStateHandle.contains("screenArgs")) {
      // Unlike fromBundle, no Parcelable or Serializable check is made; the stored value is cast
      // directly, so a value of another type fails with ClassCastException.
      ErrorScreenArgs screenArgs = (ErrorScreenArgs) savedStateHandle.get("screenArgs");
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("screenArgs", screenArgs);
    } else {
      throw new IllegalArgumentException("Required argument \"screenArgs\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public ErrorScreenArgs getScreenArgs() {
    return (ErrorScreenArgs) arguments.get("screenArgs");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    ErrorFragmentArgs that = (ErrorFragmentArgs) object;
    // Both sides must agree on whether the key is present before the values are compared; the next
    // check treats two null values as equal.
    if (arguments.containsKey("screenArgs") != that.arguments.containsKey("screenArgs")) {
      return false;
    }
    if (getScreenArgs() != null ? !getScreenArgs().equals(that.getScreenArgs()) : that.getScreenArgs() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With result starting at 1, the hash is 31 plus the value's hash, or just 31 when screenArgs
    // is null.
    result = 31 * result + (getScreenArgs() != null ? getScreenArgs().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("screenArgs")) {
      ErrorScreenArgs screenArgs = (ErrorScreenArgs) arguments.get("screenArgs");
      // A null value also takes the Parcelable branch, so it is stored as a null Parcelable
      // without reaching the Serializable check.
      if (Parcelable.class.isAssignableFrom(ErrorScreenArgs.class) || screenArgs == null) {
        __result.putParcelable("screenArgs", Parcelable.class.cast(screenArgs));
      } else if (Serializable.class.isAssignableFrom(ErrorScreenArgs.class)) {
        __result.putSerializable("screenArgs", Serializable.class.cast(screenArgs));
      } else {
        throw new UnsupportedOperationException(ErrorScreenArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("screenArgs")) {
      ErrorScreenArgs screenArgs = (ErrorScreenArgs) arguments.get("screenArgs");
      // Same branching as toBundle, but the value goes into a new SavedStateHandle through set
      // instead of typed Bundle puts.
      if (Parcelable.class.isAssignableFrom(ErrorScreenArgs.class) || screenArgs == null) {
        __result.set("screenArgs", Parcelable.class.cast(screenArgs));
      } else if (Serializable.class.isAssignableFrom(ErrorScreenArgs.class)) {
        __result.set("screenArgs", Serializable.class.cast(screenArgs));
      } else {
        throw new UnsupportedOperationException(ErrorScreenArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public String toString() {
    return "ErrorFragmentArgs{"
        + "screenArgs=" + getScreenArgs()
        + "}";
  }

  /**
   * Starts from either a copy of an existing instance's map or a required non-null value; build
   * copies the map into a new instance, so later setter calls do not change instances already
   * built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ErrorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(ErrorScreenArgs screenArgs) {
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenArgs", screenArgs);
    }

    public ErrorFragmentArgs build() {
      ErrorFragmentArgs result = new ErrorFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setScreenArgs(ErrorScreenArgs screenArgs) {
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenArgs", screenArgs);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public ErrorScreenArgs getScreenArgs() {
      return (ErrorScreenArgs) arguments.get("screenArgs");
    }
  }
}
