/*
 * Holds the videos embedded in one presentation and stores the bytes of each one in the
 * presentation's blob store. Byte arrays and streams read fully into memory go through
 * getOrAddVideo, which searches existing videos by hash, then length, then every byte, so
 * identical content is stored once. The IVideo overload first returns an instance that is already
 * in the list, then falls back to the same content search. Stream loading with an explicit
 * behavior and linked sources always append a new Video without that search.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.blob.StreamUtils;
import com.aspose.slides.internal.hashing.BufferHash;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.EnumHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.io.InputStream;

public class VideoCollection implements IVideoCollection, ParentContainer
{
    /**
     * Owner whose blob store and load options supply the storage for every Video created here.
     */
    private final Presentation presentation;
    /**
     * Insertion order of this list is the index order that get_Item and the iterators expose.
     */
    private final List<IVideo> videos;

	VideoCollection(Presentation presentation)
	{
		this.presentation = presentation;
		videos = new List<IVideo>();
	}

	/**
	 * Throws ClassCastException if the argument is not a Video, because of the cast below.
	 */
	public final IVideo addVideo(IVideo video)
	{
		Video newVideo = (Video)video;
		// Return the same instance if it already belongs to the collection
		List.Enumerator<IVideo> enumerator = videos.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				Video existVideo = (Video)enumerator.next();
				if (newVideo == existVideo)
				{
					return video;
				}
			}
		}
		finally
		{
			// Disposes the enumerator only when it implements IDisposable, and does so even if the
			// loop returns early.
			if (TypeHelper.isCastable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		// otherwise we need to create a new one
		return getOrAddVideo(newVideo.getRawBytes(), newVideo.getContentType(), newVideo.getMediaType());
	}

	public final IVideo addVideo(InputStream memoryStream)
	{
		return createVideoFromStream(ByteSource.fromJava(memoryStream));
	}

	public final IVideo addVideo(InputStream memoryStream, int loadingStreamBehavior)
	{
		return createVideoWithBehavior(ByteSource.fromJava(memoryStream), loadingStreamBehavior);
	}

	public final IVideo addVideo(byte[] videoBuffer)
	{
		// The clone keeps the stored bytes apart from later writes to the caller's array.
		return getOrAddVideo(videoBuffer.clone(), null, null);
	}

	/**
	 * Copies the elements of the <see cref="VideoCollection" /> to a array,
	 * starting at a particular array index.
	 * 
	 * @param array
	 *            The array that is the destination of the elements copied from
	 *            the collection.
	 * @param index
	 *            The zero-based index in array at which copying begins.
	 */
	public final void copyTo(ArrayBase array, int index)
	{
		videos.copyTo(array, index);
	}

	IVideo createVideoFromStream(ByteSource memoryStream)
	{
		// Reads the whole stream into memory so the content search in getOrAddVideo can
		// deduplicate it.
		return getOrAddVideo(StreamUtils.readAllBytes(memoryStream), null, null);
	}

	IVideo createVideoWithBehavior(ByteSource memoryStream, int loadingStreamBehavior)
	{
		BlobHandler holder;
		// Value 0 copies the stream into a memory blob and value 1 keeps the stream as a stream
		// blob. Any other value throws ArgumentOutOfRangeException, with the enum name of the
		// value in the message. Neither path searches for existing equal content.
		switch (loadingStreamBehavior)
		{
			case 0:
				holder = presentation.getBlobStore().addMemoryBlob(StreamUtils.readMemoryStream(memoryStream), false, true);
				break;
			case 1:
				holder = presentation.getBlobStore().addStreamBlob(memoryStream);
				break;
			default:
				throw (new com.aspose.slides.exceptions.ArgumentOutOfRangeException("loadingStreamBehavior",
						EnumHelper.getName(LoadingStreamBehavior.class,
								loadingStreamBehavior),
						null));
		}

		Video video = new Video(this, holder);
		videos.addItem(video);
		return video;
	}

	final Presentation getPresentation()
	{
		return presentation;
	}

	/**
	 * Initializes and adds new IVideo-instance based on the stored data.
	 * 
	 * @param data
	 *            - source storage.
	 * @param contentType
	 *            - content type of the video.
	 * @param mediaType
	 *            - media type of the video.
	 */
	final Video createLinkedVideo(DataSource data, String contentType, String mediaType)
	{
		// The blob is mutable only when the presentation locking behavior from the load options
		// equals 1.
		boolean mutable = presentation.getLoadOptions().getBlobManagementOptions()
				.getPresentationLockingBehavior() == 1;
		BlobHandler blobHolder = presentation.getBlobStore().addSourceBlob(data, mutable);
		Video video = new Video(this, blobHolder, contentType, mediaType);
		videos.addItem(video);
		return video;
	}

	/**
	 * Returns the existing Video unchanged when equal bytes are found, so contentType and
	 * mediaType are then ignored; otherwise stores the buffer as a byte blob.
	 */
	final Video getOrAddVideo(byte[] buffer, String contentType, String mediaType)
	{
		Video existing[] = new Video[] { null };
		boolean found = findVideo(buffer, existing);
		Video video = existing[0];
		if (found)
		{
			return video;
		}

		BlobHandler h = presentation.getBlobStore().addByteBlob(buffer);

		video = new Video(this, h, contentType, mediaType);
		videos.addItem(video);
		return video;
	}

	private boolean findVideo(byte[] buffer, Video[] resultVideo)
	{
		boolean found = false;
		resultVideo[0] = null;

		// Quick search based on hash
		long bufferHashCode = BufferHash.compute(buffer);

		List.Enumerator<IVideo> enumerator = videos.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				Video video = (Video) enumerator.next();

				// The cheap test comes first: only the low 32 bits of each hash are compared, plus
				// the length. Only a video that passes both reaches the byte loop.
				if ((BufferHash.compute(video.getRawBytes()) & 0xffffffffL) != (bufferHashCode & 0xffffffffL)
						|| video.getRawBytes().length != buffer.length)
				{
					continue;
				}

				byte[] videoData = ((Video) video).getRawBytes();

				boolean anyDiff = false;
				// A full byte comparison settles matches, because equal hashes do not prove equal
				// content.
				for (int i = 0; i < buffer.length; ++i)
				{
					if ((buffer[i] & 0xff) != (videoData[i] & 0xff))
					{
						anyDiff = true;
						break;
					}
				}

				if (!anyDiff)
				{
					resultVideo[0] = video;
					found = true;
					break;
				}
			}
		}
		finally
		{
			if (TypeHelper.isCastable(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		return found;
	}

	public final ParentContainer getParent_Immediate()
	{
		return presentation;
	}

	public final IGenericEnumerator<IVideo> iterator()
	{
		return videos.iterator();
	}

	public final IGenericEnumerator<IVideo> iteratorJava()
	{
		return videos.iteratorJava();
	}

	/**
	 * Returns the collection itself and isSynchronized reports false, so callers must lock on this
	 * object themselves.
	 */
	public final Object getSyncRoot()
	{
		return this;
	}

	public final boolean isSynchronized()
	{
		return false;
	}

	public final IVideo get_Item(int index)
	{
		return (Video)videos.get_Item(index);
	}

	public final int size()
	{
		return videos.size();
	}
}
