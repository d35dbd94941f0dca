/*
 * Models an element whose content is up to nine optional child elements. Each child is parsed into
 * its own field by handing the reader to that child type's constructor. parseContent matches
 * children by local name against attributeNames, where positions 0 to 8 choose the field, and
 * skips any other child. writeContent writes the children that are present under the dgm prefix in
 * one fixed order, whatever order they were read in. initDelegates builds an adder and a setter
 * delegate for each child. Only the dir and hierBranch adders create anything, through createDir
 * and createHierBranch, which allow one instance each.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LayoutVariablePropertySetData extends ElementBase
{
	/**
	 * Despite the name, these are child element names. Each name's position is its case number in
	 * parseContent; for example, animOne at position 6 builds a OneDefaultValueElement.
	 */
	private static final NameIndex attributeNames = new NameIndex("orgChart", "chMax", "chPref", "bulletEnabled", "dir", "hierBranch", "animOne", "animLvl", "resizeHandles");
	/**
	 * The delegate fields are assigned only in initDelegates. parseContent and writeContent use
	 * the child fields directly and never touch these.
	 */
	private PosValueElementData.PosValueFactory chMaxAdder;
	private CountValueElementData.CountValueFactory chPrefSetterAdder;
	private BooleanValueElement.ValueGetter bulletEnabledAdder;
	private NoneDefaultValueElement.ValueGetter animLvlAdder;
	private BoolValueData.AdderBase orgChartAdder;
	private ValAttribute.AdderBase dirAdder;
	private ValElementData.ValElementFactory hierBranchAdder;
	private RelValueElementData.ValueAddDelegate resizeHandlesAdder;
	private RelValueElementData.ValueAppendDelegate resizeHandlesSetter;
	private OneDefaultValueElement.ValueGetter animOneAdder;
	private BoolValueData.SetterBase orgChartSetter;
	private PosValueElementData.PosValueAppender chMaxSetter;
	private CountValueElementData.CountValueAppender chPrefSetter;
	private BooleanValueElement.ValueSetter bulletEnabledSetter;
	private ValAttribute.SetterBase dirSetter;
	private ValElementData.ValElementSink hierBranchSetter;
	private OneDefaultValueElement.ValueSetter animOneSetter;
	private NoneDefaultValueElement.ValueSetter animLvlSetter;

	/**
	 * Each child field stays null until its element is read or, for dir and hierBranch, created
	 * through the adder. writeContent leaves out null children.
	 */
	private BoolValueData orgChart;

	public final PosValueElementData getChMax()
	{
		return chMax;
	}
	private PosValueElementData chMax;

	public final CountValueElementData getChPref()
	{
		return chPref;
	}
	private CountValueElementData chPref;

	public final BooleanValueElement getBulletEnabled()
	{
		return bulletEnabled;
	}
	private BooleanValueElement bulletEnabled;

	public final ValAttribute getDir()
	{
		return dir;
	}
	private ValAttribute dir;

	public final ValElementData getHierBranch()
	{
		return hierBranch;
	}
	private ValElementData hierBranch ;

	private OneDefaultValueElement animOne;

	public final NoneDefaultValueElement getAnimLvl()
	{
		return animLvl;
	}
	private NoneDefaultValueElement animLvl;

	private RelValueElementData resizeHandles;

	public LayoutVariablePropertySetData()
	{
		init();
	}

	public LayoutVariablePropertySetData(XmlReader reader)
	{
		parseElement(reader);
	}

	/**
	 * Stores the new ValAttribute in dir before returning it, so the owner and the caller share
	 * one instance. A second call throws instead of replacing it.
	 */
	private ValAttribute createDir()
	{
		if (dir != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <dir> element can be added.");
		}

		return (dir = new ValAttribute());
	}

	/**
	 * Follows the same rule as createDir: the first call creates and keeps a ValElementData, and
	 * any later call throws.
	 */
	private ValElementData createHierBranch()
	{
		if (hierBranch != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <hierBranch> element can be added.");
		}

		return (hierBranch = new ValElementData());
	}


	/**
	 * This element has no attributes of its own. The reader is left on the element node, so
	 * isEmptyElement in parseContent still sees that node.
	 */
	private void readAttributes(XmlReader reader)
	{
	}

	/**
	 * Nothing to reset: every child field is null unless a child element was read or an adder
	 * created it.
	 */
	@Override
	protected void resetFields()
	{

	}

	/**
	 * Creates one adder and one setter for each child. These are the only assignments of the
	 * delegate fields in this class.
	 */
	@Override
	protected void initDelegates()
	{
		orgChartAdder = new OrgChartAdder();
		orgChartSetter = new OrgChartSetter();

		chMaxAdder = new ChMaxAdder();
		chMaxSetter = new ChMaxSetter();

		chPrefSetterAdder = new ChPrefSetterAdder();
		chPrefSetter = new ChPrefSetter();

		bulletEnabledAdder = new BulletEnabledAdder();
		bulletEnabledSetter = new BulletEnabledSetter();

		dirAdder = new DirAdder();
		dirSetter = new DirSetter();

		hierBranchAdder = new HierBranchAdder();
		hierBranchSetter = new HierBranchSetter();

		animOneAdder = new AnimOneAdder();
		animOneSetter = new AnimOneSetter();

		animLvlAdder = new AnimLvlAdder();
		animLvlSetter = new AnimLvlSetter();

		resizeHandlesAdder = new ResizeHandlesAdder();
		resizeHandlesSetter = new ResizeHandlesSetter();
	}

	/**
	 * Like most delegates here, this one only reports an identifier through getDelegateId and adds
	 * no behaviour of its own.
	 */
	private class OrgChartAdder extends BoolValueData.AdderBase
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddOrgChartInternal()";
		}
	}

	private class OrgChartSetter extends BoolValueData.SetterBase
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetOrgChartInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_OrgChartElementData)";
		}
	}

	private class ChMaxAdder extends PosValueElementData.PosValueFactory
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddChMaxInternal()";
		}
	}

	private class ChMaxSetter extends PosValueElementData.PosValueAppender
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetChMaxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChildMaxElementData)";
		}
	}

	private class ChPrefSetterAdder extends CountValueElementData.CountValueFactory
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddChPrefInternal()";
		}
	}

	private class ChPrefSetter extends CountValueElementData.CountValueAppender
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetChPrefInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ChildPrefElementData)";
		}
	}

	private class BulletEnabledAdder extends BooleanValueElement.ValueGetter
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddBulletEnabledInternal()";
		}
	}

	private class BulletEnabledSetter extends BooleanValueElement.ValueSetter
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetBulletEnabledInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_BulletEnabledElementData)";
		}
	}

	/**
	 * One of the two adders that build a child. create calls createDir, so it throws once dir is
	 * already set, including when dir came from parsing.
	 */
	private class DirAdder extends ValAttribute.AdderBase
	{
		@Override
		public ValAttribute create()
		{
			return createDir();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddDirInternal()";
		}
	}

	private class DirSetter extends ValAttribute.SetterBase
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetDirInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_DirectionElementData)";
		}
	}

	/**
	 * Builds hierBranch through createHierBranch, so it follows the one-instance rule. It throws
	 * if a hierBranch was already parsed or created.
	 */
	private class HierBranchAdder extends ValElementData.ValElementFactory
	{
		@Override
		public ValElementData create()
		{
			return createHierBranch();
		}

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddHierBranchInternal()";
		}
	}

	private class HierBranchSetter extends ValElementData.ValElementSink
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetHierBranchInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_HierBranchStyleElementData)";
		}
	}

	private class AnimOneAdder extends OneDefaultValueElement.ValueGetter
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddAnimOneInternal()";
		}
	}

	private class AnimOneSetter extends OneDefaultValueElement.ValueSetter
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetAnimOneInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AnimOneElementData)";
		}
	}

	private class AnimLvlAdder extends NoneDefaultValueElement.ValueGetter
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddAnimLvlInternal()";
		}
	}

	private class AnimLvlSetter extends NoneDefaultValueElement.ValueSetter
	{
		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetAnimLvlInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AnimLvlElementData)";
		}
	}

	private class ResizeHandlesAdder extends RelValueElementData.ValueAddDelegate
	{

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.AddResizeHandlesInternal()";
		}
	}

	private class ResizeHandlesSetter extends RelValueElementData.ValueAppendDelegate
	{

		@Override
		public String getDelegateId()
		{
			return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_LayoutVariablePropertySetElementData.SetResizeHandlesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ResizeHandlesElementData)";
		}
	}

	@Override
	protected void onConstructed()
	{

	}

	

	@Override
	protected void parseContent(XmlReader reader)
	{

		// Captured before readAttributes so the loop can recognise this element's own end tag by
		// its name.
		String elementName = reader.getName();

		readAttributes(reader);

		// An empty element has no children and no end tag, so parsing stops here.
		if (reader.isEmptyElement())
		{
			return;
		}


		readLoop:
		while (true)
		{
			// A skipped element already leaves the reader on the following node
			boolean skipped = false;

			// node type 1 is an element, 15 an end element
			while ((skipped && !reader.isEOF() || reader.read())
					&& (reader.getNodeType() != 15 || !StringHelper.areEqual(reader.getName(), elementName)))
			{
				if (reader.getNodeType() != 1)
				{
					continue readLoop;
				}

				// getLocalName is used, so a prefixed child such as dgm:chMax still matches
				// position 1.
				switch (attributeNames.indexOf(reader.getLocalName()))
				{

					case 0:
					{
						// A repeated child simply replaces the earlier one. Unlike createDir and
						// createHierBranch, parsing raises no error for duplicates.
						orgChart = new BoolValueData(reader);

						break;
					}
					case 1:
					{
						chMax = new PosValueElementData(reader);
						break;
					}
					case 2:
					{
						chPref = new CountValueElementData(reader);
						break;
					}
					case 3:
					{
						bulletEnabled = new BooleanValueElement(reader);
						break;
					}
					case 4:
					{
						// Assigned directly rather than through createDir, so a dir set here makes
						// a later DirAdder.create throw.
						dir = new ValAttribute(reader);
						break;
					}
					case 5:
					{
						hierBranch = new ValElementData(reader);
						break;
					}
					case 6:
					{
						animOne = new OneDefaultValueElement(reader);
						break;
					}
					case 7:
					{
						animLvl = new NoneDefaultValueElement(reader);
						break;
					}
					case 8:
					{
						resizeHandles = new RelValueElementData(reader);
						break;
					}
					default:
					{
						// An unknown child is skipped whole. skipped stays true and the inner loop
						// continues, so the next test uses the node skip() moved to instead of
						// calling read().
						reader.skip();
						skipped = true;
						continue;
					}
				}

				// Restarting readLoop clears skipped, so the next test calls read() to move on
				// from where the child's constructor left the reader.
				continue readLoop;
			}

			// Reached when the matching end tag is found or when read() returns false.
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String attributeName)
	{

		// The start tag uses the caller's prefix and name, while every child below is written with
		// the fixed dgm prefix and its own element name.
		writer.writeStartElement(prefix, attributeName, null);

		// The order is fixed: orgChart, chMax, chPref, bulletEnabled, dir, hierBranch, animOne,
		// animLvl, resizeHandles. A document read in another order is written back in this one.
		if (orgChart != null)
		{
			orgChart.writeContent("dgm", writer, "orgChart");
		}

		if (chMax != null)
		{
			chMax.writeContent("dgm", writer, "chMax");
		}

		if (chPref != null)
		{
			chPref.writeContent("dgm", writer, "chPref");
		}

		if (bulletEnabled != null)
		{
			bulletEnabled.writeContent("dgm", writer, "bulletEnabled");
		}

		if (dir != null)
		{
			dir.writeContent("dgm", writer, "dir");
		}

		if (hierBranch != null)
		{
			hierBranch.writeContent("dgm", writer, "hierBranch");
		}

		if (animOne != null)
		{
			animOne.writeContent("dgm", writer, "animOne");
		}

		if (animLvl != null)
		{
			animLvl.writeContent("dgm", writer, "animLvl");
		}

		if (resizeHandles != null)
		{
			resizeHandles.writeContent("dgm", writer, "resizeHandles");
		}

		writer.writeEndElement();
	}


	/**
	 * Returns the adder whose create() builds dir through createDir. It is null until
	 * initDelegates has run.
	 */
	public final ValAttribute.AdderBase getDirAdder()
	{
		return dirAdder;
	}

	public final OneDefaultValueElement getAnimOne()
	{
		return animOne;
	}

	/**
	 * Returns the adder that builds hierBranch through createHierBranch. It is null until
	 * initDelegates has run.
	 */
	public final ValElementData.ValElementFactory getHierBranchAdder()
	{
		return hierBranchAdder;
	}

	public final BoolValueData getOrgChart()
	{
		return orgChart;
	}

	public final RelValueElementData getResizeHandles()
	{
		return resizeHandles;
	}

	public abstract static class SetterBase extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * The abstract create() lets an owner supply a factory that returns a new instance of this
	 * class. Nothing in this class implements it.
	 */
	public abstract static class AdderBase extends com.aspose.slides.ms.System.Delegate
	{
		public abstract LayoutVariablePropertySetData create();
	}
}
