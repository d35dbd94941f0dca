/*
 * Stores an orientation code parsed by OrientationEnum from an element's val attribute, with the
 * code for "minMax" as the default. Parsing matches val first by local name and then by resolved
 * name, and skips all children up to the matching end tag. Writing leaves val out when the value
 * equals the default, so a default value round-trips as a bare element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MinMaxElement extends ElementBase {

  /**
   * resetFields and writeContent both use this value, so a freshly reset element serialises with
   * no val attribute.
   */
  public static final int defaultValue = OrientationEnum.parse("minMax");

  private static final NameIndex valName = new NameIndex("val");

  private int value;


  public MinMaxElement() {
    init();
  }


  public MinMaxElement(XmlReader reader) {
    parseElement(reader);
  }


  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getPrefix())) {
        continue;
      }
      // matched is true only when the local-name test succeeded and parsed val. This keeps the
      // resolved-name fallback from parsing the same attribute a second time.
      boolean matched = true;
      if (valName.indexOf(reader.getLocalName()) != 0) {
        matched = false;
      } else {
        value = OrientationEnum.parse(reader.getValue());
      }
      // fall back to the resolved name when the local name did not match
      if (!matched && valName.indexOf(resolveName(reader)) == 0) {
        value = OrientationEnum.parse(reader.getValue());
      }
    }

    reader.moveToElement();
  }


  @Override
  protected void resetFields() {
    value = defaultValue;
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


  @Override
  public void writeContent(String name, OoxmlRelationshipWriter writer, String parent) {
    writer.writeStartElement(name, parent, null);
    // For example, after val="minMax" is parsed, value equals defaultValue and the output is an
    // empty element. Any other code is written back through OrientationEnum.format.
    if (value != defaultValue)
      writer.writeUriAttribute("val", OrientationEnum.format(value));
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


  public abstract static class Setter extends Delegate {
  }

  public abstract static class Factory extends Delegate {
    public abstract MinMaxElement create();
  }
}
