package com.aspose.slides.internal.pathdata;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svgrender.RenderContext;

/**
 * Reads SVG path data ("M 10 10 l 5 0 a 2 2 0 0 1 4 4 z"). As the SVG grammar asks, reading stops
 * at the first character that fits no command or number and keeps what came before; numbers
 * after a moveto's first pair are linetos.
 */
public final class PathParser {
    private static final String COMMANDS = "MmZzLlHhVvCcSsQqTtAa";

    private PathParser() {
    }

    public static List<PathSegment> parse(String data, RenderContext context) {
        List<PathSegment> result = new List<PathSegment>();
        PathSegment current = null;
        for (int i = 0, n = data == null ? 0 : data.length(); i < n; ) {
            char c = data.charAt(i);
            int command = COMMANDS.indexOf(c);
            if (command >= 0) {
                current = new PathSegment(command < 2 ? command : command < 4 ? 2 : command - 1, Character.isUpperCase(c));
                result.addItem(current);
                i++;
            } else if (Character.isWhitespace(c) || c == ',') {
                i++;
            } else {
                // Arc flags (the 4th and 5th number of each 7) are single digits and may be run together.
                boolean flag = current != null && current.type >= 17 && (current.points.size() % 7 == 3
                        || current.points.size() % 7 == 4) && (c == '0' || c == '1');
                int end = flag ? i + 1 : numberEnd(data, i);
                if (current == null || end == i || current.type == 2) {
                    break;
                }
                if (current.type <= 1 && current.points.size() == 2) {
                    current = new PathSegment(current.type + 3, current.isAbsolute());
                    result.addItem(current);
                }
                current.points.addItem(Float.parseFloat(data.substring(i, end)));
                i = end;
            }
        }
        return result;
    }

    // The end of the number starting at from: sign, digits, fraction, exponent; from when none.
    static int numberEnd(String s, int from) {
        int i = from, n = s.length();
        if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) i++;
        int digits = i;
        while (i < n && Character.isDigit(s.charAt(i))) i++;
        if (i < n && s.charAt(i) == '.') {
            i++;
            while (i < n && Character.isDigit(s.charAt(i))) i++;
        }
        if (i == digits || i == digits + 1 && s.charAt(digits) == '.') {
            return from;
        }
        if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
            int e = i + 1;
            if (e < n && (s.charAt(e) == '+' || s.charAt(e) == '-')) e++;
            if (e < n && Character.isDigit(s.charAt(e))) {
                for (i = e; i < n && Character.isDigit(s.charAt(i)); i++) ;
            }
        }
        return i;
    }
}
