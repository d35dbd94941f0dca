/*
 * Reads XML elements into fields and writes them back. Each subclass fills its fields from an
 * XmlReader that sits on its element, and it writes them out again through writeContent.
 * Construction follows one of two fixed sequences: init for an empty element, or parseElement for
 * an element read from XML. Both clear the fields and build the delegates before their last step.
 * Static helpers turn attribute text into numbers, booleans, durations and qualified names, so
 * every subclass reads each format the same way.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.globalization.NumberFormatInfo;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.UInt32Helper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlWriter;

public abstract class ElementBase {
    /**
     * Order matters here: resolveName maps indices 0 to 4 of this list to the prefixes r, v, o,
     * p14 and m.
     */
    private static final NameIndex namespaceUris = new NameIndex(
        "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
        "urn:schemas-microsoft-com:vml",
        "urn:schemas-microsoft-com:office:office",
        "http://schemas.microsoft.com/office/powerpoint/2010/main",
        "http://schemas.openxmlformats.org/officeDocument/2006/math");
    
    /**
     * Strings shorter than five characters have their parsed value shifted left by whole bytes
     * within 32 bits. A 1- or 2-character string shifts by 16 bits and a 3- or 4-character string
     * shifts by 8. With 5 or more characters the shift is 0 or less, so the value comes back
     * unshifted.
     */
    protected static long parseLongBits(String bits) {
        int shift = (6 - bits.length()) / 2;
        long mask = UInt32Helper.parse(bits, 515, CultureHelper.getInvariantCulture());
        // Both masks keep the value inside the low 32 bits, so any bit shifted past bit 31 is
        // dropped.
        return shift > 0 ? (mask & 4294967295l) << (shift * 8 & 31) & 4294967295l : mask;
    }
    
    /**
     * With a trailing "s" the number is returned as is. Without it the number is taken as
     * milliseconds and divided by 1000, so "2s" and "2000" both give 2. Null or empty input
     * returns defVal.
     */
    protected static float parseDuration(String d, float defVal) {
        if (StringUtil.isNullOrEmpty(d)) return defVal;
        if (StringUtil.endsWith(d, "s")) {
            return parseFloatOrDefault(StringUtil.substring(d, 0, d.length() - 1), defVal);
        }
        else {
            // If the parse fails here, the result is defVal divided by 1000, not defVal itself.
            return (parseFloatOrDefault(d, defVal) / 1000f);
        }
    }

    /**
    * Parses a float value, returning the default value when parsing fails.
    */
    protected static float parseFloatOrDefault(String str, float defVal) {
        float[] result = { 0f };
        return SingleUtil.tryParseSingle(str, 111, CultureHelper.getInvariantCulture(), result) ? result[0] : defVal;
    }

    /**
     * Returns 1 for true and 0 for false. Returns 255 when NameValidator.toBoolean rejects the
     * text with a FormatException, so callers can tell unreadable text apart from false.
     */
    protected final byte parseBoolean(String str) {
        try {
            return (byte) (NameValidator.toBoolean(str) ? 1 : 0);
        } catch(FormatException ex) {
            return (byte) 255;
        }
    }

    /**
     * Whole days are written as hours and fractions of a second are dropped, so 1 h 2 min 3 s
     * gives "PT1H2M3S" and 36 h gives "PT36H0M0S".
     */
    protected final String formatDuration(TimeSpan duration) {
        return StringUtil.format("PT{0}H{1}M{2}S", duration.days() * 24 + duration.hours(), duration.minutes(), duration.seconds());
    }

    /**
     * Runs first in both init and parseElement, before the delegates are built.
     */
    protected abstract void resetFields();

    /**
     * The subclasses here stop on the element's own end tag, or on the element itself when it is
     * empty. A parent's read loop relies on this before it reads the next sibling.
     */
    protected abstract void parseContent(XmlReader xr);

    public abstract void writeContent(String ns, OoxmlRelationshipWriter xw, String name);

    /**
     * Content with a leading or trailing space is written through separate start, text and end
     * calls, so xml:space="preserve" can be added when preserveSpaces is set. Other content,
     * including null or empty content, goes through writeElementString.
     */
    protected final void writeTextNode(String ns, XmlWriter xw, String name, String content, boolean preserveSpaces) {
        if (((content != null) && (content.length() > 0)) && ((content.charAt(content.length() - 1) == ' ') || (content.charAt(0) == ' '))) {
            xw.writeStartElement(ns, name, null);
            if (preserveSpaces) {
                xw.writeAttributeString("xml:space", "", "preserve");
            }
            xw.writeString(content);
            xw.writeEndElement();
        }
        else {
            xw.writeElementString(ns, name, null, content);
        }
    }

    /**
     * Gives the five known namespaces a fixed prefix whatever prefix the document used, so an
     * attribute x:id in the relationships namespace becomes "r:id". No namespace, or an unknown
     * one, returns the reader's own qualified name. Subclasses use this as their second lookup
     * after the raw name.
     */
    protected final String resolveName(XmlReader xr) {
        if ("".equals(xr.getNamespaceURI())) return xr.getName();

        switch (namespaceUris.indexOf(xr.getNamespaceURI())) {
            case 0 :
                return StringUtil.concat("r:", xr.getLocalName());
            case 1 :
                return StringUtil.concat("v:", xr.getLocalName());
            case 2 :
                return StringUtil.concat("o:", xr.getLocalName());
            case 3 :
                return StringUtil.concat("p14:", xr.getLocalName());
            case 4 :
                return StringUtil.concat("m:", xr.getLocalName());

        }
        return xr.getName();
    }

    protected abstract void onConstructed();

    protected abstract void initDelegates();

    /**
     * Fields are reset and delegates built before parseContent reads from the reader; init does
     * the same two steps, then calls onConstructed.
     */
    protected final void parseElement(XmlReader xr) {
        resetFields();
        initDelegates();
        parseContent(xr);
    }

    protected final void init() {
        resetFields();
        initDelegates();
        onConstructed();
    }

    /**
     * Accepts "INF" and "-INF" exactly. After a failed parse it also accepts the trimmed text
     * "Infinity", "-Infinity" or a lone "-", which gives -0.0. Any other text that cannot be
     * parsed throws FormatException.
     */
    protected final double parseDouble(String s){
        if("-INF".equals(s)) return Double.NEGATIVE_INFINITY;
        if("INF".equals(s)) return Double.POSITIVE_INFINITY;

        double[] result = { 0.0 };
        if (!DoubleUtil.tryParseStyled(s, 167, NumberFormatInfo.getInvariantInfo(), result)) {
            String trimmed = StringUtil.trim(s);

            if(StringUtil.areEqual(trimmed, "Infinity")) return Double.POSITIVE_INFINITY;
            if(StringUtil.areEqual(trimmed, "-Infinity")) return Double.NEGATIVE_INFINITY;
            if("-".equals(trimmed)) return -0.0;

            throw new FormatException(StringUtil.concat("Couldn't parse string '", s, "' as a Double"));
        }

        // A zero result with a leading minus is returned as -0.0, so "-0" keeps its sign.
        if (result[0] == 0.0 && s.charAt(0) == '-') return -0.0;

        return result[0];
    }

    /**
     * Hours and minutes come from the first digit run before "H" and "M", seconds from the first
     * number before "S", which may have a fraction ("PT1.5S" gives 1.5 seconds). When all three
     * are zero the text falls back to parseDuration, so "2.5s" gives 2.5 seconds.
     */
    protected final TimeSpan parseTimeSpan(String duration) {
        String sec = "0", 
                min = "0", 
                hour = "0";
        // The lookaheads keep the unit letters out of each match, and only the first match of each
        // pattern is used.
        Match ms = (new Regex("[0-9]+(\\.[0-9]+)?(?=S)")).match(duration), 
                mm = (new Regex("[0-9]+(?=M)")).match(duration), 
                mh = (new Regex("[0-9]+(?=H)")).match(duration);

        if (ms.isSuccess()) sec = ms.getValue();
        if (mm.isSuccess()) min = mm.getValue();
        if (mh.isSuccess()) hour = mh.getValue();

        // Hours and minutes are digit runs. Seconds may contain a decimal point and are parsed
        // with the invariant culture. The three spans are summed, so "PT1H30M" gives 90 minutes.
        TimeSpan timeOf = TimeSpan.add2(TimeSpan.add2(TimeSpan.fromHours(DoubleUtil.parseDouble(hour)), TimeSpan.fromMinutes(DoubleUtil.parseDouble(min))), TimeSpan.fromSeconds(DoubleUtil.parseDoubleCulture(sec, CultureHelper.getInvariantCulture()))).copy();

        // Text with no H, M or S unit, such as "1500", leaves all three at zero and goes to
        // parseDuration, which reads it as milliseconds and gives 1.5 seconds. If that result is
        // zero or less, the span stays zero.
        if (timeOf.totalMilliseconds() == 0.0) {
            float val = parseDuration(duration, 0.0f);
            if (val > 0.0f) {
                TimeSpan.fromSeconds(val).copyTo(timeOf);
            }
        }
        return timeOf;
    }
}
