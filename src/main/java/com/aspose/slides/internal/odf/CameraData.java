/*
 * Reads and writes a camera element: a preset, a field of view, a zoom and at most one rot child.
 * parseContent first pulls the attributes through parseAttributes, then walks the child nodes
 * until it reaches the matching end tag, keeping only rot. Values are stored in working units:
 * degrees for field of view and percent for zoom. writeContent converts them back to the file's
 * units and leaves out a field of view of 45 and a zoom of 100, which are the values resetFields
 * assigns. addRot is exposed through a builder delegate and allows only one rotation.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CameraData extends ElementBase {
    /**
     * Maps "rot" to 0, "prst" to 1, "fov" to 2 and "zoom" to 3, both for attribute names and for
     * child element names. Any other name lands in the default branches.
     */
    private static final NameIndex cameraTypes = new NameIndex("rot", "prst", "fov", "zoom");
    /**
     * Preset code produced by ThreeDPresetMapper. resetFields sets it to -1, and writeContent
     * always writes it through formatPreset.
     */
    private int preset;
    /**
     * Zoom in percent; 100 means unscaled and is omitted on write.
     */
    private float zoom;
    private float fieldOfView; //Angle in degrees
    private GeoPositionParser rotation;
    /**
     * Handed out by getAddRotDelegate. It routes to addRot, so a rotation added through it obeys
     * the one-rot rule.
     */
    private GeoPositionParser.GeoPositionBuilder addRotDelegate;
    private GeoPositionParser.GeoPositionSetter setRotDelegate;

    public CameraData() {
        this.init();
    }

    public CameraData(XmlReader r) {
        this.parseElement(r);
    }

    /**
     * Creates and stores the rotation. It throws if one is already present, whether it came from
     * an earlier call or from parsing.
     */
    private GeoPositionParser addRot() {
        if (this.rotation != null)
            throw new Exception("Only one <rot> element can be added.");
        return this.rotation = new GeoPositionParser();
    }

    private void parseAttributes(XmlReader r) {
        do {
            while (true) {
                if (!r.moveToNextAttribute())
                    break;

                // Namespace declarations carry no camera data and are passed over.
                if ("xmlns".equals(r.getPrefix())) {
                }
                else {
                    boolean decoded = false;
                    // First pass matches on the plain local name. decoded stays false for "rot"
                    // and for unknown names, so those go on to the second lookup.
                    switch (cameraTypes.indexOf(r.getLocalName())) {
                        case 1:
                            this.preset = ThreeDPresetMapper.parsePreset(r.getValue());
                            decoded = true;
                            break;

                        case 0:
                        default:
                            break;

                        case 2:
                            // The file holds 60000ths of a degree, so "2700000" becomes 45.0.
                            this.fieldOfView = NameValidator.toInt32(r.getValue()) / 60000.0f;
                            decoded = true;
                            break;

                        case 3:
                            // Accepts two forms. "150%" drops the sign and gives 150. A bare
                            // "150000" is in thousandths of a percent and gives 150000 / 1000 =
                            // 150.
                            this.zoom = r.getValue().charAt(r.getValue().length() - 1) == '%'
                                    ? (float)NameValidator.toDouble(StringUtil.substring(
                                    r.getValue(), 0, r.getValue().length() - 1))
                                    : NameValidator.toSingle(r.getValue()) / 1000.0f;
                            decoded = true;
                            break;
                    }

                    if (!decoded) {
                        // Fallback: the name from resolveName(r) is looked up in the same table
                        // and converted the same way.
                        switch (cameraTypes.indexOf(this.resolveName(r))) {
                            case 0:
                            default:
                                break;

                            case 1:
                                this.preset = ThreeDPresetMapper.parsePreset(r.getValue());
                                break;

                            case 2:
                                this.fieldOfView = NameValidator.toInt32(r.getValue()) / 60000.0f;
                                break;

                            case 3:
                                this.zoom = r.getValue().charAt(r.getValue().length() - 1) == '%'
                                        ? (float)NameValidator.toDouble(
                                        StringUtil.substring(
                                                r.getValue(), 0, r.getValue().length() - 1))
                                        : NameValidator.toSingle(r.getValue()) / 1000.0f;
                                break;
                        }
                    }
                }
            }
        } while (false);

        // Moves the reader from the last attribute back to the element, so that isEmptyElement and
        // read in parseContent act on the element itself.
        r.moveToElement();
    }

    public final float getZoom() {
        return this.zoom;
    }

    public final GeoPositionParser getRotation() {
        return this.rotation;
    }

    @Override
    protected void resetFields() {
        // These defaults match the checks in writeContent, so a fresh or unchanged camera writes
        // only prst.
        this.preset = -1;
        this.fieldOfView = 45.0f;
        this.zoom = 100.0f;
    }

    public final void setFieldOfView(float value) {
        this.fieldOfView = value;
    }

    public final void setPreset(int value) {
        this.preset = value;
    }

    @Override
    protected void parseContent(XmlReader r) {
        // The start tag's name is kept so the loop stops only at its own end tag.
        String nodeName = r.getName();
        this.parseAttributes(r);
        if (r.isEmptyElement())
            return;

        // startRead is set after skip(), which has already moved the reader onto the next node.
        // The next pass then inspects that node without calling read(), unless the reader is at
        // EOF.
        boolean startRead = false;
        while (true) {
            if (startRead && !r.isEof() || r.read())
                if (r.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(r.getName(), nodeName))
                    break;
                else if (r.getNodeType() != XmlNodeKind.Element) {
                    startRead = false;
                    continue;
                }
                else {
                    startRead = false;
                    switch (cameraTypes.indexOf(r.getLocalName())) {
                        case 0:
                            // A parsed rot is assigned directly and bypasses the check in addRot,
                            // so a second rot child replaces the first.
                            this.rotation = new GeoPositionParser(r);
                            break;

                        // Any other child element is skipped along with its whole subtree.
                        default:
                            r.skip();
                            startRead = true;
                    }
                }
            else
                break;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String ln) {
        w.writeStartElement(prefix, ln, null);
        w.writeUriAttribute("prst", ThreeDPresetMapper.formatPreset(this.preset));
        // Written only when it differs from 45. Degrees are multiplied by 60000 and rounded
        // half-even, so 30.5 becomes 1830000.
        if (this.fieldOfView != 45.0f)
            w.writeUriAttribute("fov", NameValidator.formatValue(
                    TypeHelper.convert(MathUtil.roundHalfEven(this.fieldOfView * 60000.0f), 14)));
        // Written only when it differs from 100. Transitional output is the formatted number
        // followed by "%". Otherwise the value is multiplied by 1000 and rounded half-even, so
        // 150.5 becomes 150500.
        if (this.zoom != 100.0f)
            w.writeUriAttribute("zoom", w.transitional
                ? StringUtil.concat(NameValidator.formatSingle(this.zoom), "%")
                : NameValidator.formatValue(
                TypeHelper.convert(Double.valueOf(MathUtil.roundHalfEven(this.zoom * 1000.0f)), 14)));
        // The rotation is written as an "a"-prefixed rot child, and only if one exists.
        if (this.rotation != null)
            this.rotation.writeContent("a", w, "rot");
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        this.addRotDelegate = new GeoPositionParser.GeoPositionBuilder() {
            @Override
            public GeoPositionParser build() {
                return CameraData.this.addRot();
            }

            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.AddRotInternal()";
            }
        };
        this.setRotDelegate = new GeoPositionParser.GeoPositionSetter() {
            @Override
            public java.lang.String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_CameraElementData.SetRotInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SphereCoordsElementData)";
            }
        };
    }

    public final void setZoom(float value) {
        this.zoom = value;
    }

    public final GeoPositionParser.GeoPositionBuilder getAddRotDelegate() {
        return this.addRotDelegate;
    }

    public final int getPreset() {
        return this.preset;
    }

    public final float getFieldOfView() {
        return this.fieldOfView;
    }
}
