/*
 * Holds the four insets l, t, r and b of a rectangle element as doubles. Reading parses each
 * attribute as a long and divides it by 12700; writing multiplies back, rounds half to even and
 * formats the result, so 38100 is stored as 3.0 and written back as 38100. Insets missing from the
 * input stay NaN from resetFields and are left out on writing. Child elements carry no data and
 * are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

    public class RectInsets extends ElementBase
    {
        /**
         * The index order matches case numbers 0–3 in both lookups of readAttributes.
         */
        private static final com.aspose.slides.internal.util.NameIndex lookupNames = new com.aspose.slides.internal.util.NameIndex("l", "t", "r", "b");
        private double left;
        private double top;
        private double right;
        private double bottom;
        
        public RectInsets()
        {
            init();
        }
        
        public RectInsets(XmlReader reader)
        {
            parseElement(reader);
        }
        
        private void readAttributes(XmlReader reader)
        {
            while (reader.moveToNextAttribute())
            {
                if ("xmlns".equals(reader.getAttributePrefix()))
                    continue;
                
                boolean handled = true;
                
                // Matches on the attribute name as written first. If that fails, resolveName gives
                // a second name to try, and an attribute that matches neither is ignored.
                switch (lookupNames.indexOf(reader.getAttributeName()))
                {
                    case 0 /*l*/:
                        // The double divisor keeps the fraction: 6350 gives 0.5, where integer
                        // division would give 0.
                        this.left = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                        break;
                    case 1 /*t*/:
                        this.top = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                        break;
                    case 2 /*r*/:
                        this.right = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                        break;
                    case 3 /*b*/:
                        this.bottom = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                        break;
                    
                    default:
                        handled = false;
                        break;
                }
                
                if (!handled)
                {
                    switch (lookupNames.indexOf(resolveName(reader)))
                    {
                        case 0 /*l*/:
                            this.left = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                            break;
                        case 1 /*t*/:
                            this.top = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                            break;
                        case 2 /*r*/:
                            this.right = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                            break;
                        case 3 /*b*/:
                            this.bottom = com.aspose.slides.ms.System.Xml.NameValidator.parseLong(reader.getAttributeValue()) / 12700.0;
                            break;
                    }
                }
            }
            
            reader.moveToElement();
        }
        
        @Override
        protected void resetFields()
        {
            // NaN marks an inset absent from the input. writeContent omits an inset that is NaN.
            this.left = Double.NaN;
            this.top = Double.NaN;
            this.right = Double.NaN;
            this.bottom = Double.NaN;
        }
        
        @Override
        protected void parseContent(XmlReader reader)
        {
            String elementName = reader.getLocalName();
            readAttributes(reader);
            if (reader.isEmptyElement())
            {
                return;
            }
            
            boolean needRead = false;
            // Reads until this element's own end tag; needRead keeps the node that skipNode moved
            // to from being passed over by another readNextNode.
            while (((needRead && !reader.isEof()) || reader.readNextNode()) && (reader.getNodeType() != XmlNodeKind.EndElement
                || !com.aspose.slides.ms.System.StringUtil.equals(reader.getLocalName(), elementName)))
            {
                needRead = false;
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;
                
                switch (lookupNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skipNode();
                        needRead = true;
                        break;
                }
            }
        }
        
        @Override
        public void writeContent(String nsPrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
        {
            // Prefix and element name both come from the caller, so the same class can write any
            // element with this attribute layout.
            writer.writeStartElement(nsPrefix, elementName, null);
            
            // roundHalfEven breaks ties toward the even integer, so a product of exactly 12700.5
            // is written as 12700 and 12701.5 as 12702.
            if (!Double.isNaN(this.left))
                writer.writeUriAttribute("l", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(com.aspose.slides.internal.runtime.TypeHelper.formatLong(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.left * 12700.0), 14)));
            if (!Double.isNaN(this.top))
                writer.writeUriAttribute("t", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(com.aspose.slides.internal.runtime.TypeHelper.formatLong(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.top * 12700.0), 14)));
            if (!Double.isNaN(this.right))
                writer.writeUriAttribute("r", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(com.aspose.slides.internal.runtime.TypeHelper.formatLong(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.right * 12700.0), 14)));
            if (!Double.isNaN(this.bottom))
                writer.writeUriAttribute("b", com.aspose.slides.ms.System.Xml.NameValidator.formatLong(com.aspose.slides.internal.runtime.TypeHelper.formatLong(com.aspose.slides.ms.System.MathUtil.roundHalfEven(this.bottom * 12700.0), 14)));
            
            writer.writeEndElement();
        }
        
        @Override
        protected void onConstructed()
        {
        }
        
        @Override
        protected void initDelegates()
        {
        }
    }
