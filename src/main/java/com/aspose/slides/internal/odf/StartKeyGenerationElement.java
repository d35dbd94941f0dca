/*
 * Holds the start-key-generation settings of a manifest encryption entry: a required generation
 * name and an optional key size, both read from attributes. parseContent reads the attributes and
 * skips every child. writeContent writes the name, which a debug assertion checks. It writes the
 * key size only when that differs from the all-ones marker set by resetFields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StartKeyGenerationElement
      extends ElementBase
{

   /**
    * Position 0 is the generation name and position 1 is the key size; both are matched as
    * qualified attribute names.
    */
   private static final com.aspose.slides.internal.util.NameIndex startKeyGenerationKeys = new com.aspose.slides.internal.util.NameIndex(
   "manifest:start-key-generation-name",
   "manifest:key-size");
   private String startKeyGenerationName;
   private long keySize;

   public StartKeyGenerationElement()
   {
      init();
   }

   public StartKeyGenerationElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
   {
      parseElement(reader);
   }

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

         // An unmatched qualified name falls to default and gets one more try with the name from
         // resolveName. If that also fails, the attribute is ignored.
         int index = startKeyGenerationKeys.indexOf(name);
         switch (index)
         {
            case 0:
            {
               handled = 1;
               startKeyGenerationName = reader.getValue();
               break;
            }
            case 1:
            {
               handled = 1;
               // The mask keeps the low 32 bits as a value from 0 to 4294967295. A parsed
               // 4294967295 equals the unset marker and is not written back.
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
            index = startKeyGenerationKeys.indexOf(resolveName(reader));
            switch (index)
            {
               case 0:
               {
                  handled = 1;
                  startKeyGenerationName = reader.getValue();
                  break;
               }
               case 1:
               {
                  handled = 1;
                  keySize = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
            }
         }
      }
      // Moves back to the element node, so the empty-element check in parseContent sees the
      // element itself.
      reader.moveToElement();
   }


   @Override
   protected void resetFields()
   {
      // all bits set marks the key size as not given
      keySize = 0xFFFFFFFFL;
   }

   /**
    * Any value whose low 32 bits are all ones counts as no key size when writing.
    */
   public final void setKeySize(long value)
   {
      keySize = value;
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

               // No child element is used, so each one is skipped whole.
               startKeyGenerationKeys.indexOf(localName);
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

   public final void setStartKeyGenerationName(String value)
   {
      startKeyGenerationName = value;
   }

   @Override
   public void writeContent(String prefix,
                            final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                            String localName)
   {
      writer.writeStartElement(prefix, localName, null);
      // The name is required, and the assertion reports a null name before the attribute is
      // written.
      com.aspose.slides.internal.diagnostics.Debug.assertTrueWithMessage(startKeyGenerationName != null,
                                                                         "Required property \"Manifest_StartKeyGenerationName\" is uninitialized.");
      writer.writeUriAttribute("manifest:start-key-generation-name", startKeyGenerationName);
      // For example, a key size of 256 is written, while the 0xFFFFFFFF left by resetFields omits
      // the attribute.
      if ((keySize & 0xFFFFFFFFL) != 0xFFFFFFFFL)
      {
         writer.writeUriAttribute("manifest:key-size", com.aspose.slides.ms.System.Xml.NameValidator.toString(keySize));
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
    * Delegate type with no members of its own beyond Delegate; EncryptionDataElement only gives it
    * an identifier string.
    */
   public abstract static class StartKeyGenerationSetter
         extends com.aspose.slides.ms.System.Delegate
   {

   }

   /**
    * EncryptionDataElement implements create by calling its addStartKeyGeneration, which allows
    * one child per parent.
    */
   public abstract static class StartKeyGenerationAdder
         extends com.aspose.slides.ms.System.Delegate
   {
      public abstract StartKeyGenerationElement create();
   }

   public final String getStartKeyGenerationName()
   {
      return this.startKeyGenerationName;
   }
}
