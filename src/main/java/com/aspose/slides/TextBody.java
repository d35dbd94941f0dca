package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.geometry.LayoutBounds;
import com.aspose.slides.internal.geometry.Rectangle;
import com.aspose.slides.internal.records.AbsoluteAnchorAtom;
import com.aspose.slides.internal.records.BinaryRecord;
import com.aspose.slides.internal.records.ChildAnchorAtom;
import com.aspose.slides.internal.records.OutlineTextRefAtom;
import com.aspose.slides.internal.records.RecordHeader;
import com.aspose.slides.internal.records.TextBytesAtom;
import com.aspose.slides.internal.records.TextCharsAtom;
import com.aspose.slides.internal.records.TextInfoAtom;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.streams.DataStream;
import com.aspose.slides.internal.text.TextEscaper;
import com.aspose.slides.ms.System.StringUtils;

public class TextBody
{
    private AxisRenderer owner;
    private DataStream context;
    private String text = null;
    private TextInfoAtom textInfo;
    private LayoutBounds bounds = new LayoutBounds(0, 0, 0, 0);

    TextBody(AxisRenderer value, DataStream renderer)
    {
        owner = value;
        context = renderer;
    }

    // Width available per character of the longest word.
    final int getCharsPerLine(boolean utf16)
    {
        if (utf16)
            text = TextEscaper.unescape(text);
        final int width = bounds.getWidth();
        String[] lines = StringUtils.split(getText(), new char[] { ' ', '\r', '\u000B' }, (short)1);
        if (lines.length == 0)
            return -1;
        int symWidth = 0;
        for (String s : lines)
        {
            if (symWidth < s.length())
                symWidth = s.length();
        }
        return symWidth > 0 ? width / symWidth : -1;
    }

    final String getText()
    {
        return text;

    }

    final void applyRecord(RecordHeader currentRecord)
    {
        switch (currentRecord.getType())
        {
            case 0xF00F:
            {
                AbsoluteAnchorAtom absoluteAnchor = new AbsoluteAnchorAtom();
                absoluteAnchor.read(context, currentRecord);
                bounds = new LayoutBounds(owner.transform(absoluteAnchor.getBounds().getLocation().toPoint()).toPoint(), absoluteAnchor.getBounds().getSize().toSize());
                break;
            }
            case 0xF010:
            {
                ChildAnchorAtom childAnchor = new ChildAnchorAtom();
                childAnchor.read(context, currentRecord);
                bounds = new LayoutBounds(childAnchor.getBounds().getLocation().toPoint(), childAnchor.getBounds().getSize().toSize());
                break;
            }
        }
    }

    final void readOutlinedText(RecordHeader record, List<BinaryRecord> drawingGroup)
    {
        RecordReader allReader = new RecordReader(record, context);
        try
        {
            while (true)
            {
                record = allReader.readNextRecord();
                if (record == null)
                    return;
                switch (record.getType())
                {
                    case 0x0FA0:
                    {
                        TextCharsAtom styleTextPropAtom = new TextCharsAtom(null);
                        styleTextPropAtom.read(context, record);
                        text = styleTextPropAtom.getText();
                        return;
                    }
                    case 0x0FA8:
                    {
                        TextBytesAtom tString = new TextBytesAtom(null);
                        tString.read(context, record);
                        text = tString.getText();
                        return;
                    }
                    case 0x0F9E:
                    {
                        OutlineTextRefAtom dgIdentifier = new OutlineTextRefAtom(null);
                        dgIdentifier.read(context, record);

                        if (dgIdentifier.getIndex() < drawingGroup.size())
                        {
                            BinaryRecord drawing = drawingGroup.get_Item(dgIdentifier.getIndex());
                            text = Operators.convert(Integer.valueOf(drawing.getRecordType()), 8) == 4000 ? ((TextCharsAtom)drawing).getText() : ((TextBytesAtom)drawing).getText();
                        }
                        else
                            throw new IndexOutOfRangeException("No outlined text!");

                        return;
                    }
                }
            }

        }
        finally
        {
            allReader.dispose();
        }

    }

    final TextInfoAtom getTextInfo()
    {
        return textInfo;
    }

    final Rectangle getBounds()
    {
        return bounds.toRectangle();
    }

    final void readTextInfo(RecordHeader record)
    {
        RecordReader allReader = new RecordReader(record, context);
        try
        {
            RecordHeader atom = allReader.findRecord(Operators.convert(3011, 9));
            if (atom != null)
            {
                textInfo = new TextInfoAtom();
                textInfo.read(context, atom);

            }
        }
        finally
        {
            allReader.dispose();
        }
    }

    final boolean hasTextInfo()
    {
        return textInfo != null && textInfo.getValue() >= 0;

    }
}
