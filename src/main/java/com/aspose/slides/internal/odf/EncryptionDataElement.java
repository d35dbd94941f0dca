/*
 * Models a manifest encryption-data entry with two attributes, checksum-type and checksum, and up
 * to three child elements, algorithm, start-key-generation and key-derivation, each handled by its
 * own element class. parseContent reads the attributes, then builds child objects from the reader
 * as each known child start tag appears and skips any other child. writeContent writes the
 * attributes and then the children in a fixed order, with start-key-generation only when present.
 * The adder delegate built in initDelegates lets outside code create the single
 * start-key-generation child through addStartKeyGeneration.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EncryptionDataElement
      extends ElementBase
{

   /**
    * Positions 0 to 2 are child local names and positions 3 and 4 are qualified attribute names.
    * Attributes are handled only at 3 and 4, and children only at 0 to 2. For example, an
    * attribute manifest:checksum gives 4 and a child <manifest:key-derivation> gives 2.
    */
   private static final com.aspose.slides.internal.util.NameIndex manifestKeys = new com.aspose.slides.internal.util.NameIndex("algorithm",
                                                                                                                              "start-key-generation",
                                                                                                                              "key-derivation",
                                                                                                                              "manifest:checksum-type",
                                                                                                                              "manifest:checksum");
   private StartKeyGenerationElement.StartKeyGenerationSetter startKeyGenerationSetter;
   private String checksumType;
   private EncryptionData algorithm;
   private String checksum;
   private StartKeyGenerationElement startKeyGeneration;
   private KeyDerivationElement keyDerivation;
   private StartKeyGenerationElement.StartKeyGenerationAdder startKeyGenerationAdder;

   /**
    * Creates the start-key-generation child for callers that go through the adder delegate, and a
    * second call throws. parseContent assigns the field directly, so this check does not limit it.
    */
   private StartKeyGenerationElement addStartKeyGeneration()
   {
      if (startKeyGeneration != null)
      {
         throw new com.aspose.slides.exceptions.Exception(
               "Only one <start_key_generation> element can be added.");
      }
      return startKeyGeneration = new StartKeyGenerationElement();
   }

   public EncryptionDataElement()
   {
      init();
   }

   public EncryptionDataElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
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

         int index = manifestKeys.indexOf(name);
         // Only indexes 3 and 4 are attributes here; any other name, including a child name, falls
         // to default and gets the second lookup.
         switch (index)
         {
            case 3:
            {
               handled = 1;
               checksumType = reader.getValue();
               break;
            }
            case 4:
            {
               handled = 1;
               checksum = reader.getValue();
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
            index = manifestKeys.indexOf(resolveName(reader));
            switch (index)
            {
               case 3:
               {
                  handled = 1;
                  checksumType = reader.getValue();
                  break;
               }
               case 4:
               {
                  handled = 1;
                  checksum = reader.getValue();
                  break;
               }
            }
         }
      }
      // Puts the reader back on the element, so the empty-element test in parseContent refers to
      // this element and not to its last attribute.
      reader.moveToElement();
   }

   public final EncryptionData getAlgorithm()
   {
      return this.algorithm;
   }

   public final StartKeyGenerationElement getStartKeyGeneration()
   {
      return startKeyGeneration;
   }

   public final KeyDerivationElement getKeyDerivation()
   {
      return keyDerivation;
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

               int index = manifestKeys.indexOf(localName);
               switch (index)
               {
                  // Each known child is parsed by its own constructor from the current reader
                  // position. A repeated child of the same name replaces the earlier object, so
                  // the last one wins.
                  case 0:
                  {
                     skipped = false;
                     algorithm = new EncryptionData(reader);
                     break;
                  }
                  case 1:
                  {
                     skipped = false;
                     startKeyGeneration = new StartKeyGenerationElement(reader);
                     break;
                  }
                  case 2:
                  {
                     skipped = false;
                     keyDerivation = new KeyDerivationElement(reader);
                     break;
                  }
                  default:
                  {
                     reader.skip();
                     skipped = true;
                     break;
                  }
               }
               continue;
            }
         }
         else
         {
            // Only the end tag with this element's own local name stops the loop; reaching the end
            // of input stops it too, through the failed read.
            if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName))
            {
               break;
            }
         }
         skipped = false;

      }
   }

   public final void setChecksumType(String value)
   {
      checksumType = value;
   }

   @Override
   public void writeContent(String prefix,
                            final com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
                            String localName)
   {
      writer.writeStartElement(prefix, localName, null);
      // Both checksum attributes are written on every call, with no null check here.
      writer.writeUriAttribute("manifest:checksum-type", checksumType);
      writer.writeUriAttribute("manifest:checksum", checksum);
      // algorithm and keyDerivation are used without a null check, so they must be non-null here.
      // onConstructed gives them empty defaults, and parsing replaces them when the children
      // appear.
      algorithm.writeContent("manifest", writer, "algorithm");
      if (startKeyGeneration != null)
      {
         startKeyGeneration.writeContent("manifest", writer, "start-key-generation");
      }
      keyDerivation.writeContent("manifest", writer, "key-derivation");
      writer.writeEndElement();
   }

   @Override
   protected void onConstructed()
   {
      algorithm = new EncryptionData();
      keyDerivation = new KeyDerivationElement();
   }

   @Override
   protected void initDelegates()
   {
      // The adder routes create to addStartKeyGeneration, so it throws if a start-key-generation
      // child already exists; the setter only supplies its identifier string.
      startKeyGenerationAdder = new StartKeyGenerationElement.StartKeyGenerationAdder()
      {
          @Override
          public StartKeyGenerationElement create()
          {
              return EncryptionDataElement.this.addStartKeyGeneration();
          }
          @Override
          public String getDelegateId()
          {
              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData.AddStartKeyGenerationInternal()";
          }
      };
      startKeyGenerationSetter = new StartKeyGenerationElement.StartKeyGenerationSetter()
      {
          @Override
          public String getDelegateId()
          {
              return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_EncryptionDataElementData.SetStartKeyGenerationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfmanifest_CT_StartKeyGenerationElementData)";
          }
      };
   }

   public final void setChecksum(String value)
   {
      checksum = value;
   }

   public final StartKeyGenerationElement.StartKeyGenerationAdder getStartKeyGenerationAdder()
   {
      return this.startKeyGenerationAdder;
   }

   /**
    * Delegate type a parent uses to create this element. FileEntryElement implements create with
    * its single-child addEncryptionData method.
    */
   public static abstract class EncryptionDataAdder
         extends com.aspose.slides.ms.System.Delegate
   {
      public abstract EncryptionDataElement create();
   }

   public static abstract class EncryptionDataSetter
         extends com.aspose.slides.ms.System.Delegate
   {
   }

   public final String getChecksumType()
   {
      return this.checksumType;
   }

   public final String getChecksum()
   {
      return this.checksum;
   }
}
