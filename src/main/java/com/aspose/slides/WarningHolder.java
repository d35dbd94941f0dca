/*
 * Holds an optional warning callback and forwards a warning to it when one is set; these members
 * only read the callback.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.WarningSender;

public class WarningHolder{
    private com.aspose.slides.IWarningCallback warningCallback;
    /**
     * Gets the callback that receives warnings.
     * 
     * 
     * @return The warning callback.
     */
    public com.aspose.slides.IWarningCallback getWarningCallback() {return this.warningCallback;}
     
    
    WarningHolder()
    {
        
    }
    
     
    
    
    /**
     * Does nothing when no callback is set; otherwise sends one warning from a new sender.
     */
    void sendWarningIfSet()
    {
        if (this.getWarningCallback() != null)
        {
            new WarningSender().sendWarning(this.getWarningCallback());
        }
    }
}
