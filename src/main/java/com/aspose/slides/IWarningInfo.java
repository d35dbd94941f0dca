package com.aspose.slides;

/**
 * A warning raised while a presentation is read, rendered or saved.
 */
public interface IWarningInfo
{
    String getDescription();

    /**
     * Hands this warning to the callback (none: nothing happens) and throws it when the callback
     * answers 1.
     */
    void sendWarning(IWarningCallback receiver);
}
