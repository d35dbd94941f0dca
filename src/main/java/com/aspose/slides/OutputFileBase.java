/*
 * The constructor is package-private, so only classes in this package can subclass it.
 */
package com.aspose.slides;

public abstract class OutputFileBase extends OutputFile
{
    OutputFileBase()
    {
    }
}
