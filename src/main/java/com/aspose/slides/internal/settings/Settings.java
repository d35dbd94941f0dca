package com.aspose.slides.internal.settings;

/**
 * The settings an XML source (layout5.XmlSource) carries; no caller reads a member.
 */
public class Settings
{
}
