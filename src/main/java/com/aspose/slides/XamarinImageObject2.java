package com.aspose.slides;

/**
 * Image element for a picture frame. It holds the scaled position and size, the flips, the
 * rotation and the picture encoded as PNG.
 */
public class XamarinImageObject2 implements IXamlBinaryPart {

    private float height;
    private String fileName;
    private float left;
    private float top;
    private float width;
    private float rotationAngle;
    private boolean rotation;
    private boolean flipHorizontal;
    private byte[] imageData;
    private XamlOptions options;

    private int pictureFillMode;

    /**
     Initializes a new instance of the XamarinImageObject2 class

     @param pictureFrame a picture frame for parsing
     */
    public XamarinImageObject2(IPictureFrame pictureFrame, XamlOptions options) {
        if (pictureFrame == null) {
            String exceptionMsg = com.aspose.slides.ms.System.StringUtil.format(
                    "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "pictureFrame");
            throw new XamlException(exceptionMsg);
        }

        if (options == null) {
            String exceptionMsg = com.aspose.slides.ms.System.StringUtil.format(
                    "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject", "options");
            throw new XamlException(exceptionMsg);
        }

        // Defaults are set first, so every field has a value before the frame is read.
        setLeft(0);
        setTop(0);
        setWidth(0);
        setHeight(0);
        setRotation(0);
        setFlipHorizontal(false);
        setFlipVertical(false);

        // Must be assigned before loadFrame, because scaling reads the options.
        this.options = options;

        setFileName(com.aspose.slides.ms.System.StringUtil.EMPTY);
        loadFrame(pictureFrame);
    }

    private String flipHorizontalAttribute() {
        return getFlipVertical() ? " RotationY=\"180\"" : com.aspose.slides.ms.System.StringUtil.EMPTY;
    }

    private String rotationAttribute() {
        float doubleRotateAngle = getRotation() * 2f;

        // A zero angle produces no attribute. The number is written with a '.' decimal
        // separator, whatever the current culture.
        return getRotation() != 0
                ? com.aspose.slides.ms.System.StringUtil.format(" Rotation=\"{0}\"",
                com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(doubleRotateAngle, com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()))
                : com.aspose.slides.ms.System.StringUtil.EMPTY;
    }

    private void setLeft(float newLeft) {
        left = newLeft;
    }

    private void setPictureFillMode(int picturefillmode) {
        pictureFillMode = picturefillmode;
    }

    /**
     * Position and size are converted with the options' measure unit and the presentation's slide
     * size. All four values go through the same scaling.
     */
    private void loadFrame(IPictureFrame pictureFrame) {
        // Load rect properties:
        setLeft(ScaleHelper.scaleSize(options, options.getMeasureUnit().getValue(),
                ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getValue(),
                pictureFrame.getX()));
        setTop(ScaleHelper.scaleSize(options, options.getMeasureUnit().getValue(),
                ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getValue(), pictureFrame.getY()));
        setWidth(ScaleHelper.scaleSize(options, options.getMeasureUnit().getValue(),
                ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getValue(), pictureFrame.getWidth()));
        setHeight(ScaleHelper.scaleSize(options, options.getMeasureUnit().getValue(),
                ((SlideSize) pictureFrame.getPresentation().getSlideSize()).getInternalSize().getValue(), pictureFrame.getHeight()));

        // Load picture fill mode:
        setPictureFillMode(pictureFrame.getPictureFormat().getPictureFillMode());

        // Load transformations:
        setRotation(pictureFrame.getRotation());
        // Only the value 1 counts as flipped; any other value leaves the flag false.
        setFlipHorizontal(pictureFrame.getFrame().getFlipH() == 1);
        setFlipVertical(pictureFrame.getFrame().getFlipV() == 1);

        // Load image:
        loadImage(pictureFrame);
    }

    /**
     Gets rotation angle of the image.

     @return Rotation angle of the picture frame.
     */
    public final float getRotation() {
        return rotationAngle;
    }

    private void setFileName(String name) {
        this.fileName = name;
    }

    private void setFlipHorizontal(boolean flipHorizontal) {
        this.rotation = flipHorizontal;
    }

    private void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    /**
     Gets whether the image is flipped horizontally.

     @return True if the frame is flipped horizontally.
     */
    public final boolean getFlipHorizontal() {
        return rotation;
    }

    private String buildXaml() {
        // Attributes that do not apply come back empty, so the element then shrinks to fewer
        // attributes.
        return com.aspose.slides.ms.System.StringUtil.format("<Image{0}{1}{2}{3}{4}{5}/>",
                sourceAttribute(),
                layoutBoundsAttribute(),
                sizeRequestAttribute(),
                flipVerticalAttribute(),
                flipHorizontalAttribute(),
                rotationAttribute());
    }

    /**
     Gets whether the image is flipped vertically.

     @return True if the frame is flipped vertically.
     */
    public final boolean getFlipVertical() {
        return flipHorizontal;
    }

    private void setWidth(float width) {
        this.width = width;
    }

    private String sourceAttribute() {
        // Empty only if no name was set. After a successful construction the name is always
        // "Slide…png", so Source is present.
        return com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(getContentType2())
                ? com.aspose.slides.ms.System.StringUtil.EMPTY
                : com.aspose.slides.ms.System.StringUtil.format(" Source=\"{0}\"", getContentType2());
    }

    /**
     Gets bin data of the image for file memberName.

     @return Returns binary data of image for file memberName.
     */
    @Override
    public final byte[] getBytes() {
        return imageData;
    }

    private void setTop(float newTop) {
        top = newTop;
    }

    private void loadImage(IPictureFrame pictureFrame) {
        // A picture without a content type is rejected before any file name or data is produced.
        if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(pictureFrame.getPictureFormat().getPicture().getImage().getContentType())) {
            String exceptionMsg = com.aspose.slides.ms.System.StringUtil.format(
                    "In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinImageObject",
                    "pictureFrame.PictureFormat.Picture.Image.ContentType");
            throw new XamlException(exceptionMsg);
        }

        IPPImage image = pictureFrame.getPictureFormat().getPicture().getImage();

        // Spaces are removed from the frame name. For example, slide ID 256 and name "Picture 3"
        // give "Slide256Picture3.png".
        String name = com.aspose.slides.ms.System.StringUtil.replace(pictureFrame.getName(), " ", "");
        setFileName(com.aspose.slides.ms.System.StringUtil.format("{0}.png",
                com.aspose.slides.ms.System.StringUtil.replace(
                        com.aspose.slides.ms.System.StringUtil.replace("Slide{SlideID}{PictureName}", "{SlideID}",
                                com.aspose.slides.ms.System.UInt32Helper.toStringValue(pictureFrame.getSlide().getSlideId())), "{PictureName}",
                        name)));
        com.aspose.slides.internal.io.MemoryStream stream = new com.aspose.slides.internal.io.MemoryStream();
        try {
            ((PPImage) image).getImageSaver().save(stream, com.aspose.slides.internal.imaging.ImageFormat2.getPng());
            setImageData(stream.toArray());
        } finally {
            // The stream is disposed even when saving fails.
            stream.dispose();
        }
    }

    /**
     Gets file name for binary part

     @return Filename for binary part
     */
    @Override
    public final String getContentType2() {
        return fileName;
    }

    private void setFlipVertical(boolean flipHorizontal) {
        this.flipHorizontal = flipHorizontal;
    }

    /**
     Gets value of the raw offx attribute.

     @return Left of image over the slide in mark-up.
     */
    public final float getLeft() {
        return left;
    }

    private void setHeight(float height) {
        this.height = height;
    }

    private String layoutBoundsAttribute() {
        // If any of the four values is NaN, the attribute is left out entirely. Only left and top
        // are written; size goes in a separate attribute.
        if (com.aspose.slides.ms.System.SingleUtil.isNaN(getLeft()) || com.aspose.slides.ms.System.SingleUtil.isNaN(getTop()) || com.aspose.slides.ms.System.SingleUtil.isNaN(getWidth()) || com.aspose.slides.ms.System.SingleUtil.isNaN(getHeight()))
            return com.aspose.slides.ms.System.StringUtil.EMPTY;

        // Numbers are written with a '.' decimal separator, whatever the current culture.
        return com.aspose.slides.ms.System.StringUtil.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"",
                com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(getLeft(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()),
                com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(getTop(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
    }

    private void setRotation(float rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    /**
     Gets value of the raw offy attribute.

     @return Top of image over the slide in mark-up.
     */
    public final float getTop() {
        return top;
    }

    private String sizeRequestAttribute() {
        // Uses the same NaN rule as the layout bounds, so both attributes are present or both
        // absent.
        if (com.aspose.slides.ms.System.SingleUtil.isNaN(getLeft()) || com.aspose.slides.ms.System.SingleUtil.isNaN(getTop()) || com.aspose.slides.ms.System.SingleUtil.isNaN(getWidth()) || com.aspose.slides.ms.System.SingleUtil.isNaN(getHeight()))
            return com.aspose.slides.ms.System.StringUtil.EMPTY;

        return com.aspose.slides.ms.System.StringUtil.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"",
                com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(getWidth(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()),
                com.aspose.slides.ms.System.SingleUtil.toStringWithProvider(getHeight(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
    }

    /**
     Gets value of the raw cx attiribute.

     @return Width of image in mark-up.
     */
    public final float getWidth() {
        return width;
    }

    private String flipVerticalAttribute() {
        return getFlipHorizontal() ? " RotationX=\"180\"" : com.aspose.slides.ms.System.StringUtil.EMPTY;
    }

    /**
     Gets text representation of the object

     @return Returns text representation of the object
     */
    @Override
    public String toString() {
        return this.buildXaml();
    }

    /**
     Gets value of the raw cy attiribute.

     @return Heigth of image in mark-up.
     */
    public final float getHeight() {
        return height;
    }
}
