package com.zalsatec.model;

/**
 * One tile of the feature introduction shown to guests: icon, title and description resources.
 */
public class FunctionIntroItem {
    public int iconRes;
    public int titleRes;
    public int infoRes;
}
