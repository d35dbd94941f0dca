/*
 * Maps an element with a string sqref attribute and nine boolean flags to fields and back.
 * Attributes are matched by local name in attributeIndex. On a miss, a second switch retries with
 * the name from resolveName. Child elements are never kept. Writing always emits sqref, then only
 * the flags that are true, each as "1", in the same order as attributeIndex.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IgnoredErrorElement extends ElementBase {
	/**
	 * Positions matter: indices 0 to 9 are the case labels in both switches of readAttributes, so
	 * inserting a name here shifts every later case.
	 */
	private static final NameIndex attributeIndex = new NameIndex("sqref",
			"evalError", "twoDigitTextYear", "numberStoredAsText", "formula",
			"formulaRange", "unlockedFormula", "emptyCellReference",
			"listDataValidation", "calculatedColumn");
	private boolean unlockedFormula;
	private boolean emptyCellReference;
	private boolean listDataValidation;
	/**
	 * resetFields does not clear this field, unlike the nine flags. It is set only when an sqref
	 * attribute is read.
	 */
	private String sqref;
	private boolean calculatedColumn;
	private boolean twoDigitTextYear;
	private boolean evalError;
	private boolean numberStoredAsText;
	private boolean formula;
	private boolean formulaRange;

	public IgnoredErrorElement(XmlReader reader) {
		parseElement(reader);
	}

	public IgnoredErrorElement() {
		init();
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName()))
				continue;
			boolean done = true;
			// Each case stores the attribute value into the field named at the same index. Boolean
			// values go through NameValidator.parseBoolean.
			switch (attributeIndex.indexOf(reader.getAttributeLocalName())) {
			case 0:
				this.sqref = reader.getAttributeValue();
				break;
			case 1:
				this.evalError = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 2:
				this.twoDigitTextYear = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 3:
				this.numberStoredAsText = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 4:
				this.formula = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 5:
				this.formulaRange = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 6:
				this.unlockedFormula = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 7:
				this.emptyCellReference = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 8:
				this.listDataValidation = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			case 9:
				this.calculatedColumn = NameValidator.parseBoolean(reader
						.getAttributeValue());
				break;
			default:
				done = false;
			}
			// Runs only for names the local-name switch did not recognize. It repeats the same ten
			// cases against the name from resolveName, and a name that still does not match is
			// ignored.
			if (!done) {
				switch (attributeIndex.indexOf(resolveName(reader))) {
				case 0:
					this.sqref = reader.getAttributeValue();
					break;
				case 1:
					this.evalError = NameValidator.parseBoolean(reader
							.getAttributeValue());
					break;
				case 2:
					this.twoDigitTextYear = NameValidator.parseBoolean(reader
							.getAttributeValue());
					break;
				case 3:
					this.numberStoredAsText = NameValidator.parseBoolean(reader
							.getAttributeValue());
					break;
				case 4:
					this.formula = NameValidator.parseBoolean(reader
							.getAttributeValue());
					break;
				case 5:
					this.formulaRange = NameValidator.parseBoolean(reader
							.getAttributeValue());
					break;
				case 6:
					this.unlockedFormula = NameValidator.parseBoolean(reader
							.getAttributeValue());
					break;
				case 7:
					this.emptyCellReference = NameValidator.parseBoolean(reader
							.getAttributeValue());
					break;
				case 8:
					this.listDataValidation = NameValidator
							.parseBoolean(reader.getAttributeValue());
					break;
				case 9:
					this.calculatedColumn = NameValidator.parseBoolean(reader
							.getAttributeValue());
				}
			}
		}
		// Moves the reader from the attributes back to the element, so the isEmptyElement check
		// and child loop in parseContent see the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Every flag starts false, which is the value writeContent omits. A flag absent on input
		// is therefore also absent on output.
		this.evalError = false;

		this.twoDigitTextYear = false;

		this.numberStoredAsText = false;

		this.formula = false;

		this.formulaRange = false;

		this.unlockedFormula = false;

		this.emptyCellReference = false;

		this.listDataValidation = false;

		this.calculatedColumn = false;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String computedName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// after a skip the reader already stands on the next node
		boolean read = false;
		while ((read && !reader.isEndOfBlock()) || reader.readNext()) {
			read = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.equals(reader.getLocalName(), computedName))
				return;
			else if (reader.getNodeType() == XmlNodeKind.Element) {
				// No child names are handled, so every child element is skipped. read is set so
				// the loop header examines the node after the skipped child.
				int i = attributeIndex.indexOf(reader.getLocalName());
				switch (i) {
				default:
					reader.skip();
				}

				read = true;
			}
		}
	}

	@Override
	public void writeContent(String containerUri,
			OoxmlRelationshipWriter relationshipWriter, String localName) {
		relationshipWriter.writeStartElement(containerUri, localName, null);
		// sqref is written unconditionally, before any flag.
		relationshipWriter.writeUriAttribute("sqref", this.sqref);

		boolean evalError = this.evalError;
		// Flags are written only when true, so each written flag carries "1". For example, formula
		// true with all other flags false writes sqref, then formula="1".
		if (evalError)
			relationshipWriter.writeUriAttribute("evalError",
					evalError ? "1" : "0");

		boolean twoDigitTextYear = this.twoDigitTextYear;
		if (twoDigitTextYear) {
			relationshipWriter.writeUriAttribute("twoDigitTextYear",
					twoDigitTextYear ? "1" : "0");
		}
		boolean numberStoredAsText = this.numberStoredAsText;
		if (numberStoredAsText) {
			relationshipWriter.writeUriAttribute("numberStoredAsText",
					numberStoredAsText ? "1" : "0");
		}
		boolean formula = this.formula;
		if (formula)
			relationshipWriter.writeUriAttribute("formula",
					formula ? "1" : "0");

		boolean formulaRange = this.formulaRange;
		if (formulaRange) {
			relationshipWriter.writeUriAttribute("formulaRange",
					formulaRange ? "1" : "0");
		}
		boolean unlockedFormula = this.unlockedFormula;
		if (unlockedFormula) {
			relationshipWriter.writeUriAttribute("unlockedFormula",
					unlockedFormula ? "1" : "0");
		}
		boolean emptyCellReference = this.emptyCellReference;
		if (emptyCellReference) {
			relationshipWriter.writeUriAttribute("emptyCellReference",
					emptyCellReference ? "1" : "0");
		}
		boolean listDataValidation = this.listDataValidation;
		if (listDataValidation) {
			relationshipWriter.writeUriAttribute("listDataValidation",
					listDataValidation ? "1" : "0");
		}
		boolean calculatedColumn = this.calculatedColumn;
		if (calculatedColumn) {
			relationshipWriter.writeUriAttribute("calculatedColumn",
					calculatedColumn ? "1" : "0");
		}
		relationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class IgnoredErrorAddDelegate extends Delegate {
	}

	public static abstract class IgnoredErrorAppendDelegate extends Delegate {
	}
}
