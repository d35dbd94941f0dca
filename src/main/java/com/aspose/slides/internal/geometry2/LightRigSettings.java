/*
 * Holds an angle, a scale and a Point3D for a light rig, and can produce copies through copy or
 * cloneT. It also keeps a static name index of rig names and directions.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.util.NameIndex;

public final class LightRigSettings implements IGenericCloneable {
    private static final NameIndex lightRigNames = new NameIndex(
            "balanced", "brightRoom", "chilly", "contrasting", "flat", "flood",
            "freezing", "glow", "harsh", "legacyFlat1", "legacyFlat2", "legacyFlat3", "legacyFlat4",
            "legacyHarsh1", "legacyHarsh2", "legacyHarsh3", "legacyHarsh4", "legacyNormal1",
            "legacyNormal2", "legacyNormal3", "legacyNormal4", "morning", "soft", "sunrise", "sunset",
            "threePt", "twoPt", "b", "bl", "br", "l", "r", "t", "tl", "tr");

    private int angle;
    private int scale;
    private Point3D lightRig;

    public LightRigSettings() {
        this.angle = 25;
        this.scale = 1;
        this.lightRig = Point3D.zero().copy();
    }

    public LightRigSettings(int angle, int scale, Point3D lightRig) {
        this.angle = angle;
        this.scale = scale;
        // The point is taken through copy(); copy() on this class passes its own point back
        // through this constructor, so every duplicate goes through that call too.
        this.lightRig = lightRig.copy();
    }

    @Override
    public Object cloneT() {
        // Returns the result of copy() typed as Object, as the IGenericCloneable interface
        // requires.
        return this.copy();
    }

    public LightRigSettings copy() {
        return new LightRigSettings(this.angle, this.scale, this.lightRig);
    }
}
