/*
 * Moves table style data between a ShapeContainer and a table style element in both directions.
 * writeStyle gets an element from the creator and fills it with writeStyleBody, which copies
 * extensions, name and tabs, then thirteen props/format pairs, then the color scheme.
 * readStyleBody walks thirteen holders of the element back into the container's pairs. Each pair
 * is a CharacterProperties value and a TableCellFormat, handled by CharacterPropertiesSerializer
 * and TableCellFormatSerializer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TablePartStyleElement;
import com.aspose.slides.internal.odf.TablePartStyleElement.TcTxStyleGetter;
import com.aspose.slides.internal.odf.TableStyleElement3;
import com.aspose.slides.internal.odf.TableStyleElement3.TblStyleCreator;

public class StyleConverter
{
	/**
	 * Skips the group entirely when the props have no changes and the format has no formatting. As
	 * a result, styleGetter.getElement() is reached only when at least one side has content. The
	 * format is handed over first, then the props.
	 */
	private static void writeIfNeeded(CharacterProperties charProps, TableCellFormat cellFormat,
			TcTxStyleGetter styleGetter, PartRegistry registry)
	{
		if (charProps.hasChanges() || cellFormat.hasFormatting())
		{
			// Both serializer calls below target this same element: the format goes through its
			// tcStyle delegate and the props through its tcTxStyle delegate.
			TablePartStyleElement tcStyleGroupElement = styleGetter.getElement();
			TableCellFormatSerializer.readCellFormat(cellFormat, tcStyleGroupElement.getAddTcStyleDelegate(), registry);

			CharacterPropertiesSerializer.writeProperties(charProps, tcStyleGroupElement.getAddTcTxStyleDelegate());
		}
	}

	/**
	 * Uses whatever element tableStyle.create() returns and leaves all filling to writeStyleBody.
	 */
	public static void writeStyle(ShapeContainer styleBase, TblStyleCreator tableStyle, PartRegistry registry)
	{
		writeStyleBody(styleBase, tableStyle.create(), registry);
	}

	public static void writeStyleBody(ShapeContainer styleBase, TableStyleElement3 tableStyle, PartRegistry registry)
	{
		// Header data comes first: the extensions Guid as text and the style name, then the tabs
		// through the tabs writer.
		tableStyle.setExtensionList(styleBase.getStyleInfo().getExtensions().toText());
		tableStyle.setName(styleBase.getStyleInfo().getName());
		TabDataHelper.writeTabs(styleBase.getTabs(), tableStyle.getTabsWriter(), registry);
		// Each line sends one props/format pair to the element group getter passed beside it. That
		// pairing, not the names, decides where the data lands, so moving one argument moves that
		// data to another group.
		writeIfNeeded(styleBase.getCharProps(), styleBase.getCellFormat(), tableStyle.getCharStyles(), registry);
		writeIfNeeded(styleBase.getParaProps(), styleBase.getParaFormat(), tableStyle.getParaStyles(), registry);
		writeIfNeeded(styleBase.getBulletProps(), styleBase.getBulletFormat(), tableStyle.getCellStyles(), registry);
		writeIfNeeded(styleBase.getRunProps(), styleBase.getRunFormat(), tableStyle.getFillStyles(), registry);
		writeIfNeeded(styleBase.getEndProps(), styleBase.getEndFormat(), tableStyle.getLineStyles(), registry);
		writeIfNeeded(styleBase.getFillProps(), styleBase.getFillFormat(), tableStyle.getEffectStyles(), registry);
		writeIfNeeded(styleBase.getLineProps(), styleBase.getLineFormat(), tableStyle.getTextStyles(), registry);
		writeIfNeeded(styleBase.getEffectProps(), styleBase.getEffectFormat(), tableStyle.getShapeStyles(), registry);
		writeIfNeeded(styleBase.getTextProps(), styleBase.getTextFormat(), tableStyle.getBodyStyles(), registry);
		writeIfNeeded(styleBase.getShapeProps(), styleBase.getShapeFormat(), tableStyle.getListStyles(), registry);
		writeIfNeeded(styleBase.getBodyProps(), styleBase.getBodyFormat(), tableStyle.getPathStyles(), registry);
		writeIfNeeded(styleBase.getListProps(), styleBase.getListFormat(), tableStyle.getExtraStyles(), registry);
		writeIfNeeded(styleBase.getPathProps(), styleBase.getPathFormat(), tableStyle.getEndStyles(), registry);
		// The color scheme goes last and is written whether or not any group was written.
		tableStyle.getColorSchemeWriter().writeColorScheme(styleBase.getStyleInfo().getColorScheme());
	}

	/**
	 * A null element returns at once and leaves styleDesc unchanged. Otherwise tabs are always
	 * read, and each of the thirteen holders is read only when present, so an absent holder keeps
	 * that pair's current values.
	 */
	public static void readStyleBody(ShapeContainer styleDesc, TableStyleElement3 tblStyleItemElement3,
			PresentationResources resources)
	{
		if (tblStyleItemElement3 == null)
			return;
		TabDataHelper.readTabs(styleDesc.getTabs(), tblStyleItemElement3.getTabsHolder(), resources);
		if (tblStyleItemElement3.getCharStyleHolder() != null)
		{
			// As on the write side, each holder's format is read before its props.
			TableCellFormatSerializer.writeCellFormat(styleDesc.getCellFormat(),
					tblStyleItemElement3.getCharStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getCharProps(),
					tblStyleItemElement3.getCharStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getParaStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getParaFormat(),
					tblStyleItemElement3.getParaStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getParaProps(),
					tblStyleItemElement3.getParaStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getBulletStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getBulletFormat(),
					tblStyleItemElement3.getBulletStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getBulletProps(),
					tblStyleItemElement3.getBulletStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getRunStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getRunFormat(),
					tblStyleItemElement3.getRunStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getRunProps(),
					tblStyleItemElement3.getRunStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getEndStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getEndFormat(),
					tblStyleItemElement3.getEndStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getEndProps(),
					tblStyleItemElement3.getEndStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getFillStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getFillFormat(),
					tblStyleItemElement3.getFillStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getFillProps(),
					tblStyleItemElement3.getFillStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getLineStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getLineFormat(),
					tblStyleItemElement3.getLineStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getLineProps(),
					tblStyleItemElement3.getLineStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getEffectStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getEffectFormat(),
					tblStyleItemElement3.getEffectStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getEffectProps(),
					tblStyleItemElement3.getEffectStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getTextStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getTextFormat(),
					tblStyleItemElement3.getTextStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getTextProps(),
					tblStyleItemElement3.getTextStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getShapeStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getShapeFormat(),
					tblStyleItemElement3.getShapeStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getShapeProps(),
					tblStyleItemElement3.getShapeStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getBodyStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getBodyFormat(),
					tblStyleItemElement3.getBodyStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getBodyProps(),
					tblStyleItemElement3.getBodyStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getListStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getListFormat(),
					tblStyleItemElement3.getListStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getListProps(),
					tblStyleItemElement3.getListStyleHolder().getPropsElement());
		}
		if (tblStyleItemElement3.getPathStyleHolder() != null)
		{
			TableCellFormatSerializer.writeCellFormat(styleDesc.getPathFormat(),
					tblStyleItemElement3.getPathStyleHolder().getFormatElement(), resources);
			CharacterPropertiesSerializer.readProperties(styleDesc.getPathProps(),
					tblStyleItemElement3.getPathStyleHolder().getPropsElement());
		}
		// Assigned unconditionally, so whatever the element returns replaces the container's color
		// scheme even when no holder was present.
		styleDesc.getStyleInfo().setColorScheme(tblStyleItemElement3.getColorScheme());
	}
}
