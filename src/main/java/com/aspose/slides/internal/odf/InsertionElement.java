/*
 * Holds a tracked insertion in an ODF table change log: scalar attributes plus up to three child
 * elements, change-info, dependencies and deletions, each parsed into its own element object.
 * parseContent reads the attributes first, then walks the children, matches them by local name,
 * and skips anything else. writeContent writes the attributes, then change-info under the office
 * prefix, then dependencies and deletions under the table prefix when present. Optional attributes
 * are left out when they equal the values resetFields sets.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class InsertionElement extends ElementBase {


	/**
	 * Computed once when the class loads by parsing the literal state name; it is both the reset
	 * value and the value writeContent leaves out.
	 */
	public static final int PENDING_STATE = ApprovalState.parseState("pending");
	/**
	 * One index serves both kinds of names: 0 to 2 are child element names used by parseContent,
	 * and 3 to 9 are attribute names used by readAttributes. Each switch handles only its own
	 * range, so a name from the other range falls to the default.
	 */
	private static final NameIndex attributeNames
			= new NameIndex("change-info", "dependencies", "deletions", "table:type", "table:position", "table:count", "table:table", "table:id", "table:acceptance-state", "table:rejecting-change-id");
	private Deletions.SetHandler deletionsSetter;
	private int acceptanceState;
	private String rejectingChangeId;
	private OdfCoreProperties changeInfo;
	private Dependencies dependencies;
	private int position;
	private Deletions deletions;
	private int type;
	/**
	 * Held in a long so that it can carry an unsigned 32-bit value.
	 */
	private long count;
	private Dependencies.AddHandler dependencyAdder;
	private int table;
	private Dependencies.SetHandler dependenciesSetter;
	private String id;
	private Deletions.AddHandler deletionsAdder;

	public InsertionElement() {
		init();
	}

	public InsertionElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {

		while (reader.moveToNextAttribute()) {

			if ("xmlns".equals(reader.getAttributePrefix()))
				continue;

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getAttributeName())) {

				case 3: {

					type = ScopeMapper.parse(reader.getAttributeValue());
					break;
				}

				case 4: {

					position = NameValidator.parseInt(reader.getAttributeValue());
					break;
				}

				case 5: {

					// The mask keeps only the low 32 bits, so the result lies in 0 to 4294967295;
					// if the parse yields an int with all bits set, the field gets 4294967295
					// rather than -1.
					count = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
					break;
				}

				case 6: {

					table = NameValidator.parseInt(reader.getAttributeValue());
					break;
				}

				case 7: {

					id = reader.getAttributeValue();
					break;
				}

				case 8: {

					acceptanceState = ApprovalState.parseState(reader.getAttributeValue());
					break;
				}

				case 9: {

					rejectingChangeId = reader.getAttributeValue();
					break;
				}

				default: {

					handled = false;
					break;
				}
			}

			// Second lookup through resolveName for names the raw lookup missed; its cases repeat
			// the first switch.
			if (!handled) {

				switch (attributeNames.indexOf(resolveName(reader))) {

					case 3: {

						type = ScopeMapper.parse(reader.getAttributeValue());
						break;
					}

					case 4: {

						position = NameValidator.parseInt(reader.getAttributeValue());
						break;
					}

					case 5: {

						count = NameValidator.parseUnsignedInt(reader.getAttributeValue()) & 0xFFFFFFFFL;
						break;
					}

					case 6: {

						table = NameValidator.parseInt(reader.getAttributeValue());
						break;
					}

					case 7: {

						id = reader.getAttributeValue();
						break;
					}

					case 8: {

						acceptanceState = ApprovalState.parseState(reader.getAttributeValue());
						break;
					}

					case 9: {

						rejectingChangeId = reader.getAttributeValue();
						break;
					}

				}

			}

		}

		reader.moveToElement();
	}

	@Override
	protected void resetFields() {

		type = 0;
		// count starts at 1, matching the test in writeContent that omits table:count for 1.
		count = 1;
		table = 0;
		acceptanceState = PENDING_STATE;
	}

	@Override
	protected void parseContent(XmlReader reader) {

		String name = reader.getName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		// read stays set only after skip(), which already moved the reader on
		boolean read = false;
		while ((read && !reader.isDone()) || reader.read()) {

			read = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {

				if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil
				.isEqual(reader.getName(), name))
					return;

				continue;
			}

			// Matched by local name, so for example table:dependencies and dependencies both reach
			// case 1.
			int id = attributeNames.indexOf(reader.getLocalName());
			switch (id) {

				case 0: {

					// Each child constructor parses from the reader at the child's start tag; a
					// repeated child replaces the earlier object.
					changeInfo = new OdfCoreProperties(reader);
					break;
				}

				case 1: {

					dependencies = new Dependencies(reader);
					break;
				}

				case 2: {

					deletions = new Deletions(reader);
					break;
				}

				default: {

					reader.skip();
					read = true;
					break;
				}

			}

		}

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {

		writer.writeStartElement(prefix, name, null);
		// table:type, table:position and table:id are written on every call, whatever was read.
		writer.writeUriAttribute("table:type", ScopeMapper.format(type));
		writer.writeUriAttribute("table:position", NameValidator.formatInt(position));
		// Example: a count of 3 writes table:count="3", while a count of 1 writes nothing, as do a
		// table of 0 and a pending acceptance state below.
		if ((count & 0xFFFFFFFFL) != 1) {

			writer.writeUriAttribute("table:count", NameValidator.formatUnsignedInt(count));
		}

		if (table != 0) {

			writer.writeUriAttribute("table:table", NameValidator.formatInt(table));
		}

		writer.writeUriAttribute("table:id", id);
		if (acceptanceState != PENDING_STATE) {

			writer.writeUriAttribute("table:acceptance-state", ApprovalState.formatState(acceptanceState));
		}

		if (rejectingChangeId != null) {

			writer.writeUriAttribute("table:rejecting-change-id", rejectingChangeId);
		}

		// change-info goes out before the optional children and always under the office prefix,
		// while the next two use table.
		changeInfo.writeContent("office", writer, "change-info");
		if (dependencies != null) {

			dependencies.writeContent("table", writer, "dependencies");
		}

		if (deletions != null) {

			deletions.writeContent("table", writer, "deletions");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {

		changeInfo = new OdfCoreProperties();
	}

	@Override
	protected void initDelegates() {

		// Each of the four handlers only overrides getDelegateId with a fixed identifier string,
		// and each is kept in its own field.
		dependencyAdder = new Dependencies.AddHandler() {


			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.AddDependenciesInternal()";
			}

		};

		dependenciesSetter = new Dependencies.SetHandler() {


			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.SetDependenciesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DependenciesElementData)";
			}

		};

		deletionsAdder = new Deletions.AddHandler() {


			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.AddDeletionsInternal()";
			}

		};

		deletionsSetter = new Deletions.SetHandler() {


			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_InsertionElementData.SetDeletionsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData)";
			}

		};

	}

}
