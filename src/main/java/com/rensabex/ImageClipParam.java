/*
 * Holds the buffers and polygon points used to clip a source image into a destination area. The
 * constructor allocates a source-sized int pixel buffer and a per-polygon count array, and sets
 * m_bAllocMemoOk only if both allocations succeed. On failure it returns early, and the sizes,
 * polygon count and destination values stay at their defaults. Polygon points are kept in a map
 * from polygon index to an ordered list, filled by setPolygonPnt and read by getPolygonPnt.
 */
package com.rensabex;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ImageClipParam {
    public boolean m_bAllocMemoOk;
    public int m_PolygonCount;
    public int[] m_PolyonPointCount;
    public GePnt2d m_imageDestPnt;
    public int m_srcHeight;
    public int m_srctWidth;
    public int m_destWidth;
    public int m_destHeight;
    private Map<Integer, Vector<GePnt2d>> m_mapPolygonPnts;
    public int[] m_imgDrawBufer;

    public ImageClipParam(int nPolygonCount, int srcWidth, int srcHeight,
            GePnt2d imgStartDrawPnt, int destWidth, int destHeight) {
        m_bAllocMemoOk = false;
        m_PolyonPointCount = null;
        m_imageDestPnt = new GePnt2d(0.0F, 0.0F);
        m_mapPolygonPnts = new HashMap<Integer, Vector<GePnt2d>>();
        m_imgDrawBufer = null;

        try {
            // The buffer holds one int per source pixel; for example, 100 by 50 gives 5000
            // entries.
            int pixelBuffLen = srcWidth * srcHeight;
            m_imgDrawBufer = new int[pixelBuffLen];
            if (m_imgDrawBufer.length != pixelBuffLen) {
                m_bAllocMemoOk = false;
                m_imgDrawBufer = null;
                return;
            }

            m_PolyonPointCount = new int[nPolygonCount];
            if (m_PolyonPointCount.length != nPolygonCount) {
                m_bAllocMemoOk = false;
                m_imgDrawBufer = null;
                m_PolyonPointCount = null;
                return;
            }

            m_bAllocMemoOk = true;
        } catch (Exception e) {
            m_bAllocMemoOk = false;
            return;
        }

        m_PolygonCount = nPolygonCount;
        m_srctWidth = srcWidth;
        m_srcHeight = srcHeight;

        m_imageDestPnt.set(imgStartDrawPnt);
        m_destWidth = destWidth;
        m_destHeight = destHeight;
    }

    public void clear() {
        // Only the stored points are removed; the buffers and sizes stay as they are.
        m_mapPolygonPnts.clear();
    }

    public GePnt2d getPolygonPnt(int nPolygonIndex, int nPntIndex) {
        // Throws NullPointerException if the polygon has no points yet, and
        // ArrayIndexOutOfBoundsException for a point index past the end of its list.
        return m_mapPolygonPnts.get(nPolygonIndex).get(nPntIndex);
    }

    public void setPolygonPnt(int nPolygonIndex, float x, float y) {
        // Points are appended in call order; for example, adding (1,2) and then (3,4) to polygon 0
        // makes index 1 return (3,4). The polygon index is not checked against m_PolygonCount.
        Vector<GePnt2d> vecPnts = m_mapPolygonPnts.get(nPolygonIndex);
        if (vecPnts == null) {
            vecPnts = new Vector<GePnt2d>();
        }

        vecPnts.add(new GePnt2d(x, y));
        m_mapPolygonPnts.put(nPolygonIndex, vecPnts);
    }
}
