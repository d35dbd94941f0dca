/*
 * Holds one build child, either "dgm" (a ShapeBuildElement) or "chart" (a ChartBuildElement),
 * wrapped in an AnimationChildNode that records its element name. Children arrive in one of two
 * ways: parseContent builds them straight from the reader, or createBuildElement builds them from
 * a name through the childFactory set up in initDelegates. writeContent looks up the stored name
 * again to cast the value and write it. Unknown child names are skipped when parsing and are
 * rejected when creating by name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.exceptions.Exception;

public class DiagramChartBuild extends ElementBase {
	/**
	 * Index 0 is "dgm" and index 1 is "chart". The name passed to AnimationChildNode must stay in
	 * this table, or writeContent will not find it.
	 */
	private static final NameIndex buildTypes = new NameIndex("dgm", "chart");

	public DiagramChartBuild() {
		super();
		init();
	}

	public DiagramChartBuild(XmlReader xmlr) {
		super();
		parseElement(xmlr);
	}

	private AnimationChildNode buildElement;

	/**
	 * Creates at most one child. A second call, even for a different name, throws "Animation
	 * already is initialized.", and an unknown name such as "table" throws "Wrong element: table".
	 */
	private AnimationChildNode createBuildElement(String name) {
		if (buildElement != null)
			throw new Exception("Animation already is initialized.");
		AnimationChildNode namedVal;
		switch (buildTypes.indexOf(name)) {
		case 0:
			namedVal = new AnimationChildNode("dgm", new ShapeBuildElement());
			break;
		case 1:
			namedVal = new AnimationChildNode("chart", new ChartBuildElement());
			break;
		default:
			throw new Exception(StringUtil.concat("Wrong element: ", name));
		}
		buildElement = namedVal;

		return buildElement;
	}

	private void readAttributes(XmlReader r) {
	}

	@Override
	protected void resetFields() {

	}

	@Override
	protected void parseContent(XmlReader r) {
		String originalElementName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement())
			return;

		boolean start = false;
		while (start && !r.isFirstChild() || r.read()) {
			start = false;
			if (r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isSameName(r.getName(), originalElementName))
				break;

			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			// Unlike createBuildElement, parsing does not check for an existing child, so a later
			// "dgm" or "chart" replaces an earlier one.
			AnimationChildNode namedValue = null;

			// Matching here uses getName, unlike the local-name match in ContainerAnimation.
			switch (buildTypes.indexOf(r.getName())) {
			case 0:
				namedValue = new AnimationChildNode("dgm", new ShapeBuildElement(r));
				break;
			case 1:
				namedValue = new AnimationChildNode("chart", new ChartBuildElement(r));
				break;
			default:
				r.skipElement();
				start = true;
				continue;
			}
			this.buildElement = namedValue;
		}
	}

	@Override
	protected void onConstructed() {

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(prefix, ns, null);

		// With no child, the output is an empty element.
		if (buildElement != null) {

			// The stored name decides the cast. A value whose name matches neither entry is
			// silently not written.
			switch (buildTypes.indexOf(buildElement.getName())) {
			case 0:
				((ShapeBuildElement) buildElement.getValue()).writeContent("a", w, buildElement.getName());
				break;
			case 1:
				((ChartBuildElement) buildElement.getValue()).writeContent("a", w, buildElement.getName());
				break;
			}
		}

		w.writeEndElement();

	}

	@Override
	protected void initDelegates() {
		// Exposes createBuildElement to callers that only have an element name. The exceptions
		// thrown by createBuildElement pass through to them.
		childFactory = new AnimationChildNode.NamedValueFactory() {

			@Override
			public AnimationChildNode create(String name) {
				return createBuildElement(name);
			}

			@Override
			public String getDelegateId() {
				// A fixed identifier string for this delegate, returned unchanged on every call.
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_AnimationElementChoiceElementData.AddAnimationInternal(System.String)";

			}
		};
	}

	private AnimationChildNode.NamedValueFactory childFactory;

	public final AnimationChildNode.NamedValueFactory getChildFactory() {
		return childFactory;
	}
}
