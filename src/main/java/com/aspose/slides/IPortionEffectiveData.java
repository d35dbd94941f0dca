/*
 * Adds no members to IBasePortionFormatEffectiveData and only gives that contract a second type
 * name.
 */
package com.aspose.slides;

public interface IPortionEffectiveData extends IBasePortionFormatEffectiveData
{
}
