/*
 * Computes and caches the resolved 3D-format values of a shape or format scheme: contour and
 * extrusion sizes and colours, depth, top and bottom bevels, camera, light rig, material, the
 * scene's flag and z-offset, backdrop and render mode. loadFromFormat reads these from a
 * ThreeDFormat. resolveFromFormat picks the inherited fallback data: a theme effect style, a
 * master shape's data or a shared default. applyToSlide and renderToSlide pass slide changes on to
 * the nested parts. reset2 returns each scalar to a NaN or -1 sentinel meaning not resolved.
 * copyFrom and equalsValue walk every field, so a new field has to be added to initFields, reset2,
 * copyFrom, loadFromFormat and equalsValue together.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.drawing.DrawingColor;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ObjectHelper;

public class ThreeDFormatEffectiveData extends CachedEffectiveData implements IThreeDFormatEffectiveData {

	/**
	 * Despite its name, this is the populated fallback built by createDefaultInstance, with zero
	 * sizes, default colours, material 14 and render mode 0. getDefaultInstance and
	 * createEmptyEffective return it.
	 */
	private static final ThreeDFormatEffectiveData EMPTY = createDefaultInstance();
	/**
	 * Bare instance with no format, used only as the object whose resolveEffectiveData serves
	 * getOrCreate.
	 */
	private static final ThreeDFormatEffectiveData DEFAULT_INSTANCE = new ThreeDFormatEffectiveData((ThreeDFormat) null);
	
	private EffectiveValue<Double> contourWidth = new EffectiveValue<Double>();
	private EffectiveValue<Double> extrusionHeight = new EffectiveValue<Double>();
	private EffectiveValue<Double> depth = new EffectiveValue<Double>();
	
	private ShapeBevelData bevelTop;
	private ShapeBevelData bevelBottom;
	
	private ColorResolver contourColor;
	private ColorResolver extrusionColor;
	
	private CameraEffectiveData camera;
	private LightRigEffectiveData lightRig;
	
	EffectiveValue<Integer> material = new EffectiveValue<Integer>();
	
	private EffectiveValue<Byte> flag = new EffectiveValue<Byte>();
	
	private EffectiveValue<Float> zOffset = new EffectiveValue<Float>();
	
	Backdrop3DVectors backdrop;
	
	EffectiveValue<Integer> renderMode = new EffectiveValue<Integer>();
	
	
	/**
	 * The field initializers run after super(format) and are then replaced by initFields, so every
	 * field starts at its NaN or -1 sentinel rather than at an empty EffectiveValue.
	 */
	ThreeDFormatEffectiveData(ThreeDFormat format) {
		super(format);
		initFields();
	}
	
	/**
	 * Sentinels chosen here match what reset2 restores: NaN for double and float values, -1 for
	 * the integer and byte values. Both colour resolvers are bound to this instance.
	 */
	private void initFields() {
        this.contourWidth = new EffectiveValue<Double>((Double) Double.NaN);
        this.extrusionHeight = new EffectiveValue<Double>((Double) Double.NaN);
        this.depth = new EffectiveValue<Double>((Double) Double.NaN);
        this.bevelTop = new ShapeBevelData(true);
        this.bevelBottom = new ShapeBevelData(false);
        this.contourColor = new ColorResolver(this);
        this.extrusionColor = new ColorResolver(this);
        this.camera = new CameraEffectiveData();
        this.lightRig = new LightRigEffectiveData();
        this.material = new EffectiveValue<Integer>((Integer) (-1));
        this.flag = new EffectiveValue<Byte>((byte) (-1));
        this.zOffset = new EffectiveValue<Float>((float) Float.NaN);
        this.backdrop = new Backdrop3DVectors();
        this.renderMode = new EffectiveValue<Integer>((Integer) (-1));
	}
	
	/**
	 * Overwrites the sentinels of a fresh instance with concrete defaults. Bevels, camera, light
	 * rig and backdrop keep their freshly constructed state.
	 */
	private static ThreeDFormatEffectiveData createDefaultInstance() {
		ThreeDFormatEffectiveData tfed = new ThreeDFormatEffectiveData((ThreeDFormat) null);
		tfed.contourWidth.setValue(0.0);
        tfed.extrusionHeight.setValue(0.0);
        tfed.depth.setValue(0.0);
        tfed.contourColor.copyDefaultTo(DrawingColor.defaultColor().copy());
        tfed.extrusionColor.copyDefaultTo(DrawingColor.defaultColor().copy());
        tfed.material.setValue(14);
        tfed.flag.setValue((byte) 0);
        tfed.zOffset.setValue(0.0f);
        tfed.renderMode.setValue(0);
        return tfed;
	}
	
	private static ThreeDFormatEffectiveData createEmptyInstance() {
		return new ThreeDFormatEffectiveData((ThreeDFormat) null);
	}

	/**
	 * Resolution goes through DEFAULT_INSTANCE with a factory that creates bare instances. The
	 * factory's delegate id is a fixed string, and 1 is passed through unchanged to
	 * resolveEffectiveData.
	 */
	static ThreeDFormatEffectiveData getOrCreate(ThreeDFormat tdf) {
		return (ThreeDFormatEffectiveData) DEFAULT_INSTANCE.resolveEffectiveData(tdf, new EffectiveDataCache.CreateEmptyEffective() {
            public ThreeDFormatEffectiveData createInstance() {
					return createEmptyInstance();
					}
			
			@Override
		    public Object invoke() {
					return createInstance();
					}
			
			@Override
		    public String getDelegateId() {
		        return "Aspose.Slides.ThreeDFormatEffectiveData.CreateEmpty()";
		    }
		}, 1);
	}

	/**
	 * Restores the same sentinels that initFields sets. Nested parts reset themselves, and colour
	 * resolvers are reset against this instance.
	 */
	@Override
	void reset2() {
		this.contourWidth.resetTo(Double.NaN);
		this.extrusionHeight.resetTo(Double.NaN);
		this.depth.resetTo(Double.NaN);
		this.bevelTop.reset2();
		this.bevelBottom.reset2();
		this.contourColor.reset(this);
		this.extrusionColor.reset(this);
		this.camera.reset2();
		this.lightRig.reset2();
		this.material.resetTo(-1);
		this.flag.resetTo((byte) (-1));
		this.zOffset.resetTo(Float.NaN);
		this.backdrop.reset2();
		this.renderMode.resetTo((Integer) (-1));
	}
	
	@Override
	void setFromObject(Object data) {
		loadFromFormat((ThreeDFormat)data);
	}
	
	@Override
	void copyFromValue(EffectiveDataBase data) {
		copyFrom((ThreeDFormatEffectiveData)data);
	}
	
	DrawingColor getContourDrawingColor() {
		return contourColor.getColor();
	}
	
	/**
	 * Chooses the data to inherit from. A geometry shape with a shape style uses the theme's
	 * effect style at the style's index, or EMPTY when the theme or that entry is missing. Any
	 * other shape uses its master shape's 3D data, or EMPTY without a master.
	 */
	ThreeDFormatEffectiveData resolveFromFormat(ThreeDFormat tdf) {
		
		IPresentationComponent parent = tdf.getParent_IPresentationComponent();
		
		if (TypeHelper.isInstanceOf(parent, Shape.class)) {
			Shape shape = (Shape) parent;
			
			if (TypeHelper.isInstanceOf(shape, GeometryShape.class)) {
     			GeometryShape geomShape = (GeometryShape) shape;
                if (geomShape.getShapeStyle() != null) {
                	IShapeStyle shapeStyle = geomShape.getShapeStyle();
                	ThemeEffectiveData themeEffective = (ThemeEffectiveData) getOwnerSlide().createThemeEffective();
                    if (themeEffective != null) {
                    	ThreeDFormatEffectiveData themeData = themeEffective.getEffectStyleThreeD(shapeStyle.getEffectStyleIndex());
                        return themeData == null ? getDefaultInstance() : themeData;
                    }
                    return getDefaultInstance();
                }
			}
			
			// Calling ensureThreeDFormat on the master means the master's data is always
			// obtainable, so resolution recurses up the master chain.
			Shape masterShape = shape.findMasterShape();
			return masterShape != null ? masterShape.ensureThreeDFormat().getThreeDEffectiveData() : getDefaultInstance();
		}
		else if (TypeHelper.isInstanceOf(parent, FormatScheme.class)) {
			return getDefaultInstance();
		}
		// Parents other than a Shape or a FormatScheme are not handled and raise
		// NotImplementedException.
		throw new NotImplementedException();
	}
	
	@Override
	CachedEffectiveData resolveFromObject(Object data) {
		return resolveFromFormat((ThreeDFormat)data);
	}
	
	/**
	 * Only the nested parts are told about the new slide. The colour resolvers wait for
	 * renderToSlide, where they resolve against the slide and quality.
	 */
	@Override
	void applyToSlide(IBaseSlide slide) {
		bevelTop.onSlideSet(slide);
		bevelBottom.onSlideSet(slide);
		camera.onSlideSet(slide);
		lightRig.onSlideChanged(slide);
		backdrop.onSlideSet(slide);
	}
	
	@Override
	void renderToSlide(IBaseSlide slide, RenderQuality quality) {
		bevelTop.onSlideUpdate(slide, quality);
		bevelBottom.onSlideUpdate(slide, quality);
		contourColor.resolve(slide, quality);
		extrusionColor.resolve(slide, quality);
		camera.onSlideUpdate(slide, quality);
		lightRig.onSlideUpdated(slide, quality);
		backdrop.onSlideUpdate(slide, quality);
	}
	
	/**
	 * The argument must not be null; this is checked only by a debug assertion. Scalars copy their
	 * state, including whether they are set. Nested parts copy through their own methods.
	 */
	void copyFrom(ThreeDFormatEffectiveData data) {
		Debug.assertTrue(data != null);
		contourWidth.copyState(data.contourWidth.getState());
		extrusionHeight.copyState(data.extrusionHeight.getState());
		depth.copyState(data.depth.getState());
		
		bevelTop.copyFrom(data.bevelTop);
		bevelBottom.copyFrom(data.bevelBottom);
		contourColor.copyFrom(data.contourColor);
		extrusionColor.copyFrom(data.extrusionColor);
		
		camera.copyFrom(data.camera);
		lightRig.copyFields(data.lightRig);
		material.copyState(data.material.getState());
		flag.copyState(data.flag.getState());
		zOffset.copyState(data.zOffset.getState());
		backdrop.copyFrom(data.backdrop);
		renderMode.copyState(data.renderMode.getState());
	}
	
	@Override
	boolean equalsEffective(EffectiveDataBase other) {
		return equalsValue((ThreeDFormatEffectiveData)other);
	}
	
	DrawingColor getExtrusionDrawingColor() {
		return extrusionColor.getColor();
	}
	
	@Override
	public final IShapeBevelEffectiveData getBevelBottom() {
		return bevelBottom;
	}
	
	@Override
	public final IShapeBevelEffectiveData getBevelTop() {
		return bevelTop;
	}

	@Override
	public final ICameraEffectiveData getCamera() {
		return camera;
	}
	
	@Override
	public final Integer getContourColor() {
		return (Integer)DrawingColor.toBoxedArgb(getContourDrawingColor());
	}
	
	@Override
	public final double getContourWidth() {
		return contourWidth.getValue();
	}
	
	@Override
	public final double getDepth() {
		return depth.getValue();
	}

	@Override
	public final Integer getExtrusionColor() {
		return (Integer)DrawingColor.toBoxedArgb(getExtrusionDrawingColor());
	}
	
	@Override
	public final double getExtrusionHeight() {
		return extrusionHeight.getValue();
	}
	
	@Override
	public final ILightRigEffectiveData getLightRig() {
		return lightRig;
	}
	
	@Override
	public final int getMaterial() {
		return material.getValue();
	}
	
	/**
	 * True only when the scene's flag was read as set. The -1 sentinel and 0 both give false.
	 */
	final boolean hasFontSchemeChanged() {
		return flag.getValue() == 1;
	}

	final float getZOffset() {
		return zOffset.getValue();
	}

	/**
	 * Runs the base setFromObject first, then reads each field from the format. The scene supplies
	 * the flag, encoded as 1 or 0, the z-offset and the backdrop.
	 */
	void loadFromFormat(ThreeDFormat tdf) {
		
		super.setFromObject(tdf);
		
		contourWidth.setFrom(tdf, tdf.getContourWidth());
		extrusionHeight.setFrom(tdf, tdf.getExtrusionHeight());
		depth.setFrom(tdf, tdf.getDepth());
		
		bevelTop.setFrom((ShapeBevel) tdf.getBevelTop());
		bevelBottom.setFrom((ShapeBevel) tdf.getBevelBottom());
		
		contourColor.setSourceFormat((ColorFormat) tdf.getContourColor());
		extrusionColor.setSourceFormat((ColorFormat) tdf.getExtrusionColor());
		
		
		camera.setFrom((Camera) tdf.getCamera());
		lightRig.loadFromRig((LightRig) tdf.getLightRig());
		material.setFrom(tdf, tdf.getMaterial());
		
		
		flag.setFrom(tdf, tdf.getScene().isFlagSet() ? (byte) 1 : (byte) 0);
		zOffset.setFrom(tdf, 	tdf.getScene().getZOffset());
		backdrop.loadFromScene((Backdrop3DScene) tdf.getScene().getBackdrop());
	}
	
	/**
	 * Returns false for null and true for the same instance. Otherwise it compares every field in
	 * the order they are declared, stopping at the first difference.
	 */
	boolean equalsValue(ThreeDFormatEffectiveData other) {
		
		if (other == null) {
			return false;
		}
		
		if (ObjectHelper.referenceEquals(this, other)) {
			return true;
		}
		
		return (EffectiveValue.areEqual(contourWidth, other.contourWidth) && EffectiveValue.areEqual(extrusionHeight, other.extrusionHeight)
				&& EffectiveValue.areEqual(depth, other.depth) && bevelTop.isEqualTo(other.bevelTop)
				&& bevelBottom.isEqualTo(other.bevelBottom) && contourColor.isSameAs(other.contourColor)
				&& extrusionColor.isSameAs(other.extrusionColor) && camera.isEqualTo(other.camera)
				&& lightRig.equalsValues(other.lightRig) && EffectiveValue.areEqual(material, other.material)
				&& EffectiveValue.areEqual(flag, other.flag) && EffectiveValue.areEqual(zOffset, other.zOffset)
				&& backdrop.sameVectors(other.backdrop) && EffectiveValue.areEqual(renderMode, other.renderMode));
	}
	
	/**
	 * Returns the shared populated instance rather than a new one, so callers get EMPTY and must
	 * not modify it.
	 */
	@Override
	CachedEffectiveData createEmptyEffective() {
		return getDefaultInstance();
	}

	ThreeDFormatEffectiveData getDefaultInstance() {
		return EMPTY;
	}

}
