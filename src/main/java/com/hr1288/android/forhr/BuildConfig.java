package com.hr1288.android.forhr;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
