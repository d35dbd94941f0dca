/*
 * Reads and writes an animate-scale behavior element: the zoomContents and p14:bounceEnd
 * attributes plus the child elements cBhvr, by, from and to. One NameIndex table holds both the
 * child names and the attribute names. parseContent matches children against positions 0 to 3, and
 * readAttributes matches attributes against positions 4 and 5. resetFields marks both attributes
 * as unset, and writeContent writes each one only when it is set, then writes cBhvr and whichever
 * points exist. The by, from and to points can also be created through the adder delegates built
 * in initDelegates, which allow at most one of each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnimateScaleBehavior extends ElementBase {
	/**
	 * Order matters: positions 0 to 3 are child element names used by parseContent, and positions
	 * 4 and 5 are attribute names used by readAttributes.
	 */
	private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(
			"cBhvr", "by", "from", "to", "zoomContents", "p14:bounceEnd");
	/**
	 * -1 means absent and suppresses the attribute on write; 1 is written as "1" and any other set
	 * value as "0".
	 */
	private byte zoomContents;
	/**
	 * Held in percent units whichever form was read; NaN means absent and suppresses the attribute
	 * on write.
	 */
	private float bounceEnd;
	private CommonBehavior commonBehavior;
	private Point2D by;
	private Point2D from;
	private Point2D to;

	public AnimateScaleBehavior() {
		init();
	}

	public AnimateScaleBehavior(
			com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Walks every attribute of the current element, ignoring namespace declarations, then returns
	 * the reader to the element so parseContent can go on to its children.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean handled = false;
			switch (AnimateScaleBehavior.attributeNames.indexOf(reader.getName())) {
			case 4:
				this.zoomContents = parseBoolean(reader.getValue());
				handled = true;
				break;
			// Example: "50%" gives 50, and "50000" gives 50000 / 1000 = 50, so both forms store
			// the same number that writeContent later turns back into either form.
			case 5:
				// A trailing '%' gives the percentage directly, otherwise the value is in thousandths
				this.bounceEnd = reader.getValue().charAt(
						reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator
						.toDouble(com.aspose.slides.ms.System.StringUtil
								.substring(reader.getValue(), 0,
										reader.getValue().length() - 1))
						: com.aspose.slides.ms.System.Xml.NameValidator
								.toInt32(reader.getValue()) / 1000.0F;
				handled = true;
			}

			// Retry with the resolved attribute name
			if (!handled) {
				// A qualified name that matched nothing is looked up again by the name resolveName
				// returns; if that also misses, the attribute is ignored.
				switch (AnimateScaleBehavior.attributeNames.indexOf(this.resolveName(reader))) {
				case 4:
					this.zoomContents = parseBoolean(reader.getValue());
					break;
				case 5:
					this.bounceEnd = reader.getValue().charAt(
							reader.getValue().length() - 1) == '%' ? (float) com.aspose.slides.ms.System.Xml.NameValidator
							.toDouble(com.aspose.slides.ms.System.StringUtil
									.substring(reader.getValue(), 0,
											reader.getValue().length() - 1))
							: com.aspose.slides.ms.System.Xml.NameValidator
									.toInt32(reader.getValue()) / 1000.0F;
				}
			}
		}

		reader.moveToElement();
	}

	/**
	 * Used by the by adder delegate; it throws when a by point already exists, so this path fills
	 * the slot at most once.
	 */
	private Point2D createBy() {
		if (this.by != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <by> element can be added.");
		}
		return this.by = new Point2D();
	}

	private Point2D createFrom() {
		if (this.from != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <from> element can be added.");
		}
		return this.from = new Point2D();
	}

	private Point2D createTo() {
		if (this.to != null) {
			throw new com.aspose.slides.exceptions.Exception("Only one <to> element can be added.");
		}
		return this.to = new Point2D();
	}

	public final byte getZoomContents() {
		return this.zoomContents;
	}

	public final CommonBehavior getBehavior() {
		return this.commonBehavior;
	}

	public final Point2D getBy() {
		return this.by;
	}

	@Override
	protected void resetFields() {
		this.zoomContents = -1;
		this.bounceEnd = Float.NaN;
	}

	public final void setZoomContents(byte value) {
		this.zoomContents = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		String elementName = reader.getLocalName();
		this.readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node
		boolean skipped = false;
		// Stops at the end tag whose local name equals this element's; text and other non-element
		// nodes are passed over.
		while ((skipped && !reader.isEOF() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement
				|| !com.aspose.slides.ms.System.StringUtil.areEqual(
						reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			switch (AnimateScaleBehavior.attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				// Each child constructor reads its own subtree. A repeated child simply replaces
				// the earlier one here, unlike the create methods, which throw.
				this.commonBehavior = new CommonBehavior(reader);
				break;
			case 1:
				this.by = new Point2D(reader);
				break;
			case 2:
				this.from = new Point2D(reader);
				break;
			case 3:
				this.to = new Point2D(reader);
				break;
			default:
				// Unrecognised children are skipped together with their descendants.
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String space,
			com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer,
			String elementName) {
		writer.writeStartElement(space, elementName, null);
		if (this.zoomContents != -1) {
			writer.writeUriAttribute("zoomContents",
					this.zoomContents == 1 ? "1" : "0");
		}

		if (!com.aspose.slides.ms.System.SingleUtil.isNaN(this.bounceEnd)) {
			// Transitional output writes the percentage followed by a % sign. Otherwise the value
			// is multiplied by 1000 and rounded half-to-even, so 12.34 is written as 12340.
			writer.writeUriAttribute(
					"p14:bounceEnd",
					writer.transitional ? com.aspose.slides.ms.System.StringUtil
							.append(
									com.aspose.slides.ms.System.Xml.NameValidator
											.formatFloat(this.bounceEnd), "%")
							: com.aspose.slides.ms.System.Xml.NameValidator
									.formatNumber(com.aspose.slides.internal.runtime.Operators
											.convert(Double.valueOf(com.aspose.slides.ms.System.MathUtil
													.roundHalfEven(this.bounceEnd * 1000.0F)), 14)));
		}

		// Written unconditionally, so commonBehavior must not be null here; onConstructed supplies
		// an empty one.
		this.commonBehavior.writeContent("p", writer, "cBhvr");
		if (this.by != null) {
			this.by.writeContent("p", writer, "by");
		}

		if (this.from != null) {
			this.from.writeContent("p", writer, "from");
		}

		if (this.to != null) {
			this.to.writeContent("p", writer, "to");
		}

		writer.writeEndElement();
	}

	public final Point2D getFrom() {
		return this.from;
	}

	@Override
	protected void onConstructed() {
		this.commonBehavior = new CommonBehavior();
	}

	public final Point2D getTo() {
		return this.to;
	}

	@Override
	protected void initDelegates() {
		// Each adder routes to its create method, so points added through it obey the one-per-slot
		// rule; the setters only supply a fixed delegate id.
		this.byAdder = new Point2D.PointFactory() {
			@Override
			public Point2D create() {
				return AnimateScaleBehavior.this.createBy();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddByInternal()";
			}
		};
		this.bySetter = new Point2D.PointSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetByInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
			}
		};
		this.fromAdder = new Point2D.PointFactory() {
			@Override
			public Point2D create() {
				return AnimateScaleBehavior.this.createFrom();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddFromInternal()";
			}
		};
		this.fromSetter = new Point2D.PointSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetFromInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
			}
		};
		this.toAdder = new Point2D.PointFactory() {
			@Override
			public Point2D create() {
				return AnimateScaleBehavior.this.createTo();
			}

			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.AddToInternal()";
			}
		};
		this.toSetter = new Point2D.PointSetter() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLAnimateScaleBehaviorElementData.SetToInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLPointElementData)";
			}
		};
	}

	private Point2D.PointFactory byAdder;
	private Point2D.PointSetter bySetter;
	private Point2D.PointFactory fromAdder;
	private Point2D.PointSetter fromSetter;

	public final Point2D.PointFactory getByAdder() {
		return this.byAdder;
	}

	public final Point2D.PointFactory getFromAdder() {
		return this.fromAdder;
	}

	public final Point2D.PointFactory getToAdder() {
		return this.toAdder;
	}

	private Point2D.PointFactory toAdder;
	private Point2D.PointSetter toSetter;
}
