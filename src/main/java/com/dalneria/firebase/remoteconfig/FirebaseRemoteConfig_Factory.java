/*
 * Supplies FirebaseRemoteConfig objects through the Provider interface. get and newInstance each
 * build a fresh object with its no-argument constructor, while create returns the one shared
 * factory held by the nested holder class.
 */
package com.dalneria.firebase.remoteconfig;

import javax.inject.Provider;

public final class FirebaseRemoteConfig_Factory implements Provider<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return newInstance();
  }

  public static FirebaseRemoteConfig_Factory create() {
    return FirebaseRemoteConfig_Factory.InstanceHolder.getInstance();
  }

  public static FirebaseRemoteConfig newInstance() {
    return new FirebaseRemoteConfig();
  }

  public static final class InstanceHolder {
    private static final FirebaseRemoteConfig_Factory INSTANCE = new FirebaseRemoteConfig_Factory();

    private InstanceHolder() {}

    public static FirebaseRemoteConfig_Factory getInstance() {
      return INSTANCE;
    }
  }
}
