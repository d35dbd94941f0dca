/*
 * Names the EMF+ record type codes as int constants and registers each name with its value in
 * EnumBase when the class is first initialized. Code that reads or writes records can then compare
 * plain ints, while the names stay available through that registration. The codes run without gaps
 * from 0x4001 to 0x403A, 58 in all, and the addConstant calls list them in the same order as the
 * fields.
 */
package com.aspose.slides.internal.enums;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The record types of EMF+ (the type field of a record header).
 */
public final class EmfPlusRecordType extends EnumBase
{
	/**
	 * The numbering starts at 0x4001, with Header the lowest code and EndOfFile the next.
	 */
	public static final int Header = 0x4001;
	public static final int EndOfFile = 0x4002;
	public static final int Comment = 0x4003;
	public static final int GetDC = 0x4004;
	public static final int MultiFormatStart = 0x4005;
	public static final int MultiFormatSection = 0x4006;
	public static final int MultiFormatEnd = 0x4007;
	public static final int Object = 0x4008;
	public static final int Clear = 0x4009;
	/**
	 * Where a Fill and a Draw code share a shape, the fill code is one below the draw code, e.g.
	 * FillEllipse 0x400E and DrawEllipse 0x400F.
	 */
	public static final int FillRects = 0x400A;
	public static final int DrawRects = 0x400B;
	public static final int FillPolygon = 0x400C;
	public static final int DrawLines = 0x400D;
	public static final int FillEllipse = 0x400E;
	public static final int DrawEllipse = 0x400F;
	public static final int FillPie = 0x4010;
	public static final int DrawPie = 0x4011;
	public static final int DrawArc = 0x4012;
	public static final int FillRegion = 0x4013;
	public static final int FillPath = 0x4014;
	public static final int DrawPath = 0x4015;
	public static final int FillClosedCurve = 0x4016;
	public static final int DrawClosedCurve = 0x4017;
	public static final int DrawCurve = 0x4018;
	public static final int DrawBeziers = 0x4019;
	public static final int DrawImage = 0x401A;
	public static final int DrawImagePoints = 0x401B;
	public static final int DrawString = 0x401C;
	/**
	 * The rendering-state setters form one block, from 0x401D to 0x4024.
	 */
	public static final int SetRenderingOrigin = 0x401D;
	public static final int SetAntiAliasMode = 0x401E;
	public static final int SetTextRenderingHint = 0x401F;
	public static final int SetTextContrast = 0x4020;
	public static final int SetInterpolationMode = 0x4021;
	public static final int SetPixelOffsetMode = 0x4022;
	public static final int SetCompositingMode = 0x4023;
	public static final int SetCompositingQuality = 0x4024;
	/**
	 * Save and Restore are adjacent codes, and BeginContainer and EndContainer surround the
	 * variant without parameters at 0x4028.
	 */
	public static final int Save = 0x4025;
	public static final int Restore = 0x4026;
	public static final int BeginContainer = 0x4027;
	public static final int BeginContainerNoParams = 0x4028;
	public static final int EndContainer = 0x4029;
	/**
	 * The transform records run from 0x402A to 0x4030, world transforms first and the page
	 * transform last.
	 */
	public static final int SetWorldTransform = 0x402A;
	public static final int ResetWorldTransform = 0x402B;
	public static final int MultiplyWorldTransform = 0x402C;
	public static final int TranslateWorldTransform = 0x402D;
	public static final int ScaleWorldTransform = 0x402E;
	public static final int RotateWorldTransform = 0x402F;
	public static final int SetPageTransform = 0x4030;
	/**
	 * The clip records follow, from 0x4031 to 0x4035.
	 */
	public static final int ResetClip = 0x4031;
	public static final int SetClipRect = 0x4032;
	public static final int SetClipPath = 0x4033;
	public static final int SetClipRegion = 0x4034;
	public static final int OffsetClip = 0x4035;
	public static final int DrawDriverString = 0x4036;
	public static final int StrokeFillPath = 0x4037;
	public static final int SerializableObject = 0x4038;
	/**
	 * The last two codes close the range; a code added after them needs both a field and an
	 * addConstant call.
	 */
	public static final int SetTSGraphics = 0x4039;
	public static final int SetTSClip = 0x403A;

	/**
	 * The private constructor keeps the class from being instantiated; only its constants are
	 * used.
	 */
	private EmfPlusRecordType()
	{
	}

	static
	{
		// The double-brace block is an anonymous EnumInfo subclass whose instance initializer
		// makes the addConstant calls before register receives it. This happens once, keyed by
		// this class, with Integer values.
		register(new EnumBase.EnumInfo(EmfPlusRecordType.class, Integer.class)
		{
			{
				// Each name string matches its field name and is added once; a constant that is
				// left out here has no registered name.
				addConstant("Header", Header);
				addConstant("EndOfFile", EndOfFile);
				addConstant("Comment", Comment);
				addConstant("GetDC", GetDC);
				addConstant("MultiFormatStart", MultiFormatStart);
				addConstant("MultiFormatSection", MultiFormatSection);
				addConstant("MultiFormatEnd", MultiFormatEnd);
				addConstant("Object", Object);
				addConstant("Clear", Clear);
				addConstant("FillRects", FillRects);
				addConstant("DrawRects", DrawRects);
				addConstant("FillPolygon", FillPolygon);
				addConstant("DrawLines", DrawLines);
				addConstant("FillEllipse", FillEllipse);
				addConstant("DrawEllipse", DrawEllipse);
				addConstant("FillPie", FillPie);
				addConstant("DrawPie", DrawPie);
				addConstant("DrawArc", DrawArc);
				addConstant("FillRegion", FillRegion);
				addConstant("FillPath", FillPath);
				addConstant("DrawPath", DrawPath);
				addConstant("FillClosedCurve", FillClosedCurve);
				addConstant("DrawClosedCurve", DrawClosedCurve);
				addConstant("DrawCurve", DrawCurve);
				addConstant("DrawBeziers", DrawBeziers);
				addConstant("DrawImage", DrawImage);
				addConstant("DrawImagePoints", DrawImagePoints);
				addConstant("DrawString", DrawString);
				addConstant("SetRenderingOrigin", SetRenderingOrigin);
				addConstant("SetAntiAliasMode", SetAntiAliasMode);
				addConstant("SetTextRenderingHint", SetTextRenderingHint);
				addConstant("SetTextContrast", SetTextContrast);
				addConstant("SetInterpolationMode", SetInterpolationMode);
				addConstant("SetPixelOffsetMode", SetPixelOffsetMode);
				addConstant("SetCompositingMode", SetCompositingMode);
				addConstant("SetCompositingQuality", SetCompositingQuality);
				addConstant("Save", Save);
				addConstant("Restore", Restore);
				addConstant("BeginContainer", BeginContainer);
				addConstant("BeginContainerNoParams", BeginContainerNoParams);
				addConstant("EndContainer", EndContainer);
				addConstant("SetWorldTransform", SetWorldTransform);
				addConstant("ResetWorldTransform", ResetWorldTransform);
				addConstant("MultiplyWorldTransform", MultiplyWorldTransform);
				addConstant("TranslateWorldTransform", TranslateWorldTransform);
				addConstant("ScaleWorldTransform", ScaleWorldTransform);
				addConstant("RotateWorldTransform", RotateWorldTransform);
				addConstant("SetPageTransform", SetPageTransform);
				addConstant("ResetClip", ResetClip);
				addConstant("SetClipRect", SetClipRect);
				addConstant("SetClipPath", SetClipPath);
				addConstant("SetClipRegion", SetClipRegion);
				addConstant("OffsetClip", OffsetClip);
				addConstant("DrawDriverString", DrawDriverString);
				addConstant("StrokeFillPath", StrokeFillPath);
				addConstant("SerializableObject", SerializableObject);
				addConstant("SetTSGraphics", SetTSGraphics);
				addConstant("SetTSClip", SetTSClip);
			}
		});
	}
}
