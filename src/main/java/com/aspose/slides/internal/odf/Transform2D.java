/*
 * Holds a 2D shape transform: a rotation in degrees and horizontal and vertical flips as
 * attributes, plus optional off (Point2) and ext (Extent) child elements. Parsing reads the
 * attributes first, then builds off and ext from their child elements and skips any other child.
 * Code that builds a transform gets off and ext through the factory delegates returned by
 * getAddOff and getAddExt, and each of those creates its child at most once. writeContent emits
 * the non-default attributes, then off, then ext.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class Transform2D extends ElementBase
{
	/**
	 * A delegate type whose apply method acts on a given Transform2D.
	 */
	public static abstract class Transform2DSetter extends Delegate
	{
		public abstract void apply(Transform2D ctx);
	}
	
	/**
	 * A delegate type whose create method returns a Transform2D.
	 */
	public static abstract class Transform2DFactory extends Delegate 
	{
		public abstract Transform2D create();
	} 
	
	/**
	 * Indices 0 and 1 name the off and ext child elements in parseContent. Indices 2 to 4 name the
	 * rot, flipH and flipV attributes in readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex("off", "ext", "rot", "flipH", "flipV");
	
	private Point2.PointBuilder addOffFactory;
	private Point2.PointReader offSetter;
	private Extent.ExtentBuilder addExtFactory;
	private Extent.ExtentWriter extSetter;
	private float rot;
	private boolean flipV;
	private boolean flipH;
	private Point2 off;
	private Extent ext;

	public Transform2D() { init(); }

	public Transform2D(XmlReader reader) { parseElement(reader); }

	@Override
	protected void onConstructed()
	{ }

	@Override
	protected void initDelegates()
	{
		// Binds the factory fields to inner classes that call addOff and addExt on this instance,
		// so getAddOff and getAddExt return creators tied to this transform.
		addOffFactory = new AddOffInternal();			offSetter = new SetOffInternal();
		addExtFactory = new AddExtInternal();			extSetter = new SetExtInternal();
	}

	/**
	 * Creates the off child once; a second call throws, so an existing offset cannot be replaced
	 * through the factory.
	 */
	private Point2 addOff()
	{
		if(off != null) { throw new com.aspose.slides.exceptions.Exception("Only one <off> element can be added."); }
		return (off = new Point2());
	}


	/**
	 * This is the factory that getAddOff hands out. Its create() delegates to addOff, so the
	 * once-only rule applies to it too.
	 */
	private class AddOffInternal extends Point2.PointBuilder
	{
		@Override
		public Point2 create() { return addOff(); }

		@Override
		public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddOffInternal()"; }
	}



	private class SetOffInternal extends Point2.PointReader
	{
		@Override
		public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)"; }
	}


	/**
	 * Applies the same once-only rule as addOff, here for the ext child.
	 */
	private Extent addExt()
	{
		if(ext != null) { throw new com.aspose.slides.exceptions.Exception("Only one <ext> element can be added."); }
		return (ext = new Extent());
	}
	private class AddExtInternal extends Extent.ExtentBuilder
	{
		@Override
		public Extent create() { return addExt(); }

		@Override
		public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.AddExtInternal()"; }
	}

	private class SetExtInternal extends Extent.ExtentWriter
	{
		@Override
		public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Transform2DElementData.SetExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)"; }
	}

	/**
	 * Only rot, flipH and flipV are read as attributes. Any other name, including off or ext,
	 * falls to the default branch and is looked up again through resolveName, where again only
	 * those three indices are used.
	 */
	private void readAttributes(XmlReader reader) 
	{
		while(reader.moveToNextAttribute())
		{ 
			if("xmlns".equals(reader.getPrefix())) {continue;}
			switch(attributeNames.indexOf(reader.getName()))
			{
				case 2://rot
					// The value is in 60000ths of a degree, so "2700000" gives 45.0.
					rot = NameValidator.toInt32(reader.getValue()) / 60000.0F;
					break;
				case 3://flipH
					flipH = NameValidator.toBoolean(reader.getValue());
					break;
				case 4://flipV
					flipV = NameValidator.toBoolean(reader.getValue());
					break;
				default:
					switch(attributeNames.indexOf(resolveName(reader)))
					{
					case 2://rot
						rot = NameValidator.toInt32(reader.getValue()) / 60000.0F;
						break;
					case 3://flipH
						flipH = NameValidator.toBoolean(reader.getValue());
						break;
					case 4://flipV
						flipV = NameValidator.toBoolean(reader.getValue());
						break;
					}
					break;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		rot = 0;
		flipH = false;
		flipV = false;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String name = reader.getLocalName();
		boolean cont = false;
		readAttributes(reader);
		if(reader.isEmptyElement()) { return; }
		// cont is set after skip(), which already moves the reader forward
		for(;(cont && !reader.isEof())|| reader.read();) 
		{
			cont = false;
			if(reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name))
			{
				switch(reader.getNodeType())
				{
					case 1:
						// off and ext are built by their own constructors, which read the child
						// from the reader. Assigning the field here replaces any earlier child
						// without the once-only check that addOff and addExt apply. Any other
						// child is skipped whole.
						switch(attributeNames.indexOf(reader.getLocalName()))
						{
							case 0: //off
								off = new Point2(reader);
								break;
							case 1: //ext
                                ext = new Extent(reader);
                                break;
                            default:
                                reader.skip();
                                cont = true;
                                break;
						}
						break;
				}
			}
			else { break; }
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		// Passes no namespace when the writer already maps the DrawingML main namespace to prefix
		// a, and passes that namespace URI otherwise.
		writer.writeStartElement(prefix, name, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");

		if(rot != 0) 
		{
			// Rotation goes back to 60000ths of a degree with half-even rounding, so 45.0 becomes
			// "2700000".
			writer.writeUriAttribute("rot", NameValidator.formatInt32(TypeHelper.toInt32(MathUtil.roundHalfEven(rot * 60000), 14)));
		}
		if(flipH)
		{
			writer.writeUriAttribute("flipH", flipH?"1":"0");
		}
		if(flipV)
		{
			writer.writeUriAttribute("flipV", flipV?"1":"0");
		}
		// Children are written with prefix a, off before ext, and only when they exist.
		if(off != null) { off.writeContent("a", writer, "off"); }
		if(ext != null) { ext.writeContent("a", writer, "ext"); }
		writer.writeEndElement();
	}

	public final void setRot(float value)
	{ rot = value; }

	public final float getRot()
	{return rot; }

	public final void setFlipV(boolean value)
	{ flipV = value; }

	public final boolean isFlipV()
	{return flipV; }

	public final void setFlipH(boolean value)
	{ flipH = value; }

	public final boolean isFlipH()
	{return flipH; }

	/**
	 * Calling create() on the returned delegate adds an off child via addOff, and throws if one
	 * already exists.
	 */
	public final Point2.PointBuilder getAddOff()
	{
		return addOffFactory;
	}

	public final Point2 getOff()
	{return off; }

	public final Extent.ExtentBuilder getAddExt()
	{
		return addExtFactory;
	}

	public final Extent getExt()
	{return ext; }
}
