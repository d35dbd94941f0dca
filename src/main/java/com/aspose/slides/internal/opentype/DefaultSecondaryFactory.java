/*
 * A SecondaryFactory subclass that adds nothing, so its inherited behaviour applies unchanged.
 */
package com.aspose.slides.internal.opentype;

public class DefaultSecondaryFactory extends SecondaryFactory
{
}
