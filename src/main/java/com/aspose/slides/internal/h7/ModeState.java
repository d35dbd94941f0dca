/*
 * Holds a mode byte, a sub-mode byte, a level and a GeometryFormulas vector, built as a default or
 * from a triple in an int array. toString names the mode through the CcittCode enum and appends
 * the level.
 */
package com.aspose.slides.internal.h7;

import com.aspose.slides.internal.hn.GeometryFormulas;
import com.aspose.slides.internal.tiff2.CcittCode;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.StringUtil;

public class ModeState {
	private byte mode;
	private byte subMode;
	private int level;
	private final GeometryFormulas state = new GeometryFormulas();

	/**
	 * Keeps its own GeometryFormulas instance and fills it through copyTo, so the passed vector
	 * itself is not stored.
	 */
	private ModeState(byte mode, byte subMode, int level, GeometryFormulas stateVector) {
		this.mode = mode;
		this.subMode = subMode;
		this.level = level;
		stateVector.copyTo(state);
	}

	public static ModeState createDefault() {
		GeometryFormulas bridge = new GeometryFormulas();
		bridge.enabled = true;
		bridge.value = null;
		GeometryFormulas stateVector = bridge.copy();
		return new ModeState((byte) 12, (byte) 0, 0, stateVector);
	}

	public static ModeState fromArray(int[] data, int paramStart) {
		// paramStart selects a triple, so 2 reads data[6], data[7] and data[8]; the byte casts
		// keep only the low 8 bits of mode and sub-mode.
		int idx = paramStart * 3;
		byte mode = (byte) data[idx];
		byte subMode = (byte) data[idx + 1];
		int level = data[idx + 2];
		GeometryFormulas bridge = new GeometryFormulas();
		bridge.enabled = true;
		GeometryFormulas stateVector = bridge.copy();
		return new ModeState(mode, subMode, level, stateVector);
	}

	public byte getSubMode() {
		return subMode;
	}

	public byte getMode() {
		return mode;
	}

	public int getLevel() {
		return level;
	}

	@Override
	public String toString() {
		String modeName = EnumHelper.getName(CcittCode.class, mode);
		return StringUtil.concat(modeName, level);
	}
}
