package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.dom.AnchorElement;
import com.aspose.slides.internal.odf.DateFieldElement;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.dom.OdpNode;
import com.aspose.slides.internal.odf.TextSpaceElement;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

public class OdpSpanSerializer {
    public final static String ELEMENT_HYPERLINK = StringUtil.concat("text:", "a");
    private final static String ELEMENT_SPACE = StringUtil.concat("text:", "s");
    public final static String ELEMENT_LINE_BREAK = StringUtil.concat("text:", "line-break");
    public final static String ELEMENT_PAGE_NUMBER = StringUtil.concat("text:", "page-number");
    public final static String ELEMENT_DATE = StringUtil.concat("text:", "date");

    public static void readHyperlink(IPortionFormat portionFormat,
                                     AnchorElement aElement,
                                     OdpContext context)
    {
        if (aElement == null)
        {
            throw new ArgumentNullException("aElement");
        }

        portionFormat.getHyperlinkManager().setExternalHyperlinkClick(null);
        String value = aElement.getHref();
        if (!StringUtil.isNullOrEmpty(value))
        {
            if (StringUtil.startsWith(value, "#"))
            {
                portionFormat.setHyperlinkClick(new Hyperlink(false, value, 8));
                context.getOwner().getHyperlinks().addItem(
                        (Hyperlink)portionFormat.getHyperlinkClick());
            }
            else
            {
                ((Hyperlink)portionFormat.getHyperlinkClick()).setUrl(value);
            }
        }
    }

    public static void readSpan(Portion portion, OdpNode spanElement, OdpContext context, ReferenceKey key)
    {
        if (portion == null)
        {
            throw new ArgumentNullException("portion");
        }
        if (spanElement == null)
        {
            throw new ArgumentNullException("spanElementData");
        }

        if (spanElement.getChildren() != null && spanElement.getChildren().length != 0)
        {
            readSpanChildren(portion, spanElement, context, key);
        }
        else
        {
            portion.replaceText("");
            readSpanText(portion, spanElement.getText(), context, key);
        }
    }

    public static void readSpanText(Portion portion, String text, OdpContext context, ReferenceKey key) {

        if (OdpHelpers.hasName(key))
        {
            OdpTextWriter.appendText(portion, key.getName(), context);
        }

        if (OdpHelpers.hasText(text))
        {
            OdpTextWriter.appendText(portion, text, context);
        }        
    }

    private static void readSpanChildren(Portion portion, OdpNode spanElement, OdpContext context, ReferenceKey key)
    {
        TextBuilder sb = new TextBuilder();
        portion.replaceText("");
        readSpanText(portion, spanElement.getText(), context, key);
        String spanText = portion.resolveText();

        for (AnimationChildNode namedValue : spanElement.getChildren())
        {
            String additionalValue = null;
            if (ELEMENT_HYPERLINK.equals(namedValue.getName()))
            {
                AnchorElement aElement = (AnchorElement)namedValue.getValueAsExtends();
                for (AnimationChildNode value : aElement.getChildren())
                {
                    if ("_TEXT".equals(value.getName()))
                    {
                        additionalValue = (String)value.getValue();
                    }
                }
                readHyperlink(portion.getPortionFormat(), aElement, context);
            }
            else if (ELEMENT_LINE_BREAK.equals(namedValue.getName()))
            {
                sb.append("\u000b");
            }
            else if (ELEMENT_SPACE.equals(namedValue.getName()))
            {
                TextSpaceElement space = (TextSpaceElement)namedValue.getValueAsExtends();
                int count = (int)space.getCount();
                if (count > 0)
                {                    
                    sb.appendRepeat(' ', count);
                }
                else
                {
                    if (sb.getLength() == 0)
                    {
                        sb.appendChar(' ');
                    }
                }                
            }
            else if (ELEMENT_PAGE_NUMBER.equals(namedValue.getName()))
            {
                portion.addField("slidenum");
                ((Field)portion.getField()).setCulture(new Guid("93AE1883-0942-4AA3-9DB2-9C7C3A0314B1"));
                sb.append(StringUtil.concat("\u2039", "#", "\u203a"));
            }
            else if (ELEMENT_DATE.equals(namedValue.getName()))
            {
                DateFieldElement dfElement = (DateFieldElement)namedValue.getValueAsExtends();

                if (dfElement.getFixed() != 1)
                {                    
                    portion.addField(FieldType.getDateTime());
                    ((Field)portion.getField()).setCulture(new Guid("E8FD0B7A-F5DD-4F40-B4CB-3B2C354B893A"));
                }
                else
                {                    
                    if (!StringUtil.isNullOrEmpty(dfElement.getText()))
                    {
                        sb.append(dfElement.getText());
                    }
                }                
            }
            else
            {
                additionalValue = OdpHelpers.getElementText(namedValue);
            }

            if (additionalValue != null)
            {
                sb.append(additionalValue);
            }
        }

        portion.replaceText(StringUtil.concat(spanText, sb.toString()));
    }
}
