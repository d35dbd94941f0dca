/*
 * Reads and writes a word-processing run: three rsid attributes, an optional rPr properties child
 * and an ordered list of content children such as breaks, text, symbols, fields, drawings and
 * references. A single table, elementNames, serves both child element names (indexes 0 to 32) and
 * attribute names (33 to 35), and parseContent, createRunContent and writeContent all switch on
 * the same indexes, so their cases must stay in step. Each content child is stored as an
 * AnimationChildNode pairing its element name with its parsed object, in document order.
 * writeContent later dispatches on that stored name to cast the object back and write it under the
 * "w" prefix. runContents is created only in resetFields, so that method must have run before any
 * content is parsed, added or written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RunElementData extends ElementBase {
	/**
	 * Delegate object that carries only an identifier string set in initDelegates; nothing shown
	 * here invokes it.
	 */
	private RunPropertiesData.SetRPrDelegate setRPrDelegate;

	/**
	 * Factory built in initDelegates whose create call forwards to createRunContent, so every node
	 * it returns has already been appended to runContents.
	 */
	private AnimationChildNode.NamedValueFactory addRunContentDelegate;

	/**
	 * Order matters: positions are the case labels used throughout this class, e.g. "t" is 2 and
	 * "w_RsidR" is 35, so inserting a name shifts every later case.
	 */
	private static final com.aspose.slides.internal.util.NameIndex elementNames = new com.aspose.slides.internal.util.NameIndex(
			"rPr", "br", "t", "delText", "instrText", "delInstrText", "noBreakHyphen", "softHyphen", "dayShort",
			"monthShort", "yearShort", "dayLong", "monthLong", "yearLong", "annotationRef", "footnoteRef", "endnoteRef",
			"separator", "continuationSeparator", "sym", "pgNum", "cr", "tab", "object", "pict", "fldChar", "ruby",
			"footnoteReference", "endnoteReference", "commentReference", "drawing", "ptab", "lastRenderedPageBreak",
			"w_RsidRPr", "w_RsidDel", "w_RsidR");
	/**
	 * The three rsid values use 0 for absent: resetFields sets 0 and writeContent omits any
	 * attribute whose value is 0.
	 */
	private int rsidRPr;
	private int rsidR;
	private int rsidDel;
	/**
	 * Stays null unless an rPr child was parsed; a later rPr child replaces an earlier one.
	 */
	private RunPropertiesData runProperties;
	/**
	 * Holds content children in the order they were read or created, which is the order they are
	 * written back.
	 */
	private List<AnimationChildNode> runContents;
	/**
	 * Identifier-only delegate created in initDelegates, like setRPrDelegate.
	 */
	private RunPropertiesData.AddRPrDelegate addRPrDelegate;

	public RunElementData() {
		init();
	}

	public RunElementData(XmlReader r) {
		parseElement(r);
	}

	/**
	 * Builds a default-constructed child for the given name, appends it and returns it so the
	 * caller can fill it. For example "sym" maps to index 19 and yields AnimationChildNode("sym",
	 * new SymbolElement()). "rPr" (index 0), the rsid attribute names and unknown names all reach
	 * the default branch and throw "Wrong element".
	 */
	private AnimationChildNode createRunContent(String name) {
		AnimationChildNode returnValue;
		switch (elementNames.indexOf(name)) {
			case 1:
				returnValue = (new AnimationChildNode("br", new BreakElement()));
				break;
			case 2:
				returnValue = (new AnimationChildNode("t", new FieldData()));
				break;
			case 3:
				returnValue = (new AnimationChildNode("delText", new FieldData()));
				break;
			case 4:
				returnValue = (new AnimationChildNode("instrText", new FieldData()));
				break;
			case 5:
				returnValue = (new AnimationChildNode("delInstrText", new FieldData()));
				break;
			case 6:
				returnValue = (new AnimationChildNode("noBreakHyphen", new EmptyElement()));
				break;
			case 7:
				returnValue = (new AnimationChildNode("softHyphen", new EmptyElement()));
				break;
			case 8:
				returnValue = (new AnimationChildNode("dayShort", new EmptyElement()));
				break;
			case 9:
				returnValue = (new AnimationChildNode("monthShort", new EmptyElement()));
				break;
			case 10:
				returnValue = (new AnimationChildNode("yearShort", new EmptyElement()));
				break;
			case 11:
				returnValue = (new AnimationChildNode("dayLong", new EmptyElement()));
				break;
			case 12:
				returnValue = (new AnimationChildNode("monthLong", new EmptyElement()));
				break;
			case 13:
				returnValue = (new AnimationChildNode("yearLong", new EmptyElement()));
				break;
			case 14:
				returnValue = (new AnimationChildNode("annotationRef", new EmptyElement()));
				break;
			case 15:
				returnValue = (new AnimationChildNode("footnoteRef", new EmptyElement()));
				break;
			case 16:
				returnValue = (new AnimationChildNode("endnoteRef", new EmptyElement()));
				break;
			case 17:
				returnValue = (new AnimationChildNode("separator", new EmptyElement()));
				break;
			case 18:
				returnValue = (new AnimationChildNode("continuationSeparator", new EmptyElement()));
				break;
			case 19:
				returnValue = (new AnimationChildNode("sym", new SymbolElement()));
				break;
			case 20:
				returnValue = (new AnimationChildNode("pgNum", new EmptyElement()));
				break;
			case 21:
				returnValue = (new AnimationChildNode("cr", new EmptyElement()));
				break;
			case 22:
				returnValue = (new AnimationChildNode("tab", new EmptyElement()));
				break;
			case 23:
				returnValue = (new AnimationChildNode("object", new ObjectControlElement()));
				break;
			case 24:
				returnValue = (new AnimationChildNode("pict", new PictureElementData()));
				break;
			case 25:
				returnValue = (new AnimationChildNode("fldChar", new FldCharElementData()));
				break;
			case 26:
				returnValue = (new AnimationChildNode("ruby", new RubyElement()));
				break;
			case 27:
				returnValue = (new AnimationChildNode("footnoteReference", new CustomMarkElement()));
				break;
			case 28:
				returnValue = (new AnimationChildNode("endnoteReference", new CustomMarkElement()));
				break;
			case 29:
				returnValue = (new AnimationChildNode("commentReference", new IdElement()));
				break;
			case 30:
				returnValue = (new AnimationChildNode("drawing", new DrawingElementData()));
				break;
			case 31:
				returnValue = (new AnimationChildNode("ptab", new PositionalTab()));
				break;
			case 32:
				returnValue = (new AnimationChildNode("lastRenderedPageBreak", new EmptyElement()));
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringUtil.concat("Wrong element: ", name));
		}

		// Appending here means a created child is written after every child already in the list.
		runContents.addItem(returnValue);
		return returnValue;
	}

	private void parseAttributes(XmlReader r) {
		for (;;) {
			if (!r.moveToNextAttribute()) {
				break;
			}

			if ("xmlns".equals(r.getPrefix())) {
				continue;
			}

			boolean handled = true;

			// Only table indexes 33 to 35 are attribute names; a match on any element name at 0 to
			// 32 falls to default and is not taken as an attribute.
			switch (elementNames.indexOf(r.getName())) {
				case 33:
					// The text value is turned into an int through NameValidator.parseInt;
					// writeContent uses the matching formatInt to write it back.
					rsidRPr = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(r.getValue());
					break;
				case 34:
					rsidDel = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(r.getValue());
					break;
				case 35:
					rsidR = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(r.getValue());
					break;
				default:
					handled = false;
					break;
			}

			// fall back to the normalized attribute name
			if (!handled) {
				// When the raw attribute name matches none of the three rsid entries, the name
				// produced by resolveName is looked up in the same table before the attribute is
				// ignored.
				switch (elementNames.indexOf(resolveName(r))) {
					case 33:
						rsidRPr = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(r.getValue());
						break;
					case 34:
						rsidDel = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(r.getValue());
						break;
					case 35:
						rsidR = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(r.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Moves back from the last attribute to the element node so isEmptyElement and the read
		// loop that follows see the element.
		r.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Clearing the rsids and starting a new list drops any content held before, so a reset
		// followed by parsing never mixes old and new children.
		rsidRPr = 0;
		rsidDel = 0;
		rsidR = 0;
		runContents = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader r) {
		// Taken before attributes are walked so the loop ends at the matching end tag rather than
		// at a nested child's end tag.
		String endName = r.getLocalName();
		parseAttributes(r);
		if (r.isEmptyElement()) {
			return;
		}

		// true when a skip already moved the reader onto the next node
		boolean read = false;
		for (;;) {
			// Keeps looping when a skip already moved the reader and input remains, or when read()
			// returns true; returns once read() reports the end of input.
			if (!(!(!read || r.isEof()) || r.read())) {
				return;
			}

			if (r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), endName)) {
				return;
			}

			read = false;
			if (r.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			switch (elementNames.indexOf(r.getLocalName())) {
				case 0: {
					// The nested constructor reads the rPr subtree; read stays false so the next
					// pass calls r.read() to move on from where that parse left the reader.
					runProperties = new RunPropertiesData(r);
					read = false;
					continue;
				}
				case 1:
					// Each known child is parsed from the reader and wrapped under the same name
					// createRunContent uses, so parsed and created nodes are written alike.
					runContents.addItem(new AnimationChildNode("br", new BreakElement(r)));
					read = false;
					continue;
				case 2:
					runContents.addItem(new AnimationChildNode("t", new FieldData(r)));
					read = false;
					continue;
				case 3:
					runContents.addItem(new AnimationChildNode("delText", new FieldData(r)));
					read = false;
					continue;
				case 4:
					runContents.addItem(new AnimationChildNode("instrText", new FieldData(r)));
					read = false;
					continue;
				case 5:
					runContents.addItem(new AnimationChildNode("delInstrText", new FieldData(r)));
					read = false;
					continue;
				case 6:
					runContents.addItem(new AnimationChildNode("noBreakHyphen", new EmptyElement(r)));
					read = false;
					continue;
				case 7:
					runContents.addItem(new AnimationChildNode("softHyphen", new EmptyElement(r)));
					read = false;
					continue;
				case 8:
					runContents.addItem(new AnimationChildNode("dayShort", new EmptyElement(r)));
					read = false;
					continue;
				case 9:
					runContents.addItem(new AnimationChildNode("monthShort", new EmptyElement(r)));
					read = false;
					continue;
				case 10:
					runContents.addItem(new AnimationChildNode("yearShort", new EmptyElement(r)));
					read = false;
					continue;
				case 11:
					runContents.addItem(new AnimationChildNode("dayLong", new EmptyElement(r)));
					read = false;
					continue;
				case 12:
					runContents.addItem(new AnimationChildNode("monthLong", new EmptyElement(r)));
					read = false;
					continue;
				case 13:
					runContents.addItem(new AnimationChildNode("yearLong", new EmptyElement(r)));
					read = false;
					continue;
				case 14:
					runContents.addItem(new AnimationChildNode("annotationRef", new EmptyElement(r)));
					read = false;
					continue;
				case 15:
					runContents.addItem(new AnimationChildNode("footnoteRef", new EmptyElement(r)));
					read = false;
					continue;
				case 16:
					runContents.addItem(new AnimationChildNode("endnoteRef", new EmptyElement(r)));
					read = false;
					continue;
				case 17:
					runContents.addItem(new AnimationChildNode("separator", new EmptyElement(r)));
					read = false;
					continue;
				case 18:
					runContents.addItem(new AnimationChildNode("continuationSeparator", new EmptyElement(r)));
					read = false;
					continue;
				case 19:
					runContents.addItem(new AnimationChildNode("sym", new SymbolElement(r)));
					read = false;
					continue;
				case 20:
					runContents.addItem(new AnimationChildNode("pgNum", new EmptyElement(r)));
					read = false;
					continue;
				case 21:
					runContents.addItem(new AnimationChildNode("cr", new EmptyElement(r)));
					read = false;
					continue;
				case 22:
					runContents.addItem(new AnimationChildNode("tab", new EmptyElement(r)));
					read = false;
					continue;
				case 23:
					runContents.addItem(new AnimationChildNode("object", new ObjectControlElement(r)));
					read = false;
					continue;
				case 24:
					runContents.addItem(new AnimationChildNode("pict", new PictureElementData(r)));
					read = false;
					continue;
				case 25:
					runContents.addItem(new AnimationChildNode("fldChar", new FldCharElementData(r)));
					read = false;
					continue;
				case 26:
					runContents.addItem(new AnimationChildNode("ruby", new RubyElement(r)));
					read = false;
					continue;
				case 27:
					runContents.addItem(new AnimationChildNode("footnoteReference", new CustomMarkElement(r)));
					read = false;
					continue;
				case 28:
					runContents.addItem(new AnimationChildNode("endnoteReference", new CustomMarkElement(r)));
					read = false;
					continue;
				case 29:
					runContents.addItem(new AnimationChildNode("commentReference", new IdElement(r)));
					read = false;
					continue;
				case 30:
					runContents.addItem(new AnimationChildNode("drawing", new DrawingElementData(r)));
					read = false;
					continue;
				case 31:
					runContents.addItem(new AnimationChildNode("ptab", new PositionalTab(r)));
					read = false;
					continue;
				case 32:
					runContents.addItem(new AnimationChildNode("lastRenderedPageBreak", new EmptyElement(r)));
					read = false;
					continue;
			}
			// Elements with no case here, including names outside the table, are skipped whole;
			// read is set so skip's move to the next node is not followed by another read.
			r.skip();
			read = true;
		}
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(nsPrefix, localName, null);

		// A stored zero means the attribute was absent or parsed as zero; both are written as no
		// attribute.
		if (rsidRPr != 0) {
			writer.writeUriAttribute("w:" + "rsidRPr", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(rsidRPr));
		}

		if (rsidDel != 0) {
			writer.writeUriAttribute("w:" + "rsidDel", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(rsidDel));
		}

		if (rsidR != 0) {
			writer.writeUriAttribute("w:" + "rsidR", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(rsidR));
		}

		// rPr is written before any content child, whatever position it held in the source.
		if (runProperties != null) {
			runProperties.writeContent("w", writer, "rPr");
		}

		// Content is written in list order, so children come out in the order they were parsed or
		// created.
		List.Enumerator<AnimationChildNode> enumerator = runContents.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode nv = enumerator.next();
				// Dispatch is on the stored name, e.g. a node named "fldChar" gives index 25 and
				// is cast to FldCharElementData; nodes added by this class always carry one of
				// names 1 to 32, so each one is written.
				switch (elementNames.indexOf(nv.getName())) {
					case 1:
						((BreakElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 2:
						((FieldData) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 3:
						((FieldData) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 4:
						((FieldData) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 5:
						((FieldData) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 6:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 7:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 8:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 9:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 10:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 11:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 12:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 13:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 14:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 15:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 16:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 17:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 18:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 19:
						((SymbolElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 20:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 21:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 22:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 23:
						((ObjectControlElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 24:
						((PictureElementData) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 25:
						((FldCharElementData) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 26:
						((RubyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 27:
						((CustomMarkElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 28:
						((CustomMarkElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 29:
						((IdElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 30:
						((DrawingElementData) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 31:
						((PositionalTab) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
					case 32:
						((EmptyElement) nv.getValue()).writeContent("w", writer, nv.getName());
						break;
				}
			}
		} finally {
			// The enumerator is disposed only when it implements IDisposable, and the finally
			// block does so even if writing a child throws.
			if (com.aspose.slides.internal.runtime.TypeUtil.isInstance(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Both rPr delegates only report an identifier string; no invoke logic is defined for them
		// here.
		addRPrDelegate = new RunPropertiesData.AddRPrDelegate() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RElementData.AddRPrInternal()";
			}
		};
		setRPrDelegate = new RunPropertiesData.SetRPrDelegate() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RPrElementData)";
			}
		};
		addRunContentDelegate = new AnimationChildNode.NamedValueFactory() {
			@Override
			public String getDelegateId() {
				return
						"Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_RElementData.AddRunInnerContentInternal(System.String)";
			}

			@Override
			public AnimationChildNode create(String param) {
				return createRunContent(param);
			}
		};
	}
}
