/*
 * Describes a collection of extension items that can copy itself. clone asks the subclass for a
 * fresh instance through createInstance, then copyExtensions hands each source item's content to a
 * new item taken from the copy's own extension factory. The nested delegates let an owner create
 * or assign a collection.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Delegate;

public abstract class ExtensionCollection extends ElementBase
{

    public abstract static class ExtensionFactory extends Delegate
    {
        public abstract ExtensionCollection create();
    }

    public abstract static class ExtensionSetter extends Delegate
    {
        public abstract void setExtension(ExtensionCollection extension);
    }

    

    public abstract ExtensionItem[] getExtensions();

    public abstract ExtensionItem.ExtensionItemFactory getExtensionFactory();

    protected abstract ExtensionCollection createInstance();

    private void copyExtensions(ExtensionCollection original)
    {
        for (ExtensionItem item : original.getExtensions())
        {
            this.getExtensionFactory().create().setContent(item.getContent());
        }
    }

    public final ExtensionCollection clone()
    {
        ExtensionCollection extList = createInstance();
        extList.copyExtensions(this);
        return extList;
    }
}
