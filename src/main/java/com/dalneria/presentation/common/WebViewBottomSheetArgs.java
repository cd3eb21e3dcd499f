/*
 * Holds the three navigation arguments of the web view bottom sheet in a string-keyed map: a url
 * string, an integer top offset and a SessionStorageData object. It converts them to and from a
 * Bundle and a SavedStateHandle. Instances are made only by fromBundle, fromSavedStateHandle or
 * Builder.build. Each of these checks that all three keys are present and that the two objects are
 * non-null, so every instance carries all three values. The map is copied in both directions
 * between Builder and instance, so changing a builder never alters an instance it already built.
 */
package com.dalneria.presentation.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.dalneria.presentation.model.SessionStorageData;

import java.io.Serializable;
import java.util.HashMap;

public class WebViewBottomSheetArgs implements NavArgs {
    /**
     * Keys are url, offsetTop and sessionStorageData. offsetTop is stored as a boxed Integer, so
     * the getters unbox it.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's values, so a changed copy can be made.
         */
        public Builder(WebViewBottomSheetArgs webViewBottomSheetArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(webViewBottomSheetArgs.arguments);
        }

        public WebViewBottomSheetArgs build() {
            return new WebViewBottomSheetArgs(this.arguments);
        }

        public int getOffsetTop() {
            return ((Integer) this.arguments.get("offsetTop")).intValue();
        }

        public SessionStorageData getSessionStorageData() {
            return (SessionStorageData) this.arguments.get("sessionStorageData");
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        /**
         * Any int is accepted, including negative values, since no range check is made.
         */
        public Builder setOffsetTop(int offsetTop) {
            this.arguments.put("offsetTop", Integer.valueOf(offsetTop));
            return this;
        }

        public Builder setSessionStorageData(SessionStorageData sessionStorageData) {
            if (sessionStorageData != null) {
                this.arguments.put("sessionStorageData", sessionStorageData);
                return this;
            }
            throw new IllegalArgumentException("Argument \"sessionStorageData\" is marked as non-null but was passed a null value.");
        }

        public Builder setUrl(String url) {
            if (url != null) {
                this.arguments.put("url", url);
                return this;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        /**
         * url is checked before anything is stored and sessionStorageData is checked last. A null
         * in either one throws IllegalArgumentException.
         */
        public Builder(String url, int offsetTop, SessionStorageData sessionStorageData) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("url", url);
            hashMap.put("offsetTop", Integer.valueOf(offsetTop));
            if (sessionStorageData != null) {
                hashMap.put("sessionStorageData", sessionStorageData);
                return;
            }
            throw new IllegalArgumentException("Argument \"sessionStorageData\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Starts empty. Only the two factory methods use this constructor, and they fill every key
     * before returning.
     */
    private WebViewBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    public static WebViewBottomSheetArgs fromBundle(Bundle bundle) {
        WebViewBottomSheetArgs webViewBottomSheetArgs = new WebViewBottomSheetArgs();
        // Sets the class loader so the bundle can rebuild the SessionStorageData object from its
        // stored form.
        bundle.setClassLoader(WebViewBottomSheetArgs.class.getClassLoader());
        // Arguments are checked in the order url, offsetTop, sessionStorageData. The first one
        // that is missing or null throws, and the partly filled instance is dropped.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = bundle.getString("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        webViewBottomSheetArgs.arguments.put("url", url);
        if (!bundle.containsKey("offsetTop")) {
            throw new IllegalArgumentException("Required argument \"offsetTop\" is missing and does not have an android:defaultValue");
        }
        // getInt returns 0 when the key holds a value of another type, so only the key's presence
        // is checked here, not its type.
        webViewBottomSheetArgs.arguments.put("offsetTop", Integer.valueOf(bundle.getInt("offsetTop")));
        if (!bundle.containsKey("sessionStorageData")) {
            throw new IllegalArgumentException("Required argument \"sessionStorageData\" is missing and does not have an android:defaultValue");
        }
        // The check is on the class, not on the value, so it gives the same result on every call.
        // If SessionStorageData were neither Parcelable nor Serializable, the method would throw
        // UnsupportedOperationException after url and offsetTop had already been read.
        if (Parcelable.class.isAssignableFrom(SessionStorageData.class) || Serializable.class.isAssignableFrom(SessionStorageData.class)) {
            SessionStorageData sessionStorageData = (SessionStorageData) bundle.get("sessionStorageData");
            if (sessionStorageData == null) {
                throw new IllegalArgumentException("Argument \"sessionStorageData\" is marked as non-null but was passed a null value.");
            }
            webViewBottomSheetArgs.arguments.put("sessionStorageData", sessionStorageData);
            return webViewBottomSheetArgs;
        }
        throw new UnsupportedOperationException(SessionStorageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }

    public static WebViewBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WebViewBottomSheetArgs webViewBottomSheetArgs = new WebViewBottomSheetArgs();
        if (!savedStateHandle.contains("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String url = (String) savedStateHandle.get("url");
        if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }
        webViewBottomSheetArgs.arguments.put("url", url);
        if (!savedStateHandle.contains("offsetTop")) {
            throw new IllegalArgumentException("Required argument \"offsetTop\" is missing and does not have an android:defaultValue");
        }
        // The stored value is cast to Integer and unboxed. A null or non-Integer value under
        // offsetTop fails here with a runtime exception, not with the IllegalArgumentException
        // used by the other checks.
        webViewBottomSheetArgs.arguments.put("offsetTop", Integer.valueOf(((Integer) savedStateHandle.get("offsetTop")).intValue()));
        if (!savedStateHandle.contains("sessionStorageData")) {
            throw new IllegalArgumentException("Required argument \"sessionStorageData\" is missing and does not have an android:defaultValue");
        }
        SessionStorageData sessionStorageData = (SessionStorageData) savedStateHandle.get("sessionStorageData");
        if (sessionStorageData == null) {
            throw new IllegalArgumentException("Argument \"sessionStorageData\" is marked as non-null but was passed a null value.");
        }
        webViewBottomSheetArgs.arguments.put("sessionStorageData", sessionStorageData);
        return webViewBottomSheetArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebViewBottomSheetArgs webViewBottomSheetArgs = (WebViewBottomSheetArgs) obj;
        // For each key, presence is compared before value. url and session data are compared with
        // equals and handle null, while offsetTop is compared as a plain int after unboxing.
        if (this.arguments.containsKey("url") != webViewBottomSheetArgs.arguments.containsKey("url")) {
            return false;
        }
        if (getUrl() == null ? webViewBottomSheetArgs.getUrl() != null : !getUrl().equals(webViewBottomSheetArgs.getUrl())) {
            return false;
        }
        if (this.arguments.containsKey("offsetTop") != webViewBottomSheetArgs.arguments.containsKey("offsetTop") || getOffsetTop() != webViewBottomSheetArgs.getOffsetTop() || this.arguments.containsKey("sessionStorageData") != webViewBottomSheetArgs.arguments.containsKey("sessionStorageData")) {
            return false;
        }
        if (getSessionStorageData() == null ? webViewBottomSheetArgs.getSessionStorageData() != null : !getSessionStorageData().equals(webViewBottomSheetArgs.getSessionStorageData())) {
            return false;
        }
        return true;
    }

    public int getOffsetTop() {
        return ((Integer) this.arguments.get("offsetTop")).intValue();
    }

    public SessionStorageData getSessionStorageData() {
        return (SessionStorageData) this.arguments.get("sessionStorageData");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public int hashCode() {
        // Combines the three values with the multiplier 31 and treats a null url or null session
        // data as 0. For example, with url null, offsetTop 10 and session data null, the result is
        // ((0 + 31) * 31 + 10) * 31 + 0 = 30101. Int overflow wraps silently, and equal instances
        // still get equal hashes.
        return (((((getUrl() != null ? getUrl().hashCode() : 0) + 31) * 31) + getOffsetTop()) * 31) + (getSessionStorageData() != null ? getSessionStorageData().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Copies each present key with the Bundle method that matches its type, so fromBundle can
        // read the result back.
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("offsetTop")) {
            bundle.putInt("offsetTop", ((Integer) this.arguments.get("offsetTop")).intValue());
        }
        if (this.arguments.containsKey("sessionStorageData")) {
            SessionStorageData sessionStorageData = (SessionStorageData) this.arguments.get("sessionStorageData");
            // The Parcelable branch is taken when SessionStorageData implements Parcelable or when
            // the value is null, because casting null succeeds for any type. Otherwise the value
            // must be Serializable, or the method throws.
            if (Parcelable.class.isAssignableFrom(SessionStorageData.class) || sessionStorageData == null) {
                bundle.putParcelable("sessionStorageData", Parcelable.class.cast(sessionStorageData));
            } else if (Serializable.class.isAssignableFrom(SessionStorageData.class)) {
                bundle.putSerializable("sessionStorageData", Serializable.class.cast(sessionStorageData));
            } else {
                throw new UnsupportedOperationException(SessionStorageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, writing the same keys and applying the same Parcelable or Serializable
     * choice into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("url")) {
            savedStateHandle.set("url", (String) this.arguments.get("url"));
        }
        if (this.arguments.containsKey("offsetTop")) {
            savedStateHandle.set("offsetTop", ((Integer) this.arguments.get("offsetTop")).intValue());
        }
        if (this.arguments.containsKey("sessionStorageData")) {
            SessionStorageData sessionStorageData = (SessionStorageData) this.arguments.get("sessionStorageData");
            if (Parcelable.class.isAssignableFrom(SessionStorageData.class) || sessionStorageData == null) {
                savedStateHandle.set("sessionStorageData", Parcelable.class.cast(sessionStorageData));
            } else if (Serializable.class.isAssignableFrom(SessionStorageData.class)) {
                savedStateHandle.set("sessionStorageData", Serializable.class.cast(sessionStorageData));
            } else {
                throw new UnsupportedOperationException(SessionStorageData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    /**
     * Lists the three values in a fixed order, using SessionStorageData's own toString for the
     * last one.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("WebViewBottomSheetArgs{url=");
        sb.append(getUrl());
        sb.append(", offsetTop=");
        sb.append(getOffsetTop());
        sb.append(", sessionStorageData=");
        sb.append(getSessionStorageData());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Copies the given map so the new instance does not share storage with the builder that built
     * it.
     */
    private WebViewBottomSheetArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
