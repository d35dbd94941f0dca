/*
 * Models a shape-properties element: an optional bwMode attribute plus at most one each of xfrm, a
 * geometry choice, a fill choice, ln, an effect choice, scene3d, sp3d and extLst. It is filled in
 * one of two ways. Parsing maps each child's local name through CHILD_NAMES to a parser.
 * Alternatively, outside code calls the delegates built in initDelegates, whose add methods create
 * a child and throw if that slot is already taken. Choice slots hold an AnimationChildNode that
 * pairs the element name with its object, and writeContent uses that name to pick the cast. Output
 * always follows one fixed child order, whatever order was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.threading.DelegateBase;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeProperties extends ElementBase
{
	/**
	 * Positions in this list are the case labels used throughout the class: 0 xfrm, 1–2 geometry,
	 * 3–8 fill, 9 ln, 10–11 effects, 12 scene3d, 13 sp3d, 14 extLst. Index 15, bwMode, is acted on
	 * only as an attribute name. Inserting or reordering a name shifts every switch.
	 */
	private final static NameIndex CHILD_NAMES= 
		new NameIndex("xfrm", "custGeom", "prstGeom", "noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill", 
			"ln", "effectLst", "effectDag", "scene3d", "sp3d", "extLst", "bwMode");

	/**
	 * Delegate type through which other code obtains a new ShapeProperties.
	 */
	public abstract static class Factory extends DelegateBase
	{
		public abstract ShapeProperties create();
	}
	/**
	 * Delegate type for handing a ShapeProperties value to whatever holds it.
	 */
	public abstract static class Setter extends DelegateBase
	{
		public abstract void setValue(ShapeProperties value);
	}
	/**
	 * initDelegates builds the delegate fields below. Each factory forwards to an add method of
	 * this instance and each setter to the matching private set method, so code outside the class
	 * can create or replace children.
	 */
	private Transform2D.Transform2DFactory xfrmFactory;
	private Transform2D.Transform2DSetter xfrmSetter;
	private AnimationChildNode.NamedValueFactory geometryFactory;
	private AnimationChildNode.NamedValueFactory fillFactory;
	private LineProperties.LinePropertiesFactory lnFactory;

	private LineProperties.LinePropertiesVisitor lnSetter;
	private AnimationChildNode.NamedValueFactory effectPropsFactory;
	private Scene3d.Scene3DAdder scene3dFactory;
	private Scene3d.Scene3dSetter scene3dSetter;

	private Shape3DElementData.Creator sp3dFactory;
	private Shape3DElementData.Setter sp3dSetter;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	/**
	 * Parsed by BlackWhiteMode.parse and written only while it is not -1.
	 */
	private byte bwMode;

	private Transform2D xfrm;

	/**
	 * The node's name, "custGeom" or "prstGeom", decides which type writeContent casts the node's
	 * value to.
	 */
	private AnimationChildNode geometry;

	/**
	 * The node's name is one of CHILD_NAMES 3 to 8. It must match the value's type, because
	 * writeContent casts by name.
	 */
	private AnimationChildNode fillProperties;

	private LineProperties ln;
	/**
	 * Named "effectLst" or "effectDag" when created here. The public setter accepts a node with
	 * any name, but writeContent writes nothing for a name outside those two.
	 */
	private AnimationChildNode effectProperties;
	private Scene3d scene3d;
	private Shape3DElementData sp3d;
	/**
	 * Stored as ExtensionList2, so setExtLst must be given that subclass.
	 */
	private ExtensionList2 extLst;
	public final byte getBwMode()
	{
		return bwMode;
	}
	public final void setBwMode(byte value)
	{
		bwMode = value;
	}
	public final Scene3d.Scene3DAdder getScene3dFactory()
	{
		return scene3dFactory;
	}
	public final Scene3d.Scene3dSetter getScene3dSetter()
	{
		return scene3dSetter;
	}
	public final Transform2D getXfrm()
	{
		return xfrm;
	}
	public final Shape3DElementData.Creator getSp3dFactory()
	{
		return sp3dFactory;
	}
	public final AnimationChildNode getGeometry()
	{
		return geometry;
	}
	public final AnimationChildNode getFillProperties()
	{
		return fillProperties;
	}
	public final Shape3DElementData.Setter getSp3dSetter()
	{
		return sp3dSetter;
	}
	public final LineProperties getLn()
	{
		return ln;
	}
	public final AnimationChildNode getEffectProperties()
	{
		return effectProperties;
	}
	/**
	 * Unlike createEffectProperties, this setter has no check for an existing value and simply
	 * overwrites it.
	 */
	public final void setEffectProperties(AnimationChildNode value)
	{
		effectProperties = value;
	}
	public final AnimationChildNode.NamedValueFactory getEffectPropsFactory()
	{
		return effectPropsFactory;
	}
	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}
	public final Transform2D.Transform2DFactory getXfrmFactory()
	{
		return xfrmFactory;
	}
	public final AnimationChildNode.NamedValueFactory getGeometryFactory()
	{
		return geometryFactory;
	}
	public final LineProperties.LinePropertiesFactory getLnFactory()
	{
		return lnFactory;
	}
	public final Scene3d getScene3d()
	{
		return scene3d;
	}
	public final Shape3DElementData getSp3d()
	{
		return sp3d;
	}
	public final AnimationChildNode.NamedValueFactory getFillFactory()
	{
		return fillFactory;
	}
	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}
	public final LineProperties.LinePropertiesVisitor getLnSetter()
	{
		return lnSetter;
	}

	/**
	 * Builds one anonymous delegate per child slot, and each getDelegateId returns a fixed
	 * identifier string for its delegate. The factory delegates keep the one-per-slot rule because
	 * they go through the add methods. The setter delegates overwrite without any check.
	 */
	@Override
	protected void initDelegates()
	{
		xfrmFactory = new Transform2D.Transform2DFactory()
		{
			@Override
			public Transform2D create()
			{
				return addXfrm();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddXfrmInternal()";
			}
		};
		xfrmSetter = new Transform2D.Transform2DSetter()
		{
			@Override
			public void apply(Transform2D value)
			{
				setXfrm(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetXfrmInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData)";
			}
		};
		geometryFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addGeometry(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddGeometryInternal(System.String)";
			}
		};
		fillFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return addFillProperties(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddFillPropertiesInternal(System.String)";
			}
		};
		lnFactory = new LineProperties.LinePropertiesFactory()
		{
			@Override
			public LineProperties create()
			{
				return addLn();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddLnInternal()";
			}
		};
		lnSetter = new LineProperties.LinePropertiesVisitor()
		{
			@Override
			public void visit(LineProperties value)
			{
				setLn(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetLnInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LinePropertiesElementData)";
			}
		};
		effectPropsFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String name)
			{
				return createEffectProperties(name);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddEffectPropertiesInternal(System.String)";
			}
		};
		scene3dFactory = new Scene3d.Scene3DAdder()
		{
			@Override
			public Scene3d create()
			{
				return addScene3d();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddScene3dInternal()";
			}
		};
		scene3dSetter = new Scene3d.Scene3dSetter()
		{
			@Override
			public void set(Scene3d value)
			{
				setScene3d(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetScene3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Scene3DElementData)";
			}
		};
		sp3dFactory = new Shape3DElementData.Creator()
		{
			@Override
			public Shape3DElementData create()
			{
				return addSp3d();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddSp3dInternal()";
			}
		};
		sp3dSetter = new Shape3DElementData.Setter()
		{
			@Override
			public void set(Shape3DElementData value)
			{
				setSp3d(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetSp3dInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Shape3DElementData)";
			}
		};
		extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return addExtLst();
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.AddExtLstInternal()";
			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection value)
			{
				setExtLst(value);
			}
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	/**
	 * Creates an empty instance through init; children are then added through the delegates or
	 * setters.
	 */
	public ShapeProperties()
	{
		init();
	}

	/**
	 * Builds the instance from the element the reader stands on, through the inherited
	 * parseElement.
	 */
	public ShapeProperties(XmlReader streamReader)
	{
		parseElement(streamReader);
	}

	@Override
	protected void resetFields()
	{
		// -1 marks an absent bwMode attribute
		bwMode = -1;
	}

	@Override
	protected void onConstructed()
	{
	}

	/**
	 * Replaces xfrm with no check, so passing null clears it; addXfrm is the path that refuses a
	 * second child.
	 */
	private void setXfrm(Transform2D value)
	{
		xfrm = value;
	}

	/**
	 * Throws if an xfrm is already held, so a second add fails instead of replacing the first. The
	 * new object is stored before it is returned, so the caller fills in the same instance that
	 * writeContent will later write.
	 */
	private Transform2D addXfrm()
	{
		if (xfrm != null)
			throw new Exception("Only one <xfrm> element can be added.");
		xfrm = new Transform2D();
		return xfrm;
	}

	public final void setGeometry(AnimationChildNode value)
	{
		geometry = value;
	}

	/**
	 * The slot check runs before the name check. Only indices 1 and 2 are accepted. For example,
	 * "prstGeom" gives index 2 and a new PresetGeometry3, while a fill name such as "solidFill"
	 * (index 4) falls to default and throws.
	 */
	private AnimationChildNode addGeometry(String name)
	{
		if (getGeometry() != null)
			throw new Exception("Geometry already is initialized.");
		
		AnimationChildNode geom;
		int ind = CHILD_NAMES.indexOf(name);
		switch (ind)
		{
		case 1:
			geom = new AnimationChildNode("custGeom", new CustGeometry());
			break;
		case 2:
			geom = new AnimationChildNode("prstGeom", new PresetGeometry3());
			break;
		default:
			throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		setGeometry(geom);
		return getGeometry();
	}

	public final void setFillProperties(AnimationChildNode value)
	{
		fillProperties = value;
	}

	/**
	 * Accepts only CHILD_NAMES 3 to 8; for example, "gradFill" is index 5 and yields a
	 * GradientFillParser wrapped under that name. A second call throws even with a different fill
	 * name, because only one fill can be held.
	 */
	private AnimationChildNode addFillProperties(String name)
	{
		if (getFillProperties() != null)
			throw new Exception("FillProperties already is initialized.");
		
		AnimationChildNode fillProps;
		int ind = CHILD_NAMES.indexOf(name);
		switch (ind)
		{
		case 3:
			fillProps = new AnimationChildNode("noFill", new BlipElement());
			break;
		case 4:
			fillProps = new AnimationChildNode("solidFill", new SolidColorFillParser());
			break;
		case 5:
			fillProps = new AnimationChildNode("gradFill", new GradientFillParser());
			break;
		case 6:
			fillProps = new AnimationChildNode("blipFill", new BlipFillProperties());
			break;
		case 7:
			fillProps = new AnimationChildNode("pattFill", new PatternFill3());
			break;
		case 8:
			fillProps = new AnimationChildNode("grpFill", new IgnoredElementThree());
			break;
		default:
			throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		setFillProperties(fillProps);
		return getFillProperties();
	}

	private void setLn(LineProperties value)
	{
		ln = value;
	}

	/**
	 * Same one-only rule as addXfrm, applied to the ln slot.
	 */
	private LineProperties addLn()
	{
		if (ln != null)
			throw new Exception("Only one <ln> element can be added.");
		ln = new LineProperties();
		return ln;
	}

	/**
	 * Accepts only "effectLst" (10) and "effectDag" (11); any other name throws, including a name
	 * from another group such as "ln".
	 */
	private AnimationChildNode createEffectProperties(String name)
	{
		if (getEffectProperties() != null)
			throw new Exception("EffectProperties already is initialized.");

		AnimationChildNode effectProps;
		int ind = CHILD_NAMES.indexOf(name);
		switch (ind)
		{
		case 10:
			effectProps = new AnimationChildNode("effectLst", new EffectList());
			break;
		case 11:
			effectProps = new AnimationChildNode("effectDag", new EffectDagElement());
			break;
		default:
			throw new Exception(StringExtensions.concat("Wrong element: ", name));
		}

		setEffectProperties(effectProps);
		return getEffectProperties();
	}

	private void setScene3d(Scene3d value)
	{
		scene3d = value;
	}

	/**
	 * Same one-only pattern as addXfrm; addSp3d and addExtLst below follow it too.
	 */
	private Scene3d addScene3d()
	{
		if (scene3d != null)
			throw new Exception("Only one <scene3d> element can be added.");
		scene3d = new Scene3d();
		return scene3d;
	}

	private void setSp3d(Shape3DElementData value)
	{
		sp3d = value;
	}

	private Shape3DElementData addSp3d()
	{
		if (sp3d != null)
			throw new Exception("Only one <sp3d> element can be added.");
		sp3d = new Shape3DElementData();
		return sp3d;
	}

	private void setExtLst(ExtensionCollection value)
	{
		// Because of the cast, any ExtensionCollection that is not an ExtensionList2 makes this
		// throw ClassCastException, while null passes through and clears the slot.
		extLst = (ExtensionList2)value;
	}

	private ExtensionCollection addExtLst()
	{
		if (extLst != null)
			throw new Exception("Only one <extLst> element can be added.");
		extLst = new ExtensionList2();
		return extLst;
	}

	/**
	 * Attribute names go through the same CHILD_NAMES lookup, so only index 15 (bwMode) has an
	 * effect. An attribute that shares a child's name, such as xfrm, matches another index and is
	 * ignored. The raw name is tried first, and the resolved name only when that fails.
	 */
	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean found = false;
			int ind = CHILD_NAMES.indexOf(reader.getName());
			switch (ind)
			{
			case 15: 
				found = true;
				bwMode = BlackWhiteMode.parse(reader.getValue());
				break;
			default:
				break;
			}
			if (!found)
			{
				ind = CHILD_NAMES.indexOf(this.resolveName(reader));
				switch (ind)
				{
				case 15: 
					bwMode = BlackWhiteMode.parse(reader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Moves back to the element node so parseContent can check isEmptyElement and read on.
		reader.moveToElement();
	}

	/**
	 * Children may come in any order. Here a repeated child overwrites the earlier one, whereas
	 * the add methods throw. For example, <a:solidFill> has local name index 4 and is parsed by
	 * SolidColorFillParser into fillProperties.
	 */
	@Override
	protected void parseContent(XmlReader reader)
	{
		String endName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return ;
		boolean movedToContent = false;

		// after a skip the reader already stands on the next node, so no read is needed
		while ((movedToContent && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.areEqual(reader.getLocalName(), endName))
				break;

			movedToContent = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			int ind = CHILD_NAMES.indexOf(reader.getLocalName());
			switch (ind)
			{
				case 0: 
					xfrm = new Transform2D(reader);
					break;
				case 1: 
					geometry = new AnimationChildNode("custGeom", new CustGeometry(reader));
					break;
				case 2: 
					geometry = new AnimationChildNode("prstGeom", new PresetGeometry3(reader));
					break;
				case 3: 
					fillProperties = new AnimationChildNode("noFill", new BlipElement(reader));
					break;
				case 4: 
					fillProperties = new AnimationChildNode("solidFill", new SolidColorFillParser(reader));
					break;
				case 5: 
					fillProperties = new AnimationChildNode("gradFill", new GradientFillParser(reader));
					break;
				case 6: 
					fillProperties = new AnimationChildNode("blipFill", new BlipFillProperties(reader));
					break;
				case 7: 
					fillProperties = new AnimationChildNode("pattFill", new PatternFill3(reader));
					break;
				case 8: 
					fillProperties = new AnimationChildNode("grpFill", new IgnoredElementThree(reader));
					break;
				case 9: 
					ln = new LineProperties(reader);
					break;
				case 10: 
					effectProperties = new AnimationChildNode("effectLst", new EffectList(reader));
					break;
				case 11: 
					effectProperties = new AnimationChildNode("effectDag", new EffectDagElement(reader));
					break;
				case 12: 
					scene3d = new Scene3d(reader);
					break;
				case 13: 
					sp3d = new Shape3DElementData(reader);
					break;
				case 14: 
					extLst = new ExtensionList2(reader);
					break;
				// Unknown names are skipped whole, and so is an element named bwMode, since index
				// 15 has no element case here.
				default:
					reader.skip();
					movedToContent = true;
					break;
			}
		}
	}

	/**
	 * The element's own prefix comes from the caller, but every child is written with prefix "a"
	 * under its fixed name. The order is bwMode, xfrm, geometry, fill, ln, effects, scene3d, sp3d,
	 * extLst, which may differ from the order read.
	 */
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		byte bwMode = this.bwMode;
		if (bwMode != -1)
			writer.writeUriAttribute("bwMode", BlackWhiteMode.format(bwMode));

		if (this.xfrm != null)
			this.xfrm.writeContent("a", writer, "xfrm");

		if (geometry != null)
		{
			// The stored name picks the cast; a name outside indices 1 and 2 writes nothing for
			// geometry.
			int ind = CHILD_NAMES.indexOf(geometry.getName());
			switch (ind)
			{
				case 1: 
					((CustGeometry)geometry.getValue()).writeContent("a", writer, geometry.getName());
					break;
				case 2: 
					((PresetGeometry3)geometry.getValue()).writeContent("a", writer, geometry.getName());
					break;
				default:
					break;
			}
		}

		if (fillProperties != null)
		{
			// Same dispatch for fills, and each node is written under its stored name rather than
			// a name derived from its value's type.
			int ind = CHILD_NAMES.indexOf(fillProperties.getName());
			switch (ind)
			{
				case 3: 
					((BlipElement)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 4: 
					((SolidColorFillParser)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 5: 
					((GradientFillParser)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 6: 
					((BlipFillProperties)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 7: 
					((PatternFill3)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				case 8: 
					((IgnoredElementThree)fillProperties.getValue()).writeContent("a", writer, fillProperties.getName());
					break;
				default:
					break;
			}
		}

		if (this.ln != null)
			this.ln.writeContent("a", writer, "ln");

		if (effectProperties != null)
		{
			// Same dispatch for effects; only the names at indices 10 and 11 produce output.
			int ind = CHILD_NAMES.indexOf(effectProperties.getName());
			switch (ind)
			{
				case 10: 
					((EffectList)effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
					break;
				case 11: 
					((EffectDagElement)effectProperties.getValue()).writeContent("a", writer, effectProperties.getName());
					break;
				default:
					break;

			}
		}

		if (this.scene3d != null)
			this.scene3d.writeContent("a", writer, "scene3d");

		if (this.sp3d != null)
			this.sp3d.writeContent("a", writer, "sp3d");

		if (this.extLst != null)
			this.extLst.writeContent("a", writer, "extLst");

		writer.writeEndElement();
	}
}
