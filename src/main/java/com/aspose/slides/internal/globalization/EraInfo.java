/*
 * Holds one era's id, year offset, allowed year range and start instant. EraCalendar adds
 * eraOffset to an era year and picks the first era whose start ticks are at or before a time.
 */
package com.aspose.slides.internal.globalization;

import com.aspose.slides.ms.System.DateTime;

public final class EraInfo
{
	public int eraId;
	public int eraOffset;
	public int eraMinYear;
	public int eraMaxYear;
	public long eraStartTicks;

	EraInfo(int eraId, int eraYear, int eraMonth, int eraDay, int eraOffset, int minEraYear, int maxEraYear)
	{
		this.eraId = eraId;
		this.eraOffset = eraOffset;
		this.eraMinYear = minEraYear;
		this.eraMaxYear = maxEraYear;
		// The start date is turned into ticks once here, so eras are compared against times as
		// plain longs.
		this.eraStartTicks = new DateTime(eraYear, eraMonth, eraDay).getTicks();
	}	
}
