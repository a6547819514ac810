package com.dalrelix.kechengbiao;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
