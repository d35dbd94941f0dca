/*
 * Scans slide markup text with regular expressions and collects one TextBlockLayout for each path
 * that carries text. parse starts parseGroup at scale 1. parseGroup walks shape-tree matches,
 * recursing into groups with a scale derived from the group's extent against its child extent, and
 * hands path content to parsePath with the current scale. parsePath gathers size, offsets, name,
 * alt text and text lines into one layout and keeps it only when it holds non-empty text.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.regex.Group;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class PathDataParser {

    public static List<TextBlockLayout> parse(String value) {
        final List<TextBlockLayout> result = new List<TextBlockLayout>();

        parseGroup(value, result, 1, 1);
        return result;
    }

    /**
     * Groups 2 and 3 mark a nested group; groups 4/5 and 6/7 mark path content, which is parsed at
     * the current scale.
     */
    private static void parseGroup(String value, List<TextBlockLayout> result, double scaleX, double scaleY) {
        Match m = SlideXmlPatterns.shapeTreePattern.match(value);
        while (m.isSuccess()) {
            if (m.getGroups().get(2).isSuccess() && m.getGroups().get(3).isSuccess()) {
                Match xfrm = SlideXmlPatterns.groupOffsetPattern.match(m.getGroups().get(3).getValue());
                // A group's content is searched only when the offset pattern matches it; otherwise
                // the whole group is skipped.
                if ((xfrm.isSuccess() && (xfrm.getGroups().get(0).isSuccess()))) {
                    long width = NameValidator.parseLong(xfrm.getGroups().get(2).getValue());
                    long height = NameValidator.parseLong(xfrm.getGroups().get(3).getValue());
                    long chwidth = NameValidator.parseLong(xfrm.getGroups().get(4).getValue());
                    long chheight = NameValidator.parseLong(xfrm.getGroups().get(5).getValue());
                    // Children are scaled by the ratio of the group extent to its child extent; 1 when undefined
                    double nx = (chwidth != 0) ? (double) width / chwidth : chwidth;
                    if (nx == 0) {
                        nx = 1;
                    }
                    double ny = (chheight != 0) ? (double) height / chheight : chheight;
                    if (ny == 0) {
                        ny = 1;
                    }

                    // The nested call receives only this group's ratio, not a product with the
                    // incoming scaleX and scaleY.
                    parseGroup(m.getGroups().get(3).getValue(), result, nx, ny);
                }
            } else if (m.getGroups().get(4).isSuccess() && m.getGroups().get(5).isSuccess()) {
                parsePath(m.getGroups().get(5).getValue(), result, scaleX, scaleY);
            } else if (m.getGroups().get(6).isSuccess() && m.getGroups().get(7).isSuccess()) {
                parsePath(m.getGroups().get(7).getValue(), result, scaleX, scaleY);
            }

            m = m.nextMatch();
        }
    }

    private static void parsePath(String value, List<TextBlockLayout> result, double scaleX, double scaleY) {
        Match m = SlideXmlPatterns.shapeGeometryPattern.match(value);
        // The layout's start position is taken from the first match attempt, before the loop
        // checks it.
        final TextBlockLayout layout = new TextBlockLayout(m.getStart());

        while (m.isSuccess()) {
            if (m.getGroups().get(2).isSuccess()) {
                // Width and height are scaled and then truncated by the cast, so 1000 at scale 1.5
                // gives 1500; the offsets are stored unscaled.
                layout.setWidthEmu((long) (NameValidator.parseLong(m.getGroups().get(3).getValue()) * scaleX));
                layout.setHeightEmu((long) (NameValidator.parseLong(m.getGroups().get(4).getValue()) * scaleY));
                layout.setOffsetX(NameValidator.parseLong(m.getGroups().get(5).getValue()));
                layout.setOffsetY(NameValidator.parseLong(m.getGroups().get(6).getValue()));
            } else if (m.getGroups().get(7).isSuccess()) {
                Group id;
                Group title;
                // Groups 8, 11 and 13 are three name and alt-text forms; when several succeed, the
                // later one overwrites the earlier values, and 11 and 13 read the same groups 12
                // and 14.
                if (m.getGroups().get(8).isSuccess()) {
                    id = m.getGroups().get(9);
                    title = m.getGroups().get(10);

                    layout.setName(id.isSuccess() ? id.getValue() : null);
                    layout.setAltText(title.isSuccess() ? title.getValue() : null);
                }

                if (m.getGroups().get(11).isSuccess()) {
                    id = m.getGroups().get(12);
                    title = m.getGroups().get(14);

                    layout.setName(id.isSuccess() ? id.getValue() : null);
                    layout.setAltText(title.isSuccess() ? title.getValue() : null);
                }

                if (m.getGroups().get(13).isSuccess()) {
                    id = m.getGroups().get(12);
                    title = m.getGroups().get(14);

                    layout.setName(id.isSuccess() ? id.getValue() : null);
                    layout.setAltText(title.isSuccess() ? title.getValue() : null);
                }
            } else if (m.getGroups().get(1).isSuccess()) {
                // Each text match records its start and length as a child and adds its lines to
                // the layout.
                layout.getChildren().addItem(new OffsetLength(m.getStart(), m.getLength()));
                layout.parseLines(m);
            }
            m = m.nextMatch();
        }

        // The layout is dropped when it has no lines, or exactly one line that is null or empty;
        // for example, a single line "x" is kept.
        if (layout.getLines().size() <= 0 || layout.getLines().size() <= 1
                && StringUtil.isNullOrEmpty(layout.getLines().get_Item(0))) {
            return;
        }

        // After the loop m is the last, unsuccessful match; the offset is its reported start minus
        // the layout length, or the negated length when that accessor throws
        // IllegalStateException.
        try {
            layout.setOffset(m.getStart() - layout.getLength());
        } catch (IllegalStateException e) {
            layout.setOffset(-layout.getLength());
        }

        result.addItem(layout);
    }
}
