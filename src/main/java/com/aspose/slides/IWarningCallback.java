package com.aspose.slides;

/**
 * Told of each warning raised while a presentation is read, rendered or saved. Its answer decides
 * what happens next: 1 stops the work by throwing the warning, anything else lets it go on.
 */
public interface IWarningCallback
{
    int warning(IWarningInfo warning);
}
