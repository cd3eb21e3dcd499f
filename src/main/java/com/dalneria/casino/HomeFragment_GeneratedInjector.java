package com.dalneria.casino;

/**
 * A dependency component implements this to inject the fragment without the fragment naming that
 * component.
 */
public interface HomeFragment_GeneratedInjector {
    /** Injects dependencies into the fragment. */
    void injectHomeFragment(HomeFragment homeFragment);
}
