/*
 * Collects binary records, a raw byte buffer and a few flags as independent slots, each written by
 * its own setter with no required order among them. Of this state, only kerning, the raw bytes and
 * the font link holder can be read back. The internal Measure is reached only by handing it to
 * another Measure through applyFormatter. The Measure and the link holder are built with the
 * object, so they exist before any setter runs, while every record slot and the byte buffer stay
 * null until set.
 */
package com.aspose.slides;

/**
 * Every setter stores its argument as given, with no copy or null check, so arrays and records
 * stay shared with the caller.
 */
public class RenderContext extends ChartNodeBase {
    /**
     * Built once with the object and never reassigned here, so every applyFormatter call passes
     * this same Measure instance.
     */
    private com.aspose.slides.internal.units.Measure formatter = new com.aspose.slides.internal.units.Measure();
    /**
     * Final and built eagerly, so getFontContext returns this one holder for the object's whole
     * life, and changes made through it are seen by every later caller.
     */
    private final LinkHolder fontContext = new LinkHolder();
    private com.aspose.slides.internal.binaryrecords.PropertySet shapeStyle;
    private com.aspose.slides.internal.binaryrecords.TextRecord paragraphSpacing;
    /**
     * Same record type as paragraphSpacing but a separate slot, so setItalic and
     * setParagraphSpacing never affect each other, though one instance passed to both is then
     * shared.
     */
    private com.aspose.slides.internal.binaryrecords.TextRecord italic;
    /**
     * Null until setRawData runs; besides kerning and the font holder, this is the only slot that
     * can be read back.
     */
    private byte[] rawData;
    private com.aspose.slides.internal.binaryrecords.LineFormatRecord lineFormat;
    /**
     * Same record type as lineFormat but filled only by setOutline, so the two slots can hold
     * different records or one shared instance.
     */
    private com.aspose.slides.internal.binaryrecords.LineFormatRecord outline;
    private com.aspose.slides.internal.binaryrecords.FillFormatRecord fillFormat;
    private com.aspose.slides.internal.binaryrecords.ShadowFormatRecord shadowFormat;
    private com.aspose.slides.internal.binaryrecords.BaselineRecord baseline;
    /**
     * Independent of bold: setBoldFlag writes only this field, setBold writes only the next one,
     * and both start false.
     */
    private boolean boldFlag;
    private boolean bold;
    /**
     * Defaults to false, so isKerning reports false until setKerning(true) has run.
     */
    private boolean kerning;
    private com.aspose.slides.internal.binaryrecords.FontFormatRecord fontFormat;
    private com.aspose.slides.internal.binaryrecords.StrikethroughRecord strikethrough;
    private com.aspose.slides.internal.binaryrecords.ShapeRecordD spacing;
    /**
     * solidFill, gradientFill and patternFill are separate slots, and nothing checks that only one
     * is set; each setter touches only its own.
     */
    private com.aspose.slides.internal.binaryrecords.SolidFillRecord solidFill;
    private com.aspose.slides.internal.binaryrecords.ColorSchemeContainer highlight;
    private com.aspose.slides.internal.binaryrecords.GradientFillRecord gradientFill;
    private com.aspose.slides.internal.binaryrecords.PatternFillRecord patternFill;
    private com.aspose.slides.internal.binaryrecords.BevelRecord bevel;
    private com.aspose.slides.internal.binaryrecords.EffectListRecord effectList;
    private com.aspose.slides.internal.binaryrecords.ColumnsRecord columns;
    private com.aspose.slides.internal.binaryrecords.HyperlinkRecord hyperlink;
    private com.aspose.slides.internal.binaryrecords.GlowFormatRecord glowFormat;
    private com.aspose.slides.internal.binaryrecords.ReflectionFormatRecord reflectionFormat;
    private com.aspose.slides.internal.binaryrecords.SoftEdgeRecord softEdge;
    /**
     * No length is checked, so an empty array is stored as it is and only null means the slot is
     * unset.
     */
    private com.aspose.slides.internal.binaryrecords.AudioBlobEntry[] tabStops;
    private com.aspose.slides.internal.binaryrecords.AlignmentRecord alignment;
    private com.aspose.slides.internal.binaryrecords.MarginsRecord margins;
    private com.aspose.slides.internal.binaryrecords.ViewStateContainer characterFormat;
    private com.aspose.slides.internal.binaryrecords.CapitalsRecord capitals;
    private com.aspose.slides.internal.binaryrecords.UnderlineRecord underline;
    private com.aspose.slides.internal.binaryrecords.BulletRecord[] bulletList;
    private com.aspose.slides.internal.binaryrecords.IndentationRecord indentation;
    private com.aspose.slides.internal.binaryrecords.PaddingRecordB lineSpacing;
    private com.aspose.slides.internal.binaryrecords.TabListRecord[] tabList;
    private com.aspose.slides.internal.binaryrecords.TextBoxRecord textBox;
    private com.aspose.slides.internal.binaryrecords.WordWrapRecord wordWrap;
    private com.aspose.slides.internal.binaryrecords.AnchorRecord anchor;
    private com.aspose.slides.internal.binaryrecords.DirectionRecord direction;
    private com.aspose.slides.internal.binaryrecords.TextEffectRecord textEffect;
    private com.aspose.slides.internal.binaryrecords.BodyPropertiesRecord bodyProperties;
    private com.aspose.slides.internal.binaryrecords.AutoFitRecord autoFit;
    private com.aspose.slides.internal.binaryrecords.LanguageRecord language;
    private com.aspose.slides.internal.binaryrecords.RunRecord[] runs;

    /**
     * Only the field initializers run, so a new context holds a fresh Measure and link holder,
     * null records, null raw bytes and false flags.
     */
    RenderContext() {
    }

    /**
     * Invokes apply on the argument with this context's formatter as its parameter, so any state
     * apply changes lands in the shared formatter; a null measure throws NullPointerException
     * before the formatter is reached.
     */
    final void applyFormatter(com.aspose.slides.internal.units.Measure measure) {
        measure.apply(this.formatter);
    }

    final void setShapeStyle(com.aspose.slides.internal.binaryrecords.PropertySet shapeStyle) {
        this.shapeStyle = shapeStyle;
    }

    final void setBaseline(com.aspose.slides.internal.binaryrecords.BaselineRecord baseline) {
        this.baseline = baseline;
    }

    final void setFontFormat(com.aspose.slides.internal.binaryrecords.FontFormatRecord fontFormat) {
        this.fontFormat = fontFormat;
    }

    final void setTextBox(com.aspose.slides.internal.binaryrecords.TextBoxRecord textBox) {
        this.textBox = textBox;
    }

    final void setWordWrap(com.aspose.slides.internal.binaryrecords.WordWrapRecord wordWrap) {
        this.wordWrap = wordWrap;
    }

    final void setReflectionFormat(com.aspose.slides.internal.binaryrecords.ReflectionFormatRecord reflectionFormat) {
        this.reflectionFormat = reflectionFormat;
    }

    final void setSoftEdge(com.aspose.slides.internal.binaryrecords.SoftEdgeRecord softEdge) {
        this.softEdge = softEdge;
    }

    final void setBodyProperties(com.aspose.slides.internal.binaryrecords.BodyPropertiesRecord bodyProperties) {
        this.bodyProperties = bodyProperties;
    }

    final void setParagraphSpacing(com.aspose.slides.internal.binaryrecords.TextRecord paragraphSpacing) {
        this.paragraphSpacing = paragraphSpacing;
    }

    final void setLineSpacing(com.aspose.slides.internal.binaryrecords.PaddingRecordB lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    final void setSpacing(com.aspose.slides.internal.binaryrecords.ShapeRecordD spacing) {
        this.spacing = spacing;
    }

    final void setPatternFill(com.aspose.slides.internal.binaryrecords.PatternFillRecord patternFill) {
        this.patternFill = patternFill;
    }

    final void setCharacterFormat(com.aspose.slides.internal.binaryrecords.ViewStateContainer characterFormat) {
        this.characterFormat = characterFormat;
    }

    final void setHighlight(com.aspose.slides.internal.binaryrecords.ColorSchemeContainer highlight) {
        this.highlight = highlight;
    }

    final void setEffectList(com.aspose.slides.internal.binaryrecords.EffectListRecord effectList) {
        this.effectList = effectList;
    }

    final void setCapitals(com.aspose.slides.internal.binaryrecords.CapitalsRecord capitals) {
        this.capitals = capitals;
    }

    final void setGlowFormat(com.aspose.slides.internal.binaryrecords.GlowFormatRecord glowFormat) {
        this.glowFormat = glowFormat;
    }

    final void setDirection(com.aspose.slides.internal.binaryrecords.DirectionRecord direction) {
        this.direction = direction;
    }

    final void setLanguage(com.aspose.slides.internal.binaryrecords.LanguageRecord language) {
        this.language = language;
    }

    final void setSolidFill(com.aspose.slides.internal.binaryrecords.SolidFillRecord solidFill) {
        this.solidFill = solidFill;
    }

    final void setBevel(com.aspose.slides.internal.binaryrecords.BevelRecord bevel) {
        this.bevel = bevel;
    }

    final void setGradientFill(com.aspose.slides.internal.binaryrecords.GradientFillRecord gradientFill) {
        this.gradientFill = gradientFill;
    }

    final void setAnchor(com.aspose.slides.internal.binaryrecords.AnchorRecord anchor) {
        this.anchor = anchor;
    }

    final void setShadowFormat(com.aspose.slides.internal.binaryrecords.ShadowFormatRecord shadowFormat) {
        this.shadowFormat = shadowFormat;
    }

    final void setAutoFit(com.aspose.slides.internal.binaryrecords.AutoFitRecord autoFit) {
        this.autoFit = autoFit;
    }

    final void setUnderline(com.aspose.slides.internal.binaryrecords.UnderlineRecord underline) {
        this.underline = underline;
    }

    final void setHyperlink(com.aspose.slides.internal.binaryrecords.HyperlinkRecord hyperlink) {
        this.hyperlink = hyperlink;
    }

    final void setIndentation(com.aspose.slides.internal.binaryrecords.IndentationRecord indentation) {
        this.indentation = indentation;
    }

    /**
     * Writes only lineFormat; setOutline owns the other LineFormatRecord slot.
     */
    final void setLineFormat(com.aspose.slides.internal.binaryrecords.LineFormatRecord lineFormat) {
        this.lineFormat = lineFormat;
    }

    final void setFillFormat(com.aspose.slides.internal.binaryrecords.FillFormatRecord fillFormat) {
        this.fillFormat = fillFormat;
    }

    final void setAlignment(com.aspose.slides.internal.binaryrecords.AlignmentRecord alignment) {
        this.alignment = alignment;
    }

    final void setMargins(com.aspose.slides.internal.binaryrecords.MarginsRecord margins) {
        this.margins = margins;
    }

    final void setStrikethrough(com.aspose.slides.internal.binaryrecords.StrikethroughRecord strikethrough) {
        this.strikethrough = strikethrough;
    }

    final void setTextEffect(com.aspose.slides.internal.binaryrecords.TextEffectRecord textEffect) {
        this.textEffect = textEffect;
    }

    final void setColumns(com.aspose.slides.internal.binaryrecords.ColumnsRecord columns) {
        this.columns = columns;
    }

    /**
     * Leaves boldFlag unchanged, so setting both flags takes a separate setBoldFlag call.
     */
    final void setBold(boolean bold) {
        this.bold = bold;
    }

    /**
     * Public, unlike every record setter here, so code outside the package can replace the buffer;
     * passing null makes getRawData return null.
     */
    public final void setRawData(byte[] rawData) {
        this.rawData = rawData;
    }

    /**
     * The array's length is not checked against any other array slot, such as tabList or
     * bulletList; each is kept independently.
     */
    final void setRuns(com.aspose.slides.internal.binaryrecords.RunRecord[] runs) {
        this.runs = runs;
    }

    final void setTabList(com.aspose.slides.internal.binaryrecords.TabListRecord[] tabList) {
        this.tabList = tabList;
    }

    final void setTabStops(com.aspose.slides.internal.binaryrecords.AudioBlobEntry[] tabStops) {
        this.tabStops = tabStops;
    }

    /**
     * The array is kept by reference.
     */
    final void setBulletList(com.aspose.slides.internal.binaryrecords.BulletRecord[] bulletList) {
        this.bulletList = bulletList;
    }

    final boolean isKerning() {
        return this.kerning;
    }

    /**
     * A plain flag with no link to bold or boldFlag.
     */
    final void setKerning(boolean kerning) {
        this.kerning = kerning;
    }

    /**
     * Returns the stored array itself, so writing into it changes the bytes this context holds and
     * that later getRawData calls see.
     */
    public final byte[] getRawData() {
        return this.rawData;
    }

    /**
     * Always the holder created with the object, never null.
     */
    final LinkHolder getFontContext() {
        return this.fontContext;
    }

    /**
     * Writes only italic; paragraphSpacing keeps its own TextRecord slot.
     */
    final void setItalic(com.aspose.slides.internal.binaryrecords.TextRecord italic) {
        this.italic = italic;
    }

    /**
     * Writes only outline, leaving lineFormat as it was.
     */
    final void setOutline(com.aspose.slides.internal.binaryrecords.LineFormatRecord outline) {
        this.outline = outline;
    }

    /**
     * The bold field is set through setBold.
     */
    final void setBoldFlag(boolean boldFlag) {
        // Starts false, and setting it to true does not make bold true.
        this.boldFlag = boldFlag;
    }
}
