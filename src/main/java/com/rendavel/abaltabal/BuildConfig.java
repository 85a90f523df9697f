package com.rendavel.abaltabal;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
