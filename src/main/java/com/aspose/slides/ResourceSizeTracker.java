/*
 * Estimates the size of images, textures, streams and text and forwards each estimate to
 * UsageTracker, but only for a resource key the current thread registered beforehand. registerKey
 * stores one key per thread id; shouldReport consumes it on the first matching report, so later
 * reports of that resource add nothing until the key is registered again. Both methods guard the
 * map with one static lock.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.drawing.ImageInfo;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.streams.StreamHelper;
import com.aspose.slides.internal.threading.ManagedThread;
import com.aspose.slides.ms.System.ResourceKey;

public class ResourceSizeTracker
{
    /**
     * Keyed by thread id; each value is the registered ResourceKey copy awaiting its single
     * report.
     */
    private static Dictionary<Long, ResourceKey> sizeByKey = new Dictionary<Long, ResourceKey>();
    private static Object lock = new Object();

    private static double measureImage(ImageInfo imageInfo)
    {
        // A 1024 by 1024 image gives 1024 * 1024 * 32 / 1048576 = 32.0; a null image gives 0.
        if (imageInfo != null)
            return imageInfo.getWidth() * imageInfo.getHeight() * 32 / 1048576.0;

        return 0.0;
    }
    private static double measureTexture(SizeF2 texture)
    {
        return texture.getWidth() * texture.getHeight() * 32.0f / 1048576.0;
    }
    private static double measureStream(ByteSource stream)
    {
        if (stream == null) 
			return 0;
         
        // ensureSeekable may return a different stream; only such a returned stream is disposed
        // here, never the caller's.
        ByteSource seekable = StreamHelper.ensureSeekable(stream);
        double res = seekable.getLength() / 1048576.0; //bytes to megabytes
        if (seekable != stream) 
			seekable.dispose();
         
        return res;
    }
    
    public static double reportStream(ResourceKey resourceKey, ByteSource stream)
    {
        // The size is measured and returned even when no report is made.
        double res = measureStream(stream);

        if (shouldReport(resourceKey.copy())) 
		{ 
			UsageTracker.getInstance().addBytes(res); 
		}
        
        return res;
    }

    private static double measureText(String str)
    {
        // Divides the character count by 1048576, so 2048 characters give 0.001953125.
        if (str != null) 
			return (double)str.length() / 1048576.0; //bytes to megabytes

        return 0;
    }

    public static void registerKey(ResourceKey resourceKey)
    {
        long threadId = ManagedThread.currentThread().getId();
        synchronized (lock)
        {
            // The first key a thread registers wins; a second registerKey before that key is
            // reported is ignored.
            if (!sizeByKey.containsKey(threadId)) 
				sizeByKey.addItem(threadId, resourceKey.copy()); 
        }
    }
    public static void reportImage(ResourceKey resourceKey, ImageInfo imageInfo)
    {
        if (shouldReport(resourceKey.copy())) 
			UsageTracker.getInstance().addBytes(measureImage(imageInfo));
    }
    public static void reportTexture(ResourceKey resourceKey, SizeF2 texture)
    {
        if (shouldReport(resourceKey.copy())) 
			UsageTracker.getInstance().addBytes(measureTexture(texture.getSize()));
    }
    public static void reportText(ResourceKey resourceKey, String text)
    {
        if (shouldReport(resourceKey.copy())) 
			UsageTracker.getInstance().addBytes(measureText(text)); 
    }

           /// <summary>
           /// Determines if resource usage should be reported.
           /// True is returned only once for each 'registerKey' call, for same key.
           /// </summary>
           /// <param name="key">Key of the resource.</param>
           /// <returns><value>True</value> if should report, otherwise, <value>false</value>.</returns>
    public static boolean shouldReport(ResourceKey key)
    {
        final long threadId = ManagedThread.currentThread().getId();
        synchronized (lock)
        {
            ResourceKey defaultKey = new ResourceKey();
            ResourceKey res[] = { defaultKey };
			// A thread with no entry leaves keysEquals false, so it never reports.
			boolean result = sizeByKey.tryGetValue(threadId, res);
            boolean keysEquals = false;

            if (result)
                keysEquals = ResourceKey.areEqual(res[0], key);

            res[0].copyTo(defaultKey);
            
            if (keysEquals)
            {
                sizeByKey.removeItemByKey(threadId);
                return true;
            }

            return false;
        }
    }
}
