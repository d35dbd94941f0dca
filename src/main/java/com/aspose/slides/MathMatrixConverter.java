/*
 * Translates between the XML matrix element and MathMatrix. Reading sizes the matrix from the
 * column declarations and the widest row, then applies column alignments, then any properties
 * present, and then converts each cell. Writing always emits mPr and mcs, groups adjacent columns
 * that share an alignment, writes only properties that differ from a new 1x1 MathMatrix, and
 * writes every cell.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.odf.MElement;
import com.aspose.slides.internal.odf.MathArgument;
import com.aspose.slides.internal.odf.MathProperties;
import com.aspose.slides.internal.odf.MathRow;
import com.aspose.slides.internal.odf.McElement;
import com.aspose.slides.internal.odf.McPrElement;
import com.aspose.slides.internal.odf.McsElement;
import com.aspose.slides.internal.odf.MathSignedByteValueElement;
import com.aspose.slides.internal.odf.ShortValueElement2;
import com.aspose.slides.internal.odf.MathValueElement;
import com.aspose.slides.internal.odf.ByteValueElement5;
import com.aspose.slides.internal.odf.UnsignedIntValueElement;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Converts between the matrix XML element data and {@link MathMatrix}.
 */
public class MathMatrixConverter
{
	public static MathMatrix readMathMatrix(MElement elementData, PresentationResources resources)
	{
		if (elementData == null)
			throw new ArgumentNullException("elementData");

		MathRow[] xmlRows = elementData.getMrs();
		int numberOfRows = xmlRows.length;

		List<Integer> alignments = new List<Integer>();
		// With no mPr or mcs, the matrix starts with one column and no alignment is set on it.
		int numberOfColumns = 1;
		if (elementData.getMPr() != null && elementData.getMPr().getMcs() != null)
		{
			McElement[] xmlMcs = elementData.getMPr().getMcs().getMcs();
			// Once mcs is present, the count starts at zero and is built only from its mc entries.
			numberOfColumns = 0;
			for (McElement col : xmlMcs)
			{
				// An mc with no mcPr or no count stands for one column with alignment 2.
				if (col.getMcPr() == null || col.getMcPr().getCount() == null)
				{
					numberOfColumns += 1;
					alignments.addItem(2);

					continue;
				}
				// The count is a byte masked with 0xFF, so it reads as 0 to 255. A count of 3 adds
				// three columns and three copies of one alignment, and a count of 0 adds none.
				byte repeats = col.getMcPr().getCount().getValue();
				int alignment = 2;
				if (col.getMcPr().getMcJc() != null)
					alignment = IntMappings.toColumnAlignment(col.getMcPr().getMcJc().getValue());
				numberOfColumns += repeats & 0xFF;
				for (int i = 0; i < (repeats & 0xFF); i++)
					alignments.addItem(alignment);
			}
		}

		// Rows holding more cells than the declared columns widen the matrix.
		for (MathRow xmlRow : xmlRows)
			numberOfColumns = Math.max(numberOfColumns, xmlRow.getElements().length);

		// Example: mc counts of 2 and 1 give three columns, and a row of four cells raises that to
		// four. With an empty mcs and no rows, the matrix has zero columns.
		MathMatrix result = new MathMatrix(numberOfRows, numberOfColumns);

		// Alignments go to columns 0, 1, ... in list order. Columns added only by wide rows get no
		// alignment here and keep whatever MathMatrix gives them.
		List.Enumerator enumerator = alignments.iterator();
		int counter = 0;
		try
		{
			while (enumerator.hasNext())
			{
				result.setColumnAlignment(counter, Operators.unbox(enumerator.next(), int.class).intValue());
				counter += 1;
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable.
			if (Operators.is(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		// Each property is set only when its element exists, so absent ones keep the new matrix's
		// values.
		if (elementData.getMPr() != null)
		{
			MathProperties settings = elementData.getMPr();
			if (settings.getBaseJc() != null)
				result.setBaseJustification(IntMappings.toBaseJustification(settings.getBaseJc().getValue()));
			if (settings.getPlcHide() != null)
				result.setHidePlaceholders(ToggleValues.isToggleOn(settings.getPlcHide()));
			if (settings.getRSpRule() != null)
				result.setRowGapRule(settings.getRSpRule().getValue() & 0xFF);
			if (settings.getRSp() != null)
				result.setRowGap(settings.getRSp().getValue());
			if (settings.getCGpRule() != null)
				result.setColumnGapRule(settings.getCGpRule().getValue() & 0xFF);
			if (settings.getCGp() != null)
				result.setColumnGap(settings.getCGp().getValue());
			if (settings.getCSp() != null)
				result.setMinColumnWidth(settings.getCSp().getValue());

			PortionFormatUtil.readTextFormat(result.getLayoutSettings(), settings.getCtrlPr(), resources);
		}

		// The row and column counters are reused as cell indices. A row shorter than the matrix
		// leaves its trailing cells as the constructor made them.
		numberOfRows = 0;
		for (MathRow xmlRow : xmlRows)
		{
			MathArgument[] xmlCols = xmlRow.getElements();
			numberOfColumns = 0;
			for (MathArgument arg : xmlCols)
			{
				result.set_Item(numberOfRows, numberOfColumns, MathElementConverter.convertFromElement(arg, resources));
				numberOfColumns += 1;
			}
			numberOfRows += 1;
		}

		return result;
	}

	public static void writeMathMatrix(MathMatrix matrix, MElement elementData, PartRegistry partRegistry)
	{
		if (matrix == null)
			throw new ArgumentNullException("matrix");

		if (elementData == null)
			throw new ArgumentNullException("elementData");

		MathProperties settings = new MathProperties();
		elementData.getMPrSetter().setValue(settings);
		McsElement xmlCols = new McsElement();
		settings.getMcsSetter().setValue(xmlCols);

		// Each run of adjacent columns with equal alignment becomes one mc entry; for example,
		// alignments a, a, b, a give three entries with counts 2, 1 and 1.
		int index = 0;
		while (index < matrix.getColumnCount())
		{
			int num = 1;
			int alignment = matrix.getColumnAlignment(index);
			int counter = index + 1;
			while (counter < matrix.getColumnCount() && matrix.getColumnAlignment(counter) == alignment)
			{
				num += 1;
				counter += 1;
			}

			McPrElement xmlPr = xmlCols.getMcAdder().add().getMcPrAdder().add();

			MathSignedByteValueElement countElem = new MathSignedByteValueElement();
			// The cast keeps the low eight bits, and the reader masks with 0xFF, so a run of 200
			// is stored as -56 and read back as 200.
			countElem.setValue((byte)num);
			xmlPr.getCountSetter().setValue(countElem);

			ShortValueElement2 jcElem = new ShortValueElement2();
			jcElem.setValue(IntMappings.fromColumnAlignment(alignment));
			xmlPr.getMcJcSetter().setValue(jcElem);

			index = counter;
		}

		// Properties are written only when they differ from those of a fresh 1x1 MathMatrix.
		MathMatrix defaultMathMatrix = new MathMatrix(1, 1);

		if (matrix.getBaseJustification() != defaultMathMatrix.getBaseJustification())
		{
			MathValueElement jcElem = new MathValueElement();
			jcElem.setValue(IntMappings.fromBaseJustification(matrix.getBaseJustification()));
			settings.getBaseJcSetter().setValue(jcElem);
		}

		if (matrix.getHidePlaceholders() != defaultMathMatrix.getHidePlaceholders())
			settings.getPlcHideSetter().setValue(ToggleValues.createToggleValue(matrix.getHidePlaceholders()));

		if (matrix.getRowGapRule() != defaultMathMatrix.getRowGapRule())
		{
			ByteValueElement5 rSpElem = new ByteValueElement5();
			rSpElem.setValue((byte)matrix.getRowGapRule());
			settings.getRSpRuleSetter().setValue(rSpElem);
		}

		// Gaps and the minimum column width are compared as unsigned 32-bit values.
		if ((matrix.getRowGap() & 0xFFFFFFFFL) != (defaultMathMatrix.getRowGap() & 0xFFFFFFFFL))
		{
			UnsignedIntValueElement rSpElem = new UnsignedIntValueElement();
			rSpElem.setValue(matrix.getRowGap());
			settings.getRSpSetter().setValue(rSpElem);
		}

		if (matrix.getColumnGapRule() != defaultMathMatrix.getColumnGapRule())
		{
			ByteValueElement5 cGpElem = new ByteValueElement5();
			cGpElem.setValue((byte)matrix.getColumnGapRule());
			settings.getCGpRuleSetter().setValue(cGpElem);
		}

		if ((matrix.getColumnGap() & 0xFFFFFFFFL) != (defaultMathMatrix.getColumnGap() & 0xFFFFFFFFL))
		{
			UnsignedIntValueElement cGpElem = new UnsignedIntValueElement();
			cGpElem.setValue(matrix.getColumnGap());
			settings.getCGpSetter().setValue(cGpElem);
		}

		if ((matrix.getMinColumnWidth() & 0xFFFFFFFFL) != (defaultMathMatrix.getMinColumnWidth() & 0xFFFFFFFFL))
		{
			UnsignedIntValueElement cSpElem = new UnsignedIntValueElement();
			cSpElem.setValue(matrix.getMinColumnWidth());
			settings.getCSpSetter().setValue(cSpElem);
		}

		PortionFormatUtil.writeTextFormat(matrix.getLayoutSettings(), settings.getCtrlPrAdder(), partRegistry);

		// Every row gets one element per column, so all written rows are full width.
		for (int row = 0; row < matrix.getRowCount(); row++)
		{
			MathRow xmlRow = elementData.getMrAdder().add();
			for (int col = 0; col < matrix.getColumnCount(); col++)
			{
				MathElementConverter.convertToElement(xmlRow.getElementAdder().add(), ElementReference.of(matrix.get_Item(row, col)), partRegistry);
			}
		}
	}
}
