/*
 * Keeps the chart type from an element's val attribute as a ChartTypeEnum int code, converting
 * with ChartTypeEnum.parse on input and ChartTypeEnum.format on output. Child elements carry
 * nothing for this class and are skipped until the end tag that matches the opening name.
 * writeContent always writes val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the val attribute of an ofPieType element; defaults to "pie".
 */
public class ChartTypeElement extends ElementBase {

  private int value;


  public ChartTypeElement() {
    init();
  }


  public ChartTypeElement(XmlReader reader) {
    parseElement(reader);
  }


  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      // matched records whether the local-name test already parsed val. The resolved-name check
      // below then runs only for attributes that test missed, so no attribute is parsed twice.
      boolean matched = true;
      if (valName.indexOf(reader.getLocalName()) != 0) {
        matched = false;
      } else {
        value = ChartTypeEnum.parse(reader.getValue());
      }

      // fall back to the resolved name when the local name did not match
      if (!matched && valName.indexOf(resolveName(reader)) == 0) {
        value = ChartTypeEnum.parse(reader.getValue());
      }
    }

    reader.moveToElement();
  }


  @Override
  protected void resetFields() {
    // The default comes from ChartTypeEnum.parse, so it is whatever code that enum gives the name,
    // not a literal written here.
    value = ChartTypeEnum.parse("pie");
  }


  public final void setValue(int value) {
    this.value = value;
  }


  @Override
  protected void parseContent(XmlReader reader) {
    String f_name = reader.getName();
    readAttributes(reader);
    if (reader.isEmptyElement()) {
      return;
    }

    // set after skip(), which has already moved the reader on
    boolean f_readed_flag = false;
    // The loop ends at the end of input or at the end tag whose name equals f_name. Nested
    // children are skipped whole rather than walked, so their end tags are not seen here.
    while ((f_readed_flag && !reader.isEndOfElement() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), f_name))) {
      f_readed_flag = false;
      if (reader.getNodeType() != XmlNodeKind.Element) {
        continue;
      }
      valName.indexOf(reader.getName());
      reader.skip();
      f_readed_flag = true;
    }
  }


  private static final NameIndex valName = new NameIndex("val");

  @Override
  public void writeContent(String name, OoxmlRelationshipWriter writer, String parent) {
    writer.writeStartElement(name, parent, null);
    writer.writeUriAttribute("val", ChartTypeEnum.format(value));
    writer.writeEndElement();
  }


  @Override
  protected void onConstructed() {
  }


  @Override
  protected void initDelegates() {
  }


  public final int getValue() {
    return value;
  }

}
