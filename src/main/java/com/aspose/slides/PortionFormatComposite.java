/*
 * Spreads portion formatting over a group of math elements, so that one setter call changes all of
 * them. Each supported setter wraps a static helper in an anonymous PortionFormatOperation and
 * passes it, with the value, to ApplyToElements. ApplyToElements walks the stored element list and
 * calls the operation on every non-null portion format it finds. Single-value getters throw
 * InvalidOperationException, and getEffective reports the first element that has a format. The
 * remaining setters, and the getters of fill, line, effect, highlight, hyperlink-manager and
 * underline objects, throw NotImplementedException. The only state is the element list set in the
 * constructor.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;

/**  Represents object for applying portion format properties to multiple (math)portions*/
public class PortionFormatComposite implements IPortionFormat {
    /**
     * Elements whose portion formats receive every setter value; it is assigned once in the
     * constructor and never reassigned, and it may hold elements whose portion format is null,
     * which are then skipped.
     */
    private List<IMathElement> elements;
    public PortionFormatComposite(IGenericEnumerable<IMathElement> elements) {
        // The constructor does not check the elements; every element that ApplyToElements later
        // reaches must be a MathElementBase, or the cast there throws ClassCastException.
        this.elements = new List<IMathElement>(elements);
    }

    /**
     * Runs operation once per element, in list order, passing the same data each time. Elements
     * whose getPortionFormat returns null are passed over, so with an empty list, or only
     * format-less elements, the call does nothing. An exception from operation stops the walk and
     * leaves earlier elements already changed.
     */
    private <T> void ApplyToElements(PortionFormatOperation<T> operation, T data)
    {
        {
            List.Enumerator<IMathElement> enumerator = elements.iterator();
            try {
                while (enumerator.hasNext()) {
                    IMathElement e = enumerator.next();
                    IPortionFormat format = ((MathElementBase)e ).getPortionFormat();
                    if (format != null)
                        operation.apply(format,data);
                }
            } finally {
                // The enumerator is disposed in finally, so it is released even when an operation
                // throws partway through the list.
                if (TypeHelper.canCast(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }
    }
    /**
     * Callback that applies one value to one portion format; because it extends Delegate, each
     * anonymous subclass below also supplies a getDelegateId string.
     */
    public abstract static class PortionFormatOperation<T> extends Delegate {
        /**
         * The private constructor means only classes nested in PortionFormatComposite, such as the
         * anonymous operations in the setters, can subclass it.
         */
        private PortionFormatOperation() {}

        public abstract void apply(IPortionFormat format, T data);
    }

    /**
     * Static helpers like this one hold the actual setter call, so each anonymous operation's
     * apply only forwards its two arguments here.
     */
    private static void applyAlternativeLanguageId(IPortionFormat format,String data)
    {
        format.setAlternativeLanguageId(data);
    }
    @Override
    public final String getAlternativeLanguageId()
    {
        // The composite stores no value of its own to return, so this getter, like every
        // single-value getter, throws instead of reading any element.
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setAlternativeLanguageId(final String value)
    {
        // The value goes to ApplyToElements as data and reaches apply once per element; with three
        // elements that have formats, applyAlternativeLanguageId runs three times with the same
        // string.
        ApplyToElements(new PortionFormatOperation<String>()
        {
            @Override
            public void apply(IPortionFormat format, String data) {
                applyAlternativeLanguageId(format,data);
            }

            // The id returned here is a fixed string for this operation; apply does not read it.
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetAlternativeLanguageId(Aspose.Slides.IPortionFormat,System.String)";
            }
        },value);
    }

    @Override
    public final String getBookmarkId()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setBookmarkId(String value)
    {
        // Bookmark ids, like the values of the other setters that throw NotImplementedException,
        // are never passed on to the elements.
        throw new NotImplementedException();
    }

    @Override
    public final IFontData getComplexScriptFont()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    private static void applyComplexScriptFont(IPortionFormat format,IFontData data)
    {
        format.setComplexScriptFont(data);
    }
    @Override
    public final void setComplexScriptFont(final IFontData value)
    {
        ApplyToElements(new PortionFormatOperation<IFontData>()
        {
            @Override
            public void apply(IPortionFormat format, IFontData data) {
                applyComplexScriptFont(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetComplexScriptFont(Aspose.Slides.IPortionFormat,Aspose.Slides.IFontData)";
            }
        },value);
    }

    @Override
    public final IFontData getEastAsianFont()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }
    private static void applyEastAsianFont(IPortionFormat format,IFontData data)
    {
        format.setEastAsianFont(data);
    }
    @Override
    public final void setEastAsianFont(final IFontData value)
    {
        ApplyToElements(new PortionFormatOperation<IFontData>()
        {
            @Override
            public void apply(IPortionFormat format, IFontData data) {
                applyEastAsianFont(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetEastAsianFont(Aspose.Slides.IPortionFormat,Aspose.Slides.IFontData)";
            }
        },value);

    }

    @Override
    public final IEffectFormat getEffectFormat()
    {
        throw new NotImplementedException();
    }

    /**
     * Unlike the other getters this one answers. It returns the effective data of the first
     * element, in list order, that is non-null and has a portion format, ignoring all later
     * elements. For the list [null, an element with no format, element A, element B] it returns
     * A's effective data.
     */
    @Override
    public final IPortionFormatEffectiveData getEffective()
    {
        List.Enumerator<IMathElement> enumerator = this.elements.iterator();

        // The finally block disposes the enumerator even on the early return from inside the loop.
        try {
            while (enumerator.hasNext()) {
                IMathElement e = enumerator.next();
                if (e != null)
                {
                    IPortionFormat format = ((MathElementBase)e ).getPortionFormat();
                    if (format != null)
                        return format.getEffective();
                }
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        // When no element has a format, including when the list is empty, the effective data of a
        // freshly built PortionFormat is returned instead of null.
        return new PortionFormat().getEffective();
    }

    @Override
    public final float getEscapement()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setEscapement(float value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final IFillFormat getFillFormat()
    {
        throw new NotImplementedException();
    }

    @Override
    public final byte getFontBold()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    private static void applyFontBold(IPortionFormat format,byte data)
    {
        format.setFontBold(data);
    }
    @Override
    public final void setFontBold(final byte value)
    {
        // The byte argument is boxed to Byte for the generic operation and unboxed again when
        // apply calls applyFontBold(byte).
        ApplyToElements(new PortionFormatOperation<Byte>()
        {
            @Override
            public void apply(IPortionFormat format, Byte data) {
                applyFontBold(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontBold(Aspose.Slides.IPortionFormat,Aspose.Slides.NullableBool)";
            }
        },value);
    }

    private static void applyFontHeight(IPortionFormat format,float data)
    {
        format.setFontHeight(data);
    }
    @Override
    public final float getFontHeight()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }
    @Override
    public final void setFontHeight(final float value)
    {
        // The float value takes the same boxing path, boxed to Float for the operation and back to
        // float for applyFontHeight.
        ApplyToElements(new PortionFormatOperation<Float>()
        {
            @Override
            public void apply(IPortionFormat format, Float data) {
                applyFontHeight(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontHeight(Aspose.Slides.IPortionFormat,float)";
            }
        },value);
    }

    @Override
    public final byte getFontItalic()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    private static void applyFontItalic(IPortionFormat format,byte data)
    {
        format.setFontItalic(data);
    }
    @Override
    public final void setFontItalic(final byte value)
    {
        ApplyToElements(new PortionFormatOperation<Byte>()
        {
            @Override
            public void apply(IPortionFormat format, Byte data) {
                applyFontItalic(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontItalic(Aspose.Slides.IPortionFormat,Aspose.Slides.NullableBool)";
            }
        },value);
    }

    @Override
    public final byte getFontUnderline()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    private static void applyFontUnderline(IPortionFormat format,byte data)
    {
        format.setFontUnderline(data);
    }
    @Override
    public final void setFontUnderline(final byte value)
    {
        // The underline type travels as a raw byte, and no check of it happens here; each
        // element's own setFontUnderline receives it unchanged.
        ApplyToElements(new PortionFormatOperation<Byte>()
        {
            @Override
            public void apply(IPortionFormat format, Byte data) {
                applyFontUnderline(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetFontUnderline(Aspose.Slides.IPortionFormat,Aspose.Slides.TextUnderlineType)";
            }
        },value);
    }

    @Override
    public final IColorFormat getHighlightColor()
    {
        throw new NotImplementedException();
    }

    @Override
    public final byte isHardUnderlineFill()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setHardUnderlineFill(byte value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final byte isHardUnderlineLine()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setHardUnderlineLine(byte value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final IHyperlink getHyperlinkClick()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setHyperlinkClick(IHyperlink value)
    {
       throw new NotImplementedException();
    }

    @Override
    public final IHyperlinkManager getHyperlinkManager()
    {
        throw new NotImplementedException();
    }

    @Override
    public final IHyperlink getHyperlinkMouseOver()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setHyperlinkMouseOver(IHyperlink value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final float getKerningMinimalSize()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setKerningMinimalSize(float value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final byte getKumimoji()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");

    }

    @Override
    public final void setKumimoji(byte value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final String getLanguageId()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }
    private static void applyLanguageId(IPortionFormat format,String data)
    {
        format.setLanguageId(data);
    }
    @Override
    public final void setLanguageId(final String value)
    {
        ApplyToElements(new PortionFormatOperation<String>()
        {
            @Override
            public void apply(IPortionFormat format, String data) {
               applyLanguageId(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetLanguageId(Aspose.Slides.IPortionFormat,System.String)";
            }
        },value);
    }

    @Override
    public final IFontData getLatinFont()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");

    }
    private static void applyLatinFont(IPortionFormat format,IFontData data)
    {
         format.setLatinFont(data);
    }
    @Override
    public final void setLatinFont(final IFontData value)
    {
        // Only the Latin, East Asian and complex-script fonts are spread to the elements;
        // setSymbolFont below throws instead.
        ApplyToElements( new PortionFormatOperation<IFontData>()
        {
            @Override
            public void apply(IPortionFormat format, IFontData data) {
                applyLatinFont(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetLatinFont(Aspose.Slides.IPortionFormat,Aspose.Slides.IFontData)";
            }
        },value);
    }

    @Override
    public final ILineFormat getLineFormat()
    {
        throw new NotImplementedException();
    }

    @Override
    public final byte getNormaliseHeight()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setNormaliseHeight(byte value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final byte getProofDisabled()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");

    }

    @Override
    public final void setProofDisabled(byte value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final boolean getSmartTagClean()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setSmartTagClean(boolean value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final float getSpacing()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    private static void applySpacing(IPortionFormat format,float data)
    {
        format.setSpacing(data);
    }
    @Override
    public final void setSpacing(final float value)
    {
        // No range check happens here; the float goes unchanged to each element's setSpacing.
        ApplyToElements(new PortionFormatOperation<Float>()
        {
            @Override
            public void apply(IPortionFormat format, Float data) {
                applySpacing(format,data);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.MathText.PortionFormatCompositeImpl.SetSpacing(Aspose.Slides.IPortionFormat,float)";
            }
        },value);
    }

    @Override
    public final byte getStrikethroughType()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setStrikethroughType(byte value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final IFontData getSymbolFont()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");
    }

    @Override
    public final void setSymbolFont(IFontData value)
    {
        // The symbol font is not among the fonts applied to the elements, unlike the three fonts
        // handled above.
        throw new NotImplementedException();
    }

    @Override
    public final byte getTextCapType()
    {
        throw new InvalidOperationException("PortionFormatCompositeImpl is only for setting values");

    }

    @Override
    public final void setTextCapType(byte value)
    {
        throw new NotImplementedException();
    }

    @Override
    public final IFillFormat getUnderlineFillFormat()
    {
        throw new NotImplementedException();
    }

    /**
     * The underline fill and line formats are objects rather than single values, and like the
     * other object-returning getters they throw NotImplementedException.
     */
    @Override
    public final ILineFormat getUnderlineLineFormat()
    {
        throw new NotImplementedException();
    }
}
