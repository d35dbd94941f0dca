/*
 * Holds one byte read from an element's val attribute and writes it back as that attribute.
 * Parsing converts val with NameValidator.parseByte and skips every child element up to the
 * matching end tag. Writing formats the byte with NameValidator.formatByte and always emits val.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ByteValueElement3 extends ElementBase {

  private byte value;


  public ByteValueElement3() {
    init();
  }


  public ByteValueElement3(XmlReader reader) {
    parseElement(reader);
  }


  /**
   * Only an attribute whose resolved name is val is parsed, and xmlns-prefixed namespace
   * declarations are passed over. moveToElement then takes the reader from the last attribute back
   * to the element, which the isEmptyElement check in parseContent needs.
   */
  private void readAttributes(XmlReader reader) {
    while (reader.moveToNextAttribute()) {
      if ("xmlns".equals(reader.getPrefix()) || valName.indexOf(resolveName(reader)) != 0) {
        continue;
      }
      value = NameValidator.parseByte(reader.getValue());
    }

    reader.moveToElement();
  }


  @Override
  protected void resetFields() {
    // The default is 2, and writeContent still emits val when the value equals it.
    value = 2;
  }


  public final void setValue(byte value) {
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
    // The loop stops when read() runs out of input or at the end tag named f_name. After skip(),
    // read() is called again only if isEndOfElement() reports true.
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
    writer.writeUriAttribute("val", NameValidator.formatByte(value));
    writer.writeEndElement();
  }


  @Override
  protected void onConstructed() {
  }


  @Override
  protected void initDelegates() {
  }


  public final byte getValue() {
    return value;
  }


  public abstract static class Setter extends Delegate {
  }

  public abstract static class Factory extends Delegate {
    public abstract ByteValueElement3 create();
  }
}
