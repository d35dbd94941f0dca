/*
 * Holds the parsed contents of an OpenDocument page element and writes them back out. Reading goes
 * through parseContent, which first takes nine attributes via readAttributes and then dispatches
 * each child element by its position in PAGE_ELEMENT_NAMES. Shapes and annotations accumulate in
 * lists, while forms, notes and the animation slot keep only the last one seen. writeContent emits
 * the same data in a fixed order, using the same name table to cast each stored value back to its
 * concrete type. Shapes and the animation can also be built empty through createShape and
 * createAnimation, reached through the factory delegates made in initDelegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PageElementData extends ElementBase
{
	/**
	 * Every switch in the class keys on positions in this table: 0 is forms, 1 to 17 are shape
	 * elements, 18 to 29 are animation elements, 30 is notes, 31 is annotation, and 32 to 40 are
	 * the prefixed attribute names. Inserting or reordering an entry shifts those positions, so
	 * every case label in parseContent, readAttributes, createShape, createAnimation and
	 * writeContent must move with it.
	 */
	private static final NameIndex PAGE_ELEMENT_NAMES = new NameIndex(
			"forms",
			"rect",
			"line",
			"polyline",
			"polygon",
			"regular-polygon",
			"path",
			"circle",
			"ellipse",
			"g",
			"page-thumbnail",
			"frame",
			"measure",
			"caption",
			"connector",
			"control",
			"scene",
			"custom-shape",
			"animations",
			"animate",
			"set",
			"animateMotion",
			"animateColor",
			"animateTransform",
			"transitionFilter",
			"par",
			"seq",
			"iterate",
			"audio",
			"command",
			"notes",
			"annotation",
			"presentation:use-header-name",
			"presentation:use-footer-name",
			"presentation:use-date-time-name",
			"draw:name",
			"draw:style-name",
			"draw:master-page-name",
			"presentation:presentation-page-layout-name",
			"draw:id",
			"draw:nav-order");
	public abstract static class ElementHandler extends Delegate
	{
	}

	/**
	 * Delegate whose create method yields a new page object; implementations decide how it is
	 * built.
	 */
	public abstract static class ElementFactory extends Delegate
	{
		public abstract PageElementData create();
	}

	/**
	 * Only the last forms child read is kept; an earlier one is replaced.
	 */
	private FormsElementData forms;
	private List<AnimationChildNode> shapes; // <rect>, <line>, <polyline>, <polygon>, <regular-polygon>, <path>, <circle>, <ellipse>, <g>, <page-thumbnail>, <frame>, <measure>, <caption>, <connector>, <control>, <scene>, <custom-shape>
	/**
	 * Single slot: during parsing a later animation element replaces an earlier one, but
	 * createAnimation refuses to fill it a second time.
	 */
	private AnimationChildNode animation; // <animations>, <animate>, <set>, <animateMotion>, <animateColor>, <animateTransform>, <transitionFilter>, <par>, <seq>, <iterate>, <audio>, <command>
	/**
	 * Like forms, only the last notes child read is kept.
	 */
	private NotesData notes;
	private List<DrawShapeElement> annotations; // <annotation>

	/**
	 * Attribute values are kept as raw strings; null means the attribute did not appear in the
	 * source.
	 */
	private String useHeaderName;
	private String useFooterName;
	private String dateTimeName;
	private String drawName;
	private String styleName;
	private String masterPageName;
	private String presentationPageLayoutName;
	private String drawId;
	private String navOrder;

	/**
	 * Delegate objects created in initDelegates. Only the two NamedValueFactory instances override
	 * create, routing to createShape and createAnimation; the rest supply only a delegate id.
	 */
	private FormsElementData.FormsFactoryBase addForms;
	private FormsElementData.FormsContext setForms;
	private AnimationChildNode.NamedValueFactory shapeFactory;
	private AnimationChildNode.NamedValueFactory animationFactory;
	private NotesData.NotesFactory notesFactory;
	private NotesData.NotesSetter notesSetter;
	private DrawShapeElement.DelegateFactory annotationFactory;
	private DrawShapeElement.ElementCreator annotationSetter;

	/**
	 * The getters and writeContent dereference shapes and annotations, which resetFields
	 * allocates, so that step must have run before they are used.
	 */
	public PageElementData()
	{
		init();
	}

	/**
	 * Reads the object from the reader's current element through the base class's parseElement.
	 */
	public PageElementData(XmlReader xr)
	{
		parseElement(xr);
	}

	@Override
	protected void resetFields()
	{
		// Gives each parse empty lists to append to; parseContent and createShape only ever add to
		// them.
		shapes = new List<AnimationChildNode>();
		annotations = new List<DrawShapeElement>();
	}

	/**
	 * Walks every attribute of the current element and stores the nine known ones. Namespace
	 * declarations, whose prefix is xmlns, are skipped, and attributes whose names hit no index
	 * from 32 to 40 are ignored.
	 */
	private void readAttributes(XmlReader xr)
	{
		while (xr.moveToNextAttribute())
		{
			if ("xmlns".equals(xr.getAttributePrefix()))
				continue;
			// The table's attribute entries carry their prefix, e.g. draw:name at index 35, so a
			// local-name lookup only hits when the local name is the whole prefixed string;
			// matched records whether it did.
			boolean matched = true;
			switch (PAGE_ELEMENT_NAMES.indexOf(xr.getAttributeLocalName()))
			{
				case 32:
					useHeaderName = xr.getAttributeValue();
					break;
				case 33:
					useFooterName = xr.getAttributeValue();
					break;
				case 34:
					dateTimeName = xr.getAttributeValue();
					break;
				case 35:
					drawName = xr.getAttributeValue();
					break;
				case 36:
					styleName = xr.getAttributeValue();
					break;
				case 37:
					masterPageName = xr.getAttributeValue();
					break;
				case 38:
					presentationPageLayoutName = xr.getAttributeValue();
					break;
				case 39:
					drawId = xr.getAttributeValue();
					break;
				case 40:
					navOrder = xr.getAttributeValue();
					break;
				default:
					matched = false;
					break;
			}

			// fall back to the resolved name when the local name is unknown
			if (!matched)
			{
				// Second try with the name given by resolveName. A hit at 32 to 40 stores the
				// value the same way; anything else is dropped without error.
				switch (PAGE_ELEMENT_NAMES.indexOf(resolveName(xr)))
				{
					case 32:
						useHeaderName = xr.getAttributeValue();
						break;
					case 33:
						useFooterName = xr.getAttributeValue();
						break;
					case 34:
						dateTimeName = xr.getAttributeValue();
						break;
					case 35:
						drawName = xr.getAttributeValue();
						break;
					case 36:
						styleName = xr.getAttributeValue();
						break;
					case 37:
						masterPageName = xr.getAttributeValue();
						break;
					case 38:
						presentationPageLayoutName = xr.getAttributeValue();
						break;
					case 39:
						drawId = xr.getAttributeValue();
						break;
					case 40:
						navOrder = xr.getAttributeValue();
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader from the attribute list back to the element itself, so parseContent can
		// test isEmptyElement and read children from the right position.
		xr.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader xr)
	{
		// The full qualified name is kept so the loop can stop at the end tag with the same name.
		String name = xr.getName();
		readAttributes(xr);
		// A self-closing page has no children and no end tag to wait for, so only attributes are
		// read.
		if (xr.isEmptyElement())
			return;

		// skipped records that skipNode has already moved the reader onto the next node. While it
		// is set and the input is not at its end, the condition short-circuits past readNode so
		// that node is examined rather than passed over. At end of input, readNode is called and
		// its result decides whether the loop goes on.
		boolean skipped = false;
		while ((skipped && !xr.isEof()) || xr.readNode())
		{
			// Stops at the end tag whose name equals the opening one; text, comments and other
			// non-element nodes are passed over.
			if (xr.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(xr.getName(), name))
				break;
			else if (xr.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}

			skipped = false;
			// Drops any prefix before matching, so draw:rect maps to 1 and anim:par to 25. A name
			// without a colon gives indexOf -1, plus 1 is 0, so it is matched whole. The prefix
			// itself is never checked.
			switch (PAGE_ELEMENT_NAMES.indexOf(xr.getName().substring(xr.getName().indexOf(':') + 1)))
			{
				case 0:
					// Each child type reads its own subtree from the reader. Forms, animation and
					// notes overwrite their field, while shapes and annotations append in document
					// order.
					forms = new FormsElementData(xr);
					break;
				case 1:
					shapes.addItem(new AnimationChildNode("rect", new RectElementData(xr)));
					break;
				case 2:
					shapes.addItem(new AnimationChildNode("line", new LineElement(xr)));
					break;
				case 3:
					shapes.addItem(new AnimationChildNode("polyline", new PolylineElement2(xr)));
					break;
				case 4:
					shapes.addItem(new AnimationChildNode("polygon", new PolygonElement(xr)));
					break;
				case 5:
					shapes.addItem(new AnimationChildNode("regular-polygon", new RegularPolygonElement(xr)));
					break;
				case 6:
					shapes.addItem(new AnimationChildNode("path", new DrawPathElement(xr)));
					break;
				case 7:
					shapes.addItem(new AnimationChildNode("circle", new CircleElement(xr)));
					break;
				case 8:
					shapes.addItem(new AnimationChildNode("ellipse", new OdfEllipseElementData(xr)));
					break;
				case 9:
					shapes.addItem(new AnimationChildNode("g", new MathArrayModel(xr)));
					break;
				case 10:
					shapes.addItem(new AnimationChildNode("page-thumbnail", new DrawShapeAttributes(xr)));
					break;
				case 11:
					shapes.addItem(new AnimationChildNode("frame", new OdfFrameElement2(xr)));
					break;
				case 12:
					shapes.addItem(new AnimationChildNode("measure", new MeasureElementData(xr)));
					break;
				case 13:
					shapes.addItem(new AnimationChildNode("caption", new CaptionElement(xr)));
					break;
				case 14:
					shapes.addItem(new AnimationChildNode("connector", new OdfConnectorElement(xr)));
					break;
				case 15:
					shapes.addItem(new AnimationChildNode("control", new DrawControlElement(xr)));
					break;
				case 16:
					shapes.addItem(new AnimationChildNode("scene", new SceneElement(xr)));
					break;
				case 17:
					shapes.addItem(new AnimationChildNode("custom-shape", new CustomShapeElementData(xr)));
					break;
				case 18:
					animation = new AnimationChildNode("animations", new AnimationsElement(xr));
					break;
				case 19:
					animation = new AnimationChildNode("animate", new AnimateElement(xr));
					break;
				case 20:
					animation = new AnimationChildNode("set", new SetAnimationElement(xr));
					break;
				case 21:
					animation = new AnimationChildNode("animateMotion", new AnimateMotionElement(xr));
					break;
				case 22:
					animation = new AnimationChildNode("animateColor", new AnimateColorElement(xr));
					break;
				case 23:
					animation = new AnimationChildNode("animateTransform", new AnimateTransformElement(xr));
					break;
				case 24:
					animation = new AnimationChildNode("transitionFilter", new TransitionFilterElement(xr));
					break;
				case 25:
					animation = new AnimationChildNode("par", new ParElement(xr));
					break;
				case 26:
					animation = new AnimationChildNode("seq", new SeqAnimationElement(xr));
					break;
				case 27:
					animation = new AnimationChildNode("iterate", new IterateElement(xr));
					break;
				case 28:
					animation = new AnimationChildNode("audio", new AudioElement(xr));
					break;
				case 29:
					animation = new AnimationChildNode("command", new CommandElement(xr));
					break;
				case 30:
					notes = new NotesData(xr);
					break;
				case 31:
					annotations.addItem(new DrawShapeElement(xr));
					break;
				default:
					// Unknown elements are skipped with their whole subtree, and skipped is set so
					// the next pass does not read past the node skipNode lands on.
					skipped = true;
					xr.skipNode();
					break;
			}
		}
	}

	/**
	 * Builds an empty shape for a local name at index 1 to 17, appends it to shapes and returns it
	 * for the caller to fill. Any other name, e.g. forms or par, throws with the message Wrong
	 * element.
	 */
	private AnimationChildNode createShape(String localName)
	{
		AnimationChildNode ps = null;

		switch (PAGE_ELEMENT_NAMES.indexOf(localName))
		{
			case 1:
				ps = new AnimationChildNode("rect", new RectElementData());
				break;
			case 2:
				ps = new AnimationChildNode("line", new LineElement());
				break;
			case 3:
				ps = new AnimationChildNode("polyline", new PolylineElement2());
				break;
			case 4:
				ps = new AnimationChildNode("polygon", new PolygonElement());
				break;
			case 5:
				ps = new AnimationChildNode("regular-polygon", new RegularPolygonElement());
				break;
			case 6:
				ps = new AnimationChildNode("path", new DrawPathElement());
				break;
			case 7:
				ps = new AnimationChildNode("circle", new CircleElement());
				break;
			case 8:
				ps = new AnimationChildNode("ellipse", new OdfEllipseElementData());
				break;
			case 9:
				ps = new AnimationChildNode("g", new MathArrayModel());
				break;
			case 10:
				ps = new AnimationChildNode("page-thumbnail", new DrawShapeAttributes());
				break;
			case 11:
				ps = new AnimationChildNode("frame", new OdfFrameElement2());
				break;
			case 12:
				ps = new AnimationChildNode("measure", new MeasureElementData());
				break;
			case 13:
				ps = new AnimationChildNode("caption", new CaptionElement());
				break;
			case 14:
				ps = new AnimationChildNode("connector", new OdfConnectorElement());
				break;
			case 15:
				ps = new AnimationChildNode("control", new DrawControlElement());
				break;
			case 16:
				ps = new AnimationChildNode("scene", new SceneElement());
				break;
			case 17:
				ps = new AnimationChildNode("custom-shape", new CustomShapeElementData());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", localName));
		}

		// Appended before returning, so the shape belongs to the page and will be written even if
		// the caller never fills it.
		shapes.addItem(ps);

		return ps;
	}

	/**
	 * Builds the page's single animation for a local name at index 18 to 29. A second call throws
	 * once the slot is set, unlike parseContent, which simply replaces it. A name outside that
	 * range throws Wrong element.
	 */
	private AnimationChildNode createAnimation(String localName)
	{
		if (animation != null)
			throw new Exception("Animation already is initialized.");

		AnimationChildNode ps = null;

		switch (PAGE_ELEMENT_NAMES.indexOf(localName))
		{
			case 18:
				ps = new AnimationChildNode("animations", new AnimationsElement());
				break;
			case 19:
				ps = new AnimationChildNode("animate", new AnimateElement());
				break;
			case 20:
				ps = new AnimationChildNode("set", new SetAnimationElement());
				break;
			case 21:
				ps = new AnimationChildNode("animateMotion", new AnimateMotionElement());
				break;
			case 22:
				ps = new AnimationChildNode("animateColor", new AnimateColorElement());
				break;
			case 23:
				ps = new AnimationChildNode("animateTransform", new AnimateTransformElement());
				break;
			case 24:
				ps = new AnimationChildNode("transitionFilter", new TransitionFilterElement());
				break;
			case 25:
				ps = new AnimationChildNode("par", new ParElement());
				break;
			case 26:
				ps = new AnimationChildNode("seq", new SeqAnimationElement());
				break;
			case 27:
				ps = new AnimationChildNode("iterate", new IterateElement());
				break;
			case 28:
				ps = new AnimationChildNode("audio", new AudioElement());
				break;
			case 29:
				ps = new AnimationChildNode("command", new CommandElement());
				break;
			default:
				throw new Exception(StringExtensions.concat("Wrong element: ", localName));
		}

		animation = ps;

		return animation;
	}

	/**
	 * Exposes the delegate that routes to createShape, letting outside code add shapes; it stays
	 * null until initDelegates has run.
	 */
	public final AnimationChildNode.NamedValueFactory getShapeFactory()
	{
		return shapeFactory;
	}

	public final String getUseFooterName()
	{
		return useFooterName;
	}

	public final String getDateTimeName()
	{
		return dateTimeName;
	}

	public final String getDrawName()
	{
		return drawName;
	}

	public final void setDrawName(String value)
	{
		drawName = value;
	}

	public final String getStyleName()
	{
		return styleName;
	}

	public final void setStyleName(String value)
	{
		styleName = value;
	}

	public final String getMasterPageName()
	{
		return masterPageName;
	}

	public final void setMasterPageName(String value)
	{
		masterPageName = value;
	}

	public final String getPresentationPageLayoutName()
	{
		return presentationPageLayoutName;
	}

	public final void setDrawId(String value)
	{
		drawId = value;
	}

	public final NotesData getNotes()
	{
		return notes;
	}

	/**
	 * Returns the annotations as an array in the order they were added.
	 */
	public final DrawShapeElement[] getAnnotations()
	{
		DrawShapeElement[] fe = new DrawShapeElement[0];
		fe = annotations.toArray(fe);
		return fe;
	}

	/**
	 * Returns the shapes as an array in the order they were added, whether read from the source or
	 * made by createShape.
	 */
	public final AnimationChildNode[] getShapes()
	{
		AnimationChildNode[] fe = new AnimationChildNode[0];
		fe = shapes.toArray(fe);
		return fe;
	}

	public final AnimationChildNode getAnimation()
	{
		return animation;
	}

	/**
	 * Writes the start tag, the attributes, then forms, shapes, the animation, notes and
	 * annotations in that fixed order, whatever order they had in the source; shapes keep their
	 * order among themselves.
	 */
	@Override
	public void writeContent(String intend, OoxmlRelationshipWriter rw, String elemName)
	{
		rw.writeStartElement(intend, elemName, null);
		if (useHeaderName != null)
			rw.writeUriAttribute("presentation:use-header-name", useHeaderName);
		if (useFooterName != null)
			rw.writeUriAttribute("presentation:use-footer-name", useFooterName);
		if (dateTimeName != null)
			rw.writeUriAttribute("presentation:use-date-time-name", dateTimeName);
		if (drawName != null)
			rw.writeUriAttribute("draw:name", drawName);
		if (styleName != null)
			rw.writeUriAttribute("draw:style-name", styleName);
		rw.writeUriAttribute("draw:master-page-name", masterPageName);
		if (presentationPageLayoutName != null)
			rw.writeUriAttribute("presentation:presentation-page-layout-name", presentationPageLayoutName);
		if (drawId != null)
			rw.writeUriAttribute("draw:id", drawId);
		if (navOrder != null)
			rw.writeUriAttribute("draw:nav-order", navOrder);

		if (forms != null)
			forms.writeContent("office", rw, "forms");

		// Each shape's stored name selects the cast back to the type that parseContent or
		// createShape paired with it, and the element is written under that same name. The prefix
		// is draw except for scene, which uses dr3d; a name outside 1 to 17 writes nothing.
		for (AnimationChildNode shape : shapes)
		{
			switch (PAGE_ELEMENT_NAMES.indexOf(shape.getName()))
			{
				case 1:
					((RectElementData)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 2:
					((LineElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 3:
					((PolylineElement2)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 4:
					((PolygonElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 5:
					((RegularPolygonElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 6:
					((DrawPathElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 7:
					((CircleElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 8:
					((OdfEllipseElementData)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 9:
					((MathArrayModel)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 10:
					((DrawShapeAttributes)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 11:
					((OdfFrameElement2)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 12:
					((MeasureElementData)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 13:
					((CaptionElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 14:
					((OdfConnectorElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 15:
					((DrawControlElement)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				case 16:
					((SceneElement)shape.getValue()).writeContent("dr3d", rw, shape.getName());
					break;
				case 17:
					((CustomShapeElementData)shape.getValue()).writeContent("draw", rw, shape.getName());
					break;
				default:
					break;
			}
		}

		// The name stored with the animation picks the cast the same way. Only animations is
		// written with the presentation prefix; the other eleven animation elements use anim.
		if (animation != null)
			switch (PAGE_ELEMENT_NAMES.indexOf(animation.getName()))
			{
				case 18:
					((AnimationsElement)animation.getValue()).writeContent("presentation", rw, animation.getName());
					break;
				case 19:
					((AnimateElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 20:
					((SetAnimationElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 21:
					((AnimateMotionElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 22:
					((AnimateColorElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 23:
					((AnimateTransformElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 24:
					((TransitionFilterElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 25:
					((ParElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 26:
					((SeqAnimationElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 27:
					((IterateElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 28:
					((AudioElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				case 29:
					((CommandElement)animation.getValue()).writeContent("anim", rw, animation.getName());
					break;
				default:
					break;
			}

		if (notes != null)
			notes.writeContent("presentation", rw, "notes");

		// Annotations are written in list order, each as an annotation element with the officeooo
		// prefix.
		for (DrawShapeElement ace : annotations)
			ace.writeContent("officeooo", rw, "annotation");

		// Closes the page element opened at the start of this method.
		rw.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Creates the delegate objects, each carrying an id string for the operation it stands for.
	 * The shape and animation factories forward create to createShape and createAnimation, so
	 * their errors, such as an unknown name or a second animation, surface through the delegate
	 * call.
	 */
	@Override
	protected void initDelegates()
	{
		addForms = new FormsElementData.FormsFactoryBase()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddFormsInternal()";
			}
		};
		setForms = new FormsElementData.FormsContext()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetFormsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_FormsElementData)";
			}
		};
		shapeFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String localName)
			{
				return createShape(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddShapeInternal(System.String)";
			}
		};
		animationFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String localName)
			{
				return createAnimation(localName);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddAnimationInternal(System.String)";
			}
		};
		notesFactory = new NotesData.NotesFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddNotesInternal()";
			}
		};
		notesSetter = new NotesData.NotesSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.SetNotesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_NotesElementData)";
			}
		};
		annotationFactory = new DrawShapeElement.DelegateFactory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AddAnnotationInternal()";
			}
		};
		annotationSetter = new DrawShapeElement.ElementCreator()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfdraw_CT_PageElementData.AppendAnnotationInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfofficeooo_CT_AnnotationElementData)";
			}
		};
	}
}
