/*
 * Subclass of SettingsBase that declares no members and inherits all behavior unchanged.
 */
package com.aspose.slides.internal.settings;

import com.aspose.slides.internal.config.SettingsBase;

public class SettingsAdapter extends SettingsBase
{
}
