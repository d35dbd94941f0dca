/*
 * Declares a set of element, parser and factory accessors that a concrete subclass provides. It
 * holds no state and does no parsing itself. The accessors fall into two groups: abstract ones,
 * which every concrete subclass must implement, and ones with bodies, which return null unless a
 * subclass overrides them. Several types appear two or three times under Alt names, which gives a
 * subclass separate slots for the same kind of element or factory.
 */
package com.aspose.slides.internal.odf;

public abstract class XmlTokenReaderBase extends ElementBase
{
    /**
     * Each abstract accessor must be implemented by any non-abstract subclass, because this class
     * gives no fallback for them.
     */
    public abstract NumFormat getNumFormat();

    public abstract BooleanElement2.BooleanFactory getBooleanFactory();

    public abstract IntElement getIntElement();

    public abstract NumFormat.NumFormatFactory getNumFormatFactory();

    public abstract ChartLinesElementParser getChartLinesParser();

    public abstract CrossesElement getCrossesElement();

    public abstract CrossesElement.Creator getCrossesFactory();

    public abstract TextBodyData getTextBodyData();

    public abstract ChartLinesElementParser.AdderDelegate getChartLinesFactory();

    /**
     * The Alt accessors return the same types as their plain counterparts, so an implementation
     * can hand back two distinct objects of one type.
     */
    public abstract CrossesElement getCrossesAlt();

    public abstract CrossesElement.Creator getCrossesFactoryAlt();

    public abstract ChartLinesElementParser getChartLinesParserAlt();

    public abstract TextBodyData.TextBodyFactory getTextBodyFactory();

    public abstract ValueParser getValueParser();

    public abstract ExtensionCollection.ExtensionSetter getExtensionSetter();

    public abstract ChartLinesElementParser.AdderDelegate getChartLinesFactoryAlt();

    public abstract ValueParser getValueParserAlt();

    public abstract ScalingElement getScaling();

    public abstract AnimationChildNode getNamedValue();

    public abstract AnimationChildNode.NamedValueFactory getNamedValueFactory();

    public abstract TickLabelPosElement getTickLabelPos();

    public abstract TickLabelPosElement.Creator getTickLabelPosFactory();

    public abstract TitleElement getTextElement();

    public abstract ShapeProperties getShapeProperties();

    public abstract BooleanElement2 getBooleanElementT();

    public abstract TitleElement.TitleFactory getTextElementFactory();

    public abstract ExtensionCollection getExtensionCollection();

    public abstract ShapeProperties.Factory getShapePropertiesFactory();


    /**
     * From here on every accessor returns null in this class, so calling one on a subclass that
     * does not override it gives null rather than an object.
     */
    public ValueElement.Factory getValueElementFactory()
    {
        return null;
    }

    public DoubleElement.Factory getDoubleElementFactory()
    {
        return null;
    }

    public ZeroValueElement getZeroValueElement()
    {
        return null;
    }

    public PercentValueElement2.Factory getPercentValueFactory()
    {
        return null;
    }

    public ZeroValueElement.Factory getZeroValueFactory()
    {
        return null;
    }

    public BooleanElement2 getBooleanElement()
    {
        return null;
    }

    public ValueElement getValueElement()
    {
        return null;
    }

    public DisplayUnitsElement getDisplayUnits()
    {
        return null;
    }

    public ValueElement.Factory getValueElementFactoryAlt()
    {
        return null;
    }

    public DisplayUnitsElement.DisplayUnitsFactory getDisplayUnitsFactory()
    {
        return null;
    }

    public IntValueElementParser getCrossBetween()
    {
        return null;
    }

    public DoubleElement getDoubleElement()
    {
        return null;
    }

    public IntValueElementParser.AdderDelegate getCrossBetweenFactory()
    {
        return null;
    }

    public LabelAlignmentElement getLabelAlignment()
    {
        return null;
    }

    public LabelAlignmentElement.Factory getLabelAlignmentFactory()
    {
        return null;
    }

    public ZeroValueElement getZeroValueElementAlt()
    {
        return null;
    }

    public ZeroValueElement.Factory getZeroValueFactoryAlt()
    {
        return null;
    }

    public DoubleElement.Factory getDoubleElementFactoryAlt()
    {
        return null;
    }

    public DoubleElement getDoubleElementAlt()
    {
        return null;
    }

    public ValueElement getValueElementAlt()
    {
        return null;
    }

    public BooleanElement2 getBooleanElementAlt()
    {
        return null;
    }

    public BooleanElement2.BooleanFactory getBooleanFactoryAlt()
    {
        return null;
    }

    /**
     * getBooleanFactoryAlt and getBooleanFactoryAlt2 are separate overridable slots of one factory
     * type, and both are null by default.
     */
    public BooleanElement2.BooleanFactory getBooleanFactoryAlt2()
    {
        return null;
    }

    public ValueElement getValueElementSync()
    {
        return null;
    }

    public PercentValueElement2 getPercentValueElement()
    {
        return null;
    }

    public ValueElement.Factory getValueElementFactoryAlt2()
    {
        return null;
    }

}
