/*
 * Holds a marker's size as an int read from the val attribute and writes it back as that same
 * attribute. The size starts at 5 when val is absent, and child elements are read past and
 * dropped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The c:size of a chart marker: its val attribute, the marker size in points (2 to 72), 5 when
 * absent. Child content is skipped.
 */
public class MarkerSizeElement extends ElementBase {
  private int value;

  public MarkerSizeElement() {
    init();
  }

  public MarkerSizeElement(XmlReader reader) {
    parseElement(reader);
  }

  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations and any attribute whose resolved name is not val are passed over. A
      // later val overwrites an earlier one.
      if ("xmlns".equals(reader.getPrefix()) || valName.indexOf(resolveName(reader)) != 0) {
        continue;
      }
      value = NameValidator.parseInt(reader.getValue());
    }
    // Returns the reader to the element, so the empty-element check and the content loop start
    // from the element and not from an attribute.
    reader.moveToElement();
  }

  @Override
  protected void resetFields() {
    // the size a marker has when val is not given
    value = 5;
  }

  public final int getValue() {
    return value;
  }

  public final void setValue(int value) {
    this.value = value;
  }

  @Override
  protected void parseContent(XmlReader reader) {
    String name = reader.getName();
    readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }
    // set after skip(), which has already moved the reader on
    boolean skipped = false;
    // Stops on the end tag with the same qualified name. After a skip the reader already stands on
    // the next node, so no read is made then unless that node ends an element.
    while ((skipped && !reader.isEndOfElement() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), name))) {
      skipped = false;
      if (reader.getNodeType() != XmlNodeKind.Element) {
        continue;
      }
      reader.skip();
      skipped = true;
    }
  }

  private static final NameIndex valName = new NameIndex("val");

  @Override
  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
    writer.writeStartElement(prefix, name, null);
    // val is always written, so a size read without it comes back out with val="5".
    writer.writeUriAttribute("val", NameValidator.formatInt(value));
    writer.writeEndElement();
  }

  @Override
  protected void onConstructed() {
  }

  @Override
  protected void initDelegates() {
  }

  public abstract static class Factory extends Delegate {
    public abstract MarkerSizeElement create();
  }
}
