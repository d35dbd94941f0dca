/*
 * Reads and writes the number form control element. readAttributes maps each attribute to a typed
 * field, and parseContent then walks the children, keeping one properties block and one
 * event-listeners block. writeContent emits the attributes and then those two children.
 * resetFields sets the defaults that writeContent compares against, so a flag or count left at its
 * default (for example printable true or tab index 0) is not written back out. A single static
 * name table serves both the attribute lookup and the child element lookup, and the case numbers
 * in every switch are positions in that table.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Number form control element with its attributes, properties and event listeners.
*/
public class FormNumberElement extends com.aspose.slides.internal.odf.ElementBase
{
   /**
    * Positions 0 and 1 are child element names and are matched only in parseContent; positions 2
    * to 18 are qualified attribute names. The case numbers in readAttributes depend on this order,
    * so any entry added or moved here must be mirrored in both of its switches.
    */
   private static final NameIndex attributeNames = new NameIndex(new String[] {"properties","event-listeners","form:value","form:current-value","form:min-value","form:max-value","form:name","form:control-implementation","form:id","xforms:bind","form:disabled","form:max-length","form:printable","form:readonly","form:tab-index","form:tab-stop","form:title","form:convert-empty-to-null","form:data-field"});
   
   public FormNumberElement()
   {
      // Builds an instance without reading any XML, so no attribute or child parsing takes place
      // and the fields hold whatever init() leaves.
      init();
   }
   
   public FormNumberElement(XmlReader reader)
   {
      parseElement(reader);
   }
   
   /**
    * The four numeric values are set to NaN by resetFields and stay NaN when the matching
    * attribute is absent, but they are still written out.
    */
   private double value;
   
   private double currentValue;
   
   private double minValue;
   private double maxValue;
   
   private String name;
   
   private PropertiesElement properties;
   
   private EventListenersParser eventListeners;
   
   private String elementId;
   
   private String bind;
   
   private boolean disabled;
   
   /**
    * Unsigned 32-bit count held in a long; its default of 4294967295 is the value at which
    * writeContent leaves form:max-length out.
    */
   private long maxLength;
   
   private boolean printable;
   
   private boolean readonly;
   
   /**
    * Unsigned 32-bit index held in a long; at its default of 0, writeContent leaves form:tab-index
    * out.
    */
   private long tabIndex;
   
   private boolean tabStop;
   
   private String title;
   
   private boolean convertEmptyToNull;
   
   private String dataField;
   
   private String controlImplementation;
   
   private void readAttributes(XmlReader reader)
   {
      
      // Visits every attribute of the current element, which leaves the reader on an attribute
      // node; moveToElement after the loop undoes that.
      while (reader.moveToNextAttribute())
      {
         // Namespace declarations use the xmlns prefix and carry no form data, so they are skipped
         // before any name lookup.
         if ("xmlns".equals(reader.getPrefix()))
         {
            continue;
         }
         boolean processed = true;
         // The first lookup uses the name exactly as written, prefix included, so only the
         // prefixes listed in the table match here. A miss, including the two child names at
         // positions 0 and 1, clears processed and leads to the second lookup.
         switch (attributeNames.indexOf(reader.getName()))
         {
            case 2: 
            {
               // parseDouble comes from ElementBase; the result replaces any NaN default set by
               // resetFields.
               value = parseDouble(reader.getValue());
               break;
            }
            
            case 3: 
            {
               currentValue = parseDouble(reader.getValue());
               break;
            }
            
            case 4: 
            {
               minValue = parseDouble(reader.getValue());
               break;
            }
            
            case 5: 
            {
               maxValue = parseDouble(reader.getValue());
               break;
            }
            
            case 6: 
            {
               name = reader.getValue();
               break;
            }
            
            case 7: 
            {
               controlImplementation = reader.getValue();
               break;
            }
            
            case 8: 
            {
               elementId = reader.getValue();
               break;
            }
            
            case 9: 
            {
               bind = reader.getValue();
               break;
            }
            
            case 10: 
            {
               disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 11: 
            {
               // The mask keeps the low 32 bits, so the field always lies in 0..4294967295. For
               // example, an int result of -1 becomes 4294967295, which is the same value
               // resetFields uses as the default.
               maxLength = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
               break;
            }
            
            case 12: 
            {
               printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 13: 
            {
               readonly = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 14: 
            {
               // The same 32-bit mask as maxLength, so a tab index read as an int is held as its
               // unsigned value.
               tabIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
               break;
            }
            
            case 15: 
            {
               tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 16: 
            {
               title = reader.getValue();
               break;
            }
            
            case 17: 
            {
               convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
               break;
            }
            
            case 18: 
            {
               dataField = reader.getValue();
               break;
            }
            
            default: 
            {
               processed = false;
               break;
            }
            
         }
         // The second switch has no default, so an attribute that matches neither by written name
         // nor by resolved name is dropped without error. Cases 0 and 1 are absent here too, so
         // properties or event-listeners used as attribute names are ignored.
         if (!processed)
         {
            // retry with the namespace-resolved attribute name
            switch (attributeNames.indexOf(resolveName(reader)))
            {
               case 2: 
               {
                  value = parseDouble(reader.getValue());
                  break;
               }
               
               case 3: 
               {
                  currentValue = parseDouble(reader.getValue());
                  break;
               }
               
               case 4: 
               {
                  minValue = parseDouble(reader.getValue());
                  break;
               }
               
               case 5: 
               {
                  maxValue = parseDouble(reader.getValue());
                  break;
               }
               
               case 6: 
               {
                  name = reader.getValue();
                  break;
               }
               
               case 7: 
               {
                  controlImplementation = reader.getValue();
                  break;
               }
               
               case 8: 
               {
                  elementId = reader.getValue();
                  break;
               }
               
               case 9: 
               {
                  bind = reader.getValue();
                  break;
               }
               
               case 10: 
               {
                  disabled = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 11: 
               {
                  maxLength = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
               
               case 12: 
               {
                  printable = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 13: 
               {
                  readonly = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 14: 
               {
                  tabIndex = com.aspose.slides.ms.System.Xml.NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                  break;
               }
               
               case 15: 
               {
                  tabStop = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 16: 
               {
                  title = reader.getValue();
                  break;
               }
               
               case 17: 
               {
                  convertEmptyToNull = com.aspose.slides.ms.System.Xml.NameValidator.parseBool(reader.getValue());
                  break;
               }
               
               case 18: 
               {
                  dataField = reader.getValue();
                  break;
               }
               
            }
         }
      }
      // Moves the reader back from the last attribute to the element node, so the isEmptyElement
      // check and the read loop in parseContent start from the element itself.
      reader.moveToElement();
   }
   
   @Override  protected void resetFields()
   {
      // These defaults mirror the omission checks in writeContent: false for disabled, readonly
      // and convertEmptyToNull, true for printable and tabStop, 0 for tabIndex and 4294967295 for
      // maxLength. String fields and the two children are not touched here.
      value = java.lang.Double.NaN;
      currentValue = java.lang.Double.NaN;
      minValue = java.lang.Double.NaN;
      maxValue = java.lang.Double.NaN;
      disabled = false;
      maxLength = 4294967295L;
      printable = true;
      readonly = false;
      tabIndex = 0L;
      tabStop = true;
      convertEmptyToNull = false;
   }
   
   @Override  protected void parseContent(XmlReader reader)
   {
      
      // The local name is captured before readAttributes moves the reader; the loop compares end
      // tags against it to find this element's close.
      String tag = reader.getLocalName();
      readAttributes(reader);
      // A self-closing element has no children and no end tag, so the loop must not run;
      // properties and eventListeners stay unset.
      if (reader.isEmptyElement())
      {
         return;
      }
      // after skip() the reader already stands on the next node
      boolean readerCheckState = false;
      // Each pass either reuses the node that skip() left the reader on, when readerCheckState is
      // set and input remains, or reads the next node. Without the flag, the node just after a
      // skipped subtree would be lost. The loop ends when read() returns false.
      while ((readerCheckState && !reader.isEof()) || reader.read())
      {
         readerCheckState = false;
         // Node types follow XmlNodeType numbering: 1 is an element start and 15 is an end
         // element. Text and every other kind are ignored.
         switch (reader.getNodeType())
         {
            case 1: 
            {
               // Child elements are matched by local name against the same table, so only
               // properties (0) and event-listeners (1) are kept. A repeated child replaces the
               // one read earlier.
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
                     // Any other child is skipped along with its whole subtree, which leaves the
                     // reader already on the following node.
                     reader.skip();
                     readerCheckState = true;
                     break;
                  }
                  
               }
               break;
            }
            
            case 15: 
            {
               // Only an end tag with this element's own local name stops parsing; end tags with
               // other names are passed over.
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
      // Attributes are written right after the start element and before any child element;
      // writeEndElement at the end closes what this call opens.
      writer.writeStartElement(prefix, tag, null);
      // The four numbers are written whatever their value, including NaN. Their text comes from
      // NameValidator.formatDouble.
      writer.writeUriAttribute("form:value", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(value));
      writer.writeUriAttribute("form:current-value", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(currentValue));
      writer.writeUriAttribute("form:min-value", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(minValue));
      writer.writeUriAttribute("form:max-value", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(maxValue));
      if (name != null)
      {
         writer.writeUriAttribute("form:name", name);
      }
      if (controlImplementation != null)
      {
         writer.writeUriAttribute("form:control-implementation", controlImplementation);
      }
      // form:id is written without a null check, even when no id was read.
      writer.writeUriAttribute("form:id", elementId);
      if (bind != null)
      {
         writer.writeUriAttribute("xforms:bind", bind);
      }
      // Each flag is written only when it differs from its resetFields default, so inside these
      // guards the ternary always produces the non-default text.
      if (disabled)
      {
         writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
      }
      // The value is compared after masking to 32 bits, so the default 4294967295 is omitted; a
      // value of 100 that was read in is written back as 100 through formatUInt.
      if ((maxLength & 0xFFFFFFFFL) != 4294967295L)
      {
         writer.writeUriAttribute("form:max-length", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt(maxLength));
      }
      if (!printable)
      {
         writer.writeUriAttribute("form:printable", printable ? "true" : "false");
      }
      if (readonly)
      {
         writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
      }
      // A tab index of 0, the default, produces no attribute.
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
      if (convertEmptyToNull)
      {
         writer.writeUriAttribute("form:convert-empty-to-null", convertEmptyToNull ? "true" : "false");
      }
      if (dataField != null)
      {
         writer.writeUriAttribute("form:data-field", dataField);
      }
      // Children come last. properties is written with the form prefix and event-listeners with
      // the office prefix, whatever prefix was passed in for this element.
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
   
   /**
    * Nothing further is done once this element is constructed.
    */
   @Override  protected void onConstructed()
   {
   }
   
   @Override  protected void initDelegates()
   {
      // Each of the four delegates is an anonymous subclass whose only member here is
      // getDelegateId, which returns a fixed identifying string. Every call to this method assigns
      // new instances to the fields.
      addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.AddPropertiesInternal()"; }
   };
      setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)"; }
   };
      addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.AddEventListenersInternal()"; }
   };
      setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate()    {   public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_NumberElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)"; }
   };
   }
   
   private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
   private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
   private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
   private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
}
