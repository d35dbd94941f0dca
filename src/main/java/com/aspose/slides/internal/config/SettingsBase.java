package com.aspose.slides.internal.config;

/**
 * Base of a settings object (settings.SettingsAdapter); the adapter adds and overrides nothing.
 */
public abstract class SettingsBase {
}
