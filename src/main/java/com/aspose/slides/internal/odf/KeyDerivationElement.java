/*
 * Holds the key derivation settings of a manifest encryption entry: derivation name, salt,
 * iteration count and key size, all read from attributes. parseContent takes the attributes and
 * skips every child element. writeContent writes name, salt and iteration count on every call, and
 * writes key size only when it differs from the all-ones marker set in resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class KeyDerivationElement
      extends ElementBase
{

   /**
    * All four entries are qualified attribute names. Positions 2 and 3 are parsed as unsigned
    * 32-bit numbers, and the others are kept as strings.
    */
   private static final com.aspose.slides.internal.util.NameIndex keyDerivationKeys = new com.aspose.slides.internal.util.NameIndex("manifest:key-derivation-name",
                                                                                                                                    "manifest:salt",
                                                                                                                                    "manifest:iteration-count",
                                                                                                                                    "manifest:key-size");
   private String keyDerivationName;
   /**
    * Unlike keySize, this field has no unset marker, and writeContent always emits it.
    */
   private long iterationCount;
   private String salt;
   private long keySize;

   public KeyDerivationElement()
   {
      init();
   }

   public KeyDerivationElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
   {
      parseElement(reader);
   }

   /**
    * Namespace declarations are passed over. Each other attribute is looked up first by its
    * qualified name and then by its resolved name, and a name that matches neither is ignored.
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

         String name = reader.getName();

         int index = keyDerivationKeys.indexOf(name);
         switch (index)
         {
            case 0:
            {
               handled = 1;
               keyDerivationName = reader.getValue();
               break;
            }
            case 1:
            {
               handled = 1;
               salt = reader.getValue();
               break;
            }
            case 2:
            {
               handled = 1;
               // Masking keeps the low 32 bits as a non-negative long, so any parsed count lies in
               // 0 to 4294967295.
               iterationCount = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
               break;
            }
            case 3:
            {
               handled = 1;
               // A parsed key size of 4294967295 equals the unset marker, so it is dropped when
               // written back.
               keySize = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
               break;
            }
            default:
            {
               handled = 0;
               break;
            }
         }
         if (handled == 0)
         {
            // retry with the resolved name
            index = keyDerivationKeys.indexOf(resolveName(reader));
            switch (index)
            {
               case 0:
               {
                  handled = 1;
                  keyDerivationName = reader.getValue();
                  break;
               }
               case 1:
               {
                  handled = 1;
                  salt = reader.getValue();
                  break;
               }
               case 2:
               {
                  handled = 1;
                  iterationCount = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
               case 3:
               {
                  handled = 1;
                  keySize = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
            }
         }
      }
      // Moves the reader back to the element, so the empty-element test that follows refers to the
      // element and not to an attribute.
      reader.moveToElement();
   }

   public final long getKeySize()
   {
      return this.keySize;
   }


   @Override
   protected void resetFields()
   {
      // all bits set marks the key size as not given
      keySize = 0xFFFFFFFFL;
   }

   public final void setIterationCount(long value)
   {
      iterationCount = value;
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

               // Children carry no data for this element, so each one is skipped whole, whatever
               // its name.
               keyDerivationKeys.indexOf(localName);
               reader.skip();
               skipped = true;
               continue;
            }
         }
         else
         {
            if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
            {
               break;
            }
         }
         skipped = false;

      }
   }

   public final void setKeyDerivationName(String value)
   {
      keyDerivationName = value;
   }

   @Override
   public void writeContent(String prefix,
                            final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                            String localName)
   {
      writer.writeStartElement(prefix, localName, null);
      // Name, salt and iteration count are written on every call, with no null or marker check.
      writer.writeUriAttribute("manifest:key-derivation-name", keyDerivationName);
      writer.writeUriAttribute("manifest:salt", salt);
      writer.writeUriAttribute("manifest:iteration-count", com.aspose.slides.ms.System.Xml.NameValidator.toString(iterationCount));
      // Only the low 32 bits decide whether the key size counts as set. For example, 256 is
      // written, but the 0xFFFFFFFF from resetFields is not.
      long value = keySize;
      if ((value & 0xFFFFFFFFL) != 0xFFFFFFFFL)
      {
         writer.writeUriAttribute("manifest:key-size", com.aspose.slides.ms.System.Xml.NameValidator.toString(value));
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

   /**
    * Passing 0xFFFFFFFF, or any value whose low 32 bits are all set, marks the key size as absent
    * for writeContent.
    */
   public final void setKeySize(long value)
   {
      keySize = value;
   }

   public final void setSalt(String value)
   {
      salt = value;
   }

   public final String getKeyDerivationName()
   {
      return this.keyDerivationName;
   }

   public final String getSalt()
   {
      return this.salt;
   }

   public final long getIterationCount()
   {
      return this.iterationCount;
   }
}
