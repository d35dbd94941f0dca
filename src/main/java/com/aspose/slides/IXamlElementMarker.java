/*
 * Marker interface with no members, so implementing types gain no methods from it.
 */
package com.aspose.slides;

public interface IXamlElementMarker
{
}
