/*
 * Converts text-run character formatting between IPortionFormat and the TextCharacterProperties
 * element model. writeProperties skips null or default formats and may swap in a copy carrying
 * effective values. It then emits line, fill, effect, highlight, underline choices, scalar
 * attributes, fonts and hyperlinks through the factories. readProperties runs the reverse path,
 * mapping underline element names through elementNames and copying fonts into new FontData
 * objects.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.LineProperties;
import com.aspose.slides.internal.odf.TextCharacterProperties;
import com.aspose.slides.internal.odf.TextUnderlineFillGroupWrapper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.StringUtil;

public class PortionFormatPPTXSerialization
{
    /**
     * Guards only the comparison against the shared static defaultFormat; the rest of
     * writeProperties works on the source alone.
     */
    private static final Object lock = new Object();

    /**
     * A PortionFormat with no parent, used as the baseline: a source equal to it writes nothing at
     * all.
     */
    static final PortionFormat defaultFormat = new PortionFormat(null);
    /**
     * Position matters: readProperties expects uLnTx at 0, uLn at 1, uFillTx at 2 and uFill at 3,
     * so reordering breaks the underline mapping.
     */
    private static final NameIndex elementNames =
        new NameIndex(
            "uLnTx",
            "uLn",
            "uFillTx",
            "uFill");

    public static void writeProperties(IPortionFormat source, TextCharacterProperties.Factory factory, MathArrayOptions options)
    {
        synchronized (lock) {
            if (source == null || source.equals(defaultFormat)) {
                return;
            }
        }

        PortionFormat src = (PortionFormat)source;

        // Effective values are written only when the option asks for them and the format sits
        // under a Portion with a full parent chain; otherwise the hard-set values are written as
        // they are.
        if(options.isWriteEffectiveFormat() &&
           TypeHelper.isInstanceOf(src.getParent_Immediate(), Portion.class) &&
           src.getPresentation() != null &&
           src.getParent_Immediate().getParent_Immediate() != null &&
           src.getParent_ISlideComponent() != null &&
           src.getParent_IPresentationComponent() != null)
        {
            // Effective data is taken from the original before src is reassigned; the copy carries
            // it, so the source format itself is left unchanged.
            PortionFormatEffectiveData effData = src.getEffectiveData();
            src = new PortionFormat();
            src.copyFrom(source);
            src.setEffectiveDataValue(effData);
        }

        TextCharacterProperties tcp = factory.create();

        LineFormatPPTXSerialization.writeLineFormat(src.getLineFormat(), tcp.getLnFactory());
        FillFormatSerialization.writeFillFormat(src.getFillFormat(), tcp.getFillPropertiesFactory(), options);
        EffectFormatPPTXSerialization.writeEffectFormat(src.getEffectFormat(), tcp.getEffectPropertiesFactory(), options);
        ColorConverter2.writeColor(src.getHighlightColor(), tcp.getHighlightFactory());

        // -1 writes no underline line, 0 writes a bare uLnTx element, and 1 writes uLn filled with
        // the underline line properties; any other value throws.
        switch (src.isHardUnderlineLine())
        {
            case -1: break;
            case 0: tcp.getTextUnderlineLineFactory().create("uLnTx"); break;
            case 1:
                LineProperties lineProps = (LineProperties)tcp.getTextUnderlineLineFactory().create("uLn").getValueAsExtends();
                LineFormatPPTXSerialization.writeLineProperties(src.getUnderlineLineFormat(), lineProps);
                break;
            default: throw new com.aspose.slides.exceptions.Exception();
        }
        // Same three-way rule for the underline fill: -1 nothing, 0 bare uFillTx, 1 uFill with the
        // underline fill written into it; other values throw.
        switch (src.isHardUnderlineFill())
        {
            case -1: break;
            case 0: tcp.getTextUnderlineFillFactory().create("uFillTx"); break;
            case 1:
                TextUnderlineFillGroupWrapper fillProps = (TextUnderlineFillGroupWrapper)tcp.getTextUnderlineFillFactory().create("uFill").getValueAsExtends();
                FillFormatSerialization.writeUnderlineFill(src.getUnderlineFillFormat(), fillProps.getFillPropertiesFactory(), true, options);
                break;
            default: throw new com.aspose.slides.exceptions.Exception();
        }

        tcp.setKumimoji(src.getKumimoji());
        tcp.setLang(src.getLanguageId());
        tcp.setAltLang(src.getAlternativeLanguageId());
        tcp.setSz(src.getFontHeight());
        tcp.setB(src.getFontBold());
        tcp.setItalic(src.getFontItalic());
        tcp.setUnderline(src.getFontUnderline());
        tcp.setStrike(src.getStrikethroughType());
        tcp.setKern(src.getKerningMinimalSize());
        tcp.setCap(src.getTextCapType());
        tcp.setSpc(src.getSpacing());
        tcp.setNormalizeH(src.getNormaliseHeight());
        tcp.setBaseline(src.getEscapement());
        tcp.setNoProof(src.getProofDisabled());
        tcp.setSmtClean(src.getSmartTagClean());
        // A packed id whose low 32 bits are all ones counts as unset and is omitted; for example,
        // 5 is written, while 0xFFFFFFFF, or a long of -1, is skipped.
        if((src.getSmtIdWrapper().getPackedValue() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            tcp.setSmtId(src.getSmtIdWrapper().getPackedValue());
        tcp.setBookmark(src.getBookmarkId());
        tcp.setErr(src.getErr());

        com.aspose.slides.FontSerialization.writeFont(src.getLatinFont(), tcp.getLatinFactory());
        com.aspose.slides.FontSerialization.writeFont(src.getEastAsianFont(), tcp.getEaFactory());
        com.aspose.slides.FontSerialization.writeFont(src.getComplexScriptFont(), tcp.getCsFactory());
        com.aspose.slides.FontSerialization.writeFont(src.getSymbolFont(), tcp.getSymFactory());

        PortionSerialization.writeHyperlinks(src, tcp.getHlinkClickFactory(), tcp.getHlinkMouseOverFactory(), options);
    }

    public static void readProperties(IPortionFormat target, TextCharacterProperties src, PresentationResources source)
    {
        // A null element leaves the target unchanged.
        if (src == null) return;

        // The target's line format is reached through a callback instead of being fetched up
        // front.
        LineFormatPPTXSerialization.readLineFormat(new LineFormatPPTXSerialization.GetLineFormat() {
            @Override
            public ILineFormat invoke() {
                return target.getLineFormat();
            }
        }, src.getLn());
        FillFormatSerialization.readFillFormat(target.getFillFormat(), src.getFillProperties(), source);
        EffectFormatPPTXSerialization.readEffectFormat(new EffectFormatPPTXSerialization.GetEffectFormat() {
            @Override
            public IEffectFormat invoke() {
                return target.getEffectFormat();
            }
        }, src.getEffectProperties(), source);
        ColorConverter2.readColor(target.getHighlightColor(), src.getHighlight());

        if (src.getTextUnderlineLine() != null)
        {
            // uLnTx (index 0) sets the flag to 0, and uLn (index 1) reads the properties and then
            // sets 1; fill names or unknown names throw.
            switch (elementNames.indexOf(src.getTextUnderlineLine().getName()))
            {
                case 0:
                    target.setHardUnderlineLine((byte)0);
                    break;
                case 1:
                    LineProperties props = (LineProperties)src.getTextUnderlineLine().getValueAsExtends();
                    LineFormatPPTXSerialization.readLineProperties(target.getUnderlineLineFormat(), props);
                    target.setHardUnderlineLine((byte)1);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", src.getTextUnderlineLine().getName(), "\""));
            }
        }

        if (src.getTextUnderlineFill() != null)
        {
            // Only uFillTx (index 2) and uFill (index 3) are accepted here; line names or unknown
            // names throw.
            switch (elementNames.indexOf(src.getTextUnderlineFill().getName()))
            {
                case 2:
                    target.setHardUnderlineFill((byte)0);
                    break;
                case 3:
                    TextUnderlineFillGroupWrapper fillWrapper = (TextUnderlineFillGroupWrapper)src.getTextUnderlineFill().getValueAsExtends();
                    FillFormatSerialization.readFillFormat(target.getUnderlineFillFormat(), fillWrapper.getFillProperties(), source);
                    target.setHardUnderlineFill((byte)1);
                    break;
                default:
                    throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", src.getTextUnderlineFill().getName(), "\""));
            }
        }

        target.setKumimoji(src.getKumimoji());
        target.setLanguageId(src.getLang());
        target.setAlternativeLanguageId(src.getAltLang());
        target.setFontHeight(src.getSz());
        target.setFontBold(src.getB());
        target.setFontItalic(src.getItalic());
        target.setFontUnderline(src.getUnderline());
        target.setStrikethroughType(src.getStrike());
        target.setKerningMinimalSize(src.getKern());
        target.setTextCapType(src.getCap());
        target.setSpacing(src.getSpc());
        target.setNormaliseHeight(src.getNormalizeH());
        target.setEscapement(src.getBaseline());
        target.setProofDisabled(src.getNoProof());
        target.setSmartTagClean(src.getSmtClean());
        target.setBookmarkId(src.getBookmark());

        // err and the smart-tag id are set through the concrete class, so target must be a
        // PortionFormat or the cast throws.
        BasePortionFormat portionFormat = (PortionFormat)target;
        portionFormat.setErr(src.getErr());

        // The same all-ones sentinel applies, so an unset id leaves the wrapper's current value in
        // place.
        if((src.getSmtId() & 0xFFFFFFFFL) != 0xFFFFFFFFL)
            portionFormat.getSmtIdWrapper().setPackedValue(src.getSmtId());

        // Each font is replaced only when its element is present, so an absent font keeps the
        // target's existing one.
        if (src.getLatin() != null)
        {
            FontData fd = new FontData();
            com.aspose.slides.FontSerialization.readFont(fd, src.getLatin());
            target.setLatinFont(fd);
        }

        if (src.getEa() != null)
        {
            FontData fd = new FontData();
            com.aspose.slides.FontSerialization.readFont(fd, src.getEa());
            target.setEastAsianFont(fd);
        }

        if (src.getCs() != null)
        {
            FontData fd = new FontData();
            com.aspose.slides.FontSerialization.readFont(fd, src.getCs());
            target.setComplexScriptFont(fd);
        }

        if (src.getSym() != null)
        {
            FontData fd = new FontData();
            com.aspose.slides.FontSerialization.readFont(fd, src.getSym());
            target.setSymbolFont(fd);
        }

        PortionSerialization.readHyperlinks(target, src.getHlinkClick(), src.getHlinkMouseOver(),  source);
    }
}
