/*
 * Represents the root manifest element as an ordered list of FileEntryElement objects.
 * parseContent appends a new entry for each file-entry child in document order and skips anything
 * else. writeContent writes the root in the manifest namespace, then each entry in list order.
 * Outside code can also add entries through the adder delegate, which creates a blank entry, or
 * through the setter delegate, which appends an existing one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ManifestElement
      extends ElementBase
{

   private static final com.aspose.slides.internal.util.NameIndex fileEntryKeys = new com.aspose.slides.internal.util.NameIndex("file-entry");
   /**
    * The list is created only in resetFields, so that must have run before parsing, adding or
    * writing. Duplicates are allowed and order is kept.
    */
   private List<FileEntryElement> fileEntries;
   private FileEntryElement.FileEntrySetter fileEntrySetter;
   private FileEntryElement.FileEntryAdder fileEntryAdder;

   private void appendFileEntry(FileEntryElement entry)
   {
      fileEntries.addItem(entry);
   }

   public ManifestElement()
   {
      init();
   }

   private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
   {
      // no attributes are read for this element
   }

   /**
    * Unlike the single-child add methods of the other elements, this never throws. Each call
    * appends another empty entry and returns it for the caller to fill in.
    */
   private FileEntryElement addFileEntry()
   {
      FileEntryElement fileEntry = new FileEntryElement();
      fileEntries.addItem(fileEntry);
      return fileEntry;
   }


   @Override
   protected void resetFields()
   {
      fileEntries = new List<FileEntryElement>();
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
               if (index == 0)
               {
                  skipped = false;
                  // Each file-entry child becomes a new object appended at the end, so entries
                  // keep the order they had in the document.
                  FileEntryElement fileEntry = new FileEntryElement(reader);
                  fileEntries.addItem(fileEntry);
                  continue;
               }


               // Any other child is skipped whole, so unknown elements are dropped on write.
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

   @Override
   public void writeContent(String prefix,
                            final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                            String localName)
   {
      // The caller's prefix is ignored: the root always uses the manifest prefix and declares the
      // manifest namespace URI.
      writer.writeStartElement("manifest",
                               localName,
                               "urn:oasis:names:tc:opendocument:xmlns:manifest:1.0");
      List.Enumerator<FileEntryElement> iterator = this.fileEntries.iterator();
      FileEntryElement fileEntry = null;
      try
      {
         while (iterator.hasNext())
         {
            fileEntry = iterator.next();
            fileEntry.writeContent("manifest", writer, "file-entry");
         }
      }
      finally
      {
         // Disposes the enumerator when it implements IDisposable, even if writing an entry
         // throws.
         if (com.aspose.slides.internal.runtime.TypeHelper.isInstance(iterator, IDisposable.class))
         {
            iterator.dispose();
         }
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
      fileEntryAdder = new FileEntryElement.FileEntryAdder()
      {
          @Override
          public FileEntryElement create()
          {
              return ManifestElement.this.addFileEntry();
          }
          @Override
          public String getDelegateId()
          {
              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_ManifestElementData.AddFileEntryInternal()";
          }
      };
      // apply appends the given entry with no duplicate check, so the same object passed twice is
      // written twice.
      fileEntrySetter = new FileEntryElement.FileEntrySetter()
      {
          @Override
          public void apply(FileEntryElement entry)
          {
              ManifestElement.this.appendFileEntry(entry);
          }
          @Override
          public String getDelegateId()
          {
              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_ManifestElementData.AppendFileEntryInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_FileEntryElementData)";
          }
      };
   }

   public final FileEntryElement.FileEntryAdder getFileEntryAdder()
   {
      return this.fileEntryAdder;
   }

   public final FileEntryElement.FileEntrySetter getFileEntrySetter()
   {
      return this.fileEntrySetter;
   }
}
