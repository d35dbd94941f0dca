package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
  * Placeholder type enumeration
 
  * */
public final class PlaceholderType extends EnumBase
{
    /** Title type placeholder.
      */
    public static final byte Title = 0;

    /** Body type placeholder.
      */
    public static final byte Body = 1;

    /** Centered title type placeholder.
      */
    public static final byte CenteredTitle = 2;

    /** Subtitle type placeholder.
      */
    public static final byte Subtitle = 3;

    /** Date and time type placeholder.
      */
    public static final byte DateAndTime = 4;

    /** Slide number type placeholder.
      */
    public static final byte SlideNumber = 5;

    /** Footer type placeholder.
      */
    public static final byte Footer = 6;

    /** Header type placeholder.
      */
    public static final byte Header = 7;

    /** Object type placeholder.
      */
    public static final byte Object = 8;

    /** Chart type placeholder.
      */
    public static final byte Chart = 9;

    /** Table type placeholder.
      */
    public static final byte Table = 10;

    /** Clip art type placeholder.
      */
    public static final byte ClipArt = 11;

    /** Diagram type placeholder.
      */
    public static final byte Diagram = 12;

    /** Media type placeholder.
      */
    public static final byte Media = 13;

    /** Slide image type placeholder.
      */
    public static final byte SlideImage = 14;

    /** Picture type placeholder.
      */
    public static final byte Picture = 15;

    /**
     * Registers each constant with EnumBase under its field name. Name and value lookups know only
     * the entries listed here, so a new constant needs both a field and an addConstant line.
     */
    static
    {
        // Values are registered as Byte to match the byte fields. The codes run from 0 to 15
        // without gaps.
        register(new Definition(PlaceholderType.class, Byte.class)
        {
            {
                addConstant("Title", Title);
                addConstant("Body", Body);
                addConstant("CenteredTitle", CenteredTitle);
                addConstant("Subtitle", Subtitle);
                addConstant("DateAndTime", DateAndTime);
                addConstant("SlideNumber", SlideNumber);
                addConstant("Footer", Footer);
                addConstant("Header", Header);
                addConstant("Object", Object);
                addConstant("Chart", Chart);
                addConstant("Table", Table);
                addConstant("ClipArt", ClipArt);
                addConstant("Diagram", Diagram);
                addConstant("Media", Media);
                addConstant("SlideImage", SlideImage);
                addConstant("Picture", Picture);
            }
        });
    }

    /**
     * Private constructor: the type only holds byte constants and is never instantiated.
     */
    private PlaceholderType() {}
}
