package com.aspose.slides.internal.pattern;

import com.aspose.slides.internal.fonts2.BaseRenderer;
import com.aspose.slides.internal.graphics.CachedColorSpace;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The colour spaces of image data the patterns of one export have seen, and the options for
 * re-encoding pattern images (raw mode, filter).
 */
public class ColorSpaceCache {
    private final HashMap<Integer, CachedColorSpace> spaces = new HashMap<Integer, CachedColorSpace>();
    private final Options options = new Options();

    /**
     * True when the data was seen before (result[0] is its colour space); data seen for the first
     * time is recorded and gives false.
     */
    public final boolean tryGetColorSpace(byte[] data, CachedColorSpace[] result) {
        int key = Arrays.hashCode(data);
        result[0] = spaces.get(key);
        if (result[0] == null) {
            spaces.put(key, new CachedColorSpace(new BaseRenderer(data).getColorSpace()));
            return false;
        }
        return true;
    }

    public final Options getOptions() {
        return options;
    }

    public static class Options {
        private boolean rawMode;
        private Object filter;

        public final boolean isRawMode() {
            return rawMode;
        }

        public final Object getFilter() {
            return filter;
        }
    }
}
