package com.aspose.slides.internal.geometry2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Camera presets built from their codes.
 */
public class CameraPresetTest
{
	@Test
	public void isometricRightDownCanBeBuiltAndCopied()
	{
		// Code 16 is isometricRightDown in the preset names.
		assertTrue(new CameraPreset(16).copy() instanceof CameraPreset);
	}
}
