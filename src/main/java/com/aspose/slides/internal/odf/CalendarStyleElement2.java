/*
 * Reads and writes an element that carries one number:calendar attribute value, kept in
 * calendarStyle. Parsing takes that attribute from the reader and passes over every child element.
 * Writing emits the start tag, the attribute when it is set, and the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CalendarStyleElement2
      extends ElementBase
{

   /**
    * The key list has one entry, so a lookup result of 0 means the attribute name matched
    * number:calendar.
    */
   private static final com.aspose.slides.internal.util.NameIndex calendarKeys = new com.aspose.slides.internal.util.NameIndex("number:calendar");
   private String calendarStyle;


   public CalendarStyleElement2()
   {
      init();
   }

   public CalendarStyleElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
   {
      parseElement(reader);
   }

   /**
    * Walks every attribute of the current element and ignores xmlns-prefixed namespace
    * declarations. A match on either the raw qualified name or the resolved name stores the value,
    * and any other attribute is dropped.
    */
   private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
   {
      while (reader.moveToNextAttribute())
      {
         if ("xmlns".equals(reader.getPrefix()))
         {
            continue;
         }
         int handled = 1;
         if (calendarKeys.indexOf(reader.getName()) != 0)
         {
            handled = 0;
         }
         else
         {
            calendarStyle = reader.getValue();
         }
         // retry with the resolved name
         if (handled == 0 && calendarKeys
               .indexOf(resolveName(reader)) == 0)
         {
            calendarStyle = reader.getValue();
         }
      }
      // Returns the reader from the last attribute to the element node, so the isEmptyElement
      // check and read loop in parseContent start from the element.
      reader.moveToElement();
   }

   @Override
   protected void resetFields()
   {
   }

   @Override

   protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
   {
      final String elementName = reader.getLocalName();
      readAttributes(reader);
      if (reader.isEmptyElement())
      {
         return;
      }
      // set after a skipped child, since skipping already moved the reader on
      boolean skipped = false;

      while (true)
      {
         if ((!skipped || reader.isEOF()) && !reader.read())
         {
            break;
         }

         if (reader.getNodeType() != XmlNodeKind.EndElement)
         {
            if (reader.getNodeType() == XmlNodeKind.Element)
            {

               String localName = reader.getLocalName();

               // Every child element is passed over whatever its name, so nested content never
               // reaches this object.
               calendarKeys.indexOf(localName);
               reader.skip();
               skipped = true;
               continue;
            }
         }
         else
         {
            // Only an end tag with this element's own local name ends the loop; a failed read at
            // the end of input ends it too.
            if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
            {
               break;
            }
         }
         skipped = false;

      }
   }

   @Override
   public void writeContent(String prefix,
                            final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                            String localName)
   {
      writer.writeStartElement(prefix, localName, null);
      // A null calendarStyle writes an empty element with no namespace declaration.
      if (calendarStyle != null)
      {
         if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
         {
            writer.writeQualifiedAttribute("xmlns",
                                           "odfnum",
                                           null,
                                           "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
         }
         writer.writeUriAttribute("number:calendar", calendarStyle);
      }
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
