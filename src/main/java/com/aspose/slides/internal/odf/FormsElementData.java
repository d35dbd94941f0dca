/*
 * Holds the parsed content of a forms element: two boolean attributes and an ordered list of
 * "form" and "model" children, each wrapped in an AnimationChildNode tagged with its element name.
 * The reader constructor leads to parseContent, which reads the attributes and then walks child
 * nodes until the matching end tag, building typed children and skipping unknown elements.
 * writeContent writes an attribute only when it differs from the default set in resetFields. It
 * then writes each child in list order, under the "form" or "xforms" prefix. createChild, reached
 * through itemFactory, builds a child by name and appends it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/*++



 Summary:
 * Element data for CT_FormsElementData.
-*/
public class FormsElementData extends ElementBase {
	/**
	 * Positions matter: 0 and 1 are child element names, 2 and 3 are attribute names, and every
	 * switch below dispatches on these numbers.
	 */
	private static final NameIndex FORM_CHILD_NAMES = new NameIndex("form",
	        "model",
	        "form:automatic-focus",
	        "form:apply-design-mode");

	public FormsElementData() {
		init();
	}

	public FormsElementData(XmlReader reader) {
		parseElement(reader);
	}

	private boolean automaticFocus;

	private List<AnimationChildNode> children;

	private boolean applyDesignMode;


	private AnimationChildNode.NamedValueFactory itemFactory;

	public static abstract class FormsContext extends Delegate {
	}

	public static abstract class FormsFactoryBase extends Delegate {
	}

	/**
	 * Any name other than "form" or "model" throws, including the attribute names at positions 2
	 * and 3. The node is appended to children, so resetFields must already have created the list.
	 */
	private AnimationChildNode createChild(String name) {
		AnimationChildNode result;
		switch (FORM_CHILD_NAMES.indexOf(name)) {
			case 0:
				result = new AnimationChildNode("form", new FormElement());
				break;
			case 1:
				result = new AnimationChildNode("model", new ModelElement());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
		}
		children.addItem(result);
		return result;
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}
			// An attribute is matched first by its local name and, failing that, by the name
			// resolveName returns; attributes matching neither are ignored.
			boolean skipNamespace = true;
			switch (FORM_CHILD_NAMES.indexOf(reader.getLocalName())) {
				case 2:
					automaticFocus = NameValidator.toBoolean(reader.getAttributeValue());
					break;
				case 3:
					applyDesignMode = NameValidator.toBoolean(reader.getAttributeValue());
					break;
				default:
					skipNamespace = false;
			}
			if (!skipNamespace) {
				switch (FORM_CHILD_NAMES.indexOf(resolveName(reader))) {
					case 2:
						automaticFocus = NameValidator.toBoolean(reader.getAttributeValue());
						break;
					case 3:
						applyDesignMode = NameValidator.toBoolean(reader.getAttributeValue());
						break;
				}
			}
		}
		// Puts the reader back on the element node so parseContent can test isEmptyElement and go
		// on to the children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Defaults are automaticFocus false and applyDesignMode true; writeContent relies on these
		// to decide which attributes to emit.
		automaticFocus = false;
		applyDesignMode = true;
		children = new List<AnimationChildNode>();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getElementName();
		readAttributes(reader);
		// An empty element has neither children nor an end tag to wait for.
		if (reader.isEmptyElement()) {
			return;
		}
		else {
			// set when the reader already stands on the next node
			boolean skipRead = false;
			// While skipRead is set, read is not called and the current node is examined instead.
			// The loop ends on the end tag whose name equals this element's, or when read returns
			// false.
			while ((skipRead && !reader.isEndOfChildren()) || reader.read()) {
				skipRead = false;
				if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.equals(reader.getElementName(), name)) {
					return;
				}
				else if (reader.getNodeType() == XmlNodeKind.Element) {
					switch (FORM_CHILD_NAMES.indexOf(reader.getLocalName())) {
						case 0:
							FormElement newForm = new FormElement(reader);
							children.addItem(new AnimationChildNode("form", newForm));
							break;
						case 1:
							ModelElement newModel = new ModelElement(reader);
							children.addItem(new AnimationChildNode("model", newModel));
							// After a model child, and after skipping an unknown element, the next
							// pass examines the current node without reading; after a form child
							// the loop reads on.
							skipRead = true;
							break;
						default:
							reader.skipElement();
							skipRead = true;
							break;
					}
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(prefix, name, null);
		// Only non-default values are written: automatic-focus when true, apply-design-mode when
		// false.
		if (automaticFocus) {
			w.writeUriAttribute("form:automatic-focus", (automaticFocus ? "true" : "false"));
		}
		if (!applyDesignMode) {
			w.writeUriAttribute("form:apply-design-mode", (applyDesignMode ? "true" : "false"));
		}
		// Children are written in stored order; a node whose name is not at index 0 or 1 writes
		// nothing.
		List.Enumerator<AnimationChildNode> enumerator = children.iterator();
		try {
			while (enumerator.hasNext()) {
				AnimationChildNode item = enumerator.next();
				switch (FORM_CHILD_NAMES.indexOf(item.getName())) {
					case 0:
						((FormElement)item.getValue()).writeContent("form", w, item.getName());
						break;
					case 1:
						((ModelElement)item.getValue()).writeContent("xforms", w, item.getName());
						break;
				}
			}
		}
		finally {
			// Runs in finally, so the enumerator is disposed even when a child's write throws.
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData.AddFormsInternal(System.String)";
			}
		};
	}
}
