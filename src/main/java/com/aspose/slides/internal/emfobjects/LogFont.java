/*
 * Stores the fields of a logical font as read from a metafile and builds a font object from them.
 * Setters fill each field one at a time. toFontObject then copies all of them into a font
 * descriptor through copyToDescriptor and hands that to the font cache, so the fields should be
 * set first, and pitchAndFamily must not be null because its value is read during the copy. equals
 * and hashCode cover the same fourteen fields, so two records describing the same font compare
 * equal and hash alike.
 */
package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TypeHelper;

/// <summary>
/// Logical font with height, width, escapement, orientation, weight, italic, underline,
/// strike-out, character set, output precision, clipping precision, quality,
/// pitch and family, and face name.
/// </summary>
public class LogFont extends MetafileRecord {
    private byte underline;
    private byte strikeOut;
    private byte charSet;
    private int height;
    private byte outPrecision;
    private int escapement;
    private byte clipPrecision;
    private int width;
    private int orientation;
    private byte quality;
    private int weight;
    /**
     * Wrapped value type; copyToDescriptor stores only its numeric value, while equals and
     * hashCode use the wrapper object itself.
     */
    private com.aspose.slides.internal.emftypes.PitchAndFamily pitchAndFamily;
    private byte italic;
    /**
     * Face name; copied into the descriptor unchanged by toFontObject and compared with
     * StringUtil.equalsString in equalsFields.
     */
    private String facename;

    /**
     * Builds a fresh descriptor field by field from font, except that the face name comes from the
     * originalFontName argument, so a caller can substitute a different name while keeping every
     * other setting.
     */
    private static com.aspose.slides.internal.fontdata.FontData.Descriptor copyToDescriptor(String originalFontName, LogFont font) {
        com.aspose.slides.internal.fontdata.FontData.Descriptor fontDescriptor = new com.aspose.slides.internal.fontdata.FontData.Descriptor();
        fontDescriptor.height = font.getHeight();
        fontDescriptor.width = font.getWidth();
        fontDescriptor.escapement = font.getEscapement();
        fontDescriptor.orientation = font.getOrientation();
        fontDescriptor.weight = font.getWeight();
        fontDescriptor.italic = font.getItalic();
        fontDescriptor.underline = font.getUnderline();
        fontDescriptor.strikeOut = font.getStrikeOut();
        fontDescriptor.charSet = font.getCharSet();
        fontDescriptor.outPrecision = font.getOutPrecision();
        fontDescriptor.clipPrecision = font.getClipPrecision();
        fontDescriptor.quality = font.getQuality();
        // Calling getValue on a null pitchAndFamily throws NullPointerException, so this is the
        // one field the copy cannot leave unset.
        fontDescriptor.pitchAndFamily = font.getPitchAndFamily().getValue();
        fontDescriptor.faceName = originalFontName;
        return fontDescriptor;
    }

    public final String getFacename() {
        return facename;
    }

    public final byte getItalic() {
        return italic;
    }

    public final void setQuality(byte value) {
        quality = value;
    }

    public final byte getUnderline() {
        return underline;
    }

    public final byte getStrikeOut() {
        return strikeOut;
    }

    public final int getHeight() {
        return height;
    }

    /// <summary>
    /// Creates the font object described by this logical font.
    /// </summary>
    /// <param name="recordsContext">Not used.</param>
    /// <returns>Corresponding font object.</returns>
    public com.aspose.slides.internal.drawing.Font toFontObject(com.aspose.slides.internal.emfrendering.RecordsContext recordsContext) {
        // A new descriptor is built on every call from this record's own face name and current
        // fields, so the result reflects the record as it stands at the moment of the call.
        return com.aspose.slides.internal.fonts4.FontCache.createFromDescriptor(copyToDescriptor(getFacename(), this));
    }

    public final void setItalic(byte value) {
        italic = value;
    }

    public final void setHeight(int value) {
        height = value;
    }

    public final void setPitchAndFamily(com.aspose.slides.internal.emftypes.PitchAndFamily value) {
        pitchAndFamily = value;
    }

    public final void setFacename(String value) {
        facename = value;
    }

    protected final boolean equalsFields(LogFont obj) {
        // Compares the fourteen fields in turn; the pitch-and-family wrapper goes through
        // TypeHelper.objectsEqual and the face name through StringUtil.equalsString, while the
        // numeric fields use ==.
        return height == obj.height && width == obj.width && escapement == obj.escapement && orientation == obj.orientation && weight == obj.weight && italic == obj.italic && underline == obj.underline && strikeOut == obj.strikeOut && charSet == obj.charSet && outPrecision == obj.outPrecision && clipPrecision == obj.clipPrecision && quality == obj.quality && TypeHelper.objectsEqual(pitchAndFamily, obj.pitchAndFamily) && StringUtil.equalsString(facename, obj.facename);
    }

    public final byte getCharSet() {
        return charSet;
    }

    @Override
    public boolean equals(Object obj) {
        // Null is rejected first, then identity, then an exact runtime type match is required, so
        // an instance of a subclass never equals a plain LogFont.
        if (TypeHelper.referenceEquals(null, obj)) {
            return false;
        }

        if (TypeHelper.referenceEquals(this, obj)) {
            return true;
        }

        if (TypeHelper.typeOf(obj) != TypeHelper.typeOf(this)) {
            return false;
        }

        return equalsFields((LogFont) obj);
    }

    public final int getEscapement() {
        return escapement;
    }

    public final void setStrikeOut(byte value) {
        strikeOut = value;
    }

    public final void setEscapement(int value) {
        escapement = value;
    }

    public final byte getOutPrecision() {
        return outPrecision;
    }

    @Override
    public int hashCode() {
        // Starts from height and, for each further field, multiplies the running value by 397 and
        // XORs in that field's hash, with int overflow wrapping silently.
        int hashCode = height;
        hashCode = (hashCode * 397) ^ width;
        hashCode = (hashCode * 397) ^ escapement;
        hashCode = (hashCode * 397) ^ orientation;
        hashCode = (hashCode * 397) ^ weight;
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(italic);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(underline);
        hashCode = (hashCode * 397) ^ ByteHelper.getHashCode(strikeOut);
        // Because & binds tighter than ^, the byte is first masked to 0 to 255 and then XORed; a
        // charSet stored as (byte)0x86 contributes 134 rather than -122. The next three lines work
        // the same way.
        hashCode = (hashCode * 397) ^ charSet & 0xff;
        hashCode = (hashCode * 397) ^ outPrecision & 0xff;
        hashCode = (hashCode * 397) ^ clipPrecision & 0xff;
        hashCode = (hashCode * 397) ^ quality & 0xff;
        // A null pitch-and-family and a null face name each contribute 0, so hashing works on a
        // partly filled record.
        hashCode = (hashCode * 397) ^ (pitchAndFamily != null ? pitchAndFamily.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (facename != null ? facename.hashCode() : 0);
        return hashCode;
    }

    public final int getWidth() {
        return width;
    }

    public final void setUnderline(byte value) {
        underline = value;
    }

    public final void setWidth(int value) {
        width = value;
    }

    public final int getOrientation() {
        return orientation;
    }

    public final void setCharSet(byte value) {
        charSet = value;
    }

    public final void setOrientation(int value) {
        orientation = value;
    }

    public final byte getClipPrecision() {
        return clipPrecision;
    }

    public final void setOutPrecision(byte value) {
        outPrecision = value;
    }

    public final void setWeight(int value) {
        weight = value;
    }

    public final byte getQuality() {
        return quality;
    }

    public final int getWeight() {
        return weight;
    }

    public final void setClipPrecision(byte value) {
        clipPrecision = value;
    }

    public final com.aspose.slides.internal.emftypes.PitchAndFamily getPitchAndFamily() {
        return pitchAndFamily;
    }

    @Override
    public String toString() {
        // The character set, output precision, clipping precision and quality bytes are printed by
        // their enum names; the other fields print as raw values.
        return StringUtil.format(
                "Height: {0}, Width: {1}, Escapement: {2}, Orientation: {3}, Weight: {4}, Italic: {5}, Underline: {6}, StrikeOut: {7}, CharSet: {8}, OutPrecision: {9}, ClipPrecision: {10}, Quality: {11}, PitchAndFamily: {12}, Facename: {13}",
                getHeight(), getWidth(), getEscapement(), getOrientation(), getWeight(), getItalic(), getUnderline(), getStrikeOut(),
                EnumHelper.getName(com.aspose.slides.internal.emfenums.CharacterSet.class, getCharSet()),
                EnumHelper.getName(com.aspose.slides.internal.emfenums.OutPrecision.class, getOutPrecision()),
                EnumHelper.getName(com.aspose.slides.internal.emfenums.ClipPrecision.class, getClipPrecision()),
                EnumHelper.getName(com.aspose.slides.internal.emfenums.FontQuality.class, getQuality()), getPitchAndFamily(), getFacename());
    }
}
