/*
 * Subclasses supply the series list, the extension list and their setter and factory through the
 * four abstract methods. getTokens assembles up to three ValueParser entries from the
 * getFirstAxId, getSecondAxId and getThirdAxId overrides. checkTokenCode gates series creation on
 * the runtime type of the element before calling the factory from getSerAdder. Because the
 * isInstance tests form one chain, the order of the branches decides which code set a type
 * receives, not the class hierarchy alone.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.runtime.TypeHelper;

/**
 * Base for chart elements that expose optional parts through getters. Nearly every getter returns
 * null here and subclasses override only those that apply. getExtLst, getSers, getExtLstSetter
 * and getSerAdder have no default and must be implemented. Callers must treat a null return as
 * meaning the part is not available for this element.
 */
public abstract class Lexicon extends ElementBase
{
    public BooleanElement2.BooleanFactory getBooleanFactory()   {return null;}

    public ChartLinesElementParser.AdderDelegate getAbstractToken()     {return null;}

    public BubbleScale getBubbleScale()  {return null;}

    public ShortValueElement.ValueFactory getFirstSliceAngFactory() {return null;}

    public DLblsElement.DLblsAdder getDLblsAdder() {return null;}

    /**
     * Builds the ordered list char, else, goto, and stops at the first null. getSecondAxId is
     * consulted only when getFirstAxId is non-null, and getThirdAxId only when both earlier ones
     * are. A non-null goto after a null else is therefore dropped, and the result has zero to
     * three entries.
     */
    public ValueParser[] getTokens()
    {
        // Each getter that returns non-null is called twice, once in the test and once to add, so
        // an override should return the same object on both calls.
        List tokens = new List();
        if (getFirstAxId() != null)
        {
            tokens.addItem(getFirstAxId());
            if (getSecondAxId() != null)
            {
                tokens.addItem(getSecondAxId());
                if (getThirdAxId() != null)
                    tokens.addItem(getThirdAxId());
            }
        }
        // For example, with getFirstAxId and getSecondAxId non-null and getThirdAxId null, the
        // tests stop after two adds and the array has length two.
        return (ValueParser[])tokens.toArray(new ValueParser[] { });
    }

    public BubbleScale.BubbleScaleAdder getBubbleScaleFactory() {return null;}

    public ValueParser.SignedIntElementFactory getAxIdAdder() {return null;}

    public UpDownBars getUpDownBars() {return null;}

    /**
     * Read first by getTokens; a null here makes getTokens return an empty array.
     */
    public ValueParser getFirstAxId() {return null;}

    public UpDownBars.Factory getUpDownBarsFactory()
    {
        return null;
    }

    public ChartTypeElement getOfPieType() {return null;}

    public BooleanElement2 getContinueToken() {return null;}

    public BooleanElement2 getBoolean() {return null;}

    public ByteValueElement getDefaultToken() {return null;}

    /**
     * Accepts newToken only if it is in the set allowed for the runtime type of this element, and
     * then returns a fresh element from the getSerAdder factory. Any other code, or a type with no
     * branch below, throws Exception and nothing is created. Branches are tested in order and the
     * first isInstance match wins, so a more specific type must stay above its base. For example,
     * an element matching LineChart3DElement is checked against 25 alone and rejects 19, even if
     * it were also a LineChartElement.
     */
    public final ElementDataBase checkTokenCode(int newToken)
    {
        // Accepts 50, 51 and 52. This branch sits above AreaChartElement, so a type matching both
        // classes uses this set.
        if (TypeHelper.isInstance(this, Area3DChartElement.class))
        {
            switch (newToken)
            {
                case 50:
                case 51:
                case 52:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, AreaChartElement.class))
        {
            switch (newToken)
            {
                case 47:
                case 48:
                case 49:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, BarChartElement.class))
        {
            // Accepts 3 through 18, 33, and 36 through 46; the order of the case labels has no
            // effect. For example, 19 is not listed and throws.
            switch (newToken)
            {
                case 33:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, BarChartData.class))
        {
            // Reached only when the element is not a BarChartElement. Accepts 0, 1, 2, 32, 34 and
            // 35.
            switch (newToken)
            {
                case 0:
                case 1:
                case 2:
                case 32:
                case 34:
                case 35:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, BubbleChart.class))
        {
            switch (newToken)
            {
                case 68:
                case 69:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, DoughnutChartElement.class))
        {
            switch (newToken)
            {
                case 66:
                case 67:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, LineChart3DElement.class))
        {
            if (newToken != 25)
                throw new Exception();
        }
        else if (TypeHelper.isInstance(this, LineChartElement.class))
        {
            // The chained inequality tests pass only 19 through 24. A code of 25 reaches this
            // branch only for a type that did not match LineChart3DElement, and it throws here.
            if (newToken != 19 && newToken != 20 &&
                 newToken != 21 && newToken != 22 &&
                 newToken != 23 && newToken != 24)
                throw new Exception();
        }
        else if (TypeHelper.isInstance(this, OfPieChartElement.class))
        {
            switch (newToken)
            {
                case 28:
                case 31:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, Pie3DChartElementData.class))
        {
            // Pie3DChartElementData is tested before PieChartElementData, so a type matching both
            // accepts 27 and 30 and rejects 26 and 29.
            switch (newToken)
            {
                case 27:
                case 30:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, PieChartElementData.class))
        {
            switch (newToken)
            {
                case 26:
                case 29:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, RadarChartElement.class))
        {
            switch (newToken)
            {
                case 70:
                case 71:
                case 72:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, ScatterChartElement.class))
        {
            // The empty then block lets 53 to 57 fall through to the factory call; every other
            // code throws in the else block.
            if (newToken == 53 || newToken == 54 ||
                newToken == 55 || newToken == 56 ||
                newToken == 57)
            {
            }
            else
            {
                throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, StockChartElementData.class))
        {
            switch (newToken)
            {
                case 58:
                case 59:
                case 60:
                case 61:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, Surface3DChart.class))
        {
            // Surface3DChart is tested before SurfaceChart. Its set is 62 and 63, while
            // SurfaceChart takes 64 and 65.
            switch (newToken)
            {
                case 62:
                case 63:
                    break;
                default:
                    throw new Exception();
            }
        }
        else if (TypeHelper.isInstance(this, SurfaceChart.class))
        {
            switch (newToken)
            {
                case 64:
                case 65:
                    break;
                default:
                    throw new Exception();
            }
        }
        else
            throw new Exception();
        // Reached only after the code passed its type's check. The getSerAdder override must
        // return a non-null factory here.
        return getSerAdder().create();
    }

    public ShortValue150Element.ValueFactory getDoubleToken() {return null;}

    public SecondPiePtListElement getSecondPiePtList() {return null;}

    public ValueParser getSecondAxId() {return null;}

    public ByteValueElement.ValueFactory getExtendsToken() {return null;}

    public SecondPiePtListElement.AddDelegate getSecondPiePtListFactory()
    {
        return null;
    }

    public IntValueElement6 getRadarStyle() {return null;}

    public IntValueElement7 getSecondPieSize() {return null;}

    public BooleanElement2 getVaryColors() {return null;}

    public ChartElement getBandFmts() {return null;}

    public ValueParser getThirdAxId() {return null;}

    public AnyElement.BandFormatsSetter getBandFormatsSetter() {return null;}

    public MarkerSymbolElement getScatterStyle() {return null;}

    public AutoParser getSplitType() {return null;}

    public ByteDefaultZeroElement getOverlap() {return null;}

    public AutoParser.AutoFactory getSplitTypeFactory() {return null;}

    public BarDirElement getBarDir() {return null;}

    public AreaParser.SizeRepresentsAdder getSizeRepresentsAdder() {return null;}

    public BoxParser getBox() {return null;}

    public BoxParser.BoxFactory getBoxFactory() {return null;}

    public BooleanElement2 getBooleanElement() {return null;}

    public abstract ExtensionCollection getExtLst();

    public BooleanElement2 getBooleanValue() {return null;}

    public ByteDefaultZeroElement.Factory getOverlapAdder() {return null;}

    public abstract ElementDataBase[] getSers();

    public IntValueElement7.IntValueFactory getSecondPieSizeFactory() {return null;}

    public ChartLinesElementParser[] getSerLines()         {return null;}

    public DoubleValue getSplitPos() {return null;}

    public ChartLinesElementParser getPublicToken() {return null;}

    public ChartLinesElementParser.AdderDelegate getReturnToken() {return null;}

    public BooleanElement2.BooleanFactory getVaryColorsAdder() {return null;}

    public ChartLinesElementParser getStaticToken() {return null;}

    public BooleanElement2.BooleanFactory getStrictfpToken() {return null;}

    public ShortValue150Element getSuperToken() {return null;}

    public ChartLinesElementParser.AdderDelegate getSwitchToken() {return null;}

    public BooleanElement2 getWireframe() {return null;}

    public abstract ExtensionCollection.ExtensionSetter getExtLstSetter();

    public ShortValue150Element.ValueFactory getThrowToken() {return null;}

    public ShortValueElement getFirstSliceAng() {return null;}

    public DoubleValue.DoubleValueFactory getSplitPosFactory() {return null;}

    /**
     * checkTokenCode calls create on this factory and returns the element it produces unchanged.
     */
    public abstract ElementDataBase.ElementDataBaseFactory getSerAdder();

    public DLblsElement getDLbls() {return null;}

    public AreaParser getSizeRepresents() {return null;}

    public ShortValue150Element getWhileToken() {return null;}
}
