package com.xr.job;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
