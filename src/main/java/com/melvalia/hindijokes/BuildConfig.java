package com.melvalia.hindijokes;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
