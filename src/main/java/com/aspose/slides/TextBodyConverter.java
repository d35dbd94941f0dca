package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.internal.drawing.ColorConstants;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.StringReader;
import com.aspose.slides.internal.records.BlobProperty;
import com.aspose.slides.internal.records.BulletSpec;
import com.aspose.slides.internal.records.CharacterRun;
import com.aspose.slides.internal.records.ComplexProperty;
import com.aspose.slides.internal.records.ComplexStringProperty;
import com.aspose.slides.internal.records.DateTimeFieldAtom;
import com.aspose.slides.internal.records.DefaultTextSettings;
import com.aspose.slides.internal.binaryrecords.ExternalObjectRef;
import com.aspose.slides.internal.records.FontNameProperty;
import com.aspose.slides.internal.records.GenericDateFieldAtom;
import com.aspose.slides.internal.records.GeoTextSizeProperty;
import com.aspose.slides.internal.records.GeoTextSpacingProperty;
import com.aspose.slides.internal.records.GeometryTextBooleanProperties;
import com.aspose.slides.internal.records.HeaderFieldAtom;
import com.aspose.slides.internal.records.IndexCounter;
import com.aspose.slides.internal.records.InteractiveInfoAtom;
import com.aspose.slides.internal.records.InteractiveInfoContainer;
import com.aspose.slides.internal.records.InteractiveRecord;
import com.aspose.slides.internal.records.LevelIndent;
import com.aspose.slides.internal.records.MasterTextPropAtom;
import com.aspose.slides.internal.records.MasterTextPropRun;
import com.aspose.slides.internal.records.ParagraphPropertiesBase;
import com.aspose.slides.internal.records.ParagraphRun;
import com.aspose.slides.internal.records.ParagraphStyleEntry;
import com.aspose.slides.internal.records.ParagraphStyleList;
import com.aspose.slides.internal.binaryrecords.RecordEntry;
import com.aspose.slides.internal.records.RtfDateTimeFieldAtom;
import com.aspose.slides.internal.records.RunStyleRef;
import com.aspose.slides.internal.records.ShapeExtraRecord;
import com.aspose.slides.internal.records.ShapeOptionsRecord;
import com.aspose.slides.internal.records.ShapeRecordContainer;
import com.aspose.slides.internal.records.SimpleProperty;
import com.aspose.slides.internal.records.SlideNumberFieldAtom;
import com.aspose.slides.internal.records.SpecialInfoRun;
import com.aspose.slides.internal.records.StyleTextPropAtom;
import com.aspose.slides.internal.records.TabStop;
import com.aspose.slides.internal.records.TabStopCollection;
import com.aspose.slides.internal.records.TabStopEntry;
import com.aspose.slides.internal.records.TextBooleanProperties;
import com.aspose.slides.internal.records.TextCharProperties;
import com.aspose.slides.internal.records.TextCharsAtom;
import com.aspose.slides.internal.records.TextHeaderAtom;
import com.aspose.slides.internal.records.TextInteractiveInfoAtom;
import com.aspose.slides.internal.records.TextParagraphProperties;
import com.aspose.slides.internal.records.TextPropertyAtom;
import com.aspose.slides.internal.records.TextRecord;
import com.aspose.slides.internal.records.TextRecordSink;
import com.aspose.slides.internal.records.TextRuler;
import com.aspose.slides.internal.records.TextRulerAtom;
import com.aspose.slides.internal.records.TextSpecialInfo;
import com.aspose.slides.internal.records.TextSpecialInfoAtom;
import com.aspose.slides.internal.regex.RegexUtil;
import com.aspose.slides.internal.runtime.StringSwitchMap;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.runtime.ValueType;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.markup.BinaryUtil;
import com.aspose.slides.internal.util.CharClassifier;
import com.aspose.slides.internal.markup.XmlUtil;
import com.aspose.slides.internal.zip.ZipArchive;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.System.Char;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectExtensions;
import com.aspose.slides.ms.System.SingleUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

public class TextBodyConverter {
    private static final StringSwitchMap VERTICAL_TYPES = new StringSwitchMap("horz", "vert", "vert270", "wordArtVert",
            "eaVert", "mongolianVert", "wordArtVertRtl");

    private static TextRecord createFieldRecord(Portion portion) {
        String internalString = portion.getField().getType().getInternalString();
        if (StringHelper.areEqual(internalString, FieldType.getSlideNumber().getInternalString())) {
            return new SlideNumberFieldAtom(null);
        }
        if (StringHelper.startsWith(internalString, FieldType.getDateTime().getInternalString())) {
            DateTimeFieldAtom dateTimeAtom = new DateTimeFieldAtom(null);
            dateTimeAtom.setFormat(GeometryHelper.getDateTimeFormat(internalString,
                    PlaceholderStyleWriter.lookupLanguage(portion.getPortionFormat().getLanguageId()).getCode()));
            return dateTimeAtom;
        }
        return null;
    }

    private static void writeRuler(List<ParagraphRun> list, TextRecordSink sink, IParagraphCollection collection) {
        TextRuler ruler = null;
        TextRulerAtom rulerAtom = new TextRulerAtom(null);
        // One flag per level (0-8); slots 9 and 10 guard the default tab size and the tab stops
        boolean[] pending = {true, true, true, true, true, true, true, true, true, true, true};
        List.Enumerator<ParagraphRun> enumerator = list.iterator();
        int i = 0;
        try {
            while (enumerator.hasNext()) {
                ParagraphRun paragraphRun = enumerator.next();
                TextParagraphProperties props = paragraphRun.getProps();
                int level = paragraphRun.getLevel() & 0xffff;
                if (props.isValid()) {
                    if (ruler == null) {
                        ruler = rulerAtom.getRuler();
                    }
                    if (pending[9] && props.getLevelCode().hasValue()) {
                        pending[9] = false;
                        ruler.setLevelCode(new Nullable<>(Short.valueOf(((Short) props.getLevelCode().getValue())
                                .shortValue())));
                    }
                    if (pending[10] && props.getTabs() != null) {
                        pending[10] = false;
                        ruler.setTabs(props.getTabs());
                    }
                    if (pending[level] && (props.getLeftMargin().hasValue() || props.getIndentValue().hasValue())) {
                        LevelIndent indent = new LevelIndent();
                        indent.setLeftMargin(props.getLeftMargin().getValueOrDefault());
                        indent.setIndent(props.getIndentValue().getValueOrDefault());
                        ruler.setLevelIndent(level, indent);
                        if (!StringHelper.areEqual(StringHelper.trim(collection.get_Item(i).getText()),
                                StringHelper.EMPTY_STRING)) {
                            pending[level] = false;
                        }
                    }
                }
                props.setValid(false);
                i++;
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        if (ruler != null) {
            sink.addRecord(rulerAtom);
        }
    }

    private static void trackHyperlink(IHyperlink hyperlink, int index, String text, HyperlinkRange[] ranges,
            TextRecordSink sink, ChartWriteContext context, boolean isClick) {
        if (hyperlink != null) {
            HyperlinkRange range;
            if (ranges[0] != null) {
                Hyperlink current = ranges[0].hyperlink;
                Hyperlink link = (Hyperlink) hyperlink;
                if (!Hyperlink.op_Inequality(current, link)) {
                    return;
                }
                ranges[0].endIndex = index;
                writeHyperlinkRange(ranges[0], sink, context, isClick);
                ranges[0] = new HyperlinkRange();
                ranges[0].hyperlink = link;
                ranges[0].startIndex = index;
                range = ranges[0];
            } else {
                ranges[0] = new HyperlinkRange();
                ranges[0].hyperlink = (Hyperlink) hyperlink;
                ranges[0].startIndex = index;
                range = ranges[0];
            }
            range.text = text;
        } else if (ranges[0] != null) {
            ranges[0].endIndex = index;
            writeHyperlinkRange(ranges[0], sink, context, isClick);
            ranges[0] = null;
        }
    }

    static void writeTextFrameProperties(ITextFrameFormat format, ShapeAnimation shapeAnimation) {
        ShapeOptionsRecord options = shapeAnimation.getFirstEffectNode();
        SimpleProperty idProperty = new SimpleProperty(128,
                shapeAnimation.getShapeInfo().getFormat().getExportContext().getBodyId() & 0xffffffffL);
        options.getOptions().add(idProperty);
        if (!DoubleUtil.isNaN(format.getMarginLeft())) {
            SimpleProperty property = new SimpleProperty(129,
                    TypeHelper.toFixedPoint(Double.valueOf(format.getMarginLeft() * 12700.0), 14));
            options.getOptions().add(property);
        }
        if (!DoubleUtil.isNaN(format.getMarginTop())) {
            SimpleProperty property = new SimpleProperty(130,
                    TypeHelper.toFixedPoint(Double.valueOf(format.getMarginTop() * 12700.0), 14));
            options.getOptions().add(property);
        }
        if (!DoubleUtil.isNaN(format.getMarginRight())) {
            SimpleProperty property = new SimpleProperty(131,
                    TypeHelper.toFixedPoint(Double.valueOf(format.getMarginRight() * 12700.0), 14));
            options.getOptions().add(property);
        }
        if (!DoubleUtil.isNaN(format.getMarginBottom())) {
            SimpleProperty property = new SimpleProperty(132,
                    TypeHelper.toFixedPoint(Double.valueOf(format.getMarginBottom() * 12700.0), 14));
            options.getOptions().add(property);
        }
        if (format.getWrapText() != -1) {
            long value = format.getWrapText() == 1 ? 0L : 2L;
            SimpleProperty property = new SimpleProperty(133, value);
            options.getOptions().add(property);
        }
        if (format.getAnchoringType() != -1 || format.getCenterText() == 1) {
            SimpleProperty property = new SimpleProperty(135,
                    0xffffffffL & GeometryHelper.packAnchor(format.getAnchoringType(), format.getCenterText()));
            options.getOptions().add(property);
        }
        if (format.getTextVerticalType() > 0) {
            SimpleProperty property = new SimpleProperty(136,
                    GeometryHelper.verticalTypeToCode(format.getTextVerticalType()));
            options.getOptions().add(property);
        }
        TextFrameFormat textFrameFormat = (TextFrameFormat) format;
        if (!SingleUtil.isNaN(textFrameFormat.getRotationAngle())) {
            float angle = textFrameFormat.getRotationAngle() % 360.0F;
            float normalized = angle < 0.0F ? 360.0F + angle : angle;
            SimpleProperty property = new SimpleProperty(137,
                    TypeHelper.toFixedPoint(Double.valueOf(MathUtil.roundHalfEven(normalized / 90.0F) % 4.0), 14));
            options.getOptions().add(property);
        }
        TextBooleanProperties booleanProperties = new TextBooleanProperties();
        if (format.getAutofitType() == 2) {
            booleanProperties.setAutofit(true);
        }
        options.getOptions().add(booleanProperties);
    }

    private static void writeField(Portion portion, TextRecordSink sink, int position) {
        TextRecord field = createFieldRecord(portion);
        if (field != null) {
            boolean addNew = true;
            boolean isHeader = TypeHelper.isInstance(field, HeaderFieldAtom.class);
            boolean shouldAdd = false;
            if (isHeader && sink.getSink().isDirty()) {
                List<TextRecord> list = sink.getSink().getRecords(4089);
                if (list != null) {
                    field = list.get_Item(0);
                    addNew = false;
                }
            }
            if (TypeHelper.isInstance(field, DateTimeFieldAtom.class) && sink.getSink().hasBlob()) {
                List<TextRecord> list = sink.getSink().getRecords(4088);
                if (list != null) {
                    field = list.get_Item(0);
                    addNew = false;
                }
            }
            List<TextRecord> list;
            if (TypeHelper.isInstance(field, SlideNumberFieldAtom.class) && sink.getSink().isSlideNumber()
                    && (list = sink.getSink().getRecords(4056)) != null) {
                field = list.get_Item(0);
            } else {
                shouldAdd = addNew;
            }
            field.setPosition(position);
            if (shouldAdd) {
                sink.addRecord(field);
            }
        }
    }

    private static void addPortion(PortionCollection collection, ParagraphFormat format, String text,
            ShapeContext context) {
        IPortion portion = collection.addEmptyPortion();
        portion.setText(text);
        PortionStyler.applyFormat(portion.getPortionFormat(), context);
    }

    private static void writeHyperlinks(TextFrame frame, TextRecordSink sink, ChartWriteContext context) {
        IGenericEnumerator<IParagraph> enumerator = frame.getParagraphs().iterator();
        HyperlinkRange clickRange = null;
        HyperlinkRange hoverRange = null;
        int position = 0;
        try {
            while (enumerator.hasNext()) {
                IGenericEnumerator<IPortion> portions = ((Paragraph) enumerator.next()).getPortions().iterator();
                try {
                    while (portions.hasNext()) {
                        Portion portion = (Portion) portions.next();
                        PortionFormat portionFormat = (PortionFormat) portion.getPortionFormat();
                        HyperlinkRange[] clickRef = {clickRange};
                        trackHyperlink(portionFormat.getHyperlinkClick(), position, portion.resolveText(), clickRef,
                                sink, context, true);
                        clickRange = clickRef[0];
                        HyperlinkRange[] hoverRef = {hoverRange};
                        trackHyperlink(portionFormat.getHyperlinkMouseOver(), position, portion.resolveText(),
                                hoverRef, sink, context, false);
                        hoverRange = hoverRef[0];
                        position += portion.resolveText().length();
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(portions, IDisposable.class)) {
                        portions.dispose();
                    }
                }
                position++;
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        if (clickRange != null) {
            clickRange.endIndex = position;
            writeHyperlinkRange(clickRange, sink, context, true);
        }
        if (hoverRange != null) {
            hoverRange.endIndex = position;
            writeHyperlinkRange(hoverRange, sink, context, false);
        }
    }

    private static void applyRuler(TextFrame frame, TextRuler ruler) {
        IGenericEnumerable paragraphs = frame.getParagraphs();
        ParagraphFormat[] levelFormats = new ParagraphFormat[5];
        for (int i = 0; i < 5; i++) {
            ((Object[]) levelFormats)[i] = frame.getTextFrameFormat().getTextStyle().getLevel(i);
        }
        TabStopCollection tabs = ruler.getTabs();
        TabCollection collection = null;
        if (tabs != null) {
            collection = new TabCollection(null);
            IGenericEnumerator<TabStop> enumerator = ruler.getTabs().iterator();
            try {
                while (enumerator.hasNext()) {
                    TabStop tab = enumerator.next();
                    collection.add(tab.getPosition() / 8.0, PlaceholderStyleWriter.toTabAlignment(tab.getAlignment()));
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }
        IGenericEnumerator enumerator = paragraphs.iterator();
        try {
            while (enumerator.hasNext()) {
                Paragraph paragraph = (Paragraph) enumerator.next();
                paragraph.prepareFormat();
                ParagraphFormat paragraphFormat = (ParagraphFormat) paragraph.getParagraphFormat();
                short depth = paragraph.getParagraphFormat().getDepth();
                if (ruler.getDefaultTabSize().hasValue()) {
                    paragraphFormat.setDefaultTabSize(PlaceholderStyleWriter.toTabSize((Short) ruler.getDefaultTabSize()
                            .getValue()));
                }
                if (collection != null) {
                    ((TabCollection) paragraphFormat.getTabs()).copyFrom(collection);
                }
                LevelIndent levelIndent = ruler.getLevelIndent(depth);
                if (levelIndent != null) {
                    PlaceholderStyleWriter.IndentState indentState = new PlaceholderStyleWriter.IndentState();
                    levelIndent.getMarginLeft().copyTo(indentState.marginLeftSet);
                    levelIndent.getIndent().copyTo(indentState.indentSet);
                    if ((!indentState.marginLeftSet.hasValue() || !indentState.indentSet.hasValue())
                            && levelFormats[depth] != null) {
                        PlaceholderStyleWriter.IndentState levelState = new PlaceholderStyleWriter.IndentState();
                        levelState.marginLeft = levelFormats[depth].getMarginLeft();
                        levelState.indent = levelFormats[depth].getIndent();
                        PlaceholderStyleWriter.clampIndent(levelState);
                        if (!indentState.marginLeftSet.hasValue()) {
                            levelState.marginLeftSet.copyTo(indentState.marginLeftSet);
                        }
                        if (!indentState.indentSet.hasValue()) {
                            levelState.indentSet.copyTo(indentState.indentSet);
                        }
                    }
                    PlaceholderStyleWriter.applyIndentState(indentState);
                    paragraphFormat.setMarginLeft(indentState.marginLeft);
                    paragraphFormat.setIndent(indentState.indent);
                }
            }
        } finally {
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    static void write(ShapeAnimation shapeAnimation) {
        writeTextFrameFormat(shapeAnimation);
        writeGeometryText(shapeAnimation);
        writeTextRecords(shapeAnimation);
    }

    static void read(PresentationComponentHolder holder) {
        if (holder.isLegacy()) {
            readGeometryText(holder);
            return;
        }
        if (holder.getRunData() != null) {
            readText(holder);
        }
    }

    private static void writeHyperlinkRange(HyperlinkRange range, TextRecordSink sink, ChartWriteContext context,
            boolean isClick) {
        HyperlinkConverter.writeHyperlink(range.hyperlink, isClick, range.text, sink, context);
        TextInteractiveInfoAtom infoAtom = new TextInteractiveInfoAtom(null);
        infoAtom.setKind((short) (!isClick ? 1 : 0));
        infoAtom.setStart(range.startIndex);
        infoAtom.setEnd(range.endIndex);
        sink.addRecord(infoAtom);
    }

    private static boolean writeCharacterProperties(CharacterRun characterRun, ParagraphRun paragraphRun,
            IPortionFormat format, Paragraph paragraph, ChartWriteContext context, TextFrameState state) {
        PlaceholderStyleWriter.applyPortionStyle(format, characterRun.getStyle(), context);
        PlaceholderStyleWriter.applyAltLanguage(format, characterRun.getStyle(), context);
        TextCharProperties copy = characterRun.getStyle().getCopy();
        boolean applied = state.applyRunProps(paragraph.getParagraphFormat(), paragraphRun.getProps(),
                characterRun.getStyle(), format, state);
        state.setCurrentRunStyle(characterRun.getStyle());
        if (state.getPrevStyle() != null) {
            IParagraphFormat level = state.getTextStyle().getLevel(paragraph.getParagraphFormat().getDepth());
            if (level != null) {
                IBasePortionFormat defaultPortionFormat = level.getDefaultPortionFormat();
                if (Nullable.isEqual(copy.getLanguage(), null)
                        && Nullable.isNotEqual(state.getPrevStyle().getStyle().getLanguage(), null)
                        && format.getLanguageId() != null && defaultPortionFormat.getLanguageId() != null
                        && !StringHelper.areEqual(format.getLanguageId(), defaultPortionFormat.getLanguageId())) {
                    characterRun.getStyle().setLanguage(new Nullable<>());
                }
                if (copy.getBold() == -1 && characterRun.getStyle().getBold() > -1
                        && defaultPortionFormat.getFontBold() == characterRun.getStyle().getBold()
                        && state.getPrevStyle().getStyle().getBold() == characterRun.getStyle().getBold()) {
                    characterRun.getStyle().setBold((byte) -1);
                }
                if (copy.getItalic() == -1 && characterRun.getStyle().getItalic() > -1
                        && defaultPortionFormat.getFontItalic() == characterRun.getStyle().getItalic()
                        && state.getPrevStyle().getStyle().getItalic() == characterRun.getStyle().getItalic()) {
                    characterRun.getStyle().setItalic((byte) -1);
                }
            }
        }
        return applied;
    }

    static void writeGeometryText(ShapeAnimation shapeAnimation) {
        AutoShape shape = TypeHelper.castTo(shapeAnimation.getShape(), AutoShape.class);
        if (shape != null && shape.getTextFrame() != null) {
            TextFrame textFrame = (TextFrame) shape.getTextFrame();
            if (textFrame.textFormat.getGeometryTextMode() != 1) {
                return;
            }
            String text = textFrame.getPlainText();
            if (text == null) {
                return;
            }
            ShapeOptionsRecord options = shapeAnimation.getFirstEffectNode();
            String terminated = text.length() > 0 && text.charAt(text.length() - 1) != '\r'
                    ? StringHelper.concat(text, "\r") : text;
            ComplexStringProperty textProperty = new ComplexStringProperty(192, terminated);
            options.getOptions().add(textProperty);
            int alignment = ShapeFormatHelper.toAlignment(((TextFrameFormat) textFrame.getTextFrameFormat())
                    .getVerticalInfo().getValue());
            if (alignment != 1) {
                shapeAnimation.getTimelineContext().getSettings().setSlideType(alignment);
            }
            if (textFrame.getParagraphs().getCount() > 0
                    && textFrame.getParagraphs().get_Item(0).getPortions().getCount() > 0) {
                PortionFormat portionFormat = (PortionFormat) textFrame.getParagraphs().get_Item(0).getPortions()
                        .get_Item(0).getPortionFormat();
                if (!SingleUtil.isNaN(portionFormat.getFontHeight())) {
                    GeoTextSizeProperty sizeProperty = new GeoTextSizeProperty(BinaryUtil.doubleToFixed(portionFormat
                            .getFontHeight()));
                    options.getOptions().add(sizeProperty);
                }
                if (!SingleUtil.isNaN(portionFormat.getSpacing())) {
                    float f;
                    if (portionFormat.getSpacing() > 0.0F) {
                        f = portionFormat.getSpacing() / portionFormat.getFontHeight() + 1.0F;
                    } else if (portionFormat.getSpacing() < 0.0F) {
                        f = 1.0F - -portionFormat.getSpacing() / (portionFormat.getFontHeight() / 2.0F);
                    } else {
                        f = 1.0F;
                    }
                    if (f != 1.0F) {
                        GeoTextSpacingProperty spacingProperty = new GeoTextSpacingProperty(BinaryUtil.doubleToFixed(f));
                        options.getOptions().add(spacingProperty);
                    }
                }
                if (portionFormat.getLatinFont() != null) {
                    FontNameProperty fontProperty = new FontNameProperty(197,
                            portionFormat.getLatinFont().getFontName());
                    options.getOptions().add(fontProperty);
                }
                GeometryTextBooleanProperties booleans = new GeometryTextBooleanProperties();
                booleans.setBit30(true);
                booleans.setBit14(true);
                if (portionFormat.getFontBold() == 1) {
                    booleans.setBit21(true);
                    booleans.setBit5(true);
                }
                if (portionFormat.getFontItalic() == 1) {
                    booleans.setBit20(true);
                    booleans.setBit4(true);
                }
                if (!SingleUtil.isNaN(portionFormat.getKerningMinimalSize())) {
                    booleans.setBit26(true);
                    booleans.setBit12(true);
                }
                if (portionFormat.getFontUnderline() == 2) {
                    booleans.setBit19(true);
                    booleans.setBit3(true);
                }
                if (portionFormat.getStrikethroughType() == 1) {
                    booleans.setBit16(true);
                    booleans.setBit0(true);
                }
                if (portionFormat.isStretched() || textFrame.getTextFrameFormat().getWrapText() == 0) {
                    booleans.setBit28(true);
                    booleans.setBit10(true);
                }
                options.getOptions().add(booleans);
            }
        }
    }

    static void readTextBody(PresentationComponentHolder holder) {
        ExternalObjectRef runData = holder.getRunData();
        TextFrame frame = holder.getTextFrame();
        List<RecordEntry> list = holder.getParagraphList();
        SlideResourceCache resources = holder.getFontCache();
        int runIndex = holder.getRunIndex();
        ((TextFrameFormat) frame.getTextFrameFormat()).getTabStops()
                .setStyleIndex(new Nullable<>(Integer.valueOf(runIndex)));
        if (runData.hasCharStyle()) {
            if (holder.isAppend()) {
                if (holder.getDefaultStyle() != null) {
                    frame.textFormat.getStyle().setStyleIndex(new Nullable<>(Integer.valueOf(runIndex)));
                    frame.textFormat.getStyle().setBaseStyle(holder.getDefaultStyle().getStyle());
                }
            } else if (resources.getShapeEntries().containsKey(runIndex)) {
                if (frame.textFormat.getStyle() == null) {
                    TextStyle style = new TextStyle(frame.textFormat);
                    frame.textFormat.getStyle().setBaseStyle(style);
                }
                frame.textFormat.getStyle().applyStyle(((StyleNode) resources.getShapeEntries().get_Item(runIndex))
                        .getStyle());
            }
        }
        boolean hasText = runData.hasText();
        String text = "";
        if (hasText) {
            String rawText = runData.getText();
            text = resources.stripControlChars && !StringHelper.isNullOrEmpty(rawText)
                    ? RegexUtil.replace(rawText, "[\\u0001-\\u0008\\u000E-\\u001F]", "") : rawText;
        }
        TextRunBuilder textRunBuilder;
        if (runData.hasText()) {
            textRunBuilder = new TextRunBuilder(text, (StyleNode) resources.getShapeEntries().get_Item(runIndex));
        } else {
            textRunBuilder = new TextRunBuilder(StringHelper.EMPTY_STRING, null);
        }
        if (runData.hasSpacing()) {
            textRunBuilder.applyStyleTextProps(runData.getSpacing());
        }
        if (runData.hasBulletData()) {
            textRunBuilder.applyMasterTextProps(runData.getBulletData());
        }
        if (runData.hasIndent()) {
            textRunBuilder.applySpecialInfo(runData.getIndent());
        }
        if (runData.hasTabs()) {
            textRunBuilder.applyFields(runData.getTabs());
        }
        if (runData.hasLinks()) {
            textRunBuilder.applyHyperlinks(runData.getLinks(), holder);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get_Item(i).getHeader().getRecordType() == 4006) {
                TextStyleHelper.applyTabs(frame.textFormat.getStyle(), ((TextRulerAtom) list.get_Item(i)).getRuler());
            }
        }
        textRunBuilder.buildParagraphs(holder);
        if (runData.hasParagraphs()) {
            applyRuler(frame, runData.getTabData().getRuler());
        }
        for (int i = 0; i <= 8; i++) {
            IParagraphFormat level = frame.getTextFrameFormat().getTextStyle().getLevel(i);
            if (level != null && !((ParagraphFormat) level).equals(Presentation.defaultParagraphFormat)) {
                DefaultTextSettings defaultFonts = resources.getSlideState().getDocumentInfo().getDefaultFonts();
                if (level.getDefaultPortionFormat().getLanguageId() == null && defaultFonts != null) {
                    Nullable lcid = defaultFonts.getLanguages().getDefaultLanguage().getLcid();
                    if (!lcid.hasValue()) {
                        lcid = new Nullable<>(Integer.valueOf(1049));
                    }
                    level.getDefaultPortionFormat().setLanguageId(PlaceholderStyleWriter.languageIdOf(
                            ((Integer) lcid.getValue()).intValue() & 0xffff));
                }
                if (level.getDefaultPortionFormat().getAlternativeLanguageId() == null && defaultFonts != null) {
                    Nullable lcid = defaultFonts.getLanguages().getAltLanguages().getLcid();
                    if (!lcid.hasValue()) {
                        lcid = new Nullable<>(Integer.valueOf(0));
                    }
                    level.getDefaultPortionFormat().setAlternativeLanguageId(PlaceholderStyleWriter.languageIdOf(
                            ((Integer) lcid.getValue()).intValue() & 0xffff));
                }
            }
        }
    }

    private static void applyBullet(IParagraphFormat format, ParagraphFormat levelFormat, byte styleIndex,
            ParagraphStyleList styles, SlideResourceCache resources, boolean hasBullet) {
        if (styles != null && format != null) {
            SortedList<Integer, BulletPictureEntry> pictures = resources.getHyperlinks();
            int i = styleIndex & 0xff;
            if (i < styles.getEntries().size()) {
                BulletSpec bulletSpec = ((ParagraphStyleEntry) styles.getEntries().get_Item(i)).getBulletSpec();
                if (!bulletSpec.isNone() && hasBullet) {
                    IBulletFormat bullet = format.getBullet();
                    if (bulletSpec.getPictureId().hasValue()
                            && (((Short) bulletSpec.getPictureId().getValue()).shortValue() & 0xffff & 0xffff) != 65535
                            && pictures.containsKey((int) ((Short) bulletSpec.getPictureId().getValue()).shortValue())) {
                        ((BulletFormat) format.getBullet()).getPicture().setImage(pictures.get_Item(
                                ((Short) bulletSpec.getPictureId().getValue()).intValue()).getImage());
                        bullet.setType((byte) 3);
                    }
                    if (bulletSpec.getNumberingType() == 0 && levelFormat != null
                            && levelFormat.getBulletFormat().isCharStyle() && bullet.getType() == -1) {
                        bullet.setType((byte) 1);
                        bullet.setNumberedBulletStyle((byte) -1);
                    }
                    if (bulletSpec.getNumberingType() == 1) {
                        bullet.setType((byte) 2);
                        bullet.setNumberedBulletStyle((byte) 3);
                        bullet.setNumberedBulletStartWith((short) 1);
                    }
                    if (bulletSpec.getNumberingInfo() != null) {
                        bullet.setNumberedBulletStyle((byte) bulletSpec.getNumberingInfo().getStyle());
                        bullet.setNumberedBulletStartWith(bulletSpec.getNumberingInfo().getStartWith());
                        bullet.setType((byte) 2);
                    }
                }
            }
        }
    }

    static void writeTextFrameFormat(ShapeAnimation shapeAnimation) {
        AutoShape shape = TypeHelper.castTo(shapeAnimation.getShape(), AutoShape.class);
        if (shape != null && shape.getTextFrame() != null) {
            TextFrame textFrame = (TextFrame) shape.getTextFrame();
            TextFrameFormat format = new TextFrameFormat();
            format.copyFrom(textFrame.getTextFrameFormat());
            ShapeEntry placeholderState = shapeAnimation.getPlaceholderState();
            AutoShape placeholderShape = null;
            if (placeholderState != null && placeholderState.getEntryShape() != null) {
                placeholderShape = TypeHelper.castTo(placeholderState.getEntryShape().getShape(), AutoShape.class);
            }
            if (placeholderShape != null) {
                TextFrame placeholderFrame = (TextFrame) placeholderShape.getTextFrame();
                if (placeholderFrame != null) {
                    ITextFrameFormatEffectiveData effective = placeholderFrame.getTextFrameFormat().getEffective();
                    if (format.getAnchoringType() == -1) {
                        format.setAnchoringType(placeholderFrame.getTextFrameFormat().getAnchoringType());
                    }
                    if (DoubleUtil.isNaN(format.getMarginLeft())) {
                        format.setMarginLeft(effective.getMarginLeft());
                    }
                    if (DoubleUtil.isNaN(format.getMarginRight())) {
                        format.setMarginRight(effective.getMarginRight());
                    }
                    if (DoubleUtil.isNaN(format.getMarginTop())) {
                        format.setMarginTop(effective.getMarginTop());
                    }
                    if (DoubleUtil.isNaN(format.getMarginBottom())) {
                        format.setMarginBottom(effective.getMarginBottom());
                    }
                }
            }
            writeTextFrameProperties(format, shapeAnimation);
        }
    }

    static void readText(PresentationComponentHolder holder) {
        TextFrame frame = holder.getTextFrame();
        readTextBody(holder);
        readTextFrameFormat(holder);
        TextFrameTabStops tabStops = frame.textFormat.getTabStops();
        if (holder.getTabList() != null) {
            tabStops.setStops(holder.getTabList().toArray(new TabStopEntry[0]));
        }
    }

    private static void writeTextRecords(ShapeAnimation shapeAnimation) {
        TextFrameState state = shapeAnimation.getTextFrameState();
        if (state == null) {
            return;
        }
        ChartWriteContext context = shapeAnimation.getShapeInfo().getFormat().getExportContext();
        TextFrame frame = shapeAnimation.getTextFrameState().getTextFrame();
        TextRecordSink sink = state.getSink();
        shapeAnimation.initializeText();
        TextHeaderAtom headerAtom = new TextHeaderAtom(null);
        headerAtom.setTextType(state.getHeaderData());
        sink.addRecord(headerAtom);
        state.setChanged(false);
        TextCharsAtom charsAtom = new TextCharsAtom(null);
        if (!StringHelper.isNullOrEmpty(frame.getPlainText())) {
            sink.addRecord(charsAtom);
        }
        List paragraphRecords = new List<>();
        List runRecords = new List<>();
        List spanRecords = new List<>();
        List<MasterTextPropRun> itemRecords = new List<>();
        int count = frame.getParagraphs().getCount();
        if (count == 0) {
            ParagraphRun paragraphRun = new ParagraphRun();
            CharacterRun characterRun = new CharacterRun();
            SpecialInfoRun specialInfoRun = new SpecialInfoRun();
            IParagraphFormat defaultParagraphFormat = frame.getTextFrameFormat().getTextStyle()
                    .getDefaultParagraphFormat();
            IPortionFormat defaultPortionFormat = defaultParagraphFormat.getDefaultPortionFormat();
            paragraphRun.setLevel(0);
            PlaceholderStyleWriter.applyParagraphFormat(defaultParagraphFormat, paragraphRun.getProps(), context);
            TextParagraphProperties snapshot = paragraphRun.getProps().snapshot();
            state.setParagraphInfo(paragraphRun.getLevel());
            state.setStyleRecord(paragraphRun.getProps());
            paragraphRun.getProps().restore(snapshot);
            PlaceholderStyleWriter.applyPortionStyle(defaultPortionFormat, characterRun.getStyle(), context);
            PlaceholderStyleWriter.applyAltLanguage(defaultPortionFormat, characterRun.getStyle(), context);
            TextCharProperties copy = characterRun.getStyle().getCopy();
            state.applyRunProps(defaultParagraphFormat, paragraphRun.getProps(), characterRun.getStyle(),
                    defaultPortionFormat, state);
            state.setCurrentRunStyle(characterRun.getStyle());
            characterRun.getStyle().assign(copy);
            PlaceholderStyleWriter.applyRunSpan(specialInfoRun.getStyle(), defaultParagraphFormat,
                    defaultPortionFormat);
            characterRun.setLength(1L);
            specialInfoRun.setLength(1L);
            paragraphRun.setLength(1L);
            spanRecords.addItem(specialInfoRun);
            runRecords.addItem(characterRun);
            paragraphRecords.addItem(paragraphRun);
        }
        String text = "";
        int i = 0;
        int paragraphStart = 0;
        while (i < count) {
            Paragraph paragraph = (Paragraph) frame.getParagraphs().get_Item(i);
            ParagraphRun paragraphRun = new ParagraphRun();
            paragraphRun.setLevel(paragraph.getParagraphFormat().getDepth() & 0xffff);
            PlaceholderStyleWriter.applyParagraphFormat(paragraph.getParagraphFormat(), paragraphRun.getProps(),
                    context);
            TextParagraphProperties snapshot = paragraphRun.getProps().snapshot();
            state.setParagraphInfo(paragraphRun.getLevel());
            state.setStyleRecord(paragraphRun.getProps());
            paragraphRun.getProps().restore(snapshot);
            int portionCount = paragraph.getPortions().getCount();
            int position = paragraphStart;
            CharacterRun characterRun = null;
            SpecialInfoRun specialInfoRun = null;
            for (int j = 0; j < portionCount; j++) {
                Portion portion = TypeHelper.castTo(paragraph.getPortions().get_Item(j), Portion.class);
                String portionText = portion.resolveText();
                IPortionFormat portionFormat = portion.getPortionFormat();
                if (portion.hasField()) {
                    writeField(portion, sink, position);
                    portionText = "*";
                }
                if (portionText.length() >= 1 || paragraph.getEndParagraphPortionFormat() == null) {
                    characterRun = new CharacterRun();
                    specialInfoRun = new SpecialInfoRun();
                    characterRun.setLength(portionText.length() & 0xffffffffL);
                    specialInfoRun.setLength(portionText.length() & 0xffffffffL);
                    writeCharacterProperties(characterRun, paragraphRun, portionFormat, paragraph, context, state);
                    runRecords.addItem(characterRun);
                    PlaceholderStyleWriter.applyRunSpan(specialInfoRun.getStyle(), paragraph.getParagraphFormat(),
                            portionFormat);
                    spanRecords.addItem(specialInfoRun);
                    if (portionFormat.getTextCapType() == 2) {
                        portionText = StringHelper.toUpperCase(portionText);
                    }
                    text = StringHelper.concat(text, portionText);
                    position += portionText.length();
                }
            }
            if (characterRun != null) {
                if (paragraph.getEndParagraphPortionFormat() == null) {
                    characterRun.setLength((characterRun.getLength() & 0xffffffffL) + 1L & 0xffffffffL);
                }
                if ((characterRun.getLength() & 0xffffffffL) == 0L) {
                    runRecords.removeItem(characterRun);
                }
            }
            if (specialInfoRun != null) {
                if (paragraph.getEndParagraphPortionFormat() == null) {
                    specialInfoRun.setLength((specialInfoRun.getLength() & 0xffffffffL) + 1L & 0xffffffffL);
                } else if ((specialInfoRun.getLength() & 0xffffffffL) == 0L) {
                    spanRecords.removeItem(specialInfoRun);
                }
            }
            if (paragraph.getEndParagraphPortionFormat() != null) {
                CharacterRun endRun = new CharacterRun();
                endRun.setLength(1L);
                writeCharacterProperties(endRun, paragraphRun, paragraph.getEndParagraphPortionFormat(), paragraph,
                        context, state);
                runRecords.addItem(endRun);
                SpecialInfoRun endSpan = new SpecialInfoRun();
                endSpan.setLength(1L);
                PlaceholderStyleWriter.applyRunSpan(endSpan.getStyle(), paragraph.getParagraphFormat(),
                        paragraph.getEndParagraphPortionFormat());
                spanRecords.addItem(endSpan);
            }
            int nextStart = position + 1;
            i++;
            text = i < count ? StringHelper.concat(text, "\r") : text;
            paragraphRun.setLength(nextStart - paragraphStart & 0xffffffffL);
            itemRecords.addItem(new MasterTextPropRun(paragraphRun.getLength(), paragraphRun.getLevel()));
            paragraphRecords.addItem(paragraphRun);
            paragraphStart = nextStart;
        }
        charsAtom.setText(text);
        TextPropertyAtom propertyAtom;
        if (state.isCellMode()) {
            if (itemRecords.size() > 0) {
                MasterTextPropAtom masterAtom = new MasterTextPropAtom(null);
                propertyAtom = masterAtom;
                masterAtom.setEntries(itemRecords);
                if (!masterAtom.isEmpty()) {
                    sink.addRecord(propertyAtom);
                }
            }
        } else if (paragraphRecords.size() > 0 && runRecords.size() > 0) {
            writeRuler(paragraphRecords, sink, frame.getParagraphs());
            StyleTextPropAtom styleAtom = new StyleTextPropAtom(null);
            propertyAtom = styleAtom;
            styleAtom.setParagraphRuns((ParagraphRun[]) paragraphRecords.toArray(new ParagraphRun[0]));
            styleAtom.setCharacterRuns((CharacterRun[]) runRecords.toArray(new CharacterRun[0]));
            styleAtom.normalize();
            if (!styleAtom.isEmpty()) {
                sink.addRecord(propertyAtom);
            }
        }
        if (spanRecords.size() > 0) {
            TextSpecialInfoAtom specialInfoAtom = new TextSpecialInfoAtom(null);
            specialInfoAtom.setRuns((SpecialInfoRun[]) spanRecords.toArray(new SpecialInfoRun[0]));
            specialInfoAtom.update();
            if (!specialInfoAtom.isEmpty()) {
                sink.addRecord(specialInfoAtom);
            }
        }
        writeHyperlinks(frame, sink, context);
        if (state.isCellEffects()) {
            ExternalObjectRef container = sink.getSink();
            IndexCounter counter = new IndexCounter(null);
            state.getEffects().getEffectList().collect(counter);
            counter.setValue(container.getFirst().getParagraphs().getValue());
            sink.getIndexRecord().setValue(counter.getCount() + 1);
        }
    }

    static void readTextFrameFormat(PresentationComponentHolder holder) {
        TextFrame frame = holder.getTextFrame();
        ShapeRecordContainer shapeRecord = holder.getShapeRecord();
        if (shapeRecord == null) {
            return;
        }
        ShapeOptionsRecord options = shapeRecord.getOptionsContainer();
        IBaseSlide slide = holder.getShape() != null ? holder.getShape().getOwner().getSlide() : frame.getSlide();
        if (options == null) {
            return;
        }
        TextFrameFormat format = frame.textFormat;
        SimpleProperty marginLeft = (SimpleProperty) options.getOptions().get(129);
        format.setMarginLeft(marginLeft != null ? (int) marginLeft.getValue() / 12700.0 : Double.NaN);
        SimpleProperty marginTop = (SimpleProperty) options.getOptions().get(130);
        format.setMarginTop(marginTop != null ? (int) marginTop.getValue() / 12700.0 : Double.NaN);
        SimpleProperty marginRight = (SimpleProperty) options.getOptions().get(131);
        format.setMarginRight(marginRight != null ? (int) marginRight.getValue() / 12700.0 : Double.NaN);
        SimpleProperty marginBottom = (SimpleProperty) options.getOptions().get(132);
        format.setMarginBottom(marginBottom != null ? (int) marginBottom.getValue() / 12700.0 : Double.NaN);
        SimpleProperty wrapProperty = (SimpleProperty) options.getOptions().get(133);
        if (wrapProperty != null) {
            format.setWrapText((byte) ((wrapProperty.getValue() & 0xffffffffL) == 2L ? 0 : 1));
        } else if (holder.isLegacy()) {
            GeometryTextBooleanProperties booleans = TypeHelper.castTo(options.getOptions().get(255),
                    GeometryTextBooleanProperties.class);
            if (booleans.isBit4() && booleans.isBit10()) {
                format.setWrapText((byte) 0);
            }
        } else {
            format.setWrapText((byte) -1);
        }
        SimpleProperty anchorProperty = (SimpleProperty) options.getOptions().get(135);
        if (anchorProperty != null) {
            format.setAnchoringType(GeometryHelper.toAnchor((int) anchorProperty.getValue()));
            format.setCenterText(GeometryHelper.toCenterText((int) anchorProperty.getValue()));
        } else {
            ParentShapeInfo parentInfo = holder.getShape() != null ? holder.getShape().getTextFrameParent() : null;
            SimpleProperty parentAnchor;
            if (parentInfo != null
                    && (parentAnchor = (SimpleProperty) ((ShapeRecordContainer) parentInfo.getRecord())
                    .getOptionsContainer().getOptions().get(135)) != null) {
                format.setAnchoringType(GeometryHelper.toAnchor((int) parentAnchor.getValue()));
                format.setCenterText(GeometryHelper.toCenterText((int) parentAnchor.getValue()));
            } else {
                format.setAnchoringType((byte) -1);
                format.setCenterText((byte) -1);
            }
        }
        SimpleProperty verticalProperty = (SimpleProperty) options.getOptions().get(136);
        byte verticalType;
        if (verticalProperty != null && (verticalProperty.getValue() & 0xffffffffL) != 0L) {
            verticalType = GeometryHelper.codeToVertical(verticalProperty.getValue());
            IBasePortionFormat defaultPortionFormat = frame.getPresentation().getDefaultTextStyle()
                    .getDefaultParagraphFormat().getDefaultPortionFormat();
            String languageId = defaultPortionFormat.getLanguageId();
            Fonts.LanguageEntry[] entries = {null};
            boolean found = !StringHelper.isNullOrEmpty(languageId)
                    && Fonts.languageEntries.tryGetValue(languageId, entries);
            Fonts.LanguageEntry entry = entries[0];
            int lcid = found ? entry.lcid : 0;
            if (verticalType == 1 && !StringHelper.isNullOrEmpty(defaultPortionFormat.getLanguageId()) && lcid == 1) {
                verticalType = 4;
            }
        } else {
            verticalType = -1;
        }
        format.setTextVerticalType(verticalType);
        SimpleProperty rotationProperty = (SimpleProperty) options.getOptions().get(137);
        if (rotationProperty != null) {
            format.setRotationAngle(((rotationProperty.getValue() & 0xffffffffL) % 4L & 0xffffffffL) * 90L
                    & 0xffffffffL);
        } else {
            format.setRotationAngle(Float.NaN);
        }
        SimpleProperty autofitProperty = (SimpleProperty) options.getOptions().get(191);
        format.setAutofitTypeInternal(autofitProperty != null
                && (autofitProperty.getValue() & 0xffffffffL & 0x20000L & 0xffffffffL) != 0L
                ? (autofitProperty.getValue() & 0xffffffffL & 2L & 0xffffffffL) == 2L ? (byte) 2 : (byte) 0
                : (byte) -1);
        if (TypeHelper.isInstance(slide, ISlide.class)) {
            ShapeExtraRecord extraRecord = shapeRecord.getExtraRecord();
            if (extraRecord != null && extraRecord.getOptions().get(937) != null) {
                BlobProperty blob = (BlobProperty) extraRecord.getOptions().get(937);
                ZipEntry entry = ZipArchive.open(new MemoryStream(blob.getData())).getEntry("drs/shapexml.xml");
                if (entry != null) {
                    MemoryStream stream = new MemoryStream();
                    try {
                        entry.writeTo(stream);
                        stream.seek(0L, 0);
                        long length = stream.getLength();
                        if (length <= 57) {
                            return;
                        }
                        XmlDocument document;
                        try {
                            document = new XmlDocument();
                            document.load(stream);
                        } catch (XmlException e) {
                            // Retry with the markup cleaned up
                            stream.seek(0L, 0);
                            CharReader reader = new CharReader(stream);
                            String xml;
                            try {
                                xml = XmlUtil.sanitize(reader.readToEnd());
                            } finally {
                                reader.dispose();
                            }
                            StringReader stringReader = new StringReader(xml);
                            try {
                                document = new XmlDocument();
                                document.load(stringReader);
                            } finally {
                                stringReader.dispose();
                            }
                        }
                        XmlNamespaceManager namespaces = new XmlNamespaceManager(document.getNameTable());
                        namespaces.addNamespace("p", "http://schemas.openxmlformats.org/presentationml/2006/main");
                        namespaces.addNamespace("a", "http://schemas.openxmlformats.org/drawingml/2006/main");
                        frame.setLayoutMode(true);
                        XmlNodeList bodyProperties = document.selectNodes("p:sp/p:txBody/a:bodyPr", namespaces);
                        if (bodyProperties.getCount() == 1
                                && bodyProperties.item(0).getAttributes().getNamedItem("vert") != null) {
                            String value = bodyProperties.item(0).getAttributes().getNamedItem("vert").getValue();
                            switch (TextBodyConverter.VERTICAL_TYPES.indexOf(value)) {
                                case 0:
                                    format.setTextVerticalType((byte) 0);
                                    break;
                                case 1:
                                    format.setTextVerticalType((byte) 1);
                                    break;
                                case 2:
                                    format.setTextVerticalType((byte) 2);
                                    break;
                                case 3:
                                    format.setTextVerticalType((byte) 3);
                                    break;
                                case 4:
                                    format.setTextVerticalType((byte) 4);
                                    break;
                                case 5:
                                    format.setTextVerticalType((byte) 5);
                                    break;
                                case 6:
                                    format.setTextVerticalType((byte) 6);
                                    break;
                                default:
                                    break;
                            }
                        }
                        XmlNodeList paragraphProperties = document.selectNodes("p:sp/p:txBody/a:p/a:pPr", namespaces);
                        XmlNodeList paragraphNodes = document.selectNodes("p:sp/p:txBody/a:p", namespaces);
                        if (paragraphProperties != null
                                && frame.getParagraphs().getCount() == paragraphProperties.getCount()) {
                            for (int i1 = 0; i1 < paragraphProperties.getCount(); i1++) {
                                XmlNode node = paragraphProperties.item(i1);
                                IParagraphFormat paragraphFormat = frame.getParagraphs().get_Item(i1)
                                        .getParagraphFormat();
                                float left;
                                if (node.getAttributes().getNamedItem("marL") != null) {
                                    left = (float) (NameValidator.parseNumber(node.getAttributes()
                                            .getNamedItem("marL").getValue()) / 12700.0);
                                } else {
                                    left = Float.NaN;
                                }
                                float right;
                                if (node.getAttributes().getNamedItem("marR") != null) {
                                    right = (float) (NameValidator.parseNumber(node.getAttributes()
                                            .getNamedItem("marR").getValue()) / 12700.0);
                                } else {
                                    right = Float.NaN;
                                }
                                float indent = node.getAttributes().getNamedItem("indent") != null
                                        ? (float) (NameValidator.parseNumber(node.getAttributes()
                                        .getNamedItem("indent").getValue()) / 12700.0) : Float.NaN;
                                paragraphFormat.setMarginLeft(left);
                                paragraphFormat.setMarginRight(right);
                                paragraphFormat.setIndent(indent);
                                XmlNodeList runProperties = paragraphNodes.item(i1).selectNodes("a:r/a:rPr", namespaces);
                                if (runProperties != null && frame.getParagraphs().get_Item(i1).getPortions()
                                        .getCount() >= runProperties.getCount()) {
                                    for (int i2 = 0; i2 < runProperties.getCount(); i2++) {
                                        XmlNode runNode = runProperties.item(i2);
                                        IBasePortionFormat portionFormat = frame.getParagraphs().get_Item(i1)
                                                .getPortions().get_Item(i2).getPortionFormat();
                                        if (runNode.getAttributes().getNamedItem("sz") != null) {
                                            portionFormat.setFontHeight((float) (NameValidator.parseNumber(runNode
                                                    .getAttributes().getNamedItem("sz").getValue()) / 100.0));
                                        }
                                        if (runNode.getAttributes().getNamedItem("spc") != null) {
                                            portionFormat.setSpacing((float) (NameValidator.parseNumber(runNode
                                                    .getAttributes().getNamedItem("spc").getValue()) / 100.0));
                                        }
                                    }
                                }
                            }
                        }
                        XmlNodeList autofitNodes = bodyProperties.item(0).selectNodes("a:normAutofit", namespaces);
                        if (autofitNodes.getCount() == 1) {
                            if (autofitNodes.item(0).getAttributes().getNamedItem("fontScale") != null) {
                                format.setFontScale(NameValidator.parseNumber(autofitNodes.item(0).getAttributes()
                                        .getNamedItem("fontScale").getValue()) / 100000.0F);
                            }
                            if (autofitNodes.item(0).getAttributes().getNamedItem("lnSpcReduction") != null) {
                                format.setLineSpacingReduction(NameValidator.parseNumber(autofitNodes.item(0)
                                        .getAttributes().getNamedItem("lnSpcReduction").getValue()) / 100000.0F);
                                IGenericEnumerator<IParagraph> enumerator = frame.getParagraphs().iterator();
                                try {
                                    while (enumerator.hasNext()) {
                                        enumerator.next().getParagraphFormat().setSpaceWithin(100.0F);
                                    }
                                } finally {
                                    if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                                        enumerator.dispose();
                                    }
                                }
                            }
                            format.setAutofitTypeInternal((byte) 1);
                        }
                    } finally {
                        stream.dispose();
                    }
                }
            }
        }
    }

    private static void readGeometryText(PresentationComponentHolder holder) {
        ShapeContext shapeContext = holder.getShape();
        ShapeRecordContainer record = shapeContext.getRecord();
        TextFrame frame = holder.getTextFrame();
        readTextFrameFormat(holder);
        ThreeDWriter.read(frame.getParentShape().getThreeDFormat(), true, shapeContext);
        frame.getParagraphs().clear();
        ComplexProperty textProperty = (ComplexStringProperty) TypeHelper.castTo(record.getOptionsContainer()
                .getOptions().get(192), ComplexStringProperty.class);
        if (textProperty == null) {
            throw new InvalidOperationException();
        }
        if (record.getInfo().getFlags() == 136) {
            frame.textFormat.getVerticalInfo().setValue((byte) 1);
        }
        String text = ShapeExporter2.decodeString(textProperty.getValue());
        ParagraphCollection paragraphs = (ParagraphCollection) frame.getParagraphs();
        int[] position = {0};
        int lastPosition = 0;
        while (true) {
            String line = LineTokenizer.nextLine(text, position);
            if (line == null) {
                break;
            }
            lastPosition = position[0];
            Paragraph paragraph = (Paragraph) paragraphs.addNewParagraph();
            paragraph.getParagraphFormat().setAlignment(1);
            addPortion((PortionCollection) paragraph.getPortions(), (ParagraphFormat) paragraph.getParagraphFormat(),
                    line, shapeContext);
            paragraph.setLast(true);
        }
        if (lastPosition < text.length() - 1) {
            String rest = lastPosition != 0
                    ? StringHelper.substring(text, lastPosition, text.length() - lastPosition) : text;
            Paragraph paragraph = (Paragraph) paragraphs.addNewParagraph();
            paragraph.getParagraphFormat().setAlignment(1);
            addPortion((PortionCollection) paragraph.getPortions(), (ParagraphFormat) paragraph.getParagraphFormat(),
                    rest, shapeContext);
            paragraph.setLast(true);
        }
        finishRead(holder);
    }

    private static void finishRead(PresentationComponentHolder holder) {
        if (holder.isLegacy()) {
            holder.getTextFrame().textFormat.setLayoutMode((byte) 1);
        }
        ShapeFormatHelper.applyLayout(holder);
        if (holder.isLegacy()) {
            ShapeAdjustmentReader.readAdjustments(holder);
        }
    }

    public static class TextRunBuilder {
        private int position;
        private int runIndex;
        private int runOffset;
        private int runLength;
        private List<TextRun> runs = new List<>();
        private int remaining = 0;
        private final StyleNode styleNode;

        // Splits the text into runs at paragraph breaks ('\r')
        TextRunBuilder(String text, StyleNode styleNode) {
            this.styleNode = styleNode;
            int length = text.length();
            Character character = '\r';
            if (length < 1) {
                TextRun run = new TextRun(this.styleNode);
                run.text = StringHelper.concatChar("", character);
                (runs = new List<>()).addItem(run);
                return;
            }
            runs = new List<>();
            char[] separators = {'\r'};
            int i = 0;
            int paragraphIndex = 0;
            while (i < length) {
                int separatorIndex = StringHelper.indexOfAny(text, separators, i);
                if (separatorIndex < 0) {
                    if (i < length) {
                        TextRun run = new TextRun(this.styleNode);
                        runs.addItem(run);
                        run.text = StringHelper.substring(text, i, length - i);
                        run.paragraphIndex = paragraphIndex;
                        i = length;
                    }
                    continue;
                }
                if (separatorIndex > i) {
                    TextRun run = new TextRun(this.styleNode);
                    runs.addItem(run);
                    run.text = StringHelper.substring(text, i, separatorIndex - i);
                    run.paragraphIndex = paragraphIndex;
                }
                TextRun run = new TextRun(this.styleNode);
                runs.addItem(run);
                run.text = StringHelper.concatChar("", character);
                run.paragraphIndex = paragraphIndex;
                i = separatorIndex + 1;
                paragraphIndex++;
            }
            if (!isEmpty()) {
                TextRun run = new TextRun(this.styleNode);
                runs.addItem(run);
                run.text = StringHelper.concatChar("", character);
                run.paragraphIndex = paragraphIndex;
            }
        }

        private void fillMissingFonts(IPortionFormat format, FontEntryCollection fonts) {
            if (format.getLatinFont() == null) {
                format.setLatinFont(fonts.getEntry(65535).getFontData());
            }
            if (format.getEastAsianFont() == null) {
                format.setEastAsianFont(fonts.getEntry(65535).getFontData());
            }
            if (format.getComplexScriptFont() == null) {
                format.setComplexScriptFont(fonts.getEntry(65535).getFontData());
            }
        }

        private void applyPlaceholderField(Portion portion, FieldType type, boolean addField) {
            if (addField) {
                portion.addField(type);
            } else if ("*".equals(portion.getText())) {
                portion.setText(StringHelper.EMPTY_STRING);
            }
        }

        private void copyFontProperties(TextCharProperties target, TextCharProperties source) {
            target.setFontName(source.getFontName().getValueOrDefault());
            target.setBold(source.getBold());
            target.setItalic(source.getItalic());
            target.setUnderline(source.getUnderline());
        }

        private boolean isFontUnset(TextCharProperties properties) {
            return !properties.getFontName().hasValue() && properties.getBold() == -1 && properties.getItalic() == -1
                    && properties.getUnderline() == -1;
        }

        private void selectRun(int index) {
            if (index >= 0 && index < runs.size()) {
                this.runIndex = index;
                runLength = runs.get_Item(index).text.length();
                runOffset = 0;
            }
        }

        final void reset() {
            selectRun(0);
            remaining = 0;
            position = 0;
        }

        final void setRemaining(int remaining) {
            if (isDepleted()) {
                throw new PptException("The previous run isn't depleted!");
            }
            this.remaining = remaining;
        }

        public final void applyFields(List<TextRecord> list) {
            List.Enumerator<TextRecord> enumerator = list.iterator();
            try {
                while (enumerator.hasNext()) {
                    TextRecord record = enumerator.next();
                    reset();
                    if (record.getPosition() > 0) {
                        setRemaining(record.getPosition());
                        while (isDepleted()) {
                            nextRun();
                        }
                    }
                    setRemaining(1);
                    TextRun run = nextRun();
                    if (run == null) {
                        continue;
                    }
                    switch (record.getCode() & 0xffff) {
                        case 4056:
                            run.fieldType = 20;
                            break;
                        case 4087:
                            run.fieldType = ((DateTimeFieldAtom) record).getFormat() & 0xff;
                            break;
                        case 4088: {
                            GenericDateFieldAtom dateAtom = (GenericDateFieldAtom) record;
                            run.fieldType = 0;
                            break;
                        }
                        case 4089:
                            run.fieldType = 22;
                            break;
                        case 4090:
                            run.fieldType = 21;
                            break;
                        case 4117: {
                            RtfDateTimeFieldAtom rtfAtom = (RtfDateTimeFieldAtom) record;
                            if (rtfAtom.getIndex() > -1 && rtfAtom.getIndex() < run.text.length()) {
                                run.text = StringHelper.replaceCharWith(run.text,
                                        Char.toUpper(run.text.charAt(rtfAtom.getIndex())), rtfAtom.getText());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        final void applyHyperlinks(List<InteractiveRecord> list, PresentationComponentHolder holder) {
            if (list != null && list.size() >= 1) {
                SortedList mouseOverRanges = new SortedList<>();
                SortedList clickRanges = new SortedList<>();
                InteractiveInfoAtom info = null;
                boolean pending = false;
                for (int i1 = 0; i1 < list.size(); i1++) {
                    if (TypeHelper.isInstance(list.get_Item(i1), InteractiveInfoContainer.class)) {
                        info = ((InteractiveInfoContainer) list.get_Item(i1)).getInfoAtom();
                        if (info != null) {
                            pending = true;
                        }
                    } else if (TypeHelper.isInstance(list.get_Item(i1), TextInteractiveInfoAtom.class) && pending) {
                        TextInteractiveInfoAtom infoAtom = (TextInteractiveInfoAtom) list.get_Item(i1);
                        int length = infoAtom.getEnd() - infoAtom.getStart();
                        if (length > 0) {
                            RunSpan span = new RunSpan();
                            span.length = length;
                            span.info = info;
                            short kind = infoAtom.getKind();
                            Integer start = infoAtom.getStart();
                            if (kind == 1) {
                                mouseOverRanges.addItem(start, span.copy());
                            } else {
                                clickRanges.addItem(start, span.copy());
                            }
                        }
                        pending = false;
                    }
                }
                if (mouseOverRanges.size() > 0) {
                    reset();
                    IGenericEnumerator enumerator = mouseOverRanges.iterator();
                    try {
                        while (enumerator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) enumerator.next();
                            if (position < ((Integer) pair.getKey()).intValue()) {
                                setRemaining(((Integer) pair.getKey()).intValue() - position);
                            }
                            while (isDepleted()) {
                                nextRun();
                            }
                            setRemaining(((RunSpan) pair.getValue()).length);
                            Hyperlink hyperlink = HyperlinkConverter.fromHyperlinkRecord(((RunSpan) pair.getValue()).info,
                                    holder.getShape());
                            while (isDepleted()) {
                                TextRun run = nextRun();
                                if (run != null) {
                                    run.mouseOverHyperlink = hyperlink;
                                }
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                            enumerator.dispose();
                        }
                    }
                }
                if (clickRanges.size() > 0) {
                    reset();
                    IGenericEnumerator enumerator = clickRanges.iterator();
                    try {
                        while (enumerator.hasNext()) {
                            KeyValuePair pair = (KeyValuePair) enumerator.next();
                            if (position < ((Integer) pair.getKey()).intValue()) {
                                setRemaining(((Integer) pair.getKey()).intValue() - position);
                            }
                            while (isDepleted()) {
                                nextRun();
                            }
                            setRemaining(((RunSpan) pair.getValue()).length);
                            Hyperlink hyperlink = HyperlinkConverter.fromHyperlinkRecord(((RunSpan) pair.getValue()).info,
                                    holder.getShape());
                            while (isDepleted()) {
                                TextRun run = nextRun();
                                if (run != null) {
                                    run.clickHyperlink = hyperlink;
                                }
                            }
                        }
                    } finally {
                        if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                            enumerator.dispose();
                        }
                    }
                }
            }
        }

        final void buildParagraphs(PresentationComponentHolder holder) {
            SlideResourceCache resources = holder.getFontCache();
            TextFrame frame = holder.getTextFrame();
            IParagraphCollection paragraphs = frame.getParagraphs();
            paragraphs.clear();
            if (isEmpty()) {
                return;
            }
            int size = this.runs.size();
            List<TextRun> runs = this.runs;
            int last = size - 1;
            runs.get_Item(last).text = StringHelper.truncate(this.runs.get_Item(last).text,
                    this.runs.get_Item(last).text.length() - 1);
            boolean isRightToLeft = holder.isRightToLeft();
            ParagraphStyleList paragraphStyles = holder.getParagraphData();
            ParagraphFormat baseFormat = new ParagraphFormat(null);
            int i1 = 0;
            boolean formatApplied = false;
            ParagraphPropertiesBase currentProperties = null;
            TextCharProperties currentCharProperties = null;
            ParagraphFormat paragraphFormat = null;
            Paragraph paragraph = null;
            PortionFormat runFormat = null;
            int currentParagraphIndex = -1;
            while (i1 < size) {
                TextRun run = this.runs.get_Item(i1);
                ParagraphFormat level;
                if (frame.textFormat.getStyle() != null) {
                    level = (ParagraphFormat) frame.textFormat.getStyle().getLevel(run.depth);
                } else {
                    level = null;
                }
                RunStyleRef runStyleRef;
                if (run.getStyleNode() != null && run.getStyleNode().getRunStyles()[0] != null) {
                    runStyleRef = run.getStyleNode().getRunStyles()[0];
                } else {
                    runStyleRef = null;
                }
                TextParagraphProperties paragraphProperties = run.paragraphProperties;
                if (currentProperties != paragraphProperties) {
                    if (paragraphProperties != null) {
                        paragraphFormat = new ParagraphFormat(baseFormat, frame);
                        PlaceholderStyleWriter.applyParagraphRecord(paragraphProperties, null, paragraphFormat,
                                resources);
                        paragraphFormat.setDepth(run.depth);
                        currentProperties = paragraphProperties;
                    } else {
                        currentProperties = paragraphProperties;
                        paragraphFormat = null;
                    }
                }
                TextCharProperties styleCharProperties;
                if (runStyleRef != null) {
                    TextCharProperties charProperties = run.characterProperties;
                    if (charProperties == null) {
                        styleCharProperties = runStyleRef.getStyle();
                    } else if (!isFontUnset(charProperties)) {
                        styleCharProperties = null;
                    } else {
                        styleCharProperties = new TextCharProperties();
                        styleCharProperties.copyFrom(run.characterProperties);
                        copyFontProperties(styleCharProperties, runStyleRef.getStyle());
                    }
                } else {
                    styleCharProperties = null;
                }
                TextCharProperties charProperties = run.characterProperties;
                if (currentCharProperties != charProperties) {
                    runFormat = new PortionFormat(paragraphFormat);
                    if (charProperties != null) {
                        PlaceholderStyleWriter.applyRunStyle(charProperties, runFormat,
                                FontCacheProvider.fontCacheOf(holder), holder);
                        PlaceholderStyleWriter.applyEffects(runFormat, holder);
                        if (level != null && runFormat.getEffectFormat().getOuterShadowEffect() != null
                                && runFormat.getFillFormat().getFillType() == -1) {
                            FillFormat levelFill = level.getDefaultPortionFormatInternal().getFillFormatInternal();
                            if (levelFill != null && (levelFill.getFillType() == 1
                                    && MathUtil.round(((ColorFormat) levelFill.getSolidFillColor()).getRgbValue()
                                    .getChannel(), 2) <= 0.5)) {
                                ((ColorFormat) runFormat.getEffectFormat().getOuterShadowEffect().getShadowColor())
                                        .setColor(ColorConstants.getDefault().toColor());
                            }
                        }
                        if (runStyleRef != null && level != null) {
                            if (runFormat.getFontBold() == 0
                                    && level.getDefaultPortionFormatInternal().getFontBold() == 0
                                    && runStyleRef.getStyle().getBold() == 0) {
                                runFormat.setFontBold((byte) 1);
                            }
                            if (runFormat.getFontItalic() == 0
                                    && level.getDefaultPortionFormatInternal().getFontItalic() == 0
                                    && runStyleRef.getStyle().getItalic() == 0) {
                                runFormat.setFontItalic((byte) 1);
                            }
                        }
                    }
                } else {
                    charProperties = currentCharProperties;
                }
                if (paragraphStyles != null) {
                    byte styleIndex = level != null && level.getBulletFormat().getStyleRef().getLevelValue().hasValue()
                            ? ((Byte) level.getBulletFormat().getStyleRef().getLevelValue().getValue()).byteValue()
                            : (byte) 0;
                    if (charProperties != null && charProperties.getLevelValue().hasValue()) {
                        styleIndex = (Byte) charProperties.getLevelValue().getValue();
                    }
                    TextBodyConverter.applyBullet(paragraphFormat, level, styleIndex, paragraphStyles, resources,
                            currentProperties != null && !currentProperties.isNone()
                            && paragraphFormat.getBulletFormat().getType() != 0);
                }
                TextSpecialInfo specialInfo = run.specialInfo;
                if (specialInfo != null) {
                    PlaceholderStyleWriter.applySpanStyle(specialInfo, paragraphFormat, runFormat);
                }
                int paragraphIndex = run.paragraphIndex;
                if (currentParagraphIndex != paragraphIndex) {
                    paragraph = new Paragraph();
                    paragraphs.add(paragraph);
                    paragraph.getPortions().clear();
                    currentParagraphIndex = paragraphIndex;
                    formatApplied = false;
                }
                if (!formatApplied) {
                    if (paragraphFormat != null) {
                        ((ParagraphFormat) paragraph.getParagraphFormat()).copyFrom(paragraphFormat);
                        formatApplied = true;
                    }
                    paragraph.getParagraphFormat().setDepth(run.depth);
                }
                if (run.text.length() == 1 && run.text.charAt(0) == '\r') {
                    run.text = "";
                }
                Portion portion = new Portion(run.text);
                IPortionFormat portionFormat = portion.getPortionFormat();
                i1++;
                if (i1 == size && run.text.length() == 0 && run.characterProperties != null && paragraph != null
                        && size > 1) {
                    paragraph.setEndParagraphPortionFormat(portionFormat);
                } else {
                    paragraph.getPortions().add(portion);
                }
                if (runFormat != null) {
                    ((PortionFormat) portionFormat).copyFrom(runFormat);
                }
                if (styleCharProperties != null) {
                    PortionFormat styleFormat = new PortionFormat((ParagraphFormat) paragraph.getParagraphFormat());
                    PlaceholderStyleWriter.applyRunStyle(styleCharProperties, styleFormat,
                            FontCacheProvider.fontCacheOf(holder), holder);
                    fillMissingFonts(styleFormat, resources.getPresentationState().getFontManager().getFonts());
                }
                if (paragraphStyles != null) {
                    short styleIndex;
                    if (charProperties != null && charProperties.getLevelValue().hasValue()) {
                        styleIndex = (short) (((Byte) charProperties.getLevelValue().getValue()).byteValue() & 0xff);
                    } else {
                        styleIndex = 0;
                    }
                    if (styleIndex < paragraphStyles.getEntries().size()) {
                        ParagraphStyleEntry styleEntry = (ParagraphStyleEntry) paragraphStyles.getEntries()
                                .get_Item(styleIndex);
                        if (!styleEntry.getIndentSpec().isCharStyle()) {
                            ((PortionFormat) portionFormat).getRichFormat().setValue(styleEntry.getIndentSpec()
                                    .getValue());
                        }
                    }
                }
                int fieldType = run.fieldType;
                if (fieldType != -1) {
                    FieldType placeholderField;
                    switch (fieldType) {
                        case 20:
                            portion.addField(FieldType.getSlideNumber());
                            break;
                        case 21:
                            placeholderField = FieldType.getFooter();
                            applyPlaceholderField(portion, placeholderField, isRightToLeft);
                            break;
                        case 22:
                            placeholderField = FieldType.getHeader();
                            applyPlaceholderField(portion, placeholderField, isRightToLeft);
                            break;
                        default:
                            if (fieldType >= 0 && fieldType < 17) {
                                portion.addField(GeometryHelper.createAutoNumber(fieldType,
                                        PlaceholderStyleWriter.lookupLanguage(portionFormat.getLanguageId()).getCode()));
                            }
                            break;
                    }
                }
                Hyperlink clickHyperlink = run.clickHyperlink;
                if (clickHyperlink != null) {
                    clickHyperlink.applyTo(portionFormat);
                    portionFormat.setHyperlinkClick(run.clickHyperlink);
                }
                Hyperlink mouseOverHyperlink = run.mouseOverHyperlink;
                if (mouseOverHyperlink != null) {
                    mouseOverHyperlink.applyTo(portionFormat);
                    portionFormat.setHyperlinkMouseOver(run.mouseOverHyperlink);
                }
                PortionFormat richFormat = (PortionFormat) portionFormat;
                // Split the portion where the character class changes so that one class gets the alternate font
                if (richFormat.getRichFormat().getValue() != null && portion.resolveText().length() > 1
                        && portion.getField() == null && portionFormat.getLatinFont() != null
                        && (((FontData) portionFormat.getLatinFont()).getFlags() & 0xff) > 2) {
                    IFontData data = richFormat.getRichFormat().getValue();
                    TextBuilder textBuilder = new TextBuilder();
                    int i4 = 0;
                    boolean previousClass = false;
                    boolean currentClass = false;
                    while (i4 < portion.resolveText().length()) {
                        char charAt = portion.resolveText().charAt(i4);
                        currentClass = CharClassifier.isLetterOrDigit(charAt);
                        if (previousClass != currentClass && textBuilder.getLength() > 0) {
                            Portion part = new Portion(portion);
                            part.replaceText(textBuilder.toString());
                            if (previousClass) {
                                part.getPortionFormat().setLatinFont(data);
                            }
                            paragraph.getPortions().add(part);
                            textBuilder.clear(0);
                        }
                        textBuilder.append(charAt);
                        i4++;
                        previousClass = currentClass;
                    }
                    if (textBuilder.getLength() > 0) {
                        Portion part = new Portion(portion);
                        part.replaceText(textBuilder.toString());
                        if (currentClass) {
                            part.getPortionFormat().setLatinFont(data);
                        }
                        paragraph.getPortions().add(part);
                    }
                    paragraph.getPortions().remove(portion);
                }
                currentCharProperties = charProperties;
            }
        }

        final void applyMasterTextProps(MasterTextPropAtom atom) {
            reset();
            List.Enumerator<MasterTextPropRun> enumerator = atom.getEntries().iterator();
            try {
                while (enumerator.hasNext()) {
                    MasterTextPropRun masterRun = enumerator.next();
                    setRemaining((int) masterRun.getLength());
                    while (isDepleted()) {
                        TextRun run = nextRun();
                        if (run != null) {
                            run.depth = (short) masterRun.getIndentLevel();
                        }
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        final void applyStyleTextProps(StyleTextPropAtom atom) {
            reset();
            ParagraphRun[] paragraphRuns = atom.getParagraphRuns();
            for (ParagraphRun paragraphRun : paragraphRuns) {
                setRemaining((int) paragraphRun.getLength());
                while (isDepleted()) {
                    TextRun run = nextRun();
                    if (run != null) {
                        run.paragraphRun = paragraphRun;
                        run.depth = (short) paragraphRun.getLevel();
                        run.paragraphProperties = paragraphRun.getProps();
                    }
                }
            }
            reset();
            CharacterRun[] characterRuns = atom.getCharacterRuns();
            for (CharacterRun characterRun : characterRuns) {
                setRemaining((int) characterRun.getLength());
                while (isDepleted()) {
                    TextRun run = nextRun();
                    if (run != null) {
                        run.characterRun = characterRun;
                        run.characterProperties = characterRun.getStyle();
                    }
                }
            }
        }

        final void applySpecialInfo(TextSpecialInfoAtom atom) {
            reset();
            for (SpecialInfoRun specialInfoRun : atom.getRuns()) {
                setRemaining((int) specialInfoRun.getLength());
                while (isDepleted()) {
                    TextRun run = nextRun();
                    if (run != null) {
                        run.specialInfo = specialInfoRun.getStyle();
                    }
                }
            }
        }

        final boolean isDepleted() {
            return remaining > 0;
        }

        final boolean isEmpty() {
            return runs.size() == 0;
        }

        // Consumes the remaining characters, splitting the current run where the count ends inside it
        final TextRun nextRun() {
            TextRun result;
            do {
                int remaining = this.remaining;
                if (remaining <= 0) {
                    return null;
                }
                int runLength = this.runLength;
                int runOffset = this.runOffset;
                int available = runLength - runOffset;
                if (remaining >= available) {
                    position += available;
                    this.remaining = remaining - available;
                    result = runs.get_Item(runIndex);
                    selectRun(runIndex + 1);
                } else {
                    position += remaining;
                    this.runOffset = runOffset + remaining;
                    this.remaining = 0;
                    TextRun tail = new TextRun(runs.get_Item(runIndex), this.runOffset, styleNode);
                    result = runs.get_Item(runIndex);
                    runs.insertItem(++runIndex, tail);
                    selectRun(runIndex);
                }
            } while (result == null);
            return result;
        }

        public static class RunSpan extends ValueType {
            private static final StringSwitchMap VERTICAL_TYPES = new StringSwitchMap("horz", "vert", "vert270",
                    "wordArtVert", "eaVert", "mongolianVert", "wordArtVertRtl");
            int length;
            InteractiveInfoAtom info;

            private boolean equalsRun(RunSpan other) {
                return other.length == length && ObjectExtensions.objectsEqual(other.info, info);
            }

            @Override
            public Object Clone() {
                return copy();
            }

            @Override
            public void CloneTo(Object o) {
                copyTo((RunSpan) o);
            }

            @Override
            public Object clone() {
                return copy();
            }

            public RunSpan copy() {
                RunSpan span = new RunSpan();
                copyTo(span);
                return span;
            }

            public void copyTo(RunSpan span) {
                span.length = length;
                span.info = info;
            }

            @Override
            public boolean equals(Object o) {
                if (ObjectExtensions.referenceEquals(null, o)) {
                    return false;
                }
                if (ObjectExtensions.referenceEquals(this, o)) {
                    return true;
                }
                if (!(o instanceof RunSpan)) {
                    return false;
                }
                return equalsRun((RunSpan) o);
            }
        }
    }

    public static class TextRun {
        String text = "";
        int paragraphIndex = 0;
        short depth = 0;
        ParagraphRun paragraphRun = null;
        TextParagraphProperties paragraphProperties = null;
        CharacterRun characterRun = null;
        TextCharProperties characterProperties = null;
        TextSpecialInfo specialInfo = null;
        Hyperlink clickHyperlink = null;
        Hyperlink mouseOverHyperlink = null;
        int fieldType = -1;
        private final StyleNode styleNode;

        TextRun(TextRun source, int splitIndex, StyleNode styleNode) {
            if (splitIndex < 1) {
                throw new ArgumentOutOfRangeException("textSplitIndex", "Start index for split the text too small!");
            }
            if (splitIndex + 1 > source.text.length()) {
                throw new ArgumentOutOfRangeException("textSplitIndex",
                        StringHelper.concatAll("Invalid start index for split the text (",
                        StringExtensions.toStringValue(source.text.length()), " by ",
                        StringExtensions.toStringValue(splitIndex), ")!"));
            }
            this.styleNode = styleNode;
            text = StringHelper.substringFrom(source.text, splitIndex);
            source.text = StringHelper.substring(source.text, 0, splitIndex);
            paragraphIndex = source.paragraphIndex;
            depth = source.depth;
            paragraphRun = source.paragraphRun;
            paragraphProperties = source.paragraphProperties;
            characterRun = source.characterRun;
            characterProperties = source.characterProperties;
            specialInfo = source.specialInfo;
            clickHyperlink = source.clickHyperlink;
            mouseOverHyperlink = source.mouseOverHyperlink;
        }

        TextRun(StyleNode styleNode) {
            this.styleNode = styleNode;
        }

        public final StyleNode getStyleNode() {
            return styleNode;
        }
    }

    public static class HyperlinkRange {
        Hyperlink hyperlink;
        int endIndex;
        int startIndex;
        String text;

        private HyperlinkRange() {}
    }
}
