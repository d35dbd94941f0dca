/*
 * Base for preset shape outlines, and the factory that picks one. Each subclass registers named
 * adjust values with their defaults in applyDefaults. In buildPath it turns those values and the
 * owner's size into a path. The adjust list is created on the first call to getAdjustValues, or to
 * its aliases getAdjustments and getGuides; that call runs applyDefaults once per instance, and
 * the list is kept afterwards. The static create method maps an integer preset kind to a new
 * subclass instance bound to the given frame.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.util.NameIndex;

/**
 * Base class for preset geometry shapes.
 */
public abstract class PresetGeometry extends GeometryHost
{
	/**
	 * Static name table of the preset shape kinds, built once when the class loads and shared by
	 * every instance. The entries are listed in case-insensitive alphabetical order; for example
	 * "noSmoking" sits after "nonIsoscelesTrapezoid".
	 */
	private static final NameIndex presetNames = new NameIndex(
			"accentBorderCallout1", 
			"accentBorderCallout2", 
			"accentBorderCallout3", 
			"accentCallout1", 
			"accentCallout2", 
			"accentCallout3", 
			"actionButtonBackPrevious", 
			"actionButtonBeginning", 
			"actionButtonBlank", 
			"actionButtonDocument", 
			"actionButtonEnd", 
			"actionButtonForwardNext", 
			"actionButtonHelp", 
			"actionButtonHome", 
			"actionButtonInformation", 
			"actionButtonMovie", 
			"actionButtonReturn", 
			"actionButtonSound", 
			"arc", 
			"bentArrow", 
			"bentConnector2", 
			"bentConnector3", 
			"bentConnector4", 
			"bentConnector5", 
			"bentUpArrow", 
			"bevel", 
			"blockArc", 
			"borderCallout1", 
			"borderCallout2", 
			"borderCallout3", 
			"bracePair", 
			"bracketPair", 
			"callout1", 
			"callout2", 
			"callout3", 
			"can", 
			"chartPlus", 
			"chartStar", 
			"chartX", 
			"chevron", 
			"chord", 
			"circularArrow", 
			"cloud", 
			"cloudCallout", 
			"corner", 
			"cornerTabs", 
			"cube", 
			"curvedConnector2", 
			"curvedConnector3", 
			"curvedConnector4", 
			"curvedConnector5", 
			"curvedDownArrow", 
			"curvedLeftArrow", 
			"curvedRightArrow", 
			"curvedUpArrow", 
			"decagon", 
			"diagStripe", 
			"diamond", 
			"dodecagon", 
			"donut", 
			"doubleWave", 
			"downArrow", 
			"downArrowCallout", 
			"ellipse", 
			"ellipseRibbon", 
			"ellipseRibbon2", 
			"flowChartAlternateProcess", 
			"flowChartCollate", 
			"flowChartConnector", 
			"flowChartDecision", 
			"flowChartDelay", 
			"flowChartDisplay", 
			"flowChartDocument", 
			"flowChartExtract", 
			"flowChartInputOutput", 
			"flowChartInternalStorage", 
			"flowChartMagneticDisk", 
			"flowChartMagneticDrum", 
			"flowChartMagneticTape", 
			"flowChartManualInput", 
			"flowChartManualOperation", 
			"flowChartMerge", 
			"flowChartMultidocument", 
			"flowChartOfflineStorage", 
			"flowChartOffpageConnector", 
			"flowChartOnlineStorage", 
			"flowChartOr", 
			"flowChartPredefinedProcess", 
			"flowChartPreparation", 
			"flowChartProcess", 
			"flowChartPunchedCard", 
			"flowChartPunchedTape", 
			"flowChartSort", 
			"flowChartSummingJunction", 
			"flowChartTerminator", 
			"foldedCorner", 
			"frame", 
			"funnel", 
			"gear6", 
			"gear9", 
			"halfFrame", 
			"heart", 
			"heptagon", 
			"hexagon", 
			"homePlate", 
			"horizontalScroll", 
			"irregularSeal1", 
			"irregularSeal2", 
			"leftArrow", 
			"leftArrowCallout", 
			"leftBrace", 
			"leftBracket", 
			"leftCircularArrow", 
			"leftRightArrow", 
			"leftRightArrowCallout", 
			"leftRightCircularArrow", 
			"leftRightRibbon", 
			"leftRightUpArrow", 
			"leftUpArrow", 
			"lightningBolt", 
			"line", 
			"lineInv", 
			"mathDivide", 
			"mathEqual", 
			"mathMinus", 
			"mathMultiply", 
			"mathNotEqual", 
			"mathPlus", 
			"moon", 
			"nonIsoscelesTrapezoid", 
			"noSmoking", 
			"notchedRightArrow", 
			"octagon", 
			"parallelogram", 
			"pentagon", 
			"pie", 
			"pieWedge", 
			"plaque", 
			"plaqueTabs", 
			"plus", 
			"quadArrow", 
			"quadArrowCallout", 
			"rect", 
			"ribbon", 
			"ribbon2", 
			"rightArrow", 
			"rightArrowCallout", 
			"rightBrace", 
			"rightBracket", 
			"round1Rect", 
			"round2DiagRect", 
			"round2SameRect", 
			"roundRect", 
			"rtTriangle", 
			"smileyFace", 
			"snip1Rect", 
			"snip2DiagRect", 
			"snip2SameRect", 
			"snipRoundRect", 
			"squareTabs", 
			"star10", 
			"star12", 
			"star16", 
			"star24", 
			"star32", 
			"star4", 
			"star5", 
			"star6", 
			"star7", 
			"star8", 
			"straightConnector1", 
			"stripedRightArrow", 
			"sun", 
			"swooshArrow", 
			"teardrop", 
			"trapezoid", 
			"triangle", 
			"upArrow", 
			"upArrowCallout", 
			"upDownArrow", 
			"upDownArrowCallout", 
			"uturnArrow", 
			"verticalScroll", 
			"wave", 
			"wedgeEllipseCallout", 
			"wedgeRectCallout", 
			"wedgeRoundRectCallout");
	
	/**
	 * Protected, so instances come only through subclasses. The owner goes straight to
	 * GeometryHost, and getOwner later returns it to buildPath and getBounds. The factory passes a
	 * ShapeFrame here, which this parameter accepts as a ShapeContext.
	 */
	protected PresetGeometry(ShapeContext owner)
	{
		super(owner);
	}
	
	/**
	 * Null until the first read through getAdjustValues. After that it is the same list for the
	 * life of the instance, so values changed through any of the three getters persist across
	 * buildPath calls.
	 */
	private GeometryMath.AdjustValues adjustValues;
	
	/**
	 * The shape's named adjust values. On first use they are filled with the preset's defaults
	 * through applyDefaults.
	 */
	public GeometryMath.AdjustValues getAdjustValues()
	{
		// Only the first call takes this branch. Later calls skip it, so defaults are never
		// applied again over values that callers have changed.
		if (adjustValues == null)
		{
			// The field is set before the override runs, so an override that reads the adjust
			// values gets this list instead of recursing.
			applyDefaults(adjustValues = new GeometryMath.AdjustValues());
		}
		// Never null here, because the branch above assigns the field before this point.
		return adjustValues;
	}
	
	/** The adjust values under the name some presets read them by. */
	public GeometryMath.AdjustValues getAdjustments()
	{
		// Returns the same list object as getAdjustValues. A value set through getAdjustments is
		// therefore what buildPath reads.
		return getAdjustValues();
	}
	
	/** The owner (origin and size) under the name some presets read it by. */
	public ShapeContext getBounds()
	{
		// Same object as getOwner; the overrides read its getSize() for the width and height they
		// lay the outline in.
		return getOwner();
	}
	
	/** The adjust values under the name the presets that treat them as guides read them by. */
	public GeometryMath.AdjustValues getGuides()
	{
		// Again the one shared list, so guides and adjust values cannot drift apart.
		return getAdjustValues();
	}
	
	/** Registers the preset's adjust values with their default values. */
	protected abstract void applyDefaults(GeometryMath.AdjustValues values);
	
	/**
	 * The overrides read the owner's size and the adjust values afresh on each call, so a returned
	 * path reflects them as they are at that moment. An override may declare a narrower return
	 * type, as the shapes here do with AdjustableShapePath.
	 */
	public abstract PathGeometry buildPath();
	
	/**
	 * Creates the geometry for the given preset kind.
	 */
	public static PresetGeometry create(int preset, ShapeFrame owner)
	{
		// Kinds run from 1 to 187. Every matched case except 46 builds a new object, so two calls
		// with the same kind and frame give independent geometries, each with its own adjust list.
		// Zero, negatives and anything above 187 reach the default branch.
		switch (preset)
		{
			case 1:
				return new RectanglePreset(owner);

			case 2:
				return new TrapezoidPreset(owner);

			case 3:
				return new PresetVariant3(owner);

			case 4:
				return new QuarterCircleGeometry(owner);

			// Kind 5 yields RectangleShape2, the plain rectangle that fills the whole frame.
			case 5:
				return new RectangleShape2(owner);

			case 6:
				return new HalfInsetGeometry(owner);

			case 7:
				return new DoubleArrowGeometry(owner);

			case 8:
				return new PresetVariant8(owner);

			case 9:
				return new ChevronGeometry2(owner);

			case 10:
				return new FlipGeometry2(owner);

			case 11:
				return new ArcGeometry(owner);

			case 12:
				return new FlipGeometry(owner);

			case 13:
				return new ArrowGeometry2(owner);

			case 14:
				return new SingleAdjustGeometry(owner);

			case 15:
				return new PolygonGeometry(owner);

			case 16:
				return new Bevel(owner);

			case 17:
				return new WaveShape(owner);

			case 18:
				return new CurvedRibbon(owner);
				
			case 19:
				return new DoubleWave(owner);

			case 20:
				return new Star(owner);

			case 21:
				return new DualAdjustPresetShape(owner);

			case 22:
				return new SingleAdjustPresetShape(owner);

			case 23:
				return new RadialSpokesPresetShape(owner);

			case 24:
				return new OctantShapeGeometry(owner);

			case 25:
				return new HexadecantShapeGeometry(owner);

			case 26:
				return new BlockArcGeometry2(owner);

			case 27:
				return new ChordGeometry2(owner);

			case 28:
				return new CurvedChordGeometry(owner);

			case 29:
				return new DoubleChordGeometry(owner);

			case 30:
				return new RingLikeShape(owner);

			case 31:
				return new ChevronGeometry4(owner);

			case 32:
				return new ArcLikeShape(owner);

			case 33:
				return new ChevronGeometry3(owner);

			case 34:
				return new RoundedRectangleGeometry(owner);

			case 35:
				return new PresetVariant35(owner);

			case 36:
				return new TeardropShape(owner);

			case 37:
				return new SingleAdjustGeometry2(owner);

			case 38:
				return new TwoAdjustShape2(owner);

			case 39:
				return new SlantGeometry(owner);

			case 40:
				return new AdjustedGeometry2(owner);

			case 41:
				return new BlockArcGeometry3(owner);

			case 42:
				return new GridGeometry(owner);

			case 43:
				return new GearGeometry(owner);

			case 44:
				return new DualAdjustShape(owner);

			case 45:
				return new ArrowGeometry(owner);

			case 46:
				// Kind 46 has no geometry class; it throws NotImplementedException rather than
				// returning, so callers asking for it get an exception, not null.
				throw new NotImplementedException("PresetGeometryKind.UpArrow has not been found in XML template file.");

			case 47:
				return new PresetVariant3Geometry(owner);

			case 48:
				return new StripedRightArrowShape(owner);

			case 49:
				return new PentagonGeometry2(owner);

			case 50:
				return new BooleanOpShape(owner);

			case 51:
				return new TwoAdjustShapeGeometry(owner);

			case 52:
				return new PresetShapeType3(owner);

			case 53:
				return new TripleAdjustShapeTwo(owner);

			case 54:
				return new TripleAdjustShapeOne(owner);

			case 55:
				// Kind 55 yields TripleAdjustShape, the four-headed arrow on a plain cross of
				// shafts.
				return new TripleAdjustShape(owner);

			case 56:
				return new ChevronGeometry(owner);

			case 57:
				return new TwoAdjustShape(owner);

			case 58:
				return new PresetShapeType1(owner);

			case 59:
				return new PresetVariant2Geometry(owner);

			case 60:
				return new FourAdjustShapeGeometry(owner);

			case 61:
				return new PresetShapeType2(owner);

			case 62:
				// Kind 62 yields QuadAdjustShape, the four-headed arrow whose shafts meet a
				// central box.
				return new QuadAdjustShape(owner);

			case 63:
				return new FoldedCornerGeometry2(owner);

			case 64:
				return new PresetShapeType4(owner);

			case 65:
				return new ComplexPresetGeometry(owner);

			case 66:
				return new FiveAdjustShapeGeometry(owner);

			case 67:
				return new FiveAdjustShapeGeometry2(owner);

			case 68:
				return new AltTriAdjustGeometry(owner);

			case 69:
				return new TriAdjustGeometry(owner);

			case 70:
				return new SymmetricTriAdjustGeometry(owner);

			case 71:
				return new FivePresetShape(owner);

			case 72:
				return new SwooshArrowShape(owner);

			case 73:
				return new PresetShapeGeometry(owner);

			case 74:
				return new SingleAdjustShapeGeometry(owner);

			case 75:
				return new CloudPreset(owner);

			case 76:
				return new DiamondGeometry2(owner);

			case 77:
				return new SunShape(owner);

			case 78:
				return new NotchedRibbonGeometry(owner);

			case 79:
				return new ArcGeometry2(owner);

			case 80:
				return new StarGeometry2(owner);

			case 81:
				return new StarBurstGeometry2(owner);

			case 82:
				return new SingleAdjustArcGeometry(owner);

			case 83:
				return new StarShapeGeometry(owner);

			case 84:
				return new BevelPreset(owner);

			case 85:
				return new DoubleAdjustGeometry(owner);

			case 86:
				return new ArrowShape3(owner);

			case 87:
				return new ArcPairGeometry(owner);

			case 88:
				return new DoubleAdjustShape(owner);

			case 89:
				return new CircularArrow(owner);

			case 90:
				return new FoldedCornerGeometry(owner);

			case 91:
				return new FrameGeometry2(owner);

			case 92:
				return new CubeGeometry(owner);

			case 93:
				return new WaveGeometry(owner);

			case 94:
				return new OneAdjustShape(owner);

			case 95:
				return new RingShape(owner);

			case 96:
				return new DiagonalLineShape(owner);

			case 97:
				return new RectangleGeometry2(owner);

			case 98:
				return new TriangleGeometry3(owner);

			case 99:
				return new TrapezoidGeometry2(owner);

			case 100:
				return new TripleAdjustGeometry(owner);

			case 101:
				return new RectPreset(owner);

			case 102:
				return new TwoHandlePreset(owner);

			case 103:
				return new ThreeHandlePreset(owner);

			case 104:
				return new FourHandlePreset(owner);

			case 105:
				return new TwoStepGeometry(owner);

			case 106:
				return new SixAdjustShape(owner);

			case 107:
				return new EightAdjustWaveGeometry(owner);

			case 108:
				return new FourAdjustShape(owner);

			case 109:
				return new ArcShapeGeometry(owner);

			case 110:
				return new EightAdjustArcGeometry(owner);

			case 111:
				return new ArcPreset(owner);

			case 112:
				return new MultiAdjustGeometry(owner);

			case 113:
				return new OctagonGeometry(owner);

			case 114:
				return new FourCornerGeometry(owner);

			case 115:
				return new MultiStepGeometry(owner);

			case 116:
				return new BracketPair(owner);

			case 117:
				return new CurvedRibbonGeometry(owner);

			case 118:
				return new BevelGeometry(owner);

			case 119:
				return new BentArrowGeometry(owner);

			case 120:
				return new ArcGeometry4(owner);

			case 121:
				return new FixedArcGeometry(owner);

			case 122:
				return new TwinArcShape(owner);

			case 123:
				return new CurvedRibbonShape(owner);

			case 124:
				return new BentConnectorGeometry(owner);

			case 125:
				return new CurvedConnectorGeometry(owner);

			case 126:
				return new ThreeAdjustShapeGeometry(owner);

			case 127:
				return new PresetShapeType5(owner);

			case 128:
				return new RoundedArcGeometry(owner);

			case 129:
				return new LayoutContext(owner);

			case 130:
				return new PresetVariant1Geometry(owner);
				
			case 131:
				return new MoonGeometry2(owner);

			case 132:
				return new SquareGeometry(owner);

			case 133:
				return new TriangleShape(owner);

			case 134:
				return new PentagonShape(owner);

			case 135:
				return new SquareFrameGeometry(owner);

			case 136:
				return new FrameShape(owner);

			case 137:
				return new ArrowShape(owner);

			case 138:
				return new StarBurstGeometry(owner);

			case 139:
				return new FixedArcShapeGeometry(owner);

			case 140:
				return new HexagonGeometry(owner);

			case 141:
				return new RectangleShape(owner);

			case 142:
				return new ChordGeometry(owner);

			case 143:
				return new CircleSegmentShape(owner);

			case 144:
				return new RectangleFrameGeometry(owner);

			case 145:
				return new BlockGeometry(owner);

			case 146:
				return new GridPanelGeometry(owner);

			case 147:
				return new QuadrantGeometry(owner);

			case 148:
				return new StepGeometry(owner);

			case 149:
				return new DiamondGeometry(owner);

			case 150:
				return new TrapezoidShape(owner);

			case 151:
				return new TriangleGeometry(owner);

			case 152:
				return new FrameGeometry(owner);

			case 153:
				return new CrossedArcGeometry(owner);

			case 154:
				return new CloudShape(owner);

			case 155:
				return new CanShape(owner);

			case 156:
				return new CubeShape(owner);

			case 157:
				return new HexagonShape(owner);

			case 158:
				return new ChordShape(owner);

			case 159:
				return new RadialSegmentGeometry(owner);

			case 160:
				return new PentagonGeometry(owner);

			case 161:
				return new RectangleGeometry(owner);

			case 162:
				return new MultiPathGeometry(owner);

			case 163:
				return new BracketPairShape(owner);

			case 164:
				return new ArrowShape2(owner);

			case 165:
				return new CanGeometry(owner);

			case 166:
				return new PresetVariant166(owner);

			case 167:
				return new TripleDivisionShapeGeometry(owner);

			case 168:
				return new RectanglePreset2(owner);

			case 169:
				return new StarGeometry(owner);

			case 170:
				return new FoldedCornerShape(owner);

			case 171:
				return new CrossGeometry(owner);

			case 172:
				return new DetailedDivisionShapeGeometry(owner);

			case 173:
				return new TwoAdjustPreset(owner);

			case 174:
				return new AdjustedGeometry(owner);

			case 175:
				return new FramePreset(owner);

			case 176:
				return new ArcCornerGeometry(owner);

			case 177:
				return new TrianglePreset(owner);

			case 178:
				return new DiamondPreset(owner);

			case 179:
				return new ArrowPreset(owner);

			case 180:
				return new ChevronPreset(owner);

			case 181:
				return new HexagonPreset(owner);

			case 182:
				return new LineShape(owner);

			case 183:
				return new FixedShape(owner);

			case 184:
				return new SunGeometry2(owner);

			case 185:
				return new FramedRectangleGeometry(owner);

			case 186:
				return new SquareGeometry2(owner);

			case 187:
				return new PresetVariant187(owner);

			default:
				// Any kind without a case, including 0, ends here with
				// ArgumentOutOfRangeException.
				throw new ArgumentOutOfRangeException("kind");
		}
	}
}
