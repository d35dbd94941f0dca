/*
 * Holds one frame child for an office image element. Reading keeps a frame child and skips every
 * other child, and writing always emits the frame under the draw prefix.
 */
package com.aspose.slides.internal.odf;

public class OfficeImage extends ElementBase {
    private static final com.aspose.slides.internal.util.NameIndex frameNames = new com.aspose.slides.internal.util.NameIndex("frame");
    /**
     * Set by onConstructed on the no-argument path or by parsing. writeContent writes it
     * unconditionally.
     */
    private DrawFrame frame;

    public OfficeImage() {
        init();
    }

    public OfficeImage(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
    }

    /**
     * Uses the same loop as OfficeBody's parser: after reader.skip() the reader is already on the
     * next node, so the loop checks that node without another read().
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String startName = reader.getName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        Label0:
        for (boolean skipped = false; (skipped && !reader.isEmpty()) || reader.read(); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    // The match uses the name as the reader reports it (getName), not the local
                    // name that OfficeBody uses. A later frame replaces an earlier one.
                    int index = frameNames.indexOf(reader.getName());
                    switch (index) {
                        case 0:
                            frame = new DrawFrame(reader);
                            break;

                        default:
                            reader.skip();
                            skipped = true; // skipping goto read
                            continue Label0;
                    }

                    break;

                case 15:
                    if (com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), startName))
                        return;
                    break;

                default:
                    continue Label0;
            }
        }
    }

    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        (frame).writeContent("draw", writer, "frame");

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
        // Gives a new instance an empty frame so writeContent has something to write.
        frame = new DrawFrame();
    }

    @Override
    protected void initDelegates() {
    }
}
