package com.aspose.slides;

/**
 * Base of settings read from binary records (SlideStyleState, MasterNotesSlideSettings); it declares no members.
 */
public abstract class ChartElementBase2 {
}
