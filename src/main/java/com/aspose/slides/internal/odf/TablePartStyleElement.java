/*
 * Holds the style of one table part: an optional text style (tcTxStyle) and an optional cell style
 * (tcStyle). parseContent fills either one from a matching child and skips all other children.
 * writeContent writes whichever is present, text style first, under prefix a. The add methods,
 * exposed through delegates built in initDelegates, create each child at most once and throw on a
 * second request. Parsing assigns the fields directly, so a repeated child in the markup replaces
 * the earlier one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TablePartStyleElement extends ElementBase {
	/**
	 * Index 0 selects the text style child and index 1 the cell style child in the switch in
	 * parseContent.
	 */
	private final static NameIndex TC_TX_STYLE_TAG = new NameIndex("tcTxStyle", "tcStyle");
	private TableStyleTextStyleData tcTxStyle;
	private TableStyleTextStyleData.TableStyleTextStyleFactory addTcTxStyleDelegate;
	private TableStyleCellStyleElementData tcStyle;
	private TableStyleTextStyleData.SetExtLstDelegate setTcTxStyleDelegate;
	private TableStyleCellStyleElementData.TcStyleGetter addTcStyleDelegate;
	private TableStyleCellStyleElementData.TcStyleSetter setTcStyleDelegate;
	
	public TablePartStyleElement() {
		init();
	}
	
	public TablePartStyleElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Throws if a text style already exists, whether it was added or parsed; otherwise creates,
	 * stores and returns an empty one.
	 */
	private TableStyleTextStyleData addTcTxStyle() {
		if (this.tcTxStyle != null) {
			throw new Exception("Only one <tcTxStyle> element can be added.");
		}
		return (this.tcTxStyle = new TableStyleTextStyleData());
	}
	
	/**
	 * Same rule as addTcTxStyle, applied to the cell style.
	 */
	private TableStyleCellStyleElementData addTcStyle() {
		if (this.tcStyle != null) {
			throw new Exception("Only one <tcStyle> element can be added.");
		}
		return (this.tcStyle = new TableStyleCellStyleElementData());
	}
	
	/**
	 * No attributes are read, so any attribute on the element is ignored.
	 */
	private void readAttributes(XmlReader reader) {}
	
	public final TableStyleCellStyleElementData getTcStyle() {
		return this.tcStyle;
	}
	
	@Override
	protected void resetFields() {}
	
	@Override
	protected void parseContent(XmlReader reader) {
		String tagName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		outer:
		while (true) {
			// after skip() the reader already stands on the next node; node type 15 is an end element, 1 an element
			boolean interrupted = false;
			// Reads on unless the previous step was skip(), and ends at EOF or at the end tag that
			// matches this element's local name.
			while ((interrupted && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), tagName))) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue outer;
				}
				String tagNameRead = reader.getLocalName();
				int ruleType = TablePartStyleElement.TC_TX_STYLE_TAG.indexOf(tagNameRead);
				// Worked case: children tcTxStyle, foo, tcStyle give case 0, then default (a skip
				// with the following read suppressed), then case 1, and the loop ends at this
				// element's end tag.
				switch (ruleType) {
				case 0:
					this.tcTxStyle = new TableStyleTextStyleData(reader);
					continue outer;
				case 1:
					this.tcStyle = new TableStyleCellStyleElementData(reader);
					continue outer;
				default:
					// Only this branch falls out of the switch to set interrupted; both matched
					// cases restart the outer loop with the flag false.
					reader.skip();
				}
				interrupted = true;
			}
			return;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		// The text style is written before the cell style, whatever order the two were read in.
		TableStyleTextStyleData textStyleData = this.tcTxStyle;
		if (textStyleData != null) {
			textStyleData.writeContent("a", writer, "tcTxStyle");
		}
		TableStyleCellStyleElementData styleCellStyleData = this.tcStyle;
		if (styleCellStyleData != null) {
			styleCellStyleData.writeContent("a", writer, "tcStyle");
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {}
	
	@Override
	protected void initDelegates() {
		addTcTxStyleDelegate = new TableStyleTextStyleData.TableStyleTextStyleFactory() {
			
			@Override
			public TableStyleTextStyleData create() {
				return addTcTxStyle();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcTxStyleInternal()";
			}
		};
		// Both set delegates carry only their identifying strings; neither defines a setter
		// callback.
		setTcTxStyleDelegate = new TableStyleTextStyleData.SetExtLstDelegate() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.SetTcTxStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleTextStyleElementData)";
			}
		};
		addTcStyleDelegate = new TableStyleCellStyleElementData.TcStyleGetter() {
			
			@Override
			public TableStyleCellStyleElementData create() {
				return addTcStyle();
			}
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.AddTcStyleInternal()";
			}
		};
		// Like the text style setter, this delegate defines nothing beyond its identifying string.
		setTcStyleDelegate = new TableStyleCellStyleElementData.TcStyleSetter() {
			
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TablePartStyleElementData.SetTcStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableStyleCellStyleElementData)";
			}
		};
	}
	
	public final TableStyleTextStyleData.TableStyleTextStyleFactory getAddTcTxStyleDelegate() {
		return this.addTcTxStyleDelegate;
	}
	
	public final TableStyleCellStyleElementData.TcStyleGetter getAddTcStyleDelegate() {
		return this.addTcStyleDelegate;
	}
	
	public final TableStyleTextStyleData getTcTxStyle() {
		return this.tcTxStyle;
	}
	
	/**
	 * Delegate type whose create yields a TablePartStyleElement; the setter type below adds
	 * nothing to Delegate.
	 */
	public static abstract class TcTxStyleGetter extends Delegate {
		public abstract TablePartStyleElement create();
	}
	
	public static abstract class TcTxStyleSetter extends Delegate {}
}
