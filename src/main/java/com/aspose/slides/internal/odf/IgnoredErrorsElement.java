/*
 * Maps a container holding any number of ignoredError children, each parsed into an
 * IgnoredErrorElement, plus an optional extLst child parsed into ExtensionListElementData. Parsing
 * reads no attributes, keeps the matching children and skips the rest. Writing emits every
 * ignoredError in stored order and then extLst if present, so output order does not depend on
 * input order. Of the four delegate fields, only the extLst setter does more than return an
 * identifier string: it forwards its argument to setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IgnoredErrorsElement extends ElementBase {
	/**
	 * Indices 0 and 1 are the case labels in parseContent for the ignoredError and extLst
	 * children.
	 */
	private static final NameIndex childIndex = new NameIndex("ignoredError",
			"extLst");
	private List<IgnoredErrorElement> ignoredErrors;
	private IgnoredErrorElement.IgnoredErrorAddDelegate addIgnoredErrorDelegate;
	/**
	 * Null until an extLst child is read or the setter delegate assigns it. A null value is left
	 * out on write.
	 */
	private ExtensionListElementData extLst;
	private IgnoredErrorElement.IgnoredErrorAppendDelegate appendIgnoredErrorDelegate;
	private ExtensionListElementData.ExtensionListAdder addExtLstDelegate;
	private ExtensionListElementData.ExtensionListSetter setExtLstDelegate;

	public IgnoredErrorsElement(XmlReader reader) {
		parseElement(reader);
	}

	public IgnoredErrorsElement() {
		init();
	}

	private void setExtLst(ExtensionListElementData values) {
		this.extLst = values;
	}

	private void readAttributes(XmlReader reader) {
	}

	@Override
	protected void resetFields() {
		// Only the list is reset here; extLst is not cleared.
		this.ignoredErrors = new List();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String computedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// after a skip the reader already stands on the next node
		boolean read = false;
		while ((read && !reader.isEndOfBlock()) || reader.readNext()) {
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.equals(reader.getLocalName(), computedName)) {
				return;
			} else if (reader.getNodeType() == XmlNodeKind.Element) {
				int i = childIndex.indexOf(reader.getLocalName());
				switch (i) {
				case 0:
					IgnoredErrorElement ignoredError = new IgnoredErrorElement(reader);
					this.ignoredErrors.addItem(ignoredError);
					break;
				// A second extLst child replaces the first rather than adding to it, so only the
				// last one read is written back.
				case 1:
					this.extLst = new ExtensionListElementData(reader);
					break;
				// read is set only after a skip. After a parsed child it stays false, so the loop
				// advances with readNext.
				default:
					reader.skip();
					read = true;
				}

			}

		}
	}

	@Override
	public void writeContent(String containerUri,
			OoxmlRelationshipWriter relationshipWriter, String localName) {
		relationshipWriter.writeStartElement(containerUri, localName, null);

		List.Enumerator<IgnoredErrorElement> enumerator = this.ignoredErrors
				.iterator();
		try {
			while (enumerator.hasNext()) {
				IgnoredErrorElement item = enumerator.next();

				item.writeContent("ssml", relationshipWriter, "ignoredError");
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		// extLst is written after all ignoredError children. For example, input with extLst before
		// two ignoredError elements comes out as the two ignoredError elements followed by extLst.
		ExtensionListElementData current = this.extLst;
		if (current != null)
			current.writeContent("ssml", relationshipWriter,
					"extLst");
		relationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		addIgnoredErrorDelegate = new IgnoredErrorElement.IgnoredErrorAddDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AddIgnoredErrorInternal()";
			}

		};
		appendIgnoredErrorDelegate = new IgnoredErrorElement.IgnoredErrorAppendDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AppendIgnoredErrorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorElementData)";
			}
		};
		addExtLstDelegate = new ExtensionListElementData.ExtensionListAdder() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.AddExtLstInternal()";
			}
		};
		// This delegate routes an ExtensionListElementData into setExtLst on the enclosing
		// instance.
		setExtLstDelegate = new ExtensionListElementData.ExtensionListSetter() {
			@Override
			public void invoke(ExtensionListElementData p1) {
				IgnoredErrorsElement.this.setExtLst(p1);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IgnoredErrorsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};
	}

	public static abstract class IgnoredErrorsAppendDelegate extends Delegate {
		public abstract void apply(IgnoredErrorsElement p);
	}

	public static abstract class IgnoredErrorsAddDelegate extends Delegate {
	}
}
