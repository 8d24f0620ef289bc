package ar.com.syvalix.packtheballnew;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
