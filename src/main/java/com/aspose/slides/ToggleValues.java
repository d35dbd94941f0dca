/*
 * Converts booleans to OnOffElement2 and back: true is stored as 1 and false as 2. isToggleSet
 * accepts 1 or 0, so a false toggle made here reads as neither on nor set, and null as neither.
 */
package com.aspose.slides;

public class ToggleValues {
    public static com.aspose.slides.internal.odf.OnOffElement2 createToggleValue(boolean value){
        com.aspose.slides.internal.odf.OnOffElement2 i = new com.aspose.slides.internal.odf.OnOffElement2();
        i.setValue(value ? 1 : 2);
        return i;
    }

    public static boolean isToggleOn(com.aspose.slides.internal.odf.OnOffElement2 element){
        return element != null && element.getValue() == 1;
    }

    public static boolean isToggleSet(com.aspose.slides.internal.odf.OnOffElement2 element){
        return element != null && (element.getValue() == 1 ||element.getValue() == 0);
    }
}
