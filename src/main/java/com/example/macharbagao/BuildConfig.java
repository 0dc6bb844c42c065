package com.example.macharbagao;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
