/*
 * Abstract base for a chart element made from a non-visual properties parser, a 2D transform and
 * graphic data. The extension list and its setter are null unless a subclass overrides them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

public abstract class AbstractChartElement extends ElementBase {
  public abstract ElementParserBase getNvGraphicFramePr();

  public ExtensionCollection getExtLst() {
    return null;
  }

  public ExtensionCollection.ExtensionSetter getExtLstSetter() {
    return null;
  }
  public abstract Transform2D getXfrm();


  public abstract GraphicDataContainer getGraphic();


  public abstract static class Setter
          extends Delegate { }


  public abstract static class Factory
          extends Delegate {
    public abstract AbstractChartElement create();
  }
}
