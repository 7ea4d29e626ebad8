package com.mn.yesudei.huu.game.zulnemekh.english;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
