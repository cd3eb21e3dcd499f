package com.dalneria.casino;

/** Build constants of the variant built here: the production flavour with debugging on. */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.dalneria.casino";
  public static final String FLAVOR = "production";
  public static final String VERSION_NAME = "2022.25.1";
  public static final boolean IS_DEBUGGING_ENABLED = true;
  public static final boolean HAS_GEOCOMPLY = true;
  public static final boolean IS_SINGLE_APP = false;
  /** The cage a single-cage build is fixed to; empty here, where the user picks the jurisdiction. */
  public static final String DEFAULT_CAGE_CODE = "";
}
