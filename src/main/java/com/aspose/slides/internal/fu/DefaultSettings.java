package com.aspose.slides.internal.fu;

/**
 * The credentials an XmlObjectSerializer would send with a request; it holds none, so requests
 * go without.
 */
public class DefaultSettings
{
}
