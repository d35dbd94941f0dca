/*
 * Stores text-frame layout settings (margins, wrapping, anchoring, vertical text, autofit,
 * columns, rotation, alignment and several other byte values) together with helper objects for
 * text style, transform state, 3D format, tab stops and an extension reference. Each setter stores
 * its value and bumps a private counter. getVersion folds that counter with the helpers' own
 * counters, so a caller can detect a change by comparing one number. Instances built by the
 * package constructor start from DEFAULT_INSTANCE's values, and mergeFrom uses the same instance
 * to decide which source fields count as set. A cached vertical-or-multi-column flag is cleared on
 * every path that changes the text vertical type or the column count.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Nullable;

/**
 * Serves both as a chart text block format and as a text frame format, and reports changes through
 * getVersion.
 */
public final class TextFrameFormatImpl implements IChartTextBlockFormat, ITextFrameFormat, IVersionedComponent {
    /**
     * Template of starting values. Built by the private constructor, it keeps every field
     * initializer (NaN doubles and floats, -1 bytes, zero columns, word wrap off) and caches false
     * for the vertical-or-multi-column flag. The package constructor copies from it and mergeFrom
     * compares against it, so changing a field initializer changes both.
     */
    static final TextFrameFormatImpl DEFAULT_INSTANCE = new TextFrameFormatImpl();
    /**
     * Empty means not yet computed. isVerticalOrMultiColumn fills it, and setTextVerticalType,
     * setColumnCount, copyFrom and mergeFrom reset it to empty.
     */
    private Nullable<Boolean> verticalOrMultiColumn = new Nullable<Boolean>();
    /**
     * NaN is the starting value for the margins, column spacing, rotation, line spacing and
     * indent. mergeFrom copies a source value only when ExceptionHandler reports it different from
     * this start.
     */
    private double marginLeft = Double.NaN;

    private double marginRight = Double.NaN;
    private double marginTop = Double.NaN;
    private double marginBottom = Double.NaN;
    /**
     * -1 is the starting value of every byte setting here. mergeFrom treats a source byte still at
     * -1 as unset and keeps the current value.
     */
    private byte wrapText = (byte) -1;
    private byte anchoringType = (byte) -1;
    private byte centerText = (byte) -1;
    private byte textVerticalType = (byte) -1;
    private byte autofitType = (byte) -1;
    /**
     * Zero is the start. isVerticalOrMultiColumn counts only a value above 1 as multi-column.
     */
    private int columnCount = 0;
    private double columnSpacing = Double.NaN;
    private byte overflowType = (byte) -1;
    private float rotationAngle = Float.NaN;
    private byte hAlignment = (byte) -1;
    private float lineSpacing = Float.NaN;
    private float indent = Float.NaN;
    private byte paragraphAlignment = (byte) -1;
    private byte baseline = (byte) -1;
    private byte direction = (byte) -1;
    private byte shape = (byte) -1;
    /**
     * False is the start, and mergeFrom treats a source false as unset.
     */
    private boolean wordWrapEnabled = false;
    private byte textDirection = (byte) -1;
    /**
     * The helpers below either receive this object as owner or are supplied by the caller; all
     * except the tab stops add their counters into getVersion.
     */
    private final TextStyle textStyle;
    private final TextFormatState transformState;
    /**
     * Not final, because the package constructor assigns the supplied format only after copying
     * the defaults.
     */
    private ThreeDFormat threeDFormat;
    /**
     * Tab stops are compared in equals but are not counted in getVersion.
     */
    private final TextFrameTabStops tabStops;
    private final TextFrameVersionedRef versionedRef;
    /**
     * Cache for getParent_IPresentationComponent; null until the resolver returns a component.
     */
    private IPresentationComponent parentComponent;
    /**
     * Container handed to the resolver; it stays null for DEFAULT_INSTANCE.
     */
    private ParentContainer parent;
    /**
     * Own change counter, bumped by every setter here except setKeepTextFlat, and by copyFrom and
     * mergeFrom.
     */
    private long version;

    /**
     * Builds the template. Every helper gets this object as owner, and the flag is cached as
     * false, so DEFAULT_INSTANCE never computes it.
     */
    private TextFrameFormatImpl() {
        this.textStyle = new TextStyle(this);
        this.transformState = new TextFormatState(this);
        this.threeDFormat = new ThreeDFormat(this);
        this.tabStops = new TextFrameTabStops(this);
        this.versionedRef = new TextFrameVersionedRef(this);
        this.verticalOrMultiColumn = new Nullable<Boolean>(false);
    }

    /**
     * Takes ready-made helpers from the caller instead of creating them, then copies each scalar
     * from DEFAULT_INSTANCE, which yields the same values as the field initializers. The
     * vertical-or-multi-column flag stays empty, so the first isVerticalOrMultiColumn call
     * computes it.
     */
    TextFrameFormatImpl(ParentContainer container, TextStyle textStyle, ThreeDFormat format, TextFormatState textFormatState, TextFrameTabStops textFrameTabStops, TextFrameVersionedRef versionedRef) {
        this.parent = container;
        this.textStyle = textStyle;
        this.transformState = textFormatState;
        this.tabStops = textFrameTabStops;
        this.versionedRef = versionedRef;
        this.marginLeft = DEFAULT_INSTANCE.getMarginLeft();
        this.marginRight = DEFAULT_INSTANCE.getMarginRight();
        this.marginTop = DEFAULT_INSTANCE.getMarginTop();
        this.marginBottom = DEFAULT_INSTANCE.getMarginBottom();
        this.wrapText = DEFAULT_INSTANCE.getWrapText();
        this.anchoringType = DEFAULT_INSTANCE.getAnchoringType();
        this.centerText = DEFAULT_INSTANCE.getCenterText();
        this.textVerticalType = DEFAULT_INSTANCE.getTextVerticalType();
        this.autofitType = DEFAULT_INSTANCE.getAutofitType();
        this.columnCount = DEFAULT_INSTANCE.getColumnCount();
        this.columnSpacing = DEFAULT_INSTANCE.getColumnSpacing();
        this.overflowType = DEFAULT_INSTANCE.getOverflowType();
        this.rotationAngle = DEFAULT_INSTANCE.getRotationAngle();
        this.hAlignment = DEFAULT_INSTANCE.getHAlignment();
        this.lineSpacing = DEFAULT_INSTANCE.getLineSpacing();
        this.indent = DEFAULT_INSTANCE.getIndent();
        this.paragraphAlignment = DEFAULT_INSTANCE.getParagraphAlignment();
        this.baseline = DEFAULT_INSTANCE.getBaseline();
        this.direction = DEFAULT_INSTANCE.getDirection();
        this.shape = DEFAULT_INSTANCE.getShape();
        this.wordWrapEnabled = DEFAULT_INSTANCE.isWordWrapEnabled();
        this.textDirection = DEFAULT_INSTANCE.getTextDirection();
        this.threeDFormat = format;
    }

    final byte getTextDirection() {
        return this.textDirection;
    }

    final TextFormatState getTransformState() {
        return this.transformState;
    }

    final void setShape(byte value) {
        this.shape = value;
        this.incrementVersion();
    }

    final float getLineSpacing() {
        return this.lineSpacing;
    }

    final void setTextDirection(byte value) {
        this.textDirection = value;
        this.incrementVersion();
    }

    // Lazily computes and caches whether the text is vertical or laid out in several columns.
    final boolean isVerticalOrMultiColumn() {
        // Starts from false, then ORs in a vertical type above 0 and a column count above 1; both
        // hasValue checks pass because the value was just set. Example: textVerticalType -1 and
        // columnCount 2 give false, then false, then true.
        if (!this.verticalOrMultiColumn.hasValue()) {
            ((this.verticalOrMultiColumn = new Nullable<Boolean>(false)).hasValue()
                    ? new Nullable<Boolean>(this.verticalOrMultiColumn.getValueOrDefaultOfType(boolean.class) || this.getTextVerticalType() > 0)
                    : new Nullable<Boolean>()).copyTo(this.verticalOrMultiColumn);
            (this.verticalOrMultiColumn.hasValue()
                    ? new Nullable<Boolean>(this.verticalOrMultiColumn.getValueOrDefaultOfType(boolean.class) || this.getColumnCount() > 1)
                    : new Nullable<Boolean>()).copyTo(this.verticalOrMultiColumn);
        }
        // After the block the Nullable always holds a value, so getValue never meets an empty one.
        return this.verticalOrMultiColumn.getValue();
    }

    final float getIndent() {
        return this.indent;
    }

    /**
     * Only bumps the own counter. Callers that change textVerticalType or columnCount must also
     * clear the cached flag.
     */
    final void incrementVersion() {
        this.version++;
    }

    final TextFrameTabStops getTabStops() {
        return this.tabStops;
    }

    /**
     * Writes the same field as setAutofitType, and likewise bumps the version.
     */
    final void setAutofitTypeInternal(byte value) {
        this.autofitType = value;
        this.incrementVersion();
    }

    final void setLineSpacing(float value) {
        this.lineSpacing = value;
        this.incrementVersion();
    }

    /**
     * Overwrites every scalar with the source's values and copies the 3D format, text style and
     * transform state through their own copyFrom. The extension target is cloned through the
     * versioned reference. The argument must be a TextFrameFormat or a TextFrameFormatImpl, and
     * its text style a TextStyle; otherwise a cast fails with ClassCastException.
     */
    final void copyFrom(ITextFrameFormat format) {
        this.threeDFormat.copyFrom(format.getThreeDFormat());
        this.textStyle.copyFrom((TextStyle) format.getTextStyle());
        this.marginLeft = format.getMarginLeft();
        this.marginRight = format.getMarginRight();
        this.marginTop = format.getMarginTop();
        this.marginBottom = format.getMarginBottom();
        this.wrapText = format.getWrapText();
        this.anchoringType = format.getAnchoringType();
        this.centerText = format.getCenterText();
        this.textVerticalType = format.getTextVerticalType();
        this.autofitType = format.getAutofitType();
        this.rotationAngle = format.getRotationAngle();
        // Members outside the interface are read through whichever concrete type the source is.
        // Each ternary tries TextFrameFormat first and otherwise casts to TextFrameFormatImpl.
        this.transformState.copyFrom(TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getTransformState()
                : ((TextFrameFormatImpl) format).getTransformState());
        this.columnCount = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getColumnCount()
                : ((TextFrameFormatImpl) format).getColumnCount();
        this.columnSpacing = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getColumnSpacing()
                : ((TextFrameFormatImpl) format).getColumnSpacing();
        this.overflowType = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getOverflowType()
                : ((TextFrameFormatImpl) format).getOverflowType();
        this.lineSpacing = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getLineSpacing()
                : ((TextFrameFormatImpl) format).getLineSpacing();
        this.indent = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getIndent()
                : ((TextFrameFormatImpl) format).getIndent();
        this.paragraphAlignment = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getParagraphAlignment()
                : ((TextFrameFormatImpl) format).getParagraphAlignment();
        this.hAlignment = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getHAlignment()
                : ((TextFrameFormatImpl) format).getHAlignment();
        this.baseline = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getBaseline()
                : ((TextFrameFormatImpl) format).getBaseline();
        this.direction = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getDirection()
                : ((TextFrameFormatImpl) format).getDirection();
        this.shape = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getShape()
                : ((TextFrameFormatImpl) format).getShape();
        this.wordWrapEnabled = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).isWordWrapEnabled()
                : ((TextFrameFormatImpl) format).isWordWrapEnabled();
        this.textDirection = TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getTextDirection()
                : ((TextFrameFormatImpl) format).getTextDirection();
        // Clones the source target when it has one and always bumps the reference's counter, which
        // also raises getVersion.
        this.getVersionedRef().copyFrom(TypeHelper.isInstanceOf(format, TextFrameFormat.class)
                ? ((TextFrameFormat) format).getVersionedRef()
                : ((TextFrameFormatImpl) format).getVersionedRef());
        // One bump covers the whole copy. The flag is cleared because textVerticalType and
        // columnCount may have changed, and it is recomputed on next use.
        this.incrementVersion();
        this.verticalOrMultiColumn = new Nullable<Boolean>();
    }

    final void setWordWrapEnabled(boolean value) {
        this.wordWrapEnabled = value;
        this.incrementVersion();
    }

    /**
     * Compares anchoring, centering, vertical type, rotation, both alignments, baseline, shape,
     * text direction, wrap, autofit and the four margins with ==. It also checks whether both
     * extension references point at the same collection object. The argument must be a
     * TextFrameFormat, or the cast throws ClassCastException.
     */
    final boolean isEquivalentTo(IChartTextBlockFormat format) {
        TextFrameFormat textFrameFormat = (TextFrameFormat) format;
        return this.anchoringType == textFrameFormat.getAnchoringType()
                && this.centerText == textFrameFormat.getCenterText()
                && this.textVerticalType == textFrameFormat.getTextVerticalType()
                && this.rotationAngle == textFrameFormat.getRotationAngle()
                && this.hAlignment == textFrameFormat.getHAlignment()
                && this.paragraphAlignment == textFrameFormat.getParagraphAlignment()
                && this.baseline == textFrameFormat.getBaseline()
                && this.shape == textFrameFormat.getShape()
                && this.textDirection == textFrameFormat.getTextDirection()
                && this.wrapText == textFrameFormat.getWrapText()
                && this.autofitType == textFrameFormat.getAutofitType()
                && this.marginTop == textFrameFormat.getMarginTop()
                && this.marginRight == textFrameFormat.getMarginRight()
                && this.marginBottom == textFrameFormat.getMarginBottom()
                && this.marginLeft == textFrameFormat.getMarginLeft()
                && getVersionedRef().isSameTarget(textFrameFormat.getVersionedRef());
    }

    final byte getParagraphAlignment() {
        return this.paragraphAlignment;
    }

    @Override
    public boolean equals(Object obj) {
        // Any object that does not implement ITextFrameFormat is unequal.
        ITextFrameFormat textFrameFormat = TypeHelper.asType(obj, ITextFrameFormat.class);
        if (textFrameFormat == null) {
            return false;
        }

        // For the two concrete types, members outside the interface are checked first. Tab stop
        // revisions are compared by value, the 3D format and tab stop array by reference, and text
        // style and transform state through equalsObject. Any other ITextFrameFormat skips
        // straight to the interface properties.
        if (TypeHelper.isInstanceOf(textFrameFormat, TextFrameFormatImpl.class)) {
            Nullable<Integer> tabStopsRevision = getTabStops().getRevision();
            TextFrameFormatImpl textFrameFormatImpl = (TextFrameFormatImpl) textFrameFormat;
            if (Nullable.isNotEqual(tabStopsRevision, textFrameFormatImpl.getTabStops().getRevision())
                    || this.threeDFormat != textFrameFormatImpl.getThreeDFormat()
                    || getTabStops().getStops() != textFrameFormatImpl.getTabStops().getStops()
                    || !ExceptionHandler.equalsValue(this.getHAlignment(), textFrameFormatImpl.getHAlignment())
                    || !ExceptionHandler.equalsValue(this.getBaseline(), textFrameFormatImpl.getBaseline())
                    || !ExceptionHandler.equalsValue(this.getLineSpacing(), textFrameFormatImpl.getLineSpacing())
                    || !ExceptionHandler.equalsValue(this.getIndent(), textFrameFormatImpl.getIndent())
                    || !ExceptionHandler.equalsValue(this.getParagraphAlignment(), textFrameFormatImpl.getParagraphAlignment())
                    || !ExceptionHandler.equalsValue(this.getDirection(), textFrameFormatImpl.getDirection())
                    || !ExceptionHandler.equalsValue(this.getShape(), textFrameFormatImpl.getShape())
                    || !ExceptionHandler.equalsObject(this.isWordWrapEnabled(), textFrameFormatImpl.isWordWrapEnabled())
                    || !ExceptionHandler.equalsValue(this.getTextDirection(), textFrameFormatImpl.getTextDirection())
                    || !ExceptionHandler.equalsObject(this.getTextStyleImpl(), textFrameFormatImpl.getTextStyleImpl())
                    || !ExceptionHandler.equalsObject(this.getTransformState(), textFrameFormatImpl.getTransformState())) {
                return false;
            }
        } else if (TypeHelper.isInstanceOf(textFrameFormat, TextFrameFormat.class)) {
            Nullable<Integer> tabStopsRevision = getTabStops().getRevision();
            TextFrameFormat textFrameFormatImpl = (TextFrameFormat) textFrameFormat;
            if (Nullable.isNotEqual(tabStopsRevision, textFrameFormatImpl.getTabStops().getRevision())
                    || this.threeDFormat != textFrameFormatImpl.getThreeDFormat()
                    || getTabStops().getStops() != textFrameFormatImpl.getTabStops().getStops()
                    || !ExceptionHandler.equalsValue(this.getHAlignment(), textFrameFormatImpl.getHAlignment())
                    || !ExceptionHandler.equalsValue(this.getBaseline(), textFrameFormatImpl.getBaseline())
                    || !ExceptionHandler.equalsValue(this.getLineSpacing(), textFrameFormatImpl.getLineSpacing())
                    || !ExceptionHandler.equalsValue(this.getIndent(), textFrameFormatImpl.getIndent())
                    || !ExceptionHandler.equalsValue(this.getParagraphAlignment(), textFrameFormatImpl.getParagraphAlignment())
                    || !ExceptionHandler.equalsValue(this.getDirection(), textFrameFormatImpl.getDirection())
                    || !ExceptionHandler.equalsValue(this.getShape(), textFrameFormatImpl.getShape())
                    || !ExceptionHandler.equalsObject(this.isWordWrapEnabled(), textFrameFormatImpl.isWordWrapEnabled())
                    || !ExceptionHandler.equalsValue(this.getTextDirection(), textFrameFormatImpl.getTextDirection())
                    || !ExceptionHandler.equalsObject(this.getTextStyleImpl(), textFrameFormatImpl.getTextStyleImpl())
                    || !ExceptionHandler.equalsObject(this.getTransformState(), textFrameFormatImpl.getTransformState())) {
                return false;
            }
        }

        // These interface properties are compared for every implementation: margins and column
        // spacing through equalsDouble, and the bytes, column count and rotation through
        // equalsValue.
        return ExceptionHandler.equalsDouble(this.getMarginLeft(), textFrameFormat.getMarginLeft())
                && ExceptionHandler.equalsDouble(this.getMarginTop(), textFrameFormat.getMarginTop())
                && ExceptionHandler.equalsDouble(this.getMarginRight(), textFrameFormat.getMarginRight())
                && ExceptionHandler.equalsDouble(this.getMarginBottom(), textFrameFormat.getMarginBottom())
                && ExceptionHandler.equalsValue(this.getWrapText(), textFrameFormat.getWrapText())
                && ExceptionHandler.equalsValue(this.getAnchoringType(), textFrameFormat.getAnchoringType())
                && ExceptionHandler.equalsValue(this.getCenterText(), textFrameFormat.getCenterText())
                && ExceptionHandler.equalsValue(this.getTextVerticalType(), textFrameFormat.getTextVerticalType())
                && ExceptionHandler.equalsValue(this.getAutofitType(), textFrameFormat.getAutofitType())
                && ExceptionHandler.equalsValue(this.getColumnCount(), textFrameFormat.getColumnCount())
                && ExceptionHandler.equalsDouble(this.getColumnSpacing(), textFrameFormat.getColumnSpacing())
                && ExceptionHandler.equalsValue(this.getRotationAngle(), textFrameFormat.getRotationAngle());
    }

    final TextStyle getTextStyleImpl() {
        return this.textStyle;
    }

    final void setHAlignment(byte value) {
        this.hAlignment = value;
        this.incrementVersion();
    }

    public final byte getAnchoringType() {
        return this.anchoringType;
    }

    public final byte getAutofitType() {
        return this.autofitType;
    }

    public final byte getCenterText() {
        return this.centerText;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    public final double getColumnSpacing() {
        return this.columnSpacing;
    }

    /**
     * Always throws InvalidOperationException, so this type never produces effective values.
     */
    public final ITextFrameFormatEffectiveData getEffective() {
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    /**
     * Read straight from the 3D format's flat-text setting rather than from a field here.
     */
    public final boolean getKeepTextFlat() {
        return this.threeDFormat.getFlatTextSetting().getValue();
    }

    public final double getMarginBottom() {
        return this.marginBottom;
    }

    public final double getMarginLeft() {
        return this.marginLeft;
    }

    public final double getMarginRight() {
        return this.marginRight;
    }

    public final double getMarginTop() {
        return this.marginTop;
    }

    /**
     * Resolves once and caches the result. If the resolver leaves the slot null, the next call
     * tries again.
     */
    public final IPresentationComponent getParent_IPresentationComponent() {
        IPresentationComponent component = this.parentComponent;
        if (component == null) {
            Class type = IPresentationComponent.class;
            // The resolver writes its result into the array slot.
            IPresentationComponent[] components = {component};
            ComponentResolver.resolve(type, this.parent, components);
            this.parentComponent = components[0];
        }

        return this.parentComponent;
    }

    public final ParentContainer getParent_Immediate() {
        return this.parent;
    }

    public final float getRotationAngle() {
        return this.rotationAngle;
    }

    public final ITextStyle getTextStyle() {
        return this.getTextStyleImpl();
    }

    public final byte getTextVerticalType() {
        return this.textVerticalType;
    }

    public final IThreeDFormat getThreeDFormat() {
        return this.threeDFormat;
    }

    /**
     * The transform is held in transformState as its kind, not in a field of this class.
     */
    public final byte getTransform() {
        return this.transformState.getKind();
    }

    /**
     * Adds the own counter to the text style version, transform change count, extension reference
     * version and 3D format version, keeping only the low 32 bits after each step so the total
     * wraps instead of growing. Example: own counter 0xFFFFFFFF plus a text style version of 1
     * gives 0x100000000, which is masked to 0 before the other parts are added.
     */
    public final long getVersion() {
        return ((((this.version & 0xFFFFFFFFL) + (this.textStyle.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + (this.transformState.getChangeCount() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + (this.versionedRef.getVersionNumber() & 0xFFFFFFFFL) & 0xFFFFFFFFL)
                + (this.threeDFormat.getVersion() & 0xFFFFFFFFL) & 0xFFFFFFFFL;
    }

    public final byte getWrapText() {
        return this.wrapText;
    }

    final byte getBaseline() {
        return this.baseline;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    final TextFrameVersionedRef getVersionedRef() {
        return this.versionedRef;
    }

    final void setOverflowType(byte value) {
        this.overflowType = value;
        this.incrementVersion();
    }

    final void setIndent(float value) {
        this.indent = value;
        this.incrementVersion();
    }

    /**
     * Like copyFrom, but a scalar is taken from the source only when it differs from
     * DEFAULT_INSTANCE's value, so unset source fields leave this object's values alone. The 3D
     * format is still copied in full, while the text style uses its own mergeFrom. Example: a
     * source wrapText of -1 keeps ours, and a source wrapText of 1 replaces it.
     */
    final void mergeFrom(ITextFrameFormat format) {
        this.threeDFormat.copyFrom(format.getThreeDFormat());
        this.textStyle.mergeFrom((TextStyle) format.getTextStyle());

        if (!ExceptionHandler.equalsDouble(format.getMarginLeft(), DEFAULT_INSTANCE.getMarginLeft())) {
            this.marginLeft = format.getMarginLeft();
        }

        if (!ExceptionHandler.equalsDouble(format.getMarginRight(), DEFAULT_INSTANCE.getMarginRight())) {
            this.marginRight = format.getMarginRight();
        }

        if (!ExceptionHandler.equalsDouble(format.getMarginTop(), DEFAULT_INSTANCE.getMarginTop())) {
            this.marginTop = format.getMarginTop();
        }

        if (!ExceptionHandler.equalsDouble(format.getMarginBottom(), DEFAULT_INSTANCE.getMarginBottom())) {
            this.marginBottom = format.getMarginBottom();
        }

        if (format.getWrapText() != DEFAULT_INSTANCE.getWrapText()) {
            this.wrapText = format.getWrapText();
        }

        if (format.getAnchoringType() != DEFAULT_INSTANCE.getAnchoringType()) {
            this.anchoringType = format.getAnchoringType();
        }

        if (format.getCenterText() != DEFAULT_INSTANCE.getCenterText()) {
            this.centerText = format.getCenterText();
        }

        if (format.getTextVerticalType() != DEFAULT_INSTANCE.getTextVerticalType()) {
            this.textVerticalType = format.getTextVerticalType();
        }

        if (format.getAutofitType() != DEFAULT_INSTANCE.getAutofitType()) {
            this.autofitType = format.getAutofitType();
        }

        if (!ExceptionHandler.equalsValue(format.getRotationAngle(), DEFAULT_INSTANCE.getRotationAngle())) {
            this.rotationAngle = format.getRotationAngle();
        }

        // From here on the source must be a TextFrameFormat; a TextFrameFormatImpl fails this
        // cast.
        TextFrameFormat textFrameFormatImpl = (TextFrameFormat) format;
        // The transform state is copied whole when its kind differs from the default's kind; no
        // other part of the state decides this.
        if (textFrameFormatImpl.getTransformState().getKind() != DEFAULT_INSTANCE.getTransformState().getKind()) {
            this.transformState.copyFrom(textFrameFormatImpl.getTransformState());
        }

        if (textFrameFormatImpl.getColumnCount() != DEFAULT_INSTANCE.getColumnCount()) {
            this.columnCount = textFrameFormatImpl.getColumnCount();
        }

        if (!ExceptionHandler.equalsDouble(textFrameFormatImpl.getColumnSpacing(), DEFAULT_INSTANCE.getColumnSpacing())) {
            this.columnSpacing = textFrameFormatImpl.getColumnSpacing();
        }

        if (textFrameFormatImpl.getOverflowType() != DEFAULT_INSTANCE.getOverflowType()) {
            this.overflowType = textFrameFormatImpl.getOverflowType();
        }

        if (!ExceptionHandler.equalsValue(textFrameFormatImpl.getLineSpacing(), DEFAULT_INSTANCE.getLineSpacing())) {
            this.lineSpacing = textFrameFormatImpl.getLineSpacing();
        }

        if (!ExceptionHandler.equalsValue(textFrameFormatImpl.getIndent(), DEFAULT_INSTANCE.getIndent())) {
            this.indent = textFrameFormatImpl.getIndent();
        }

        if (textFrameFormatImpl.getParagraphAlignment() != DEFAULT_INSTANCE.getParagraphAlignment()) {
            this.paragraphAlignment = textFrameFormatImpl.getParagraphAlignment();
        }

        if (textFrameFormatImpl.getHAlignment() != DEFAULT_INSTANCE.getHAlignment()) {
            this.hAlignment = textFrameFormatImpl.getHAlignment();
        }

        if (textFrameFormatImpl.getBaseline() != DEFAULT_INSTANCE.getBaseline()) {
            this.baseline = textFrameFormatImpl.getBaseline();
        }

        if (textFrameFormatImpl.getDirection() != DEFAULT_INSTANCE.getDirection()) {
            this.direction = textFrameFormatImpl.getDirection();
        }

        if (textFrameFormatImpl.getShape() != DEFAULT_INSTANCE.getShape()) {
            this.shape = textFrameFormatImpl.getShape();
        }

        if (textFrameFormatImpl.isWordWrapEnabled() != DEFAULT_INSTANCE.isWordWrapEnabled()) {
            this.wordWrapEnabled = textFrameFormatImpl.isWordWrapEnabled();
        }

        if (textFrameFormatImpl.getTextDirection() != DEFAULT_INSTANCE.getTextDirection()) {
            this.textDirection = textFrameFormatImpl.getTextDirection();
        }

        // The target is compared by reference. When it differs, the source's collection object is
        // shared here, whereas copyFrom clones it.
        if (textFrameFormatImpl.getVersionedRef().getTarget() != DEFAULT_INSTANCE.getVersionedRef().getTarget()) {
            this.getVersionedRef().setTarget(textFrameFormatImpl.getVersionedRef().getTarget());
        }

        // The version is bumped even if no field changed. The flag is cleared because the vertical
        // type or column count may have been replaced.
        this.incrementVersion();
        this.verticalOrMultiColumn = new Nullable<Boolean>();
    }

    final byte getAutofitTypeInternal() {
        return this.autofitType;
    }

    final void setParagraphAlignment(byte value) {
        this.paragraphAlignment = value;
        this.incrementVersion();
    }

    final byte getDirection() {
        return this.direction;
    }

    final byte getOverflowType() {
        return this.overflowType;
    }

    final void setBaseline(byte value) {
        this.baseline = value;
        this.incrementVersion();
    }

    /**
     * Public setters store the value as given, with no range check, and bump the version.
     */
    public final void setAnchoringType(byte value) {
        this.anchoringType = value;
        this.incrementVersion();
    }

    public final void setAutofitType(byte value) {
        this.autofitType = value;
        this.incrementVersion();
    }

    public final void setCenterText(byte value) {
        this.centerText = value;
        this.incrementVersion();
    }

    public final void setColumnCount(int value) {
        this.columnCount = value;
        this.incrementVersion();
        // Column count feeds the cached flag, so the flag is cleared for recomputation.
        this.verticalOrMultiColumn = new Nullable<Boolean>();
    }

    public final void setColumnSpacing(double value) {
        this.columnSpacing = value;
        this.incrementVersion();
    }

    /**
     * Does not bump this object's counter. getVersion shows the change only if the 3D format's own
     * version moves.
     */
    public final void setKeepTextFlat(boolean value) {
        this.threeDFormat.getFlatTextSetting().setValue(value);
    }

    public final void setMarginBottom(double value) {
        this.marginBottom = value;
        this.incrementVersion();
    }

    public final void setMarginLeft(double value) {
        this.marginLeft = value;
        this.incrementVersion();
    }

    public final void setMarginRight(double value) {
        this.marginRight = value;
        this.incrementVersion();
    }

    public final void setMarginTop(double value) {
        this.marginTop = value;
        this.incrementVersion();
    }

    public final void setRotationAngle(float value) {
        this.rotationAngle = value;
        this.incrementVersion();
    }

    public final void setTextVerticalType(byte value) {
        this.textVerticalType = value;
        this.incrementVersion();
        // Vertical type also feeds the cached flag, so it is cleared here too.
        this.verticalOrMultiColumn = new Nullable<Boolean>();
    }

    /**
     * The kind lives in transformState, and this object's own counter is bumped as well.
     */
    public final void setTransform(byte value) {
        this.transformState.setKind(value);
        this.incrementVersion();
    }

    public final void setWrapText(byte value) {
        this.wrapText = value;
        this.incrementVersion();
    }

    final byte getShape() {
        return this.shape;
    }

    final byte getHAlignment() {
        return this.hAlignment;
    }

    /**
     * Direction is a separate field from textDirection; each has its own setter, and equals
     * compares both.
     */
    final void setDirection(byte value) {
        this.direction = value;
        this.incrementVersion();
    }

    final boolean isWordWrapEnabled() {
        return this.wordWrapEnabled;
    }
}
