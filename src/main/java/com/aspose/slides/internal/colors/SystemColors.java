/*
 * Returns a fixed, opaque colour for each system colour keyword. No getter reads the running
 * desktop, so every call gives the same value. Each getter passes a 0xRRGGBB constant through rgb.
 */
package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.drawing.Color;

/**
 * The colours of the user-interface elements the CSS2 system colour keywords name. There is no
 * desktop theme to read here, so each is the default desktop scheme's colour.
 */
public final class SystemColors {
    /**
     * There are only static members, so the class is never instantiated.
     */
    private SystemColors() {
    }

    /**
     * ORs in a 0xFF alpha so every colour is fully opaque; 0x99B4D1 becomes 0xFF99B4D1.
     */
    private static Color rgb(int value) {
        return Color.fromArgb(0xFF000000 | value);
    }

    public static Color getActiveBorder() { return rgb(0xB4B4B4); }
    public static Color getActiveCaption() { return rgb(0x99B4D1); }
    public static Color getAppWorkspace() { return rgb(0xABABAB); }
    public static Color getBackground() { return rgb(0x000000); }
    public static Color getButtonFace() { return rgb(0xF0F0F0); }
    public static Color getButtonHighlight() { return rgb(0xFFFFFF); }
    public static Color getButtonShadow() { return rgb(0xA0A0A0); }
    public static Color getButtonText() { return rgb(0x000000); }
    public static Color getCaptionText() { return rgb(0x000000); }
    public static Color getGrayText() { return rgb(0x6D6D6D); }
    public static Color getHighlight() { return rgb(0x3399FF); }
    public static Color getHighlightText() { return rgb(0xFFFFFF); }
    public static Color getInactiveBorder() { return rgb(0xF4F7FC); }
    public static Color getInactiveCaption() { return rgb(0xBFCDDB); }
    public static Color getInactiveCaptionText() { return rgb(0x434E54); }
    public static Color getInfoBackground() { return rgb(0xFFFFE1); }
    public static Color getInfoText() { return rgb(0x000000); }
    public static Color getMenu() { return rgb(0xF0F0F0); }
    public static Color getMenuText() { return rgb(0x000000); }
    public static Color getScrollbar() { return rgb(0xC8C8C8); }
    public static Color getThreeDDarkShadow() { return rgb(0x696969); }
    /**
     * The ThreeDFace, ThreeDHighlight and ThreeDShadow getters repeat the ButtonFace,
     * ButtonHighlight and ButtonShadow values. Changing a value in one group does not change the
     * matching getter in the other.
     */
    public static Color getThreeDFace() { return rgb(0xF0F0F0); }
    public static Color getThreeDHighlight() { return rgb(0xFFFFFF); }
    public static Color getThreeDLightShadow() { return rgb(0xE3E3E3); }
    public static Color getThreeDShadow() { return rgb(0xA0A0A0); }
    public static Color getWindow() { return rgb(0xFFFFFF); }
    public static Color getWindowFrame() { return rgb(0x646464); }
    public static Color getWindowText() { return rgb(0x000000); }
}
