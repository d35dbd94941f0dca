/*
 * Provides the brush resource for one pattern preset on a slide. The constructor registers the
 * loader in the slide's pattern-loader map under its id. Each loadPattern call builds a fresh
 * record: it parses the embedded template and fills the record's data and descriptor from resource
 * files named after the preset. For brush records it also sets a code from mapPatternCode.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.binaryrecords.BinaryBlobRecord;
import com.aspose.slides.internal.imaging.PatternBrushRecord;
import com.aspose.slides.internal.imaging.RecordReader;
import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.resources.ResourceLoader;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

public class PatternLoader extends ResourceBase
{

    /**
     * Template record bytes, read through a new MemoryStream on every loadPattern call.
     */
    static byte[] patternData = {(byte) 0x80, 0x7a, 0x1f, (byte) 0xf0, 0x61, 0x00, 0x00, 0x00, (byte) 0xe4, 0x42, (byte) 0xef, 0x5d, 0x22, (byte) 0xb2, (byte) 0xe3, (byte) 0x82, 0x49, 0x3c, 0x39, 0x6b, 0x02, (byte) 0xbb, (byte) 0xdf, 0x5f, (byte) 0xc4, 0x28, 0x00, 0x00, 0x00, 0x08, 0x00, 0x00, 0x00, 0x08, 0x00, 0x00, 0x00, 0x01,
                                                 0x00, 0x01, 0x00, 0x00, 0x00, 0x00, 0x00, 0x20, 0x00, 0x00, 0x00, (byte) 0x89, 0x0b, 0x00, 0x00, (byte) 0x89, 0x0b, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00, 0x02, 0x00, 0x00, 0x00, (byte) 0xff, (byte) 0xff, (byte) 0xff, 0x00, 0x00, 0x00, 0x00, 0x00,
                                                 (byte) 0xff, 0x00, 0x00, 0x00, (byte) 0xff, 0x00, 0x00, 0x00, (byte) 0xff, 0x00, 0x00, 0x00, (byte) 0xf7, 0x00, 0x00, 0x00, (byte) 0xff, 0x00, 0x00, 0x00, (byte) 0xff, 0x00, 0x00, 0x00, (byte) 0xff, 0x00, 0x00, 0x00, 0x7f, 0x00, 0x00, 0x00};

    /**
     * Preset id; it keys the slide registration and selects both resource files and the pattern
     * code.
     */
    private byte patternId;

    PatternLoader(byte id, SlideBase slide)
    {
        super(slide);
        patternId = id;
        // Registration happens in the constructor, so a loader is in the slide map as soon as it
        // is built.
        slide.getPatternLoaders().addItem(this.patternId, this);
    }

    /**
     * Maps preset ids to pattern codes. Ids 1 to 48 map one-to-one onto -60 through -13 (196
     * through 243 as unsigned bytes), so 1 gives -60 and 7 gives -59. Ids 49, 50, 52 and 53 reuse
     * the codes of 13, 14, 15 and 16. Any id outside 1 to 54 throws.
     */
    private byte mapPatternCode(byte presetId)
    {
        switch (presetId)
        {
            case 1:
            {
                return -60;
            }
            case 2:
            {
                return -52;
            }
            case 3:
            {
                return -44;
            }
            case 4:
            {
                return -36;
            }
            case 5:
            {
                return -28;
            }
            case 6:
            {
                return -20;
            }
            case 7:
            {
                return -59;
            }
            case 8:
            {
                return -51;
            }
            case 9:
            {
                return -43;
            }
            case 10:
            {
                return -35;
            }
            case 11:
            {
                return -27;
            }
            case 12:
            {
                return -19;
            }
            case 13:
            case 49:
            {
                return -17;
            }
            case 14:
            case 50:
            {
                return -25;
            }
            case 15:
            case 52:
            {
                return -42;
            }
            case 16:
            case 53:
            {
                return -34;
            }
            case 17:
            {
                return -37;
            }
            case 18:
            {
                return -22;
            }
            case 19:
            {
                return -49;
            }
            case 20:
            {
                return -57;
            }
            case 21:
            {
                return -58;
            }
            case 22:
            {
                return -50;
            }
            case 23:
            {
                return -53;
            }
            case 24:
            {
                return -38;
            }
            case 25:
            {
                return -26;
            }
            case 26:
            {
                return -18;
            }
            case 27:
            {
                return -56;
            }
            case 28:
            {
                return -48;
            }
            case 29:
            {
                return -41;
            }
            case 30:
            {
                return -33;
            }
            case 31:
            {
                return -32;
            }
            case 32:
            {
                return -40;
            }
            case 33:
            {
                return -16;
            }
            case 34:
            {
                return -45;
            }
            case 35:
            {
                return -31;
            }
            case 36:
            {
                return -29;
            }
            case 37:
            {
                return -24;
            }
            case 38:
            {
                return -55;
            }
            case 39:
            {
                return -13;
            }
            case 40:
            {
                return -39;
            }
            case 41:
            {
                return -21;
            }
            case 42:
            {
                return -15;
            }
            case 43:
            {
                return -14;
            }
            case 44:
            {
                return -23;
            }
            case 45:
            {
                return -46;
            }
            case 46:
            {
                return -54;
            }
            case 47:
            {
                return -30;
            }
            case 48:
            {
                return -47;
            }
            case 51:
            case 54:
            {
                throw new NotImplementedException();
            }
            // Ids outside 1 to 54, including 0 and negative values, raise the library's generic
            // exception.
            default:
            {
                throw new com.aspose.slides.exceptions.Exception();
            }
        }
    }

    @Override
    BinaryBlobRecord loadPattern()
    {
        MemoryStream memoryStream = new MemoryStream(patternData);
        // The embedded template is parsed into a blob record, which the steps below fill in.
        BinaryBlobRecord blobRecord = TypeHelper.cast(RecordReader.read(new BinaryReader(memoryStream)), BinaryBlobRecord.class);
        // Both resource names come from the preset name of the id: "<name>.dat" holds the image
        // bytes and "<name> Guid.dat" holds a Guid.
        byte[] imageData = ResourceLoader.loadBytes("resources/patterns", StringUtil.concat(PresetNames.getName(GeometryHelper.toPreset(patternId)), ".dat"));
        Guid descriptor = ResourceLoader.loadPackage("resources/patterns", StringUtil.concat(PresetNames.getName(GeometryHelper.toPreset(patternId)), " Guid.dat")).readGuid();
        blobRecord.setData(imageData);
        // The descriptor Guid's bytes are handed to the record after its data is set.
        blobRecord.copyStreamTo(descriptor.toByteArray());
        // Only brush records get a pattern code, so mapPatternCode can throw for an unsupported id
        // only here, after the resources have already been read.
        if (TypeHelper.isInstance(blobRecord, PatternBrushRecord.class))
        {
            ((PatternBrushRecord) blobRecord).setPatternCode(mapPatternCode(patternId));
        }
        return blobRecord;
    }
}
