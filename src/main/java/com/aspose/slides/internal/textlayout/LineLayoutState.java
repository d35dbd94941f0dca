package com.aspose.slides.internal.textlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The text being laid out in lines and the lines found so far. addLine moves lineStart to the end
 * of the added line.
 */
public class LineLayoutState {
    public String text;
    public float layoutWidth;
    public float tabOffset;
    public float[] tabStops;
    public int lineStart;
    public int lineEnd;
    public String lineSeparator = "\n";
    public Format format;
    private final List<int[]> lines = new ArrayList<>();
    private final List<Float> offsets = new ArrayList<>();

    public LineLayoutState(String text, float layoutWidth, float[] tabStops) {
        this.text = text;
        this.layoutWidth = layoutWidth;
        this.tabStops = tabStops;
    }

    /** Adds the line text[start, end) that starts offset units from the left edge. */
    public void addLine(int start, int end, float offset) {
        lines.add(new int[] {start, end});
        offsets.add(offset);
        lineStart = end;
    }

    public List<String> getLineTexts() {
        List<String> texts = new ArrayList<>();
        for (int[] line : lines) {
            texts.add(text.substring(line[0], line[1]));
        }
        return texts;
    }

    public List<Float> getLineOffsets() {
        return offsets;
    }

    /** The wrapping options of the text. */
    public static class Format {
        private final boolean noWrap;
        private final boolean charWrap;

        public Format(boolean noWrap, boolean charWrap) {
            this.noWrap = noWrap;
            this.charWrap = charWrap;
        }

        public boolean isNoWrap() {
            return noWrap;
        }

        public boolean isCharWrap() {
            return charWrap;
        }
    }
}
