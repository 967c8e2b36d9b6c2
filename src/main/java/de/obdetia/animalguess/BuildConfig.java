package de.obdetia.animalguess;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
