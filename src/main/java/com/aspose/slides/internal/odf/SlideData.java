/*
 * Holds one slide's top-level data: the three show flags, the required common slide data and
 * optional color-map override, transition, timing and extension list. The XmlReader constructor
 * parses attributes, then dispatches each child element by local name to its type's own
 * reader-based constructor. writeContent emits the slide element with namespace declarations,
 * non-default flags and the children in a fixed order. Factory objects built in initDelegates let
 * outside code create each optional child through private add methods, which allow only one
 * instance of each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SlideData extends ElementBase {
  /**
   * One lookup table for both kinds of names: indices 0 to 4 are child element names, used by
   * parseContent, and 5 to 7 are attribute names, used by readAttributes.
   */
  private static final NameIndex elementNames = new NameIndex("cSld", "clrMapOvr", "transition", "timing", "extLst", "showMasterSp", "showMasterPhAnim", "show");
  public SlideData() {
    init();
  }
  
  public SlideData(XmlReader reader) {
    parseElement(reader);
  }
  
  /**
   * Throws if an override already exists, whether parsed or added earlier, so a second call cannot
   * silently replace it; otherwise stores and returns the new instance.
   */
  private ClrMapOverride addClrMapOvr() {
    if (clrMapOvr != null)
      throw new Exception("Only one <clrMapOvr> element can be added.");
    return clrMapOvr = new ClrMapOverride();
  }
  
  private SlideTransitionAlternateContent addTransition() {
    if (transition != null)
      throw new Exception("Only one <transition> element can be added.");
    return transition = new SlideTransitionAlternateContent();
  }
  
  private SlideTimingElement addTiming() {
    if (timing != null)
      throw new Exception("Only one <timing> element can be added.");
    return timing = new SlideTimingElement();
  }
  
  /**
   * The cast means a null value clears the list, while an ExtensionCollection that is not an
   * ExtensionListModify throws ClassCastException.
   */
  private void setExtLst(ExtensionCollection value) {
    extLst = (ExtensionListModify)value;
  }
  
  private ExtensionCollection addExtLst() {
    if (extLst != null)
      throw new Exception("Only one <extLst> element can be added.");
    return extLst = new ExtensionListModify();
  }
  
  /**
   * Reads the show flags from the current element's attributes and ignores any attribute whose
   * name matches neither lookup.
   */
  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations are not data attributes, so they are skipped before any name
      // lookup.
      if ("xmlns".equals(reader.getPrefix()))
        continue;
      boolean flag = true;
      switch (elementNames.indexOf(reader.getName())) {
      case 5:
        showMasterSp = NameValidator.toBoolean(reader.getValue());
        break;
      case 6:
        showMasterPhAnim = NameValidator.toBoolean(reader.getValue());
        break;
      case 7:
        show = NameValidator.toBoolean(reader.getValue());
        break;
      default:
        flag = false;
        break;
      }
      // When the name as written did not match, for example because it carries a prefix, the name
      // returned by resolveName is tried against the same indices.
      if (!flag)
        switch (elementNames.indexOf(resolveName(reader))) {
        case 5:
          showMasterSp = NameValidator.toBoolean(reader.getValue());
          break;
        case 6:
          showMasterPhAnim = NameValidator.toBoolean(reader.getValue());
          break;
        case 7:
          show = NameValidator.toBoolean(reader.getValue());
          break;
        } 
    } 
    // Returns the reader from the last attribute to the element itself, so parseContent can check
    // isEmptyElement and read the children next.
    reader.moveToElement();
  }
  
  public final ExtensionCollection getExtLst() {
    // Returns the extension list typed as the base collection, or null when none was parsed, added
    // or set.
    return (ExtensionCollection)((extLst == null) ? null : extLst);
  }
  
  private ExtensionCollection.ExtensionSetter extLstSetter;
  
  public final ExtensionCollection.ExtensionSetter getExtLstSetter() {
    return extLstSetter;
  }
  
  public final boolean isShowMasterSp() {
    return showMasterSp;
  }
  
  public final boolean isShowMasterPhAnim() {
    return showMasterPhAnim;
  }
  
  /**
   * All three flags default to true, which writeContent treats as the value that needs no
   * attribute.
   */
  @Override
  protected void resetFields() {
    showMasterSp = true;
    showMasterPhAnim = true;
    show = true;
  }
  
  @Override
  protected void parseContent(XmlReader reader) {
    // Saved so the loop can stop at this element's own end tag; only the local name is compared,
    // so the prefix does not matter.
    String elementName = reader.getLocalName();
    readAttributes(reader);
    // A self-closing slide element has attributes but no children, and reading on would run into
    // the parent's content.
    if (reader.isEmptyElement())
      return; 
    boolean flag = false;
    // after skip() the reader already stands on the next node, so it is not read again
    while ((flag && !reader.isEOF()) || reader.read()) {
      flag = false;
      // Stops at the matching end tag; if the input ends first, read returns false and the loop
      // ends too.
      if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), elementName))
        break; 
      if (reader.getNodeType() != XmlNodeKind.Element)
        continue; 
      // A repeated child element in the input replaces the earlier one without error, unlike the
      // add methods, which throw.
      switch (elementNames.indexOf(reader.getLocalName())) {
      case 0:
        cSld = new CommonSlideData(reader);
        break;
      case 1:
        clrMapOvr = new ClrMapOverride(reader);
        break;
      case 2:
        transition = new SlideTransitionAlternateContent(reader);
        break;
      case 3:
        timing = new SlideTimingElement(reader);
        break;
      case 4:
        extLst = new ExtensionListModify(reader);
        break;
      default:
        // An unknown child such as an extension from another schema is passed over whole, and the
        // flag keeps the loop from reading past the node skip moved to.
        reader.skip();
        flag = true;
        break;
      } 
    } 
  }
  
  @Override
  public void writeContent(String prefix, OoxmlRelationshipWriter oow, String elementName) {
    // The prefix argument is not used; the element is always written with the p prefix in the
    // presentation namespace, under the given element name.
    oow.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");
    // Each of the following checks declares a namespace prefix only when the writer has no prefix
    // in scope for that URI, so nested output does not repeat declarations already made on an
    // ancestor.
    if (oow.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
      oow.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main"); 
    if (oow.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
      oow.writeQualifiedAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships"); 
    if (oow.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
      oow.writeQualifiedAttribute("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math"); 
    if (oow.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
      oow.writeQualifiedAttribute("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main"); 
    if (oow.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
      oow.writeQualifiedAttribute("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing"); 
    if (oow.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
      oow.writeQualifiedAttribute("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main"); 
    if (oow.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
      oow.writeQualifiedAttribute("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006"); 
    if (oow.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
      oow.writeQualifiedAttribute("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main"); 
    if (oow.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2012/main") == null)
      oow.writeQualifiedAttribute("xmlns", "p15", null, "http://schemas.microsoft.com/office/powerpoint/2012/main"); 
    if (oow.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2015/09/main") == null)
      oow.writeQualifiedAttribute("xmlns", "p159", null, "http://schemas.microsoft.com/office/powerpoint/2015/09/main"); 
    // Each flag is written only when false, so its value here is always "0"; a true flag is left
    // out and reads back as true by default.
    if (!showMasterSp)
      oow.writeUriAttribute("showMasterSp", showMasterSp ? "1" : "0"); 
    if (!showMasterPhAnim)
      oow.writeUriAttribute("showMasterPhAnim", showMasterPhAnim ? "1" : "0"); 
    if (!show)
      oow.writeUriAttribute("show", show ? "1" : "0"); 
    // cSld is written unconditionally and must be non-null; the default constructor path creates
    // it in onConstructed, and parsing sets it from the input.
    cSld.writeContent("p", oow, "cSld");
    // Children follow the sequence cSld, clrMapOvr, transition, timing, extLst; changing the order
    // of these calls changes the element order in the output.
    if (clrMapOvr != null)
      clrMapOvr.writeContent("p", oow, "clrMapOvr"); 
    if (transition != null)
      transition.writeContent("p", oow, "transition"); 
    if (timing != null)
      timing.writeContent("p", oow, "timing"); 
    if (extLst != null)
      extLst.writeContent("p", oow, "extLst"); 
    oow.writeEndElement();
  }
  
  private boolean showMasterSp;
  
  private boolean showMasterPhAnim;
  
  private boolean show;
  
  /**
   * The only child that writeContent requires; the others below stay null when absent and are then
   * left out of the output.
   */
  private CommonSlideData cSld;
  
  private ClrMapOverride clrMapOvr;
  
  private SlideTransitionAlternateContent transition;
  
  private SlideTimingElement timing;
  
  private ExtensionListModify extLst;
  
  public final void setShowMasterSp(boolean value) {
    showMasterSp = value;
  }
  
  public final boolean isShow() {
    return show;
  }
  
  @Override
  protected void onConstructed() {
    // Gives a newly built slide an empty common-data element, so writeContent can run without one
    // having been parsed.
    cSld = new CommonSlideData();
  }
  
  public final void setShow(boolean value) {
    show = value;
  }
  
  public final CommonSlideData getCSld() {
    return cSld;
  }
  
  @Override
  protected void initDelegates() {
    // Each factory forwards to the matching private add method, so creation from outside keeps the
    // one-instance rule and stores the result in this slide.
    clrMapOvrFactory = new ClrMapOverride.ClrMapOverrideAdder() {
        @Override
        public ClrMapOverride create() {
          return SlideData.this.addClrMapOvr();
        }
        
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddClrMapOvrInternal()";
        }
      };
    // Only the identifier is overridden here, so this setter carries no assignment logic of its
    // own for the color-map field.
    clrMapOvrSetter = new ClrMapOverride.ClrMapOverrideSetter() {
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetClrMapOvrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ColorMappingOverrideElementData)";
        }
      };
    transitionFactory = new SlideTransitionAlternateContent.FallbackCreator() {
        @Override
        public SlideTransitionAlternateContent create() {
          return SlideData.this.addTransition();
        }
        
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddTransitionInternal()";
        }
      };
    transitionSetter = new SlideTransitionAlternateContent.FallbackSetter() {
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetTransitionInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AlternateContentOf_p_CT_SlideTransitionElementData)";
        }
      };
    timingFactory = new SlideTimingElement.TimingElementFactory() {
        @Override
        public SlideTimingElement createTimingElement() {
          return SlideData.this.addTiming();
        }
        
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddTimingInternal()";
        }
      };
    timingSetter = new SlideTimingElement.BuildListSetterBase() {
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetTimingInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideTimingElementData)";
        }
      };
    extLstFactory = new ExtensionCollection.ExtensionFactory() {
        @Override
        public ExtensionCollection create() {
          return SlideData.this.addExtLst();
        }
        
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.AddExtLstInternal()";
        }
      };
    // The only setter here that assigns a value; it passes it to setExtLst, with the same cast
    // rule.
    extLstSetter = new ExtensionCollection.ExtensionSetter() {
        @Override
        public void setExtension(ExtensionCollection value) {
          SlideData.this.setExtLst(value);
        }
        
        @Override
        public String getDelegateId() {
          return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.SlideElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
        }
      };
  }
  
  public final void setShowMasterPhAnim(boolean value) {
    showMasterPhAnim = value;
  }
  
  /**
   * The creation and setter objects are assigned only in initDelegates and stay null until it has
   * run.
   */
  private ClrMapOverride.ClrMapOverrideAdder clrMapOvrFactory;
  
  private ClrMapOverride.ClrMapOverrideSetter clrMapOvrSetter;
  
  private SlideTransitionAlternateContent.FallbackCreator transitionFactory;
  
  private SlideTransitionAlternateContent.FallbackSetter transitionSetter;
  
  private SlideTimingElement.TimingElementFactory timingFactory;
  
  private SlideTimingElement.BuildListSetterBase timingSetter;
  
  private ExtensionCollection.ExtensionFactory extLstFactory;
  
  public final ClrMapOverride.ClrMapOverrideAdder getClrMapOvrFactory() {
    return clrMapOvrFactory;
  }
  
  /**
   * Null unless a color-map override was parsed or created through the factory.
   */
  public final ClrMapOverride getClrMapOvr() {
    return clrMapOvr;
  }
  
  public final SlideTransitionAlternateContent.FallbackCreator getTransitionFactory() {
    return transitionFactory;
  }
  
  /**
   * Null unless a transition was parsed or created through the factory.
   */
  public final SlideTransitionAlternateContent getTransition() {
    return transition;
  }
  
  public final SlideTimingElement.TimingElementFactory getTimingFactory() {
    return timingFactory;
  }
  
  /**
   * Null unless timing was parsed or created through the factory.
   */
  public final SlideTimingElement getTiming() {
    return timing;
  }
}
