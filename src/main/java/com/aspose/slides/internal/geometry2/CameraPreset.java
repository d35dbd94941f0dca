/*
 * Holds a camera setting made of a rotation point, a rotation angle, a field of view and the
 * preset number it was built from, and fills these from a fixed table of preset numbers. Both
 * constructors go through applyPreset. That method resets the angle to 0 and the field of view to
 * 100 before its switch sets the rotation and, for some presets, the angle. Callers can change the
 * values afterwards through the setters. copy rebuilds an instance from presetType and then
 * replays the current values through the same setters.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.util.NameIndex;

public final class CameraPreset implements IGenericCloneable
{
    /**
     * Holds 62 names. Counting from zero, positions 0 to 19 are the isometric names, 20 to 28
     * legacyOblique, 29 to 37 legacyPerspective, 38 to 45 oblique, 46 orthographicFront and 47 to
     * 61 the perspective names. applyPreset handles exactly positions 0 to 19, 29 to 37 and 46 to
     * 61, plus -1.
     */
    private static final NameIndex presetNames = new NameIndex(
        "isometricBottomDown",
        "isometricBottomUp",
        "isometricLeftDown",
        "isometricLeftUp",
        "isometricOffAxis1Left",
        "isometricOffAxis1Right",
        "isometricOffAxis1Top",
        "isometricOffAxis2Left",
        "isometricOffAxis2Right",
        "isometricOffAxis2Top",
        "isometricOffAxis3Bottom",
        "isometricOffAxis3Left",
        "isometricOffAxis3Right",
        "isometricOffAxis4Bottom",
        "isometricOffAxis4Left",
        "isometricOffAxis4Right",
        "isometricRightDown",
        "isometricRightUp",
        "isometricTopDown",
        "isometricTopUp",
        "legacyObliqueBottom",
        "legacyObliqueBottomLeft",
        "legacyObliqueBottomRight",
        "legacyObliqueFront",
        "legacyObliqueLeft",
        "legacyObliqueRight",
        "legacyObliqueTop",
        "legacyObliqueTopLeft",
        "legacyObliqueTopRight",
        "legacyPerspectiveBottom",
        "legacyPerspectiveBottomLeft",
        "legacyPerspectiveBottomRight",
        "legacyPerspectiveFront",
        "legacyPerspectiveLeft",
        "legacyPerspectiveRight",
        "legacyPerspectiveTop",
        "legacyPerspectiveTopLeft",
        "legacyPerspectiveTopRight",
        "obliqueBottom",
        "obliqueBottomLeft",
        "obliqueBottomRight",
        "obliqueLeft",
        "obliqueRight",
        "obliqueTop",
        "obliqueTopLeft",
        "obliqueTopRight",
        "orthographicFront",
        "perspectiveAbove",
        "perspectiveAboveLeftFacing",
        "perspectiveAboveRightFacing",
        "perspectiveBelow",
        "perspectiveContrastingLeftFacing",
        "perspectiveContrastingRightFacing",
        "perspectiveFront",
        "perspectiveHeroicExtremeLeftFacing",
        "perspectiveHeroicExtremeRightFacing",
        "perspectiveHeroicLeftFacing",
        "perspectiveHeroicRightFacing",
        "perspectiveLeft",
        "perspectiveRelaxed",
        "perspectiveRelaxedModerately",
        "perspectiveRight");

    /**
     * applyPreset sets this to 65 for presets 29 to 37, to 45 for presets 47 to 61, and to 0 for
     * all others. setRotationAngle accepts any value, negatives included.
     */
    private double rotationAngle;
    /**
     * Never null once constructed: every case of applyPreset that does not throw assigns it, and
     * setRotation throws on null.
     */
    private Point3D rotation;
    /**
     * applyPreset starts this at 100 for every preset, and it can then change only through
     * setFieldOfView.
     */
    private double fieldOfView;
    /**
     * Keeps the number given to applyPreset so copy can rebuild an instance through the same
     * switch; no setter changes it.
     */
    private int presetType;

    /**
     * Uses preset -1, which gives a zero rotation, angle 0 and field of view 100.
     */
    public CameraPreset()
    {
        applyPreset(-1);
    }

    /**
     * Throws NotImplementedException for any number other than -1, 0 to 19, 29 to 37 and 46 to 61,
     * for example 20 or 62.
     */
    public CameraPreset(int presetType)
    {
        applyPreset(presetType);
    }

    /**
     * The angle and field of view are reset first, so each case sets only what differs. For
     * example, preset 47 ends with angle 45, rotation (0, 20400000, 0) and field of view 100.
     */
    private void applyPreset(int presetType)
    {
        this.presetType = presetType;
        rotationAngle = 0;
        fieldOfView = 100;
        switch (presetType)
        {
            case -1:
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 0:
                rotation = new Point3D(18882000.0, 2124000.0, 17988000.0);
                break;
            case 1:
                rotation = new Point3D(2718000.0, 2124000.0, 3612000.0);
                break;
            case 2:
                rotation = new Point3D(2700000.0, 2100000.0, 0.0);
                break;
            case 3:
                rotation = new Point3D(2700000.0, 19500000.0, 0.0);
                break;
            case 4:
                rotation = new Point3D(3840000.0, 1080000.0, 0.0);
                break;
            case 5:
                rotation = new Point3D(20040000.0, 1080000.0, 0.0);
                break;
            case 6:
                rotation = new Point3D(18390000.0, 18078000.0, 3456000.0);
                break;
            case 7:
                rotation = new Point3D(1560000.0, 1080000.0, 0.0);
                break;
            case 8:
                rotation = new Point3D(17760000.0, 1080000.0, 0.0);
                break;
            case 9:
                rotation = new Point3D(3210000.0, 18078000.0, 18144000.0);
                break;
            case 10:
                rotation = new Point3D(18390000.0, 3522000.0, 18144000.0);
                break;
            case 11:
                rotation = new Point3D(3840000.0, 20520000.0, 0.0);
                break;
            case 12:
                rotation = new Point3D(20040000.0, 20520000.0, 0.0);
                break;
            case 13:
                rotation = new Point3D(3210000.0, 3522000.0, 3456000.0);
                break;
            case 14:
                rotation = new Point3D(1560000.0, 20520000.0, 0.0);
                break;
            case 15:
                rotation = new Point3D(17760000.0, 20520000.0, 0.0);
                break;
            case 16:
                rotation = new Point3D(18900000.0, 19500000.0, 0.0);
                break;
            case 17:
                rotation = new Point3D(18900000.0, 2100000.0, 0.0);
                break;
            case 18:
                rotation = new Point3D(2718000.0, 19476000.0, 17988000.0);
                break;
            case 19:
                rotation = new Point3D(18882000.0, 19476000.0, 3612000.0);
                break;
            // Presets 29 to 37 all give the same values: angle 65 with a zero rotation.
            case 29:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 30:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 31:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 32:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 33:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 34:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 35:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 36:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 37:
                rotationAngle = 65;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            // Preset 46 keeps angle 0 and a zero rotation, the same values as -1 except for
            // presetType.
            case 46:
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 47:
                rotationAngle = 45;
                rotation = new Point3D(0.0, 20400000.0, 0.0);
                break;
            case 48:
                rotationAngle = 45;
                rotation = new Point3D(858000.0, 2358000.0, 20466000.0);
                break;
            case 49:
                rotationAngle = 45;
                rotation = new Point3D(20742000.0, 2358000.0, 1134000.0);
                break;
            case 50:
                rotationAngle = 45;
                rotation = new Point3D(0.0, 1200000.0, 0.0);
                break;
            case 51:
                rotationAngle = 45;
                rotation = new Point3D(2634000.0, 624000.0, 21384000.0);
                break;
            case 52:
                rotationAngle = 45;
                rotation = new Point3D(18966000.0, 624000.0, 216000.0);
                break;
            // Preset 53 differs from preset 46 only in its angle of 45.
            case 53:
                rotationAngle = 45;
                rotation = new Point3D(0.0, 0.0, 0.0);
                break;
            case 54:
                rotationAngle = 45;
                rotation = new Point3D(2070000.0, 486000.0, 21426000.0);
                break;
            case 55:
                rotationAngle = 45;
                rotation = new Point3D(19530000.0, 486000.0, 174000.0);
                break;
            case 56:
                rotationAngle = 45;
                rotation = new Point3D(858000.0, 20940000.0, 156000.0);
                break;
            case 57:
                rotationAngle = 45;
                rotation = new Point3D(20742000.0, 20940000.0, 21444000.0);
                break;
            case 58:
                rotationAngle = 45;
                rotation = new Point3D(1200000.0, 0.0, 0.0);
                break;
            case 59:
                rotationAngle = 45;
                rotation = new Point3D(0.0, 18576000.0, 0.0);
                break;
            case 60:
                rotationAngle = 45;
                rotation = new Point3D(0.0, 19488000.0, 0.0);
                break;
            case 61:
                rotationAngle = 45;
                rotation = new Point3D(20400000.0, 0.0, 0.0);
                break;
            // Cases 20 to 28 and 38 to 45 land here, as does any other unlisted number. Because
            // applyPreset runs only from the constructors, the throw means no instance is
            // returned.
            default:
                throw new NotImplementedException();
        }
    }

    /**
     * Meets IGenericCloneable by returning the result of copy() typed as Object.
     */
    @Override
    public Object cloneT()
    {
        return copy();
    }

    /**
     * Builds a new instance from presetType, then overwrites its fields with this instance's
     * current values, so setter changes made after construction carry over. presetType passes
     * applyPreset again because this instance was already built with it. rotation.copy() is handed
     * to setRotation, which calls copy() on it once more, since that reference differs from the
     * one applyPreset created.
     */
    public CameraPreset copy()
    {
        CameraPreset copy = new CameraPreset(presetType);
        copy.setRotationAngle(rotationAngle);
        copy.setRotation(rotation.copy());
        copy.setFieldOfView(fieldOfView);
        return copy;
    }

    public void setRotationAngle(double rotationAngle)
    {
        this.rotationAngle = rotationAngle;
    }

    /**
     * Compares references, not coordinates. Passing the object already held does nothing, while
     * any other object, even one with equal coordinates, is replaced by the result of
     * value.copy(). Null throws ArgumentNullException because rotation itself is never null.
     */
    public void setRotation(Point3D value)
    {
        if (rotation != value)
        {
            if (value == null)
                throw new ArgumentNullException("value");

            rotation = value.copy();
        }
    }

    /**
     * Zero is accepted and only values below zero throw. NaN also passes, since NaN < 0 is false.
     */
    public void setFieldOfView(double fieldOfView)
    {
        if (fieldOfView < 0)
            throw new ArgumentOutOfRangeException("value");

        this.fieldOfView = fieldOfView;
    }
}
