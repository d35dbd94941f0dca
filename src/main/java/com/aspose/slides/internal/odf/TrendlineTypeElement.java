/*
 * Holds one integer code for a trendline's type, read from the element's "val" attribute and
 * written back as "val" through TrendlineType's parse and format calls. Parsing reads the
 * attributes first and then skips every child element up to the matching end tag. resetFields sets
 * the code TrendlineType gives for "linear".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * The c:trendlineType of a trendline: its val read and written through TrendlineType's codes,
 * linear when absent. Child content is skipped.
 */
public class TrendlineTypeElement extends ElementBase {
  private int value;

  public TrendlineTypeElement() {
    init();
  }

  public TrendlineTypeElement(XmlReader reader) {
    parseElement(reader);
  }

  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      // Namespace declarations are passed over. Only an attribute whose resolved name is at
      // position 0 of valName, the single name "val", sets the value; any other index result is
      // ignored.
      if ("xmlns".equals(reader.getPrefix()) || valName.indexOf(resolveName(reader)) != 0) {
        continue;
      }
      value = TrendlineType.parseType(reader.getValue());
    }
    // Moves the reader from the last attribute back to the element node, so that isEmptyElement
    // and read in parseContent act on the element itself.
    reader.moveToElement();
  }

  @Override
  protected void resetFields() {
    value = TrendlineType.parseType("linear");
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
    // Loops until an end element with the parsed element's name. After a skip the reader already
    // stands on the next node, so that node is examined as it is unless isEndOfElement reports
    // true; in every other case read advances the reader.
    while ((skipped && !reader.isEndOfElement() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), name))) {
      skipped = false;
      if (reader.getNodeType() != XmlNodeKind.Element) {
        continue;
      }
      // Every child element is skipped whatever its name, so content never changes value.
      reader.skip();
      skipped = true;
    }
  }

  private static final NameIndex valName = new NameIndex("val");

  @Override
  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
    writer.writeStartElement(prefix, name, null);
    // The attribute is always written, even when value still holds the "linear" default.
    writer.writeUriAttribute("val", TrendlineType.formatType(value));
    writer.writeEndElement();
  }

  @Override
  protected void onConstructed() {
  }

  @Override
  protected void initDelegates() {
  }
}
