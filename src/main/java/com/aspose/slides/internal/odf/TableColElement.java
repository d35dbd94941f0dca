/*
 * Holds one table grid column: a width in points and an optional extension list, both read from
 * XML and written back to it. The reader constructor hands the element to parseElement.
 * parseContent reads the w attribute, converting EMUs to points, then walks the child nodes up to
 * the matching end tag and keeps only extLst. writeContent converts the width back, rounding
 * half-even, and writes the extension list after the attribute. The delegates built in
 * initDelegates give callers access to the private extLst mutators.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TableColElement extends ElementBase {
	/**
	 * Index 0 names the extLst child element and index 1 the w width attribute, so one lookup
	 * table serves both attribute and element matching.
	 */
	private final static NameIndex EXT_LST_TAG = new NameIndex("extLst", "w");
	private double width;
	private ExtensionCollection.ExtensionFactory addExtLstDelegate;
	private ExtensionList2 extLst;
	private ExtensionCollection.ExtensionSetter setExtLstDelegate;
	
	public TableColElement() {
		init();
	}
	
	public TableColElement(XmlReader reader) {
		parseElement(reader);
	}
	
	/**
	 * Throws if a list is already present, whether it came from an earlier call or from parsing;
	 * otherwise the new empty list is stored and returned.
	 */
	private ExtensionCollection addExtLst() {
		if (this.extLst != null) {
			throw new Exception("Only one <extLst> element can be added.");
		}

		return (this.extLst = new ExtensionList2());
	}
	
	/**
	 * Because of the cast, a collection that is not an ExtensionList2 fails with
	 * ClassCastException, while null is accepted and clears the list.
	 */
	private void setExtLst(ExtensionCollection _extLst) {
		this.extLst = (ExtensionList2)_extLst;
	}
	
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			String ns = reader.getPrefix();
			// Namespace declarations are passed over so they are never read as the width.
			if ("xmlns".equals(ns)) {
				continue;
			}
			else {
				// the width is stored in EMUs, 12700 per point
				if (EXT_LST_TAG.indexOf(reader.getName()) == 1) {
					this.width = XmlConvert.toLong(reader.getValue()) / 12700.0;
				}
				else if (EXT_LST_TAG.indexOf(resolveName(reader)) == 1) {
					this.width = XmlConvert.toLong(reader.getValue()) / 12700.0;
				}
			}
		}
		// Moves the reader from the attributes back to the element node, so that isEmptyElement
		// and the child loop in parseContent see the element itself.
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields() {
		// Width becomes NaN here and stays NaN until the w attribute is read or setWidth is
		// called.
		this.width = Double.NaN;
	}
	
	public final void setWidth(double value) {
		this.width = value;
	}
	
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
			// A fresh read happens unless the previous step was skip(); if skip left the reader at
			// EOF, read() runs, returns false and ends the loop. The loop also stops at the end
			// tag whose local name equals this element's.
			while ((interrupted && !reader.isEof() || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), tagName))) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue outer;
				}
				if (EXT_LST_TAG.indexOf(reader.getLocalName()) == 0) {
					// Parsing assigns the field directly, so a later extLst in the markup replaces
					// an earlier one instead of hitting the one-list check in addExtLst.
					this.extLst = new ExtensionList2(reader);
					continue outer;
				}
				reader.skip();
				interrupted = true;
			}
			return;
		}
	}
	
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(prefix, localName, null);
		String val;
		// Example: a width of 72 points gives 72 × 12700 = 914400 EMUs, which is written as the w
		// attribute.
		val = XmlConvert.toString(TypeHelper.toLong(MathUtil.roundHalfEven(this.width
				* 12700.0), 14));
		writer.writeUriAttribute("w", val);
		ExtensionList2 extLstVar = this.extLst;
		if (extLstVar != null) {
			// The list is always written with prefix a, whatever prefix this element itself was
			// given.
			extLstVar.writeContent("a", writer, "extLst");
		}
		writer.writeEndElement();
	}
	
	@Override
	protected void onConstructed() {}
	
	@Override
	protected void initDelegates() {
		// Each delegate pairs a callback with an identifying string: this one wraps addExtLst, and
		// the next one wraps setExtLst.
		addExtLstDelegate = new ExtensionCollection.ExtensionFactory() {
			
			@Override
			public ExtensionCollection create() {
				return addExtLst();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData.AddExtLstInternal()";
			}
		};
		setExtLstDelegate = new ExtensionCollection.ExtensionSetter() {

			@Override
			public void setExtension(ExtensionCollection _extLst) {
				setExtLst(_extLst);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TableColElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}
	
	public final ExtensionCollection.ExtensionSetter getSetExtLstDelegate() {
		return this.setExtLstDelegate;
	}
	
	public final double getWidth() {
		return this.width;
	}
	
	public final ExtensionCollection getExtLst() {
		return this.extLst;
	}
	
	/**
	 * Factory delegate whose create yields a column; TableGridElement uses it to expose
	 * addGridCol.
	 */
	public static abstract class ExtLstAdder extends Delegate {
		public abstract TableColElement create();
	}

	public static abstract class ExtLstSetter extends Delegate{}
}
