/*
 * Groups custom filter children under one element with an "and" flag. readAttributes sets the flag
 * from the name at index 1 of the shared name index. parseContent appends each "customFilter"
 * child, at index 0, as a CustomFilterElement and skips other children until the element's own end
 * tag. writeContent emits the flag only when true, then every filter in parse order. This class
 * declares no nested delegate types; its two delegate fields use the package-level AddDelegate and
 * SetDelegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomFiltersElement extends ElementBase {
	/**
	 * Index 0 is the child element and index 1 the attribute; a child element named "and" has no
	 * case and is skipped.
	 */
	private static final NameIndex childNames = new NameIndex("customFilter", "and");

	private void readAttributes(XmlReader xmlReader) {
		while (xmlReader.moveToNextAttribute()) {
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			boolean isProcessed = false;
			switch (childNames.indexOf(xmlReader.getName())) {
			case 1:
				// Without this attribute the flag stays at the false that resetFields sets.
				and = NameValidator.toBoolean(xmlReader.getValue());
				isProcessed = true;
				break;
			}
			if (!isProcessed) {
				switch (childNames.indexOf(resolveName(xmlReader))) {
				case 1: {
					and = NameValidator.toBoolean(xmlReader.getValue());
					break;
				}
				}
			}
		}
		// Moves back from the last attribute to the element so isEmptyElement and the child loop
		// work on the element node.
		xmlReader.moveToElement();
	}

	private boolean and;
	private List<CustomFilterElement> customFilters;
	private com.aspose.slides.internal.odf.AddDelegate addCustomFilter;
	private com.aspose.slides.internal.odf.SetDelegate appendCustomFilter;

	@Override
	protected void resetFields() {
		and = false;
		// Created here because parseContent only appends to it.
		customFilters = new List<CustomFilterElement>();
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		String suffix = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		// set after skip(), which already moved the reader to the next node
		boolean isProcessed = false;
		// A skip has already advanced the reader, so read() follows it only at end of file;
		// otherwise each pass reads one node.
		while (isProcessed && !xmlReader.isEof() || xmlReader.read()) {
			isProcessed = false;
			switch (xmlReader.getNodeType()) {
			case 1:
				switch (childNames.indexOf(xmlReader.getLocalName())) {
				case 0: {
					CustomFilterElement element = new CustomFilterElement(xmlReader);
					// Each filter is appended, keeping document order and duplicates.
					customFilters.addItem(element);
					break;
				}
				default:
					xmlReader.skip();
					isProcessed = true;
					break;
				}
				continue;
			case 15:
				if (StringUtil.areEqual(xmlReader.getLocalName(), suffix)) {
					return;
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String ns) {
		writer.writeStartElement(prefix, ns, null);
		// A false flag is the default and is omitted; a true one is written as "1".
		if (and)
			writer.writeUriAttribute("and", and ? "1" : "0");
		{
			List.Enumerator<CustomFilterElement> enumerator = customFilters.iterator();
			try {
				while (enumerator.hasNext()) {
					CustomFilterElement value = enumerator.next();
					value.writeContent("ssml", writer, "customFilter");
				}
			} finally {
				// Disposal runs in finally, and only when the enumerator implements IDisposable.
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
					enumerator.dispose();
			}
		}
		writer.writeEndElement();
	}

	public CustomFiltersElement() {
		init();
	}

	public CustomFiltersElement(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		// Both delegates only provide identifier strings through getDelegateId.
		addCustomFilter = new com.aspose.slides.internal.odf.AddDelegate() {
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFiltersElementData.AddCustomFilterInternal()";
			}
		};
		appendCustomFilter = new com.aspose.slides.internal.odf.SetDelegate() {
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFiltersElementData.AppendCustomFilterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CustomFilterElementData)";
			}
		};
	}
}
