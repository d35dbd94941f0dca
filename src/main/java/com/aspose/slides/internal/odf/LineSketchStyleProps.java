/*
 * Holds line-sketch style properties: an optional geometry (custom or preset), an optional sketch
 * type, an optional seed, an optional extension list and an optional sd attribute. parseContent
 * reads the sd attribute and then the child elements until the matching end tag, skipping unknown
 * ones. writeContent always writes under the "ask" prefix and its sketchy-shapes namespace,
 * ignoring nsprefix, in the order sd, geometry, type, seed, extLst. The add methods reached
 * through the delegates allow each single-valued child to be created only once and throw on a
 * second attempt. seed and sketchDistance use 0xFFFFFFFF as their "absent" marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LineSketchStyleProps extends ElementBase
{
	/**
	 * One table serves both roles: 0 to 4 are child element names and 5 is the sd attribute, and
	 * the case labels below rely on these positions.
	 */
	private static final NameIndex knownChildNames = new NameIndex(new String[] {
			"custGeom", "prstGeom", "type", "seed", "extLst", "sd" });

	private AnimationChildNode geometry;
	/**
	 * Holds an unsigned 32-bit value in a long; 0xFFFFFFFF, set in resetFields, means no seed
	 * element is written.
	 */
	private long seed;
	private LineSketchType lineSketchType;
	private ExtensionList2 extLst;
	/**
	 * Uses the same unsigned 32-bit range and 0xFFFFFFFF absent marker as seed, but for the sd
	 * attribute.
	 */
	private long sketchDistance;

	private AnimationChildNode.NamedValueFactory geometryFactory;
	private LineSketchType.TypeFactory typeFactory;
	private LineSketchType.SetTypeDelegate typeSetter;
	private ExtensionCollection.ExtensionFactory extLstFactory;
	private ExtensionCollection.ExtensionSetter extLstSetter;

	public LineSketchStyleProps()
	{
		init();
	}

	public LineSketchStyleProps(final XmlReader reader)
	{
		parseElement(reader);
	}

	private LineSketchType addType()
	{
		// Refuses a second type child rather than silently replacing the first.
		if (lineSketchType != null)
		{
			throw new Exception("Only one <type> element can be added.");
		}
		return lineSketchType = new LineSketchType();
	}

	private AnimationChildNode addGeometryInternal(final String name)
	{
		if (geometry != null)
		{
			throw new Exception("Geometry already is initialized.");
		}

		// Only names at positions 0 and 1 are accepted; for example "type" resolves to 2 and
		// throws "Wrong element: type".
		final int itemIndex;
		switch (itemIndex = knownChildNames.indexOf(name))
		{
			case 0:
				return geometry = new AnimationChildNode("custGeom", new CustGeom());
			case 1:
				return geometry = new AnimationChildNode("prstGeom", new PresetGeometry3());
			default:
				throw new Exception(StringUtil.concat("Wrong element: ", name));
		}
	}

	private void setExtLst(final ExtensionCollection extensions)
	{
		// The cast fails at run time if the collection passed in is not an ExtensionList2.
		extLst = (ExtensionList2)extensions;
	}

	private ExtensionCollection addExtLst()
	{
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		return extLst = new ExtensionList2();
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			boolean isKnownAttribute = false;

			// XmlSchemaAttribute
			switch (knownChildNames.indexOf(reader.getAttributeLocalName()))
			{
				case 5:
					// The parsed value is masked to its low 32 bits before being stored as a
					// non-negative long.
					sketchDistance = NameValidator.parseUnsigned(reader.getAttributeValue()) & 0xFFFFFFFFL;
					isKnownAttribute = true;
					break;
				default:
					break;
			}

			if (!isKnownAttribute)
			{
				// XmlSchemaAnyAttribute
				switch (knownChildNames.indexOf(resolveName(reader)))
				{
					default:
						break;
					case 5:
						sketchDistance = NameValidator.parseUnsigned(reader.getAttributeValue()) & 0xFFFFFFFFL;
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public final AnimationChildNode getGeometry()
	{
		return geometry;
	}

	public final LineSketchType getLineSketchType()
	{
		return lineSketchType;
	}

	@Override
	protected void resetFields()
	{
		// Both fields start at the absent marker, so a freshly parsed or created element writes
		// neither value unless one is read or set.
		sketchDistance = 0xFFFFFFFFL;
		seed = 0xFFFFFFFFL;
	}

	public final void setSketchDistance(final long value)
	{
		sketchDistance = value;
	}

	@Override
	protected void parseContent(final XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skip = false;

		for (;;)
		{
			// after a skip the reader already stands on the next node
			if (skip && !reader.isEndOfChildren() || reader.read())
			{
				skip = false;
			}
			else
			{
				break;
			}

			if (reader.getNodeType() == /*XmlNodeType.EndElement*/15)
			{
				if (StringUtil.isEqual(reader.getLocalName(), elementName))
				{
					return;
				}

				continue;
			}

			if (reader.getNodeType() != /*XmlNodeType.Element*/1)
			{
				continue;
			}

			boolean isKnownItem = false;

			// XmlSchemaElement
			switch (knownChildNames.indexOf(reader.getLocalName()))
			{
				case 0:
					isKnownItem = true;
					// custGeom and prstGeom both fill the same geometry field, so when both are
					// present the later one replaces the earlier one.
					geometry = new AnimationChildNode("custGeom", new CustGeom(reader));
					break;
				case 1:
					isKnownItem = true;
					geometry = new AnimationChildNode("prstGeom", new PresetGeometry3(reader));
					break;
				case 2:
					isKnownItem = true;
					lineSketchType = new LineSketchType(reader);
					break;
				case 3:
					isKnownItem = true;
					reader.read();
					seed = NameValidator.parseUnsigned(reader.getAttributeValue()) & 0xFFFFFFFFL;
					break;
				case 4:
					isKnownItem = true;
					extLst = new ExtensionList2(reader);
					break;
				default:
					break;
			}

			if (!isKnownItem)
			{
				skip = true;
				reader.skip();
			}
		}
	}

	@Override
	public void writeContent(final String nsprefix, final OoxmlRelationshipWriter writer, final String elementName)
	{
		// The given prefix is not used, and the element is always written as "ask" in the
		// sketchy-shapes namespace.
		writer.writeStartElement("ask", elementName, "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes");
		// Geometry children are written with the "a" prefix, so the DrawingML namespace is
		// declared here if it is not already in scope.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
		{
			writer.writeQualifiedAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
		}

		long attributeValue;

		// Only the absent marker is suppressed; any other value, 0 included, is written as sd.
		if (((attributeValue = sketchDistance) & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		{
			writer.writeUriAttribute("sd", NameValidator.formatUnsigned(attributeValue));
		}

		{
			final AnimationChildNode entries = this.geometry;
			if (entries != null)
			{
				// The stored name picks the concrete class for the cast: position 0 is CustGeom
				// and 1 is PresetGeometry3, the same mapping used when the geometry was created.
				switch (knownChildNames.indexOf(entries.getName()))
				{
					case 0:
						((CustGeom)geometry.getValue()).writeContent("a", writer, geometry.getName());
						break;
					case 1:
						((PresetGeometry3)geometry.getValue()).writeContent("a", writer, geometry.getName());
						break;
				}
			}
		}

		{
			final LineSketchType entries = this.lineSketchType;
			if (entries != null)
			{
				entries.writeContent("ask", writer, "type");
			}
		}

		{
			// The seed is written as a text-only child element, not as an attribute, and only when
			// it differs from the absent marker.
			if (((attributeValue = seed) & 0xFFFFFFFFL) != 0xFFFFFFFFL)
			{
				writeTextNode("ask", writer, "seed", NameValidator.formatUnsigned(attributeValue), false);
			}
		}

		{
			final ExtensionList2 entries = this.extLst;
			if (entries != null)
			{
				entries.writeContent("ask", writer, "extLst");
			}
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{
		// Each delegate forwards to the matching add or set method, so creating children through
		// them keeps the one-of-each rule enforced.
		geometryFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(final String name)
			{
				return addGeometryInternal(name);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddGeometryInternal(System.String)";
			}
		};
		typeFactory = new LineSketchType.TypeFactory()
		{
			@Override
			public LineSketchType create()
			{
				return addType();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddTypeInternal()";
			}
		};
		typeSetter = new LineSketchType.SetTypeDelegate()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.SetTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchTypePropertiesElementData)";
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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddExtLstInternal()";			}
		};
		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection collection) { setExtLst(collection); }

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final LineSketchType.TypeFactory getTypeFactory() { return typeFactory; }
	public final AnimationChildNode.NamedValueFactory getGeometryFactory() { return geometryFactory; }
	public final long getSketchDistance() { return sketchDistance; }
}
