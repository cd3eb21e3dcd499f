/*
 * Supplies XtremepushConfigurator instances through the Provider interface, creating a new one on
 * every get call.
 */
package com.dalneria.casino;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class XtremepushConfigurator_Factory implements Provider<XtremepushConfigurator> {
  @Override
  public XtremepushConfigurator get() {
    return newInstance();
  }

  public static XtremepushConfigurator_Factory create() {
    // Returns the single shared factory, created once on first access to InstanceHolder under JVM
    // class initialisation; the instances it makes are not shared.
    return InstanceHolder.INSTANCE;
  }

  public static XtremepushConfigurator newInstance() {
    return new XtremepushConfigurator();
  }

  public static final class InstanceHolder {
    private static final XtremepushConfigurator_Factory INSTANCE = new XtremepushConfigurator_Factory();

    private InstanceHolder() {
    }
  }
}
