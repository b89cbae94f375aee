package com.garrilia.studio.apps.transparent.mirror.screen;

public final class BuildConfig {
    public final static boolean DEBUG = Boolean.parseBoolean(null);
}
