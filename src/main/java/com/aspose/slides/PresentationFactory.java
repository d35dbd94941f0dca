package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PhysicalFile;

import java.io.InputStream;

/**
 *  Factory  providing  methods for creating presentation objects and reading 
 *  presentation data. Allows to read from the different  sources  like  a  
 *  stream  object, physical file, array of bytes.
 */
public class PresentationFactory implements IPresentationFactory
{
    /**
     * Created eagerly when the class loads, so getInstance always returns this same instance.
     */
    private static final PresentationFactory factory = new PresentationFactory();

    private IPresentationInfo createPresentationInfo(ByteSource byteSource, PhysicalFile physicalFile)
    {
        return new PresentationInfo(byteSource, physicalFile);
    }
    /**
     * Uses a one-element array as an out parameter. Returns true only when the source is a
     * FileStream whose path could be read. Any RuntimeException along the way yields false instead
     * of propagating.
     */
    private boolean tryGetPath(ByteSource byteSource, PhysicalFile[] physicalFile)
    {
        // Cleared first so the slot is null on every path that returns false, including the
        // exception path, because the assignment below is the last step before returning true.
        physicalFile[0] = null;

        try
        {
            final FileStream fileStream = com.aspose.slides.internal.runtime.TypeHelper.tryCast(byteSource, FileStream.class);
            if (fileStream != null)
            {
                physicalFile[0] = new PhysicalFile(fileStream.getPath());
                return true;
            }
        }
        catch (RuntimeException ignored)
        {
        }

        return false;
    }
    /**
     *  Returns a singleton of presentation factory.
     * 
     *  @return  Factory instance.
     */
    public static PresentationFactory getInstance()
    {
        return factory;
    }
    
    /**
     *  Creates an empty presentation.
     * 
     *  @return  The empty presentation.
     */
    @Override
    public final IPresentation createPresentation()
    {
        return new Presentation();
    }

    /**
     *  Creates an empty presentation with specified load options.
     * 
     *  @param loadOptions Load option for the presentation.
     *  @return  Instance of the presentation.
     */
    @Override
    public final IPresentation createPresentation(ILoadOptions loadOptions)
    {
        return new Presentation(com.aspose.slides.internal.runtime.TypeHelper.tryCast(loadOptions, LoadOptions.class));
    }

    IPresentation createPresentationWithOptions(ByteSource byteSource, ILoadOptions loadLoadOptions)
    {
        return new Presentation(byteSource, com.aspose.slides.internal.runtime.TypeHelper.tryCast(loadLoadOptions, LoadOptions.class));
    }
    
    /**
     * A PhysicalFile is attached only for FileStream sources; every other source gets null.
     */
    IPresentationInfo readPresentationInfo(ByteSource byteSource)
    {
        final PhysicalFile[] physicalFileOut = new PhysicalFile[] { null };
        boolean isFile = tryGetPath(byteSource, physicalFileOut);
        PhysicalFile physicalFile = physicalFileOut[0];
        
        if (isFile)
        {
            return createPresentationInfo(byteSource, physicalFile);
        }
        else
        {
            return createPresentationInfo(byteSource, null);
        }
    }

    IPresentationText loadPresentationText(ByteSource byteSource, int index)
    {
        return loadPresentationTextWithOptions(byteSource, index, null);
    }

    /**
     * Fails fast on a null source (NullReferenceException) and on a zero-length one
     * (ArgumentException) before any tracking starts. The index is forwarded unchanged to
     * whichever reader handles the format.
     */
    IPresentationText loadPresentationTextWithOptions(ByteSource byteSource, int index,
            ILoadOptions loadOptions)
    {
        if (byteSource == null)
        {
            throw new NullReferenceException("Stream is null");
        }

        final IPresentationText result;
        if (byteSource.getLength() == 0)
        {
            throw new com.aspose.slides.exceptions.ArgumentException("The stream is empty.", "stream");
        }

        try
        {
            com.aspose.slides.ms.System.Int32Helper.parse("1");
        }
        catch (ArgumentException ex)
        {
            throw new IllegalArgumentException(ex.getMessage());
        }

        boolean isPptx = false;
        com.aspose.slides.ms.System.ClassicModTracker modTracker = com.aspose.slides.ms.System.ClassicModTracker.current().getModule();
        try
        {
            OperationTracker.begin(modTracker.getModule());

            // The sniffed byte is read through the wrapper, but both readers below receive the
            // original byteSource, not bsrc.
            ByteSource bsrc = com.aspose.slides.internal.reading.StreamWrapper.wrap(byteSource);

            // A leading 'P' marks a zip based (PPTX) package
            int signB = bsrc.readByte();
            // A return of zero or below, including end of stream, is never a PPTX and is not
            // stepped back over. Only a positive byte is rewound and compared.
            if (signB > 0)
            {
                bsrc.seek(-1, 1);
                isPptx = (byte)signB == (byte)'P';
            }
            else
            {
                isPptx = false;
            }

            PresentationData lopts = null;
            if (loadOptions != null)
            {
                // Any ILoadOptions that is not a LoadOptions fails this cast with
                // ClassCastException. That exception is caught below, reported and rethrown.
                LoadOptions l = (LoadOptions)loadOptions;
                lopts = l.toPresentationData();
            }

            if (isPptx == true)
            {
                PptxReader reader = new PptxReader(byteSource, index, lopts);
                result = reader.readText();
            }
            else
            {
                // Every source whose first byte is not 'P' goes to the compound file reader,
                // including one that starts with a zero byte.
                com.aspose.slides.internal.storage.CompoundFile compoundFile = PptDocumentLoader.openCompoundFile(byteSource);
                PptReader reader = new PptReader(compoundFile, lopts);
                result = new PresentationText(reader.readSlides(index));
            }
            OperationTracker.reportStream(modTracker.getModule(), bsrc);
        }
        catch (com.aspose.slides.internal.markup.WarningException e)
        {
            OperationTracker.shouldReport(modTracker.getModule());
            throw new PptxReadException("Presentation reading aborted.", e);
        }
        catch (RuntimeException ex)
        {
            OperationTracker.shouldReport(modTracker.getModule());
            throw ex;
        }

        // Generating text
        try
        {
            OperationTracker.begin(modTracker.getModule());
            com.aspose.slides.internal.encoding.TextBuilder textBuilder = new com.aspose.slides.internal.encoding.TextBuilder();
            for (ISlideText st : result.getSlidesText())
            {
                textBuilder.append(st.getMasterText());
                textBuilder.append(st.getLayoutText());
                textBuilder.append(st.getText());
                textBuilder.append(st.getNotesText());
            }
            OperationTracker.reportText(modTracker.getModule(), textBuilder.toString());
        }
        catch (RuntimeException ex)
        {
            OperationTracker.shouldReport(modTracker.getModule());
            throw ex;
        }

        return result;
    }

    /**
     *  Returns a IPresentationInfo for a presentation specified by  a  stream 
     *  object.
     * 
     *  @param  stream  A  stream  that  contains  the  presentation  going to 
     *                  analyse.
     *  @return The IPresentationInfo object.
     */
    @Override
    public final IPresentationInfo getPresentationInfo(InputStream stream)
    {
        return readPresentationInfo(ByteSource.fromJava(stream));
    }

    /**
     *  Returns a IPresentationInfo for a presentation  file  specified  by  
     *  file path.
     * 
     *  @param  presentationFilePath  A  string that contains  full  qualified 
     *                                file name  of  presentation going to  
     *                                analyse.
     *  @return The IPresentationInfo object.
     */
    @Override
    public final IPresentationInfo getPresentationInfo(String presentationFilePath)
    {
        // The stream is disposed on every exit, including when createPresentationInfo throws. If
        // the FileStream constructor itself throws, s stays null and nothing is disposed.
        FileStream s = null;
        try
        {
            s = new FileStream(presentationFilePath, 3, 1);
            return createPresentationInfo(s, new PhysicalFile(presentationFilePath));
        }
        finally
        {
            if (s != null)
            {
                s.dispose();
            }
        }
    }

    /**
     *  Returns a IPresentationText for a presentation specified by a stream 
     *  object.
     * 
     *  @param  stream  A  stream  that contains the  presentation going to 
     *                  analyse.
     *  @return The IPresentationText object.
     */
    @Override
    public final IPresentationText getPresentationText(InputStream stream, int padding)
    {
        // The padding argument is passed as the slide index used by the readers.
        return loadPresentationText(ByteSource.fromJava(stream), padding);
    }

    /**
     *  Returns a IPresentationText for a presentation specified by a stream 
     *  object.
     * 
     *  @param stream A  stream  that  contains the  presentation  going   to 
     *                analyse.
     *  @param loadOptions Load option for the presentation.
     *  @return The IPresentationText object.
     * 
     */
    @Override
    public final IPresentationText getPresentationText(InputStream stream, int padding,
            ILoadOptions loadOptions)
    {
        // The padding argument is passed as the slide index, as in the overload without options.
        return loadPresentationTextWithOptions(ByteSource.fromJava(stream), padding, loadOptions);
    }

    /**
     *  Returns a IPresentationText for a presentation file specified by file 
     *  path.
     * 
     *  @param presentationPath A string that contains full qualified file name
     *                  of  presentation going to analyse.
     *  @return The IPresentationText object.
     */
    @Override
    public final IPresentationText getPresentationText(String presentationPath, int padding)
    {
        FileStream s = null;
        try
        {
            // The stream is disposed in the finally block once text loading returns or throws.
            s = new FileStream(presentationPath, 3, 1, 1);

            return loadPresentationText(s, padding);
        }
        finally
        {
            if (s != null)
            {
                s.dispose();
            }
        }
    }
    /**
     *  Reads a presentation specified by a stream object.
     * 
     *  @param stream Stream to load a presentation from.
     *  @return Instance of the presentation.
     */
    IPresentation createPresentationFromStream(ByteSource stream)
    {
        return new Presentation(stream);
    }

    /**
     *  Reads a presentation specified by a stream object.
     * 
     *  @param stream Stream to load a presentation from.
     *  @return Instance of the presentation.
     */
    @Override
    public final IPresentation readPresentation(InputStream stream)
    {
        return createPresentationFromStream(ByteSource.fromJava(stream));
    }

    /**
     *  Reads a presentation specified by a stream object  with  specified 
     *  load options.
     * 
     *  @param storage Stream to load a presentation from.
     *  @param loadOptions Load options.
     *  @return The instance of the presentation.
     */
    @Override
    public final IPresentation readPresentation(InputStream storage, ILoadOptions loadOptions)
    {
        return createPresentationWithOptions(ByteSource.fromJava(storage), loadOptions);
    }

    /**
     *  Reads a presentation specified by a file path.
     * 
     *  @param fileName File name to load a presentation from.
     *  @return The instance of the presentation.
     */
    @Override
    public final IPresentation readPresentation(String fileName)
    {
        // The path is handed straight to Presentation, so this method opens no stream of its own.
        return new Presentation(fileName);
    }

    /**
     *  Reads a presentation specified by a file path with specified loading 
     *  options.
     * 
     *  @param fileName File name to load a presentation from.
     *  @param loadOptions Load options.
     *  @return The instance of the presentation.
     */
    @Override
    public final IPresentation readPresentation(String fileName, ILoadOptions loadOptions)
    {
        return new Presentation(fileName, com.aspose.slides.internal.runtime.TypeHelper.tryCast(loadOptions, LoadOptions.class));
    }

    /**
     *  Reads a presentation specified by an array of bytes.
     * 
     *  @param bytesArray An array of bytes to load presentation from.
     *  @return The instance of the presentation.
     */
    @Override
    public final IPresentation readPresentation(byte[] bytesArray)
    {
        // The Presentation is built before the finally block runs, so the memory stream is
        // disposed only after the constructor returns or throws.
        final MemoryStream ms = new MemoryStream(bytesArray, false);
        try
        {
            return new Presentation(ms);
        }
        finally
        {
            ms.dispose();
        }
    }

    /**
     *  Reads a presentation specified by an array of bytes with  specified 
     *  loading options.
     * 
     *  @param binaryData An array of bytes to load presentation from.
     *  @param loadOptions Loading options.
     *  @return The instance of the presentation.
     */
    @Override
    public final IPresentation readPresentation(byte[] binaryData, ILoadOptions loadOptions)
    {
        // The stream is disposed after the constructor finishes, whether or not it throws.
        final MemoryStream ms = new MemoryStream(binaryData, false);
        try
        {
            return new Presentation(ms, com.aspose.slides.internal.runtime.TypeHelper.tryCast(loadOptions, LoadOptions.class));
        }
        finally
        {
            ms.dispose();
        }
    }
}
