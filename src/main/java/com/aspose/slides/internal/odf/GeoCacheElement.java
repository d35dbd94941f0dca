/*
 * Holds a "provider" attribute and an ordered mix of "binary" and "clear" children. Each child is
 * wrapped in an AnimationChildNode tagged with its element name. On writing, that tag selects the
 * cast and the write call. New items come either from parsing or from createItem through the
 * itemAdder delegate, and both paths append to the same list.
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

public class GeoCacheElement extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		/**
		 * Mixes child element names (binary, clear) with an attribute name (provider); the
		 * constants are positions in this array.
		 */
		public static final String[] ByIndex = {
			"binary",
			"clear",
			"provider"
		};
		public static final int Binary = 0;
		public static final int Clear = 1;
		public static final int Provider = 2;
	}

	/**
	 * Keeps children of both kinds in one list so their relative order is preserved on output.
	 */
	private List<AnimationChildNode> items;
	private String provider;
	private AnimationChildNode.NamedValueFactory itemAdder;

	public GeoCacheElement() {
		init();
	}

	public GeoCacheElement(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
		this.items = new List<AnimationChildNode>();
	}

	/**
	 * Builds an empty child of the type the name selects, appends it and returns it for filling
	 * in. For example, "clear" gives a GeoQueryElement. "provider" maps to index 2, reaches
	 * default and throws "Wrong element: provider", as does any unknown name.
	 */
	private AnimationChildNode createItem(String name)
	{
				AnimationChildNode v;

				switch (attributeNames.indexOf(name))
				{
				case _AttributeNames.Binary:
					v = new AnimationChildNode("binary", new InkData());
					break;
				case _AttributeNames.Clear:
					v = new AnimationChildNode("clear", new GeoQueryElement());
					break;
				default:
					throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
				}

		items.addItem(v);
		return v;
	}

	private void readAttributes(XmlReader r) {
		boolean ignorable;

		while (r.moveToNextAttribute()) {

			if ("xmlns".equals(r.getPrefix()))
				continue;

			ignorable = false;

			int ai = attributeNames.indexOf(r.getLocalName());

			switch (ai)
			{
			case _AttributeNames.Provider:
				ignorable = true;
				this.provider = r.getValue();
				break;
			default:
				break;
			}

			if (ignorable)
				continue;

			// retry with the prefixed name
			ai = attributeNames.indexOf(resolveName(r));

			switch (ai)
			{
			case _AttributeNames.Provider:
				this.provider = r.getValue();
				break;
			default:
				break;
			}
		}

		// Moves back from the attributes to the element node before parseContent checks for
		// emptiness.
		r.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader r) {
		String localName = r.getName();
		int t;

		readAttributes(r);

		if (r.isEmptyElement())
			return;

		boolean hasn = false;

		// node type 15 is an end element, 1 an element
		while ((hasn && !r.isEof() || r.read()) && ((t = r.getNodeType()) != 15 || !StringUtil.isEqual(r.getName(), localName))) {
			hasn = false;
			if (t != 1)
				continue;

			// Matched by local name, so a prefix on the child does not affect the lookup.
			int c = attributeNames.indexOf(r.getLocalName());

			switch (c)
			{
			case _AttributeNames.Clear:
				// The child constructor reads the whole child element, so the loop must call
				// read() next.
				GeoQueryElement _clear = new GeoQueryElement(r);
				items.addItem(new AnimationChildNode("clear", _clear));
				break;
			case _AttributeNames.Binary:
				InkData _binary = new InkData(r);
				items.addItem(new AnimationChildNode("binary", _binary));
				// reading goes on past the current node
				hasn = false;
				break;
			default:
				// Unknown children are skipped; since skip() leaves the reader on the next node,
				// hasn suppresses the extra read.
				r.skip();
				hasn = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(name, ns, null);

		// Written whether or not a provider was read.
		w.writeUriAttribute("provider", provider);

		List.Enumerator<AnimationChildNode> enumerator = items.iterator();
		try {
			while (enumerator.hasNext()) 
			{
				AnimationChildNode i = enumerator.next();

				// Every item carries "binary" or "clear", since createItem and parseContent add
				// nothing else, so one of the two cases always applies.
				switch (attributeNames.indexOf(i.getName()))
				{
				case _AttributeNames.Binary:
					((InkData) i.getValue()).writeContent("cx", w, i.getName());
					break;
				case _AttributeNames.Clear:
					((GeoQueryElement) i.getValue()).writeContent("cx", w, i.getName());
					break;
				}
			}
		} finally {
			// Disposal sits in finally so the enumerator is released even if a child write throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
		// Exposes createItem under a fixed id string for code that adds items by element name.
		this.itemAdder = new AnimationChildNode.NamedValueFactory()  {
			@Override
			public AnimationChildNode create(String name) {
				return createItem(name);
			}
			@Override
			public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoCacheElementData.AddDataInternal(System.String)"; }
		};
	}

	public static abstract class GeoCacheSetter extends Delegate {
	}
	public static abstract class GeoCacheDataAdder extends Delegate {
	}
}
