/*
 * Reads and writes an option of a form list. readAttributes sets two selection flags plus the
 * label and value. parseContent gathers the element's character content into text and skips any
 * child element. writeContent emits the flags only when they are true, the label only when it is
 * present, the value always, and then the text as element content. resetFields clears both flags,
 * which are exactly the values writeContent leaves out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Option element of a form list: selection flags, label, value and text content.
*/
public class FormOptionElement extends com.aspose.slides.internal.odf.ElementBase
{
   /**
    * Every entry is an attribute name, and positions 0 to 3 match the case numbers in
    * readAttributes; no child element name is listed.
    */
   private static final NameIndex attributeNames = new NameIndex(new String[] {"form:current-selected","form:selected","form:label","form:value"});
   
   private boolean currentSelected;
   
   private boolean selected;
   
   private String label;
   
   public FormOptionElement()
   {
      init();
   }
   
   public FormOptionElement(XmlReader reader)
   {
      parseElement(reader);
   }
   
   private String value;
   
   private String text;
   
   private void readAttributes(XmlReader reader)
   {
      
      while (reader.moveToNextAttribute())
      {
         if ("xmlns".equals(reader.getPrefix()))
         {
            continue;
         }
         boolean processed = true;
         // The name is matched first as written and then, below, by resolved name; an attribute
         // that matches neither is dropped.
         switch (attributeNames.indexOf(reader.getName()))
         {
            case 0: 
            {
               currentSelected = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 1: 
            {
               selected = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 2: 
            {
               label = reader.getValue();
               break;
            }
            
            case 3: 
            {
               value = reader.getValue();
               break;
            }
            
            default: 
            {
               processed = false;
               break;
            }
            
         }
         if (!processed)
         {
            // retry with the namespace-resolved attribute name
            switch (attributeNames.indexOf(resolveName(reader)))
            {
               case 0: 
               {
                  currentSelected = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 1: 
               {
                  selected = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 2: 
               {
                  label = reader.getValue();
                  break;
               }
               
               case 3: 
               {
                  value = reader.getValue();
                  break;
               }
               
            }
         }
      }
      // Returns the reader from the last attribute to the element, so that parseContent's empty
      // check and reads start there.
      reader.moveToElement();
   }
   
   @Override  protected void resetFields()
   {
      // Only the two flags are reset; label, value and text are not touched.
      currentSelected = false;
      selected = false;
   }
   
   @Override  protected void parseContent(XmlReader reader)
   {
      
      String tag = reader.getLocalName();
      readAttributes(reader);
      if (reader.isEmptyElement())
      {
         return;
      }
      // after skip() the reader already stands on the next node
      boolean readerCheckState = false;
      while ((readerCheckState && !reader.isEof()) || reader.read())
      {
         readerCheckState = false;
         switch (reader.getNodeType())
         {
            case 1: 
            {
               // Every child element reaches default. It is skipped with its subtree, so text
               // inside it is never collected.
               switch (attributeNames.indexOf(reader.getLocalName()))
               {
                  default: 
                  {
                     reader.skip();
                     readerCheckState = true;
                     break;
                  }
                  
               }
               break;
            }
            
            // Text (3), whitespace (13) and significant whitespace (14) are appended in document
            // order. For example, an option holding A, then an x element containing B, then C
            // yields AC, because the x subtree is skipped.
            case 3: 
            case 13: 
            case 14: 
            {
               text = com.aspose.slides.ms.System.StringUtil.concat(text, reader.getValue());
               break;
            }
            
            case 15: 
            {
               // Parsing stops at the end tag whose local name matches the one captured on entry.
               if (com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tag))
               {
                  return;
               }
               break;
            }
            
         }
      }
   }
   
   @Override  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tag)
   {
      writer.writeStartElement(prefix, tag, null);
      if (currentSelected)
      {
         writer.writeUriAttribute("form:current-selected", currentSelected ? "true" : "false");
      }
      if (selected)
      {
         writer.writeUriAttribute("form:selected", selected ? "true" : "false");
      }
      if (label != null)
      {
         writer.writeUriAttribute("form:label", label);
      }
      // form:value is written without a null check, unlike the label.
      writer.writeUriAttribute("form:value", value);
      // Text is written after all the attributes, as the element's content.
      if (text != null)
      {
         writer.writeString(text);
      }
      writer.writeEndElement();
   }
   
   @Override  protected void onConstructed()
   {
   }
   
   /**
    * This element sets up no delegates.
    */
   @Override  protected void initDelegates()
   {
   }
   
   /**
    * Declares no members of its own; any behaviour comes from MulticastDelegate.
    */
   public  static abstract class OptionSetter extends com.aspose.slides.ms.System.MulticastDelegate
   {
   }
   
   public  static abstract class OptionAdder extends com.aspose.slides.ms.System.MulticastDelegate
   {
   }
}
