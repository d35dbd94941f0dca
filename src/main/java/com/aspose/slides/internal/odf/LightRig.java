/*
 * Holds a light rig. The rig type and the direction are each kept as an int code, converted from
 * and to attribute text by LightRigTypes and Direction2. An optional rot child is held as a
 * GeoPositionParser. Parsing reads the attributes, then walks the children until the element's end
 * tag, parsing rot and skipping the rest. writeContent writes both attributes on every call,
 * whatever their value, followed by rot when it is present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LightRig extends ElementBase
{
	@SuppressWarnings({"FieldCanBeLocal"})
	private static final NameIndex lightRigNames = new NameIndex ("rot", "rig", "dir");

	public LightRig() {
		init ();
	}

	@Override
	protected void initDelegates ()
	{
		// rotAdder forwards to addRot, while rotSetter only reports its delegate id.
		rotAdder = new GeoPositionParser.GeoPositionBuilder()
		{
			@Override
			public GeoPositionParser build()
			{
				return LightRig.this.addRot();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LightRigElementData.AddRotInternal()";
			}
		};


		rotSetter = new GeoPositionParser.GeoPositionSetter()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LightRigElementData.SetRotInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SphereCoordsElementData)";
			}
		};


	}

	public LightRig (XmlReader xmlReader)
	{
		parseElement (xmlReader);
	}

	private GeoPositionParser rotation;
	public final GeoPositionParser getRotation ()
	{
		return rotation;
	}

	private GeoPositionParser.GeoPositionBuilder rotAdder;

	/**
	 * Throws on a second rot. parseContent assigns rotation directly, so a second rot child in XML
	 * replaces the first.
	 */
	private GeoPositionParser addRot ()
	{
		if (rotation != null)
		{
			throw new Exception ("Only one <rot> element can be added.");
		}
		return rotation = new GeoPositionParser ();
	}

	private GeoPositionParser.GeoPositionSetter rotSetter;

	private void readAttributes (XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute ())
		{
			final int attributeIndex = "xmlns".equals(xmlReader.getAttributeName()) ? 3 : lightRigNames.indexOf (xmlReader.getLocalName ());
			switch (attributeIndex)
			{
				case 3:
				{
					continue;
				}
				case 1:
				{
					lightRigType = LightRigTypes.fromLightRigName (xmlReader.getValue ());
					continue;
				}
				case 2:
				{
					direction = Direction2.fromDirectionName (xmlReader.getValue ());
					continue;
				}
			}
			// Fallback lookup through resolveName for attributes not matched by local name. An
			// attribute named rot (index 0) is ignored here.
			switch (lightRigNames.indexOf (resolveName (xmlReader)))
			{
				case 1:
				{
					lightRigType = LightRigTypes.fromLightRigName (xmlReader.getValue ());
					break;
				}
				case 2:
				{
					direction = Direction2.fromDirectionName (xmlReader.getValue ());
					break;
				}
			}
		}

		xmlReader.moveToElement ();
	}

	private int lightRigType;
	public final int getLightRigType ()
	{
		return lightRigType;
	}

	public final void setLightRigType (int value)
	{
		lightRigType = value;
	}

	private int direction;
	public final int getDirection ()
	{
		return direction;
	}

	public final void setDirection (int value)
	{
		direction = value;
	}

	@Override
	protected void resetFields ()
	{
		// -1 is the code both fields hold until a rig or dir attribute is read or set.
		lightRigType = -1;
		direction = -1;
	}

	@Override
	protected void parseContent (XmlReader xmlReader)
	{
		final String elementName = xmlReader.getName ();
		readAttributes (xmlReader);
		if (xmlReader.isEmptyElement ())
		{
			return;
		}
		boolean wasSkipped = false;
		while ((wasSkipped && !xmlReader.isSkipPending ()) || xmlReader.read ())
		{
			// skip() already moves to the next node, so the next pass reads only if nothing was skipped
			wasSkipped = false;
			if (xmlReader.getNodeType () == 15 && StringUtil.nameEquals (xmlReader.getName (), elementName))
			{
				return;
			}
			if (xmlReader.getNodeType () != 1)
			{
				// do nothing
			}
			else
			{
				// Children are matched by local name, so a prefixed a:rot is recognised as well as
				// a bare rot.
				switch (lightRigNames.indexOf (xmlReader.getLocalName ()))
				{
					case 0:
					{
						rotation = new GeoPositionParser (xmlReader);
						break;
					}
					default:
					{
						xmlReader.skip ();
						wasSkipped = true;
						break;
					}
				}
			}
		}
	}

	@Override
	protected void onConstructed ()
	{
	}

	@Override
	public void writeContent (String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement (prefix, name, null);
		// rig and dir are written unconditionally, so they are converted even while still -1 from
		// resetFields.
		writer.writeUriAttribute ("rig", LightRigTypes.toLightRigName (lightRigType));
		writer.writeUriAttribute ("dir", Direction2.toDirectionName (direction));
		if (rotation != null)
		{
			rotation.writeContent ("a", writer, "rot");
		}
		writer.writeEndElement ();
	}

	public final GeoPositionParser.GeoPositionBuilder getRotAdder ()
	{
		return rotAdder;
	}
}
