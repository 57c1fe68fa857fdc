package com.Beltenia;

public final class BuildConfig { 
    public final static boolean DEBUG = false; 
}
