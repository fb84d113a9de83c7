package com.pelnenex.myname;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean("true");
}
