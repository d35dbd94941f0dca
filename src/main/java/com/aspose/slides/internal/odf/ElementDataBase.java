/*
 * Defines a common set of accessors over an element's data. Nine getters are abstract and every
 * subclass must implement them: index, order, text element, shape properties, extension list, and
 * their factories or setter. Many more return null by default, so a subclass overrides only those
 * it holds. Callers read a null result as the member being absent, and the array getters also
 * return null rather than an empty array.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

public abstract class ElementDataBase extends ElementBase
{

    /**
     * Factory delegate type whose create returns an ElementDataBase; each implementation chooses
     * the concrete subclass.
     */
    public abstract static class ElementDataBaseFactory extends Delegate
    {
        public abstract ElementDataBase create();
    }

    /**
     * Default for an optional member: null means this subclass has none. The same pattern holds
     * for every non-abstract getter below.
     */
    public BooleanElement2.BooleanFactory getAbstractKeyword()
    {
        return null;
    }

    public AxDataSource getThisKeyword()
    {
        return null;
    }

    public TrendlineElement.TrendlineFactory getTrendlineFactory()
    {
        return null;
    }

    /**
     * Abstract, so each subclass must supply its extension-list factory.
     */
    public abstract ExtensionCollection.ExtensionFactory getExtLstFactory();

    public BooleanElement2 getPrivateKeyword()
    {
        return null;
    }

    public AxDataSource.AxDataSourceFactory getVoidKeyword()
    {
        return null;
    }

    public DPtElement.DPtFactory getDPtFactory()
    {
        return null;
    }

    /**
     * The text element factory and the text element itself (getSeriesText) are both abstract, so
     * every subclass must provide them.
     */
    public abstract TextElementParser.TextElementFactory getTxFactory();

    public AxDataSource getClassKeyword()
    {
        return null;
    }

    public abstract ExtensionCollection getExtensionList();

    public abstract TextElementParser getSeriesText();

    public abstract ShapeProperties.Factory getSpPrFactory();

    public abstract ShapeProperties getSpPr();

    public abstract ExtensionCollection.ExtensionSetter getExtLstSetter();

    public AxDataSource.AxDataSourceFactory getConstKeyword()
    {
        return null;
    }

    /**
     * Together with getOrder this is abstract, so every subclass must return both LongValue
     * members; the base class gives them no default.
     */
    public abstract LongValue getIdx();

    public LongValue.Factory getExplosionFactory()
    {
        return null;
    }

    public ErrBarsElement getErrBars()
    {
        return null;
    }

    public NumDataSource getBreakKeyword()
    {
        return null;
    }

    public BooleanElement2.BooleanFactory getTransientKeyword()
    {
        return null;
    }

    public MarkerElement2.MarkerFactory getMarkerFactory()
    {
        return null;
    }

    public NumDataSource.NumDataSourceFactory getFloatKeyword()
    {
        return null;
    }

    public BoxParser.BoxFactory getShapeFactory()
    {
        return null;
    }

    public ExtensionItem.ExtensionItemSetter getDefaultKeyword()
    {
        return null;
    }

    public abstract LongValue getOrder();

    public NumDataSource.NumDataSourceFactory getSuperKeyword()
    {
        return null;
    }

    public NumDataSource getFinalKeyword()
    {
        return null;
    }

    public BooleanElement2 getProtectedKeyword()
    {
        return null;
    }

    public LongValue getExplosion()
    {
        return null;
    }

    public NumDataSource getShortKeyword()
    {
        return null;
    }

    public PictureOptions getPictureOptions()
    {
        return null;
    }

    public BooleanElement2 getDoubleKeyword()
    {
        return null;
    }

    public MarkerElement2 getMarker()
    {
        return null;
    }

    public DLblsElement.DLblsAdder getDLblsFactory()
    {
        return null;
    }

    public ErrBarsElement.ErrBarsFactory getErrBarsFactory()
    {
        return null;
    }

    public BoxParser getShape()
    {
        return null;
    }

    public DLblsElement getDLbls()
    {
        return null;
    }

    /**
     * Array getters default to null, not an empty array, so callers must test for null before
     * iterating.
     */
    public ErrBarsElement[] getExtendsKeyword()
    {
        return null;
    }

    public DPtElement[] getDPts()
    {
        return null;
    }

    public TrendlineElement[] getTrendlines()
    {
        return null;
    }

    public NumDataSource.NumDataSourceFactory getCatchKeyword()
    {
        return null;
    }

    public BooleanElement2.BooleanFactory getImportKeyword()
    {
        return null;
    }
}
