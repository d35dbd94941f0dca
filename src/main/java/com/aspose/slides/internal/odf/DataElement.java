/*
 * Represents a data block with a numeric id, an ordered mix of numeric and string dimensions, and
 * an optional extension list. parseContent reads the id attribute, then wraps each numDim or
 * strDim child in an AnimationChildNode tagged with its element name. writeContent uses that tag
 * to cast the value back and write it under the same name. Dimensions keep their document order,
 * interleaved by kind, and are always written before extLst. Outside code can append empty
 * dimensions through the delegate returned by getDimAdder.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DataElement extends ElementBase {
	public abstract static class DataFactory extends Delegate{
		public abstract DataElement create();
	}
	
	public abstract static class DataDelegate extends Delegate{}
	
	/**
	 * Indices 0 and 1 are the dimension kinds, 2 is the extension list and 3 is the id attribute.
	 * addDim, parseAttributes, parseContent and writeContent all switch on these positions, so the
	 * order must stay as it is.
	 */
	private static final NameIndex DATA_NAMES = new NameIndex("numDim", "strDim", "extLst", "id");
	
	/**
	 * Each entry pairs an element name with a NumericDimension or StringDimension. When writing,
	 * the name alone decides which cast is applied.
	 */
	private List<AnimationChildNode> dims;
	/**
	 * Held as a long so that the whole unsigned 32-bit range fits without turning negative.
	 */
	private long id;
	private ExtensionListElement2 extLst;
	private AnimationChildNode.NamedValueFactory dimAdder;
	private ExtensionListElement2.ExtensionListFactory extLstAdder;
	private ExtensionListElement2.ExtensionListSetter extLstSetter;
	
	public DataElement(){
		init();
	}
	
	public DataElement(XmlReader reader){
		parseElement(reader);
	}

	@Override
	protected void resetFields() {
		dims = new List<AnimationChildNode>();
	}
	
	/**
	 * Builds an empty dimension of the kind named by local and appends it. Any other name throws;
	 * "extLst", at index 2, for example, gives "Wrong element: extLst".
	 */
	private AnimationChildNode addDim(String local) {
		AnimationChildNode val;
		switch(DATA_NAMES.indexOf(local)){
		case 0:
			val = new AnimationChildNode("numDim", new NumericDimension());
			break;
		case 1:
			val = new AnimationChildNode("strDim", new StringDimension());
			break;
		default:
			throw new Exception(StringExtensions.concat("Wrong element: ", local));
		}
		dims.addItem(val);
		return val;
	}
	
	private void setExtLst(ExtensionListElement2 value) {
		extLst = value;
	}

	private void parseAttributes(XmlReader reader) {
		boolean parsed;

		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			parsed = true;

			// the id is kept as an unsigned 32-bit value
			switch (DATA_NAMES.indexOf(reader.getLocalName())) {
			case 3:
				// The mask keeps only the low 32 bits as a non-negative long, so an int result of
				// -1 from the parser is stored as 4294967295.
				setId(NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL);
				break;
			default:
				parsed = false;
				break;
			}

			if (parsed)
				continue;

			// Fallback lookup on the name from resolveName, used only when the local name was not
			// "id".
			switch (DATA_NAMES.indexOf(resolveName(reader))) {
			case 3:
				setId(NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL);
				break;
			default:
				break;
			}
		}

		reader.moveToElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		dimAdder = new AnimationChildNode.NamedValueFactory(){

			@Override
			public AnimationChildNode create(String local) {
				return addDim(local);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddDimInternal(System.String)";
			}
			
		};
		extLstAdder = new ExtensionListElement2.ExtensionListFactory(){

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.AddExtLstInternal()";
			}};
		extLstSetter = new ExtensionListElement2.ExtensionListSetter(){

			@Override
			public void apply(ExtensionListElement2 wrapped) {
				setExtLst(wrapped);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_DataElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_ExtensionListElementData)";
			}};
	}
	
	public final void setId(long value) {
		id = value;
	}
	
	public final long getId() {
		return id;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		boolean skipped = false;
		final String name = reader.getName();
		
		parseAttributes(reader);
		
		if (reader.isEmptyElement())
			return;
		
		// node type 1 is an element, 15 an end element; after skip() the reader
		// already stands on the next node, so it is not read again
		while ((skipped && !reader.isAtNodeStart() || reader.readNext())
				&& !(reader.getNodeType() == XmlNodeKind.EndElement
				&& StringExtensions.equals(reader.getName(), name))) {
			skipped = false;
			
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			
			// Dimensions are appended directly here rather than through addDim, so parsing never
			// hits addDim's exception. A repeated extLst replaces the earlier one.
			switch (DATA_NAMES.indexOf(reader.getLocalName())) {
			case 0:
				dims.addItem(new AnimationChildNode("numDim", new NumericDimension(reader)));
				break;
			case 1:
				dims.addItem(new AnimationChildNode("strDim", new StringDimension(reader)));
				break;
			case 2:
				setExtLst(new ExtensionListElement2(reader));
				break;
			default:
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer,
			String name) {
		String ns = "cx";
		
		writer.writeStartElement(prefix, name, null);

		// id is always written, even when it is 0.
		writer.writeUriAttribute("id", NameValidator.formatUnsignedInt(id));

		List.Enumerator<AnimationChildNode> enumerator = dims.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode v = enumerator.next();
				// Entries whose name matches neither dimension index are passed over silently, so
				// only numDim and strDim are ever written.
				switch (DATA_NAMES.indexOf(v.getName())) {
				case 0:
					((NumericDimension) v.getValue()).writeContent(ns, writer,
							v.getName());
					break;
				case 1:
					((StringDimension) v.getValue()).writeContent(ns, writer,
							v.getName());
					break;
				}
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		
		if (extLst != null)
			extLst.writeContent(ns, writer, "extLst");
		
		writer.writeEndElement();
	}

	/**
	 * Returns the dimensions as an array, in the order they are stored.
	 */
	public final AnimationChildNode[] getDims() {
		return dims.toArray(new AnimationChildNode[0]);
	}
	
	public final AnimationChildNode.NamedValueFactory getDimAdder(){
		return dimAdder;
	}
}
