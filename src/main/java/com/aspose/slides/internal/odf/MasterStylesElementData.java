/*
 * Holds master-styles content as an ordered list of "master-page", "handout-master" and
 * "layer-set" children, each wrapped in an AnimationChildNode with its element name. Parsing reads
 * children until the end tag with this element's name, building the matching type for each known
 * child and skipping the others. writeContent writes the children back in the same order: page
 * styles under the "style" prefix and layer sets under "draw". createChild, exposed through
 * getItemFactory, lets a caller append a child by name. The element carries no attributes, so
 * readAttributes does nothing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*++



 Summary:
 * Element data for CT_MasterStylesElementData.
-*/
public class MasterStylesElementData extends ElementBase {
	/**
	 * Positions 0, 1 and 2 select the child type in createChild, parseContent and writeContent;
	 * reordering these names changes all three.
	 */
	private static final NameIndex CHILD_NAMES = new NameIndex("master-page", "handout-master", "layer-set");

	public MasterStylesElementData() {
		init();
	}

	public MasterStylesElementData(XmlReader reader) {
		parseElement(reader);
	}

	private List<AnimationChildNode> children;

	/*++



	 Summary:
	 * Gets collection of child elements. 
	-*/
	public final AnimationChildNode[] getChildren() {
		// Returns a new array each call, so changing the array leaves the list untouched, though
		// the nodes themselves are shared.
		return children.toArray(new AnimationChildNode[0]);
	}

	private AnimationChildNode.NamedValueFactory itemFactory;

	/*++



	 Summary:
	 * Children factory
	-*/
	public final AnimationChildNode.NamedValueFactory getItemFactory() {
		// Set in initDelegates; each create call on it appends a new node to children.
		return itemFactory;
	}

	public static abstract class MasterStylesContext extends Delegate {
	}

	public static abstract class MasterStylesFactory extends Delegate {
		/*++



		 Summary:
		 * Callback delegate - should return instance of the CT_MasterStylesElementData created by the caller. 
		-*/
		public abstract MasterStylesElementData create();
	}

	/**
	 * "master-page" maps to MasterPageStyle2 and "handout-master" to MasterPageStyle. Any other
	 * name throws. The created node is appended to children before it is returned.
	 */
	private AnimationChildNode createChild(String name) {
		AnimationChildNode result;
		switch (CHILD_NAMES.indexOf(name)) {
			case 0:
				result = new AnimationChildNode("master-page", new MasterPageStyle2());
				break;
			case 1:
				result = new AnimationChildNode("handout-master", new MasterPageStyle());
				break;
			case 2:
				result = new AnimationChildNode("layer-set", new LayerSetElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		children.addItem(result);
		return result;
	}

	private void readAttributes(XmlReader reader) {

	}

	@Override
	protected void resetFields() {
		// A fresh empty list is made on every reset, so children from an earlier parse do not
		// carry over.
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getElementName();
		readAttributes(reader);
		// An empty element ends parsing with no children.
		if (reader.isEmptyElement()) return;
		// set when the reader already stands on the next node
		boolean skipRead = false;

		// skipRead is set only after skipElement, so after each known child the loop reads the
		// next node as usual. The loop stops on this element's end tag or when read returns false.
		while ((skipRead && !reader.isEndOfChildren()) || reader.read()) {
			skipRead = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getElementName(), name))
				return;

			if (reader.getNodeType() == XmlNodeKind.Element) {
				switch (CHILD_NAMES.indexOf(reader.getLocalName())) {
					case 0:
						MasterPageStyle2 newMasterPageStyle2 = new MasterPageStyle2(reader);
						children.addItem(new AnimationChildNode("master-page", newMasterPageStyle2));
						break;
					case 1:
						MasterPageStyle newMasterPageStyle = new MasterPageStyle(reader);
						children.addItem(new AnimationChildNode("handout-master", newMasterPageStyle));
						break;
					case 2:
						LayerSetElement newLayerSetElement = new LayerSetElement(reader);
						children.addItem(new AnimationChildNode("layer-set", newLayerSetElement));
						break;
					default:
						reader.skipElement();
						skipRead = true;
						break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(prefix, name, null);
		List.Enumerator<AnimationChildNode> enumerator = this.children.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode item = enumerator.next();
				// A node whose name is outside the index writes nothing.
				switch (CHILD_NAMES.indexOf(item.getName())) {
					case 0:
						((MasterPageStyle2)item.getValue()).writeContent("style", w, item.getName());
						break;
					case 1:
						((MasterPageStyle)item.getValue()).writeContent("style", w, item.getName());
						break;
					case 2:
						((LayerSetElement)item.getValue()).writeContent("draw", w, item.getName());
						break;
				}
			}
		}
		finally {
			// Runs in finally, so the enumerator is disposed even when writing a child throws.
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
				enumerator.dispose();
			}
		}
		w.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
		itemFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String name) {
				return createChild(name);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData.AddItemsInternal(System.String)";
			}
		};
	}
}
