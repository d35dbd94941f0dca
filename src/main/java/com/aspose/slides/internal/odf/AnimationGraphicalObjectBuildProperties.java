/*
 * Holds at most one child element, either bldDgm or bldChart, and moves it between XML and memory.
 * parseContent walks the element's children, wraps each recognized one in an AnimationChildNode
 * tagged with its name, and skips any other element. createChild builds an empty child for the
 * factory delegate made in initDelegates, and refuses a second child. writeContent writes the
 * wrapper tag, then reads the stored name to pick the child type and writes that child under
 * prefix "a".
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnimationGraphicalObjectBuildProperties extends ElementBase {
	/**
	 * Positions matter: 0 is bldDgm and 1 is bldChart, and every switch in this class uses these
	 * two indexes.
	 */
	private static final NameIndex childNames = new NameIndex(new String[] { "bldDgm", "bldChart" });
	private AnimationChildNode childNode;

	private AnimationChildNode createChild(String childName) {
		// Only one child may ever be created this way; a second call throws even when it asks for
		// the same name, so nothing is replaced.
		if (childNode != null) {
			throw new com.aspose.slides.exceptions.Exception("AnimationGraphicalObjectBuildProperties already is initialized.");
		}
		switch (childNames.indexOf(childName)) {
			case 0: /*bldDgm*/
				childNode = new AnimationChildNode("bldDgm", new BuildElement());
				break;
			case 1: /*bldChart*/
				childNode = new AnimationChildNode("bldChart", new AnimationBuildSettings());
				break;
			default:
				// Any name outside the two indexed ones lands here, so an unknown tag fails at
				// creation time instead of being stored.
				throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", childName));
		}
		return childNode;
	}

	public AnimationGraphicalObjectBuildProperties() {
		init();
	}

	public AnimationGraphicalObjectBuildProperties(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
	}


	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		int nextHash;
		String tagName = reader.getLocalName();
		int nodeType;

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skip = false;

		// After a skip the reader already stands on the next node, so it is not read again.
		while ((skip && !reader.isEof()) || reader.read()) {
			skip = false;

			nodeType = reader.getNodeType();
			// Only a closing tag with this element's own local name ends the loop, so end tags of
			// nested children are passed over.
			if ((nodeType == 15 /*EndElement*/) && StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}

			switch (nodeType) {
				case 1: /*Element*/
					nextHash = childNames.indexOf(reader.getLocalName());
					AnimationChildNode child;
					switch (nextHash) {
						case 0: /*bldDgm*/
							child = new AnimationChildNode("bldDgm", new BuildElement(reader));
							break;
						case 1: /*bldChart*/
							child = new AnimationChildNode("bldChart", new AnimationBuildSettings(reader));
							break;
						default:
							// continue skips the assignment below, so an unknown element leaves
							// childNode as it was.
							reader.skip();
							skip = true;
							continue;
					}
					// Unlike createChild, parsing never throws on a repeat: if both bldDgm and
					// bldChart appear, only the last one read is kept.
					childNode = child;
					break;
				default:
					break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
		writer.writeStartElement(prefix, tagName, null);

		if (childNode != null) {
			// The stored name decides the cast, so the name and the value type must match, as both
			// creation paths ensure.
			switch (childNames.indexOf(childNode.getName())) {
				case 0: /*bldDgm*/
					((BuildElement)childNode.getValue()).writeContent("a", writer, childNode.getName());
					break;
				case 1: /*bldChart*/
					((AnimationBuildSettings)childNode.getValue()).writeContent("a", writer, childNode.getName());
					break;
				default:
					break;
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	private AnimationChildNode.NamedValueFactory childFactory;

	@Override
	protected void initDelegates() {
		// Routes the factory to createChild, so children created through the delegate share its
		// one-child guard.
		childFactory = new AnimationChildNode.NamedValueFactory() {
			@Override
			public AnimationChildNode create(String childName) {
				return createChild(childName);
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationGraphicalObjectBuildPropertiesElementData.AddAnimationGraphicalObjectBuildPropertiesInternal(System.String)";
			}
		};
	}
}
