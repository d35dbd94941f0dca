/*
 * Splits the space-separated iteration attributes of for-each, presentation-of and when elements
 * into typed lists. Node types go through PointTypeMap, axis words through a table of names,
 * levels, counts and indices are parsed as integers, and flags as booleans. Each constructor reads
 * the same six attributes. Each list is parsed independently, so nothing here requires the lists
 * to have equal lengths.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.odf.ForEachElementData;
import com.aspose.slides.internal.odf.PointTypeMap;
import com.aspose.slides.internal.odf.PresentationOf;
import com.aspose.slides.internal.odf.WhenElementData;
import com.aspose.slides.internal.util.StringIndexMap;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

public class XPathAxesParser {
    /**
     * parseAxes looks each word up in this table of thirteen axis names.
     */
    private static final StringIndexMap axisNames = new StringIndexMap(new String[]{
            "none", "ancst", "ancstOrSelf", "ch", "des",
            "desOrSelf", "follow", "followSib", "par", "preced",
            "precedSib", "root", "self"});
    private List<Integer> ids;
    private List<Integer> axes;
    private List<Integer> levels;
    private List<Integer> counts;
    private List<Integer> indices;
    private List<Boolean> flags;

    public XPathAxesParser(ForEachElementData forEach) {
        ids = parseNodeTypes(forEach.getNodeTypes());
        axes = parseAxes(forEach.getAxis());
        levels = parseIntegers(forEach.getLevels());
        counts = parseIntegers(forEach.getCounts());
        indices = parseIntegers(forEach.getIndices());
        flags = parseFlags(forEach.getFlags());
    }

    public XPathAxesParser(PresentationOf presentationObject) {
        ids = parseNodeTypes(presentationObject.getNodeTypes());
        axes = parseAxes(presentationObject.getAxis());
        levels = parseIntegers(presentationObject.getLevels());
        counts = parseIntegers(presentationObject.getCounts());
        indices = parseIntegers(presentationObject.getIndices());
        flags = parseFlags(presentationObject.getFlags());
    }

    public XPathAxesParser(WhenElementData child) {
        ids = parseNodeTypes(child.getNodeTypes());
        axes = parseAxes(child.getAxis());
        levels = parseIntegers(child.getLevels());
        counts = parseIntegers(child.getCounts());
        indices = parseIntegers(child.getIndices());
        flags = parseFlags(child.getFlags());
    }

    private static List<Integer> parseAxes(String iterateType) {

        List<Integer> results = new List<Integer>();
        results.clear();

        String[] parts = StringUtil.splitAny(iterateType, new char[] {' '});
        for (String item : parts) {
            // Runs of spaces produce empty pieces, which are skipped, so "ch  des" yields two
            // entries and an empty string yields an empty list; the other three parsers skip empty
            // pieces in the same way.
            if (item.length() == 0) {
                continue;
            }
            results.addItem(axisNames.indexOf(item));
        }

        return results;
    }

    /**
     * Tokens are parsed one at a time with Int32Helper.parse, keeping their order, so "1 2 3"
     * gives [1, 2, 3].
     */
    private static List<Integer> parseIntegers(String iterateType) {
        List<Integer> results = new List<Integer>();

        String[] parts = StringUtil.split(iterateType, (char) 0x0020);
        for (String item : parts) {
            if (item.length() == 0) {
                continue;
            }
            results.addItem(Int32Helper.parse(item));
        }

        return results;
    }

    private static List<Integer> parseNodeTypes(String iterateType) {
        List<Integer> results = new List<Integer>();

        String[] parts = StringUtil.split(iterateType, (char) 0x0020);
        for (String item : parts) {
            if (item.length() == 0) {
                continue;
            }
            results.addItem(PointTypeMap.parse(item));
        }

        return results;
    }

    /**
     * Only the exact tokens false, 0, False and f give false; any other token, including FALSE or
     * no, gives true. For example, "true 0 f x" yields [true, false, false, true].
     */
    private static List<Boolean> parseFlags(String iterateType) {
        List<Boolean> results = new List<Boolean>();

        String[] parts = StringUtil.split(iterateType, (char) 0x0020);
        for (String item : parts) {
            if (item.length() == 0) {
                continue;
            }
            results.addItem(!"false".equals(item) && !"0".equals(
              item) && !"False".equals(item) && !"f".equals(
              item));
        }

        return results;
    }

    /**
     * The getters return the parser's own lists, so a caller's edits to a returned list are seen
     * by every later caller.
     */
    public final List<Integer> getAxes() {
        return axes;
    }

    public final List<Integer> getIds() {
        return ids;
    }

    public final List<Integer> getLevels() {
        return levels;
    }

    public final List<Integer> getCounts() {
        return counts;
    }

    public final List<Integer> getIndices() {
        return indices;
    }

    public final List<Boolean> getFlags() {
        return flags;
    }
}
