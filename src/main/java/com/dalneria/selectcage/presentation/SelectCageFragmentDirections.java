/*
 * Navigation actions that leave the select-cage screen. The single action goes to the select-cage
 * error screen and carries a required ErrorScreenArgs. It keeps the argument in a map, turns it
 * into a Bundle on request and reports its navigation id from R. Equality and hashing use both the
 * argument and the id.
 */
package com.dalneria.selectcage.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalneria.casino.R;
import com.dalneria.error.presentation.ErrorScreenArgs;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SelectCageFragmentDirections {
  private SelectCageFragmentDirections() {
  }

  public static ActionSelectCageFragmentToSelectCageErrorFragment actionSelectCageFragmentToSelectCageErrorFragment(
      ErrorScreenArgs screenArgs) {
    return new ActionSelectCageFragmentToSelectCageErrorFragment(screenArgs);
  }

  public static class ActionSelectCageFragmentToSelectCageErrorFragment implements NavDirections {
    /**
     * Keyed by argument name. It holds only "screenArgs", which the constructor always sets.
     */
    private final HashMap arguments = new HashMap();

    private ActionSelectCageFragmentToSelectCageErrorFragment(ErrorScreenArgs screenArgs) {
      // The argument is required, so null fails here rather than at navigation time.
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenArgs", screenArgs);
    }

    public ActionSelectCageFragmentToSelectCageErrorFragment setScreenArgs(ErrorScreenArgs screenArgs) {
      if (screenArgs == null) {
        throw new IllegalArgumentException("Argument \"screenArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("screenArgs", screenArgs);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (arguments.containsKey("screenArgs")) {
        ErrorScreenArgs screenArgs = (ErrorScreenArgs) arguments.get("screenArgs");
        // The check is made on the declared type, not on the instance. If ErrorScreenArgs
        // implements Parcelable, the value goes in with putParcelable, and a null value also takes
        // this branch.
        if (Parcelable.class.isAssignableFrom(ErrorScreenArgs.class) || screenArgs == null) {
          __outResult.putParcelable("screenArgs", Parcelable.class.cast(screenArgs));
        } else if (Serializable.class.isAssignableFrom(ErrorScreenArgs.class)) {
          __outResult.putSerializable("screenArgs", Serializable.class.cast(screenArgs));
        } else {
          // Reached only when the declared type is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(ErrorScreenArgs.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      return R.id.action_selectCageFragment_to_selectCageErrorFragment;
    }

    public ErrorScreenArgs getScreenArgs() {
      return (ErrorScreenArgs) arguments.get("screenArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSelectCageFragmentToSelectCageErrorFragment that = (ActionSelectCageFragmentToSelectCageErrorFragment) object;
      // Key presence is compared first, then the values, with two nulls counting as equal.
      if (arguments.containsKey("screenArgs") != that.arguments.containsKey("screenArgs")) {
        return false;
      }
      if (getScreenArgs() != null ? !getScreenArgs().equals(that.getScreenArgs()) : that.getScreenArgs() != null) {
        return false;
      }
      // Equal arguments still give false if the action ids differ.
      if (getActionId() == that.getActionId()) {
          return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With a null argument this adds 0, so the result is 31 * 31 + actionId = 961 + actionId.
      result = 31 * result + (getScreenArgs() != null ? getScreenArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSelectCageFragmentToSelectCageErrorFragment(actionId=" + getActionId() + "){"
          + "screenArgs=" + getScreenArgs()
          + "}";
    }
  }
}
