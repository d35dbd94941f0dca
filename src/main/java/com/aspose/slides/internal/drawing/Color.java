/*
 * Holds a colour as a packed ARGB int plus a flag that tells a real colour from the empty one, and
 * converts between that form, separate components, nullable Integers and colour keywords. The
 * factories check each component and pack it; the getters unpack by shifting. Keyword lookup fills
 * a map from the NAMED table on first use and then reads from it. Equality, hashing and the string
 * form all take the flag into account.
 */
package com.aspose.slides.internal.drawing;

/**
 * A colour held as one 32-bit ARGB value (alpha in the top byte, then red, green, blue). The
 * empty colour is a separate state: it has the value 0 but is not equal to transparent black.
 */
public class Color
{
	/**
	 * One shared instance with known false and argb 0; all four names refer to it.
	 */
	public static final Color EMPTY = new Color();
	public static final Color empty = EMPTY;
	public static final Color Empty = EMPTY;
	public static final Color DEFAULT = EMPTY;

	private int argb;
	/**
	 * Set by the private constructor and copied by copyTo; new Color() leaves it false.
	 */
	private boolean known;

	public Color()
	{
	}

	private Color(int argb)
	{
		this.argb = argb;
		this.known = true;
	}

	public static Color fromArgb(int argb)
	{
		return new Color(argb);
	}

	/**
	 * Each component must lie in 0..255; a value outside that range throws rather than being
	 * masked into another colour.
	 */
	public static Color fromArgb(int alpha, int red, int green, int blue)
	{
		checkByte(alpha, "alpha");
		checkByte(red, "red");
		checkByte(green, "green");
		checkByte(blue, "blue");
		// For example fromArgb(128, 255, 0, 0) packs 0x80FF0000, which is negative as an int; getA
		// still reads 128 because it shifts without sign.
		return new Color(alpha << 24 | red << 16 | green << 8 | blue);
	}

	/** The colour of baseColor with its alpha replaced. */
	public static Color fromArgb(int alpha, Color baseColor)
	{
		checkByte(alpha, "alpha");
		// Only the low 24 bits of baseColor are kept and the result is always known, so
		// fromArgb(255, EMPTY) gives opaque black.
		return new Color(alpha << 24 | baseColor.argb & 0xFFFFFF);
	}

	private static void checkByte(int value, String name)
	{
		if (value < 0 || value > 255)
			throw new IllegalArgumentException("Value of '" + value + "' is not valid for '" + name + "'. '" + name + "' should be greater than or equal to 0 and less than or equal to 255.");
	}

	public int getA()
	{
		return argb >>> 24;
	}

	public int getR()
	{
		// The arithmetic shift may bring in sign bits, but the mask drops them.
		return argb >> 16 & 0xFF;
	}

	public int getG()
	{
		return argb >> 8 & 0xFF;
	}

	public int getB()
	{
		return argb & 0xFF;
	}

	public int toArgb()
	{
		return argb;
	}

	public boolean isEmpty()
	{
		return !known;
	}

	public Color toColor()
	{
		// A new instance with the same state, not this object.
		return copy();
	}

	public Color copy()
	{
		Color result = new Color();
		copyTo(result);
		return result;
	}

	public void copyTo(Color target)
	{
		// known is copied as well, so copying an empty colour makes the target empty.
		target.argb = argb;
		target.known = known;
	}

	public static Color fromRgb(int red, int green, int blue)
	{
		return fromArgb(255, red, green, blue);
	}

	public int getRed()
	{
		return getR();
	}

	public int getGreen()
	{
		return getG();
	}

	public int getBlue()
	{
		return getB();
	}

	public int getAlpha()
	{
		return getA();
	}

	public static Color getDefault()
	{
		return EMPTY;
	}

	public static Color getEmpty()
	{
		return EMPTY;
	}

	public static Color empty()
	{
		return EMPTY;
	}

	public Color cloneValue()
	{
		return copy();
	}

	public void copyFrom(Color source)
	{
		// Overwrites this object's state with the source's.
		source.copyTo(this);
	}

	public static int toArgb(Color color)
	{
		return color.toArgb();
	}

	/** null stands for the empty colour. */
	public static Color fromNullableArgb(Integer argb)
	{
		// null gives a fresh copy of the empty colour, so the caller does not share EMPTY.
		return argb == null ? EMPTY.copy() : fromArgb(argb);
	}

	/** The empty colour gives null. */
	public static Integer toNullableArgb(Color color)
	{
		// A known colour of value 0 gives Integer 0, not null.
		return color.isEmpty() ? null : color.toArgb();
	}

	public static Color fromInteger(Integer argb)
	{
		return fromNullableArgb(argb);
	}

	public static Integer toInteger(Color color)
	{
		return toNullableArgb(color);
	}

	/** The SVG 1.1 colour keywords, each followed by its RGB value in hex. */
	private static final String NAMED = "aliceblue f0f8ff antiquewhite faebd7 aqua 00ffff aquamarine 7fffd4 azure f0ffff beige f5f5dc "
			+ "bisque ffe4c4 black 000000 blanchedalmond ffebcd blue 0000ff blueviolet 8a2be2 brown a52a2a "
			+ "burlywood deb887 cadetblue 5f9ea0 chartreuse 7fff00 chocolate d2691e coral ff7f50 "
			+ "cornflowerblue 6495ed cornsilk fff8dc crimson dc143c cyan 00ffff darkblue 00008b "
			+ "darkcyan 008b8b darkgoldenrod b8860b darkgray a9a9a9 darkgreen 006400 darkgrey a9a9a9 "
			+ "darkkhaki bdb76b darkmagenta 8b008b darkolivegreen 556b2f darkorange ff8c00 darkorchid 9932cc "
			+ "darkred 8b0000 darksalmon e9967a darkseagreen 8fbc8f darkslateblue 483d8b darkslategray 2f4f4f "
			+ "darkslategrey 2f4f4f darkturquoise 00ced1 darkviolet 9400d3 deeppink ff1493 deepskyblue 00bfff "
			+ "dimgray 696969 dimgrey 696969 dodgerblue 1e90ff firebrick b22222 floralwhite fffaf0 "
			+ "forestgreen 228b22 fuchsia ff00ff gainsboro dcdcdc ghostwhite f8f8ff gold ffd700 "
			+ "goldenrod daa520 gray 808080 grey 808080 green 008000 greenyellow adff2f honeydew f0fff0 "
			+ "hotpink ff69b4 indianred cd5c5c indigo 4b0082 ivory fffff0 khaki f0e68c lavender e6e6fa "
			+ "lavenderblush fff0f5 lawngreen 7cfc00 lemonchiffon fffacd lightblue add8e6 lightcoral f08080 "
			+ "lightcyan e0ffff lightgoldenrodyellow fafad2 lightgray d3d3d3 lightgreen 90ee90 "
			+ "lightgrey d3d3d3 lightpink ffb6c1 lightsalmon ffa07a lightseagreen 20b2aa lightskyblue 87cefa "
			+ "lightslategray 778899 lightslategrey 778899 lightsteelblue b0c4de lightyellow ffffe0 "
			+ "lime 00ff00 limegreen 32cd32 linen faf0e6 magenta ff00ff maroon 800000 mediumaquamarine 66cdaa "
			+ "mediumblue 0000cd mediumorchid ba55d3 mediumpurple 9370db mediumseagreen 3cb371 "
			+ "mediumslateblue 7b68ee mediumspringgreen 00fa9a mediumturquoise 48d1cc mediumvioletred c71585 "
			+ "midnightblue 191970 mintcream f5fffa mistyrose ffe4e1 moccasin ffe4b5 navajowhite ffdead "
			+ "navy 000080 oldlace fdf5e6 olive 808000 olivedrab 6b8e23 orange ffa500 orangered ff4500 "
			+ "orchid da70d6 palegoldenrod eee8aa palegreen 98fb98 paleturquoise afeeee palevioletred db7093 "
			+ "papayawhip ffefd5 peachpuff ffdab9 peru cd853f pink ffc0cb plum dda0dd powderblue b0e0e6 "
			+ "purple 800080 red ff0000 rosybrown bc8f8f royalblue 4169e1 saddlebrown 8b4513 salmon fa8072 "
			+ "sandybrown f4a460 seagreen 2e8b57 seashell fff5ee sienna a0522d silver c0c0c0 skyblue 87ceeb "
			+ "slateblue 6a5acd slategray 708090 slategrey 708090 snow fffafa springgreen 00ff7f "
			+ "steelblue 4682b4 tan d2b48c teal 008080 thistle d8bfd8 tomato ff6347 turquoise 40e0d0 "
			+ "violet ee82ee wheat f5deb3 white ffffff whitesmoke f5f5f5 yellow ffff00 yellowgreen 9acd32";
	/**
	 * Filled on the first fromName call and read from then on.
	 */
	private static java.util.Map<String, Color> named;

	/**
	 * The opaque colour a colour keyword names, in any case; the empty colour for any other name.
	 */
	public static Color fromName(String name)
	{
		if (named == null)
		{
			// The map is filled fully before it is stored in named.
			java.util.Map<String, Color> map = new java.util.HashMap<String, Color>();
			String[] parts = NAMED.split(" ");
			// The table alternates keyword and hex, so i steps by two; for example "red ff0000"
			// becomes 0xFF000000 | 0xFF0000 = 0xFFFF0000.
			for (int i = 0; i < parts.length; i += 2)
				map.put(parts[i], fromArgb(0xFF000000 | Integer.parseInt(parts[i + 1], 16)));
			named = map;
		}
		// Lower-casing with Locale.ROOT makes "Red" and "RED" match; the colours returned are the
		// map's own instances, shared between calls.
		Color color = name == null ? null : named.get(name.toLowerCase(java.util.Locale.ROOT));
		// Unknown or null names give EMPTY itself, not a copy.
		return color == null ? EMPTY : color;
	}

	public static Color getWhite()
	{
		// Each call builds a new instance.
		return fromArgb(0xFFFFFFFF);
	}

	public static Color getBlack()
	{
		return fromArgb(0xFF000000);
	}

	/**
	 * The lightness of the colour in HSL terms, 0..1: the mean of the largest and smallest of the
	 * red, green and blue components.
	 */
	public float getBrightness()
	{
		// For example R=255, G=128, B=0 gives (255 + 0) / 510 = 0.5; the empty colour reads as 0.
		int max = Math.max(getR(), Math.max(getG(), getB()));
		int min = Math.min(getR(), Math.min(getG(), getB()));
		return (max + min) / 510f;
	}

	public int getValue()
	{
		return argb;
	}

	public static boolean notEqual(Color a, Color b)
	{
		return !areEqual(a, b);
	}

	public static boolean areEqual(Color a, Color b)
	{
		// Both the value and the flag must match, so EMPTY is not equal to fromArgb(0) although
		// both hold 0.
		return a.argb == b.argb && a.known == b.known;
	}

	@Override
	public boolean equals(Object obj)
	{
		return obj instanceof Color && areEqual(this, (Color) obj);
	}

	@Override
	public int hashCode()
	{
		// Equal colours share known and argb, so they always hash alike.
		return known ? argb : 0x5A5A5A5A;
	}

	@Override
	public String toString()
	{
		return known ? "Color [A=" + getA() + ", R=" + getR() + ", G=" + getG() + ", B=" + getB() + "]" : "Color [Empty]";
	}
}
