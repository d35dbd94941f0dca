/*
 * Provides static helpers for shape formulas plus a per-instance store of named adjust values.
 * scaleSin, scaleCos and scaleTan take angles in units where 10800000 is pi radians (60000 per
 * degree), and angleOf returns the same units. getAdjustValues creates the store on its first call
 * and lets addDefaultAdjustments fill it. reset discards the store, so the next call rebuilds it
 * from the defaults and drops any values changed with setAdjust.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public abstract class GeometryFormulas extends GeometryMath {
    private AdjustValueStore adjustValues;

    protected static double magnitude(double x, double y, double z) {
        return MathUtil.sqrt(x * x + y * y + z * z);
    }

    protected static double scaleSinAtan2(double value, double y, double x) {
        return value * MathUtil.sin(MathUtil.atan2(x, y));
    }

    /**
     * Example: scaleSin(10, 2700000) = 10*sin(pi/4), which is about 7.071.
     */
    public static double scaleSin(double value, double angle) {
        return value * MathUtil.sin(angle * Math.PI / 10800000);
    }

    public static double addThenSubtract(double a, double b, double c) {
        return a + b - c;
    }

    public static double scaleCos(double value, double angle) {
        return value * MathUtil.cos(angle * Math.PI / 10800000);
    }

    public static double mulDiv(double a, double b, double c) {
        return a * b / c;
    }

    protected static double scaleTan(double value, double angle) {
        return value * MathUtil.tan(angle * Math.PI / 10800000);
    }

    protected static double sumDiv(double a, double b, double c) {
        return (a + b) / c;
    }

    protected static double ifPositive(double a, double b, double c) {
        return a > 0 ? b : c;
    }

    protected static double scaleCosAtan2(double value, double y, double x) {
        return value * MathUtil.cos(MathUtil.atan2(x, y));
    }

    /**
     * Converts radians to 60000ths of a degree. Example: angleOf(0, 1) = (pi/2)*21600000/(2*pi) =
     * 5400000.
     */
    public static double angleOf(double x, double y) {
        return MathUtil.atan2(y, x) * 60000 * 360 / (2 * Math.PI);
    }

    /**
     * Both bounds are inclusive. NaN fails both comparisons and is returned as is.
     */
    public static double clamp(double min, double value, double max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    /**
     * An empty hook that subclasses override to seed names before the store is first handed out.
     */
    protected void addDefaultAdjustments(AdjustValues adjustValues) {
    }

    protected final void reset() {
        adjustValues = null;
    }

    /**
     * The assignment inside the call means the hook fills the same instance that is cached and
     * returned.
     */
    public final AdjustValueSource getAdjustValues() {
        if (adjustValues == null) {
            addDefaultAdjustments(adjustValues = new AdjustValueStore());
        }
        return adjustValues;
    }

    public static class AdjustValueStore implements AdjustValueSource, AdjustValues {
        private final SortedList<String, Double> adjusts = new SortedList<>();

        /**
         * getAdjust and setAdjust both pass through this check, so only names added with addAdjust
         * can be read or replaced.
         */
        private void requireAdjust(String name) {
            if (!adjusts.containsKey(name)) {
                throw new AdjustNotFoundException(StringUtil.concat("The shape has no adjust value with name '", name, "'."));
            }
        }

        @Override
        public final double getAdjust(String name) {
            requireAdjust(name);
            return adjusts.get_Item(name);
        }

        @Override
        public final void setAdjust(String name, double value) {
            requireAdjust(name);
            adjusts.set_Item(name, value);
        }

        @Override
        public final void addAdjust(String name, double value) {
            adjusts.addItem(name, value);
        }
    }

    public interface AdjustValues {
        void addAdjust(String name, double value);
    }
}
