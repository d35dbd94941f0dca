/*
 * Models one manifest file entry with four attributes, full path, size, media type and preferred
 * view mode, plus an optional encryption-data child built by EncryptionDataElement. parseContent
 * reads the attributes, creates the child from the reader when an encryption-data element appears,
 * and skips every other child. writeContent always writes full path and media type, and writes
 * size, view mode and encryption data only when they are set. size uses the all-ones 32-bit value
 * from resetFields as its unset marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FileEntryElement
      extends ElementBase
{

   /**
    * Position 0 is the only child name, and positions 1 to 4 are qualified attribute names. So an
    * attribute manifest:size gives 2, and a child <manifest:encryption-data> gives 0.
    */
   private static final com.aspose.slides.internal.util.NameIndex fileEntryKeys = new com.aspose.slides.internal.util.NameIndex("encryption-data",
                                                                                                                               "manifest:full-path",
                                                                                                                               "manifest:size",
                                                                                                                               "manifest:media-type",
                                                                                                                               "manifest:preferred-view-mode");
   private EncryptionDataElement.EncryptionDataSetter encryptionDataSetter;
   private String fullPath;
   private String mediaType;
   private long size;
   private String preferredViewMode;
   private EncryptionDataElement encryptionData;
   private EncryptionDataElement.EncryptionDataAdder encryptionDataAdder;

   /**
    * Used by the adder delegate; it throws when the entry already has encryption data, whereas
    * parsing a second encryption-data child simply replaces the first.
    */
   private EncryptionDataElement addEncryptionData()
   {
      if (encryptionData != null)
      {
         throw new com.aspose.slides.exceptions.Exception(
               "Only one <encryption_data> element can be added.");
      }
      return encryptionData = new EncryptionDataElement();
   }

   public FileEntryElement()
   {
      init();
   }

   public FileEntryElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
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

         int index = fileEntryKeys.indexOf(name);
         switch (index)
         {
            case 1:
            {
               handled = 1;
               fullPath = reader.getValue();
               break;
            }
            case 2:
            {
               handled = 1;
               // The mask keeps only the low 32 bits as a non-negative long from 0 to 4294967295.
               // A parsed size of 4294967295 matches the unset marker and is left out on write.
               size = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
               break;
            }
            case 3:
            {
               handled = 1;
               mediaType = reader.getValue();
               break;
            }
            case 4:
            {
               handled = 1;
               preferredViewMode = reader.getValue();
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
            index = fileEntryKeys.indexOf(resolveName(reader));
            switch (index)
            {
               case 1:
               {
                  handled = 1;
                  fullPath = reader.getValue();
                  break;
               }
               case 2:
               {
                  handled = 1;
                  size = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
               case 3:
               {
                  handled = 1;
                  mediaType = reader.getValue();
                  break;
               }
               case 4:
               {
                  handled = 1;
                  preferredViewMode = reader.getValue();
                  break;
               }
            }
         }
      }
      // Returns the reader to the element, so the isEmptyElement check in parseContent applies to
      // this element rather than to its last attribute.
      reader.moveToElement();
   }

   public final EncryptionDataElement getEncryptionData()
   {
      return encryptionData;
   }


   @Override
   protected void resetFields()
   {
      // all bits set marks the size as not given
      size = 0xFFFFFFFFL;
   }

   /**
    * Stores the value as given. writeContent omits the attribute whenever the low 32 bits are all
    * ones, for example for both 4294967295 and 8589934591, and otherwise writes the whole value.
    */
   public final void setSize(long value)
   {
      size = value;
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

               int index = fileEntryKeys.indexOf(localName);
               // Only encryption-data is a child name; the attribute keys carry the manifest:
               // prefix, so they never equal a local name.
               if (index == 0)
               {
                  skipped = false;
                  encryptionData = new EncryptionDataElement(reader);
                  continue;
               }


               // Any other child is skipped whole, together with its nested content.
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

   public final void setFullPath(String value)
   {
      fullPath = value;
   }

   @Override
   public void writeContent(String prefix,
                            final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                            String localName)
   {
      writer.writeStartElement(prefix, localName, null);
      writer.writeUriAttribute("manifest:full-path", fullPath);
      // Writes the size unless its low 32 bits are all ones, the marker set by resetFields. For
      // example, 1024 is written and 4294967295 is not.
      if ((size & 0xFFFFFFFFL) != 0xFFFFFFFFL)
      {
         writer.writeUriAttribute("manifest:size", com.aspose.slides.ms.System.Xml.NameValidator.toString(size));
      }
      writer.writeUriAttribute("manifest:media-type", mediaType);
      // View mode and encryption data are optional and are written only when non-null. The
      // encryption data always uses the manifest prefix, whatever prefix this entry uses.
      if (preferredViewMode != null)
      {
         writer.writeUriAttribute("manifest:preferred-view-mode", preferredViewMode);
      }
      if (encryptionData != null)
      {
         encryptionData.writeContent("manifest", writer, "encryption-data");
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
      // create goes through addEncryptionData, so a second create on the same entry throws; the
      // setter carries only its identifier string.
      encryptionDataAdder = new EncryptionDataElement.EncryptionDataAdder()
      {
          @Override
          public EncryptionDataElement create()
          {
              return FileEntryElement.this.addEncryptionData();
          }
          @Override
          public String getDelegateId()
          {
              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.AddEncryptionDataInternal()";
          }
      };
      encryptionDataSetter = new EncryptionDataElement.EncryptionDataSetter()
      {
          @Override
          public String getDelegateId()
          {
              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData.SetEncryptionDataInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData)";
          }
      };
   }

   public final void setMediaType(String value)
   {
      mediaType = value;
   }

   public final EncryptionDataElement.EncryptionDataAdder getEncryptionDataAdder()
   {
      return this.encryptionDataAdder;
   }

   /**
    * Delegate type for creating file entries; ManifestElement implements it by appending a new,
    * empty entry to its list.
    */
   public static abstract class FileEntryAdder
         extends com.aspose.slides.ms.System.Delegate
   {
      public abstract FileEntryElement create();
   }

   public final String getFullPath()
   {
      return this.fullPath;
   }

   public final long getSize()
   {
      return this.size;
   }

   /**
    * Delegate type for handing an existing entry to a parent; ManifestElement implements apply by
    * appending that entry.
    */
   public static abstract class FileEntrySetter
         extends com.aspose.slides.ms.System.Delegate
   {
      public abstract void apply(FileEntryElement entry);
   }
}
