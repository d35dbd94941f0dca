/*
 * Reads and writes a transform made of a rotation and two flip flags as attributes, plus an
 * optional offset, extent, child offset and child extent as child elements. readAttributes turns
 * the stored integer rotation into a float in degrees, and writeContent multiplies it back and
 * rounds it. parseContent builds each child straight from the reader. The add methods, exposed
 * through builder delegates, create each child once and refuse a second one. writeContent leaves
 * out anything at its default: zero rotation, false flags and absent children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GroupTransform2DElementData extends ElementBase {
	private float rot;

	private boolean flipH;

	private boolean flipV;

	private Point2 off;

	private Extent ext;

	private Point2 chOff;

	private Extent chExt;

	public GroupTransform2DElementData() {
		init();
	}

	public GroupTransform2DElementData(XmlReader reader) {
		parseElement(reader);
	}

	public static abstract class OffsetAdder extends com.aspose.slides.ms.System.Delegate {
		public abstract GroupTransform2DElementData create();
	}

	public static abstract class OffsetSetter extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * Throws if an offset already exists; the other three add methods apply the same one-instance
	 * rule to their own field.
	 */
	private Point2 addOff() {
		if (this.off != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <off> element can be added.");
		}

		this.off = new Point2();
		return off;
	}

	private Extent addExt() {
		if (this.ext != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <ext> element can be added.");
		}

		this.ext = new Extent();
		return ext;
	}

	private Point2 addChOff() {
		if (this.chOff != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <chOff> element can be added.");
		}

		this.chOff = new Point2();
		return chOff;
	}

	private Extent addChExt() {
		if (this.chExt != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <chExt> element can be added.");
		}

		this.chExt = new Extent();
		return chExt;
	}

	/**
	 * One table serves attributes and child elements: 0 to 3 are the children and 4 to 6 the
	 * attributes. Each switch handles only its own range, so an attribute called off is ignored
	 * and a child element called rot is skipped.
	 */
	private static final NameIndex attributeNames = new NameIndex("off", "ext", "chOff", "chExt", "rot", "flipH",
			"flipV");

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if (("xmlns").equals(reader.getPrefix())) {
				continue;
			}

			boolean isCustomAttribute = false;

			//reading regular attributes
			String localName = reader.getLocalName();
			switch (attributeNames.indexOf(localName)) {
				case 4:
					// rotation is stored in 60000ths of a degree
					this.rot = ((float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000);
					isCustomAttribute = true;
					break;
				case 5:
					this.flipH = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					isCustomAttribute = true;
					break;
				case 6:
					this.flipV = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
					isCustomAttribute = true;
					break;
			}

			if (!isCustomAttribute) {
				// Only when the local name matches none of the three is the name resolved through
				// resolveName and tried again.
				String resolvedName = resolveName(reader);
				switch (attributeNames.indexOf(resolvedName)) {
					case 4:
						this.rot = ((float) com.aspose.slides.ms.System.Xml.NameValidator.toInt32(reader.getValue()) / 60000);
						break;
					case 5:
						this.flipH = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
					case 6:
						this.flipV = com.aspose.slides.ms.System.Xml.NameValidator.toBoolean(reader.getValue());
						break;
				}
			}
		}

		// Puts the reader back on the element node before parseContent checks for an empty
		// element.
		reader.moveToElement();
	}

	/**
	 * Returns null until initDelegates has run, as do the other delegate getters.
	 */
	public final Extent.ExtentBuilder getAddChExt() {
		return this.addChExtDelegate;
	}

	public final float getRot() {
		return rot;
	}

	public final boolean isFlipH() {
		return flipH;
	}

	/**
	 * Only the attribute values return to their defaults; the four child fields are left alone.
	 */
	@Override
	protected void resetFields() {
		this.rot = 0;
		this.flipH = false;
		this.flipV = false;
	}

	public final void setRot(float value) {
		this.rot = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String localName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		boolean nextElementSkipped = false;
		// After a skip the reader is already on the next node, so read is called only at the end
		// of input; the loop stops at this element's end tag or when read returns false.
		while ((nextElementSkipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
						|| !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), localName))) {
			if (reader.getNodeType() != XmlNodeKind.Element) {
				nextElementSkipped = false;
				continue;
			}
			switch (attributeNames.indexOf(reader.getLocalName())) {
				case 0: {
					// A repeated child element replaces the earlier one, without the duplicate
					// check that addOff applies.
					this.off = new Point2(reader);
					break;
				}
				case 1: {
					this.ext = new Extent(reader);
					break;
				}
				case 2: {
					this.chOff = new Point2(reader);
					break;
				}
				case 3: {
					this.chExt = new Extent(reader);
					break;
				}
				default: {
					reader.skip();
					nextElementSkipped = true;
					continue;
				}
			}
			nextElementSkipped = false;
		}
	}

	public final void setFlipH(boolean value) {
		this.flipH = value;
	}

	public final boolean isFlipV() {
		return flipV;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(prefix, elementName, null);
		// Written only when non-zero: degrees are multiplied by 60000 and rounded half to even, so
		// 90.0 is written as 5400000 and 0.5 as 30000.
		if (this.rot != 0) {
			writer.writeUriAttribute("rot", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(
					com.aspose.slides.internal.runtime.TypeHelper.convert(com.aspose.slides.ms.System.MathUtil
							.roundHalfEven(this.rot * (float) 60000), 14)));
		}
		// Each flip is written only when true, so the value written is always 1 and a false flag
		// is simply left out.
		if (this.flipH) {
			writer.writeUriAttribute("flipH", this.flipH ? "1" : "0");
		}
		if (this.flipV) {
			writer.writeUriAttribute("flipV", this.flipV ? "1" : "0");
		}

		// Children go under the a prefix, each only if present, in the order off, ext, chOff,
		// chExt.
		if (this.off != null) {
			off.writeContent("a", writer, "off");
		}
		if (this.ext != null) {
			ext.writeContent("a", writer, "ext");
		}
		if (this.chOff != null) {
			chOff.writeContent("a", writer, "chOff");
		}
		if (this.chExt != null) {
			chExt.writeContent("a", writer, "chExt");
		}
		writer.writeEndElement();
	}

	public final void setFlipV(boolean value) {
		this.flipV = value;
	}

	@Override
	protected void onConstructed() {
	}

	private Point2.PointBuilder addOffDelegate;

	public final Point2 getOff() {
		return off;
	}

	private Point2.PointReader offSetter;

	private Extent.ExtentBuilder addExtDelegate;

	private Extent.ExtentWriter extSetter;

	private Point2.PointBuilder addChOffDelegate;

	private Point2.PointReader chOffSetter;

	private Extent.ExtentBuilder addChExtDelegate;

	private Extent.ExtentWriter chExtSetter;

	/**
	 * Binds each add method to a builder delegate, which the getAdd getters return; the four
	 * setter objects only return their fixed label from getDelegateId.
	 */
	@Override
	protected void initDelegates() {
		this.addOffDelegate = new Point2.PointBuilder() {
			@Override
			public Point2 create() {
				return GroupTransform2DElementData.this.addOff();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddOffInternal()";
			}
		};
		this.offSetter = new Point2.PointReader() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
			}
		};
		this.addExtDelegate = new Extent.ExtentBuilder() {
			@Override
			public Extent create() {
				return GroupTransform2DElementData.this.addExt();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddExtInternal()";
			}
		};
		this.extSetter = new Extent.ExtentWriter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
			}
		};
		this.addChOffDelegate = new Point2.PointBuilder() {
			@Override
			public Point2 create() {
				return GroupTransform2DElementData.this.addChOff();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddChOffInternal()";
			}
		};
		this.chOffSetter = new Point2.PointReader() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetChOffInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_Point2DElementData)";
			}
		};
		this.addChExtDelegate = new Extent.ExtentBuilder() {
			@Override
			public Extent create() {
				return GroupTransform2DElementData.this.addChExt();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.AddChExtInternal()";
			}
		};
		this.chExtSetter = new Extent.ExtentWriter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_GroupTransform2DElementData.SetChExtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PositiveSize2DElementData)";
			}
		};
	}

	public final Point2.PointBuilder getAddOff() {
		return addOffDelegate;
	}

	public final com.aspose.slides.internal.odf.Extent getExt() {
		return ext;
	}

	public final Extent.ExtentBuilder getAddExt() {
		return addExtDelegate;
	}

	public final com.aspose.slides.internal.odf.Point2 getChOff() {
		return chOff;
	}

	public final Point2.PointBuilder getAddChOff() {
		return addChOffDelegate;
	}

	public final com.aspose.slides.internal.odf.Extent getChExt() {
		return chExt;
	}
}
