/*
 * Reads and writes the password form control element. readAttributes maps each attribute to a
 * typed field, including the echo character. parseContent keeps a properties child and an
 * event-listeners child and skips every other child. writeContent writes attributes, omitting
 * those still at their resetFields defaults, and then the two children. Both the attribute lookup
 * and the child lookup share one static name table, and the switch case numbers are positions in
 * it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Password form control element with its attributes, properties and event listeners.
*/
public class FormPasswordElement extends com.aspose.slides.internal.odf.ElementBase
{
   /**
    * Positions 0 and 1 are child element names used only by parseContent; positions 2 to 14 are
    * attribute names. The case numbers in both readAttributes switches follow this order, so the
    * table and the switches must change together.
    */
   private static final NameIndex attributeNames = new NameIndex(new String[] {"properties","event-listeners","form:name","form:control-implementation","form:id","xforms:bind","form:disabled","form:max-length","form:printable","form:tab-index","form:tab-stop","form:title","form:value","form:convert-empty-to-null","form:echo-char"});
   
   public FormPasswordElement()
   {
      // Builds an instance without reading XML, so no parsing happens and the fields hold whatever
      // init() leaves.
      init();
   }
   
   public FormPasswordElement(XmlReader reader)
   {
      parseElement(reader);
   }
   
   private PropertiesElement properties;
   
   private EventListenersParser eventListeners;
   
   private String name;
   
   private String elementId;
   
   private String bind;
   
   private boolean disabled;
   
   /**
    * Unsigned 32-bit length held in a long; at 4294967295, the default, writeContent omits
    * form:max-length.
    */
   private long maxLength;
   
   private boolean printable;
   
   /**
    * Unsigned 32-bit index held in a long; at 0, the default, writeContent omits form:tab-index.
    */
   private long tabIndex;
   
   private boolean tabStop;
   
   private String title;
   
   private String value;
   
   private boolean convertEmptyToNull;
   
   /**
    * Defaults to '*', and writeContent writes form:echo-char only for any other character.
    */
   private char echoChar;
   
   private String controlImplementation;
   
   private void readAttributes(XmlReader reader)
   {
      
      // Visits each attribute of the element in turn, which leaves the reader on an attribute
      // until moveToElement runs after the loop.
      while (reader.moveToNextAttribute())
      {
         // Namespace declarations carry the xmlns prefix and hold no form data, so they are
         // skipped.
         if ("xmlns".equals(reader.getPrefix()))
         {
            continue;
         }
         boolean processed = true;
         // The first lookup uses the name as written, prefix included. The child names at 0 and 1,
         // and unknown names, reach default and trigger the second lookup.
         switch (attributeNames.indexOf(reader.getName()))
         {
            case 2: 
            {
               name = reader.getValue();
               break;
            }
            
            case 3: 
            {
               controlImplementation = reader.getValue();
               break;
            }
            
            case 4: 
            {
               elementId = reader.getValue();
               break;
            }
            
            case 5: 
            {
               bind = reader.getValue();
               break;
            }
            
            case 6: 
            {
               disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 7: 
            {
               // The mask keeps the low 32 bits, so the field stays in 0..4294967295. An int
               // result of -1 becomes 4294967295, the default.
               maxLength = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
               break;
            }
            
            case 8: 
            {
               printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 9: 
            {
               tabIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
               break;
            }
            
            case 10: 
            {
               tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 11: 
            {
               title = reader.getValue();
               break;
            }
            
            case 12: 
            {
               value = reader.getValue();
               break;
            }
            
            case 13: 
            {
               convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 14: 
            {
               // parseChar turns the attribute text into the single echo character, replacing the
               // '*' default.
               echoChar = com.aspose.slides.ms.System.Xml.NameValidator.parseChar(reader.getValue());
               break;
            }
            
            default: 
            {
               processed = false;
               break;
            }
            
         }
         // The second switch has no default and no cases 0 or 1, so an attribute that still does
         // not match is ignored without error.
         if (!processed)
         {
            // retry with the namespace-resolved attribute name
            switch (attributeNames.indexOf(resolveName(reader)))
            {
               case 2: 
               {
                  name = reader.getValue();
                  break;
               }
               
               case 3: 
               {
                  controlImplementation = reader.getValue();
                  break;
               }
               
               case 4: 
               {
                  elementId = reader.getValue();
                  break;
               }
               
               case 5: 
               {
                  bind = reader.getValue();
                  break;
               }
               
               case 6: 
               {
                  disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 7: 
               {
                  maxLength = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
               
               case 8: 
               {
                  printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 9: 
               {
                  tabIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
               
               case 10: 
               {
                  tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 11: 
               {
                  title = reader.getValue();
                  break;
               }
               
               case 12: 
               {
                  value = reader.getValue();
                  break;
               }
               
               case 13: 
               {
                  convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 14: 
               {
                  echoChar = com.aspose.slides.ms.System.Xml.NameValidator.parseChar(reader.getValue());
                  break;
               }
               
            }
         }
      }
      // Puts the reader back on the element so parseContent can test isEmptyElement and read its
      // children.
      reader.moveToElement();
   }
   
   @Override  protected void resetFields()
   {
      // These values match the omission tests in writeContent, so an element read with none of
      // these attributes is written back without them. Strings and children are left as they are.
      disabled = false;
      maxLength = 4294967295L;
      printable = true;
      tabIndex = 0L;
      tabStop = true;
      convertEmptyToNull = false;
      echoChar = '*';
   }
   
   @Override  protected void parseContent(XmlReader reader)
   {
      
      // Recorded before the attributes are read; the loop stops only at an end tag with this local
      // name.
      String tag = reader.getLocalName();
      readAttributes(reader);
      // A self-closing element has no content and no end tag, so the method returns before the
      // loop, leaving both children unset.
      if (reader.isEmptyElement())
      {
         return;
      }
      // after skip() the reader already stands on the next node
      boolean readerCheckState = false;
      // When readerCheckState is set, skip() has already advanced the reader, so the current node
      // is handled without another read(); otherwise the node after a skipped subtree would be
      // dropped. The loop ends once read() returns false.
      while ((readerCheckState && !reader.isEof()) || reader.read())
      {
         readerCheckState = false;
         switch (reader.getNodeType())
         {
            case 1: 
            {
               // Element starts (type 1) are looked up by local name; only properties and
               // event-listeners are parsed, and a repeat replaces the earlier child.
               switch (attributeNames.indexOf(reader.getLocalName()))
               {
                  case 0: 
                  {
                     properties = new PropertiesElement(reader);
                     break;
                  }
                  
                  case 1: 
                  {
                     eventListeners = new EventListenersParser(reader);
                     break;
                  }
                  
                  default: 
                  {
                     // Unknown children are skipped whole, and the flag makes the next pass reuse
                     // the node the reader lands on.
                     reader.skip();
                     readerCheckState = true;
                     break;
                  }
                  
               }
               break;
            }
            
            case 15: 
            {
               // End elements (type 15) with another local name belong to nested content and do
               // not end parsing.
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
      // All attributes are written between the start element and the first child, and
      // writeEndElement closes the element last.
      writer.writeStartElement(prefix, tag, null);
      if (name != null)
      {
         writer.writeUriAttribute("form:name", name);
      }
      if (controlImplementation != null)
      {
         writer.writeUriAttribute("form:control-implementation", controlImplementation);
      }
      // form:id is written without a null check.
      writer.writeUriAttribute("form:id", elementId);
      if (bind != null)
      {
         writer.writeUriAttribute("xforms:bind", bind);
      }
      // Each flag is written only when it differs from its default, so the ternary inside the
      // guard always yields that non-default text.
      if (disabled)
      {
         writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
      }
      if ((maxLength & 0xFFFFFFFFL) != 4294967295L)
      {
         writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt(maxLength));
      }
      if (!printable)
      {
         writer.writeUriAttribute("form:printable", printable ? "true" : "false");
      }
      if ((tabIndex & 0xFFFFFFFFL) != 0L)
      {
         writer.writeUriAttribute("form:tab-index", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt(tabIndex));
      }
      if (!tabStop)
      {
         writer.writeUriAttribute("form:tab-stop", tabStop ? "true" : "false");
      }
      if (title != null)
      {
         writer.writeUriAttribute("form:title", title);
      }
      // form:value is written without a null check, unlike name and title.
      writer.writeUriAttribute("form:value", value);
      if (convertEmptyToNull)
      {
         writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
      }
      // The echo character is written through formatChar only when it is not '*'; for example, '#'
      // produces the attribute and '*' produces nothing.
      if (echoChar != '*')
      {
         writer.writeUriAttribute("form:echo-char", com.aspose.slides.ms.System.Xml.NameValidator.formatChar(echoChar));
      }
      // Children follow the attributes, with properties under the form prefix and event-listeners
      // under the office prefix, regardless of the prefix passed in.
      if (properties != null)
      {
         properties.writeContent("form", writer, "properties");
      }
      if (eventListeners != null)
      {
         eventListeners.writeContent("office", writer, "event-listeners");
      }
      writer.writeEndElement();
   }
   
   @Override  protected void onConstructed()
   {
   }
   
   @Override  protected void initDelegates()
   {
      // Each delegate is an anonymous subclass whose only member shown is getDelegateId, which
      // returns a fixed identifying string; each call to this method replaces all four fields.
      addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddPropertiesInternal()"; }
   };
      setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; }
   };
      addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.AddEventListenersInternal()"; }
   };
      setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()    {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PasswordElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; }
   };
   }
   
   private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
   private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
   private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
   private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
}
