/*
 * Resolves a font request to a face in up to four steps. It first looks up the family name in the
 * catalog. If that fails and the charset is one of four Asian charsets, it looks the name up in
 * that script's table and tries the mapped name, then every known name of that script. If still
 * nothing is found, it uses `FontMatcher`, with results cached by request hash. The last resort is
 * a hard-coded face created through the catalog. The name tables are filled once in the static
 * block and only read afterward.
 */
package com.aspose.slides.internal.font;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.fontrequest.FontRequests.Request;
import com.aspose.slides.internal.fonttable.FontCatalog;
import com.aspose.slides.internal.fonttable.FontFace;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class FontNameResolver
{
	/**
	 * Keyed only by the request's hash value, so requests that hash alike share one cached face.
	 */
	private static final Dictionary<Integer, FontFace> fontCache = new Dictionary<Integer, FontFace>();

	/**
	 * Each script table maps a localized family name to a Latin one; the request's charset picks
	 * which table is used.
	 */
	private static Dictionary<String, String> asianFontList_Japanese = new Dictionary<String, String>();
	private static Dictionary<String, String> asianFontList_Korean = new Dictionary<String, String>();
	private static Dictionary<String, String> asianFontList_Chinese_Simplified = new Dictionary<String, String>();
	private static Dictionary<String, String> asianFontList_Chinese_Traditional = new Dictionary<String, String>();

	static
	{
		// Add Japanese fonts
		asianFontList_Japanese.addItem("\uff2d\uff33 \uff30\u30b4\u30b7\u30c3\u30af", "MS PGothic");
		asianFontList_Japanese.addItem("\uff2d\uff33 \uff30\u660e\u671d", "MS PMincho");

		asianFontList_Japanese.addItem("\uff2d\uff33 \u30b4\u30b7\u30c3\u30af", "MS Gothic");
		asianFontList_Japanese.addItem("\uff2d\uff33 \u660e\u671d", "MS Mincho");

		// Add Korean fonts
		asianFontList_Korean.addItem("\uad74\ub9bc\uccb4", "GulimChe");
		asianFontList_Korean.addItem("\ubc14\ud0d5\uccb4", "BatangChe");
		asianFontList_Korean.addItem("\ub3cb\uc6c0\uccb4", "DotumChe");
		asianFontList_Korean.addItem("\uad81\uc11c\uccb4", "GungsuhChe");

		asianFontList_Korean.addItem("\ubc14\ud0d5", "Batang");
		asianFontList_Korean.addItem("\uad74\ub9bc", "Gulim");
		asianFontList_Korean.addItem("\ub3cb\uc6c0", "Dotum");
		asianFontList_Korean.addItem("\uad81\uc11c", "Gungsuh");
		asianFontList_Korean.addItem("\ud734\uba3c\uc544\ubbf8\uccb4", "Ami R");

		asianFontList_Korean.addItem("HY\ubaa9\uac01\ud30c\uc784B", "HYPMokGak-Bold");
		asianFontList_Korean.addItem("HY\uc595\uc740\uc0d8\ubb3cM", "HYShortSamul-Medium");
		asianFontList_Korean.addItem("HY\uc5fd\uc11cM", "HYPost-Medium");

		asianFontList_Korean.addItem("\ud734\uba3c\ub465\uadfc\ud5e4\ub4dc\ub77c\uc778", "Headline R");

		asianFontList_Korean.addItem("\ud734\uba3c\ud3b8\uc9c0\uccb4", "Pyunji R");

		asianFontList_Korean.addItem("HY\uacac\uace0\ub515", "HYGothic-Extra");
		asianFontList_Korean.addItem("HY\uc2e0\ubb38\uba85\uc870", "HYSinMun-MyeongJo");
		asianFontList_Korean.addItem("HY\uacac\uba85\uc870", "HYMyeongJo-Extra");
		asianFontList_Korean.addItem("HY\ud0c0\uc790M", "HYTaJa-Medium");

		asianFontList_Korean.addItem("\ud734\uba3c\uac01\uc9c4\ud5e4\ub4dc\ub77c\uc778", "Headline Sans R");
		asianFontList_Korean.addItem("\ud734\uba3c\uc61b\uccb4", "Yet R");

		// Add simplified Chinese.
		asianFontList_Chinese_Simplified.addItem("\u5b8b\u4f53", "SimSun");
		asianFontList_Chinese_Simplified.addItem("\u9ed1\u4f53", "SimHei");
		asianFontList_Chinese_Simplified.addItem("\u4eff\u5b8b_GB2312", "FangSong_GB2312");
		asianFontList_Chinese_Simplified.addItem("\u6977\u4f53_GB2312", "KaiTi_GB2312");
		asianFontList_Chinese_Simplified.addItem("\u5e7c\u5706", "YouYuan");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u5b8b\u4f53", "STSong");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u4e2d\u5b8b", "STZhongsong");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u6977\u4f53", "STKaiti");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u4eff\u5b8b", "STFangsong");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u7ec6\u9ed1", "STXihei");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u96b6\u4e66", "STLiti");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u884c\u6977", "STXingkai");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u65b0\u9b4f", "STXinwei");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u7425\u73c0", "STHupo");
		asianFontList_Chinese_Simplified.addItem("\u534e\u6587\u5f69\u4e91", "STCaiyun");
		asianFontList_Chinese_Simplified.addItem("\u65b9\u6b63\u59da\u4f53\u7b80\u4f53", "FZYaoTi");
		asianFontList_Chinese_Simplified.addItem("\u65b9\u6b63\u8212\u4f53\u7b80\u4f53", "FZShuTi");
		asianFontList_Chinese_Simplified.addItem("\u65b0\u5b8b\u4f53", "NSimSun");
		asianFontList_Chinese_Simplified.addItem("\u96b6\u4e66", "LiSu");

		// Add traditional Chinese.
		asianFontList_Chinese_Traditional.addItem("\u65b0\u7d30\u660e\u9ad4", "PMingLiu");
		asianFontList_Chinese_Traditional.addItem("\u7d30\u660e\u9ad4", "MingLiu");
		asianFontList_Chinese_Traditional.addItem("\u83ef\u5eb7\u5137\u7c97\u9ed1", "DFLiHeiBold(P)");
		asianFontList_Chinese_Traditional.addItem("\u83ef\u5eb7\u65b0\u5137\u7c97\u9ed1", "DFLiHeiBold");
		asianFontList_Chinese_Traditional.addItem("\u6a19\u6977\u9ad4", "DFKai-SB");
	}

	public static FontFace resolveFontRequest(Request request)
	{
		FontFace ffr = null;
		String faceName = request.familyName;
		// An empty family name skips both name lookups and goes straight to the fallback.
		if (!"".equals(faceName))
		{
			int fontFlags = FontFactory.computeFontFlags(request);
			ffr = findFontInSystem(faceName, fontFlags);
			if (ffr == null)
			{
				// Any charset not listed here leaves the face null and falls through to the
				// fallback.
				switch (request.charset)
				{
				case -128: // SHIFTJIS_CHARSET
					ffr = findFontInDictionary(faceName, fontFlags, asianFontList_Japanese);
					break;
				case -127: // HANGEUL_CHARSET
				case -126: // JOHAB_CHARSET
					ffr = findFontInDictionary(faceName, fontFlags, asianFontList_Korean);
					break;
				case -122: // GB2312_CHARSET
					ffr = findFontInDictionary(faceName, fontFlags, asianFontList_Chinese_Simplified);
					break;
				case -120: // CHINESEBIG5_CHARSET
					ffr = findFontInDictionary(faceName, fontFlags, asianFontList_Chinese_Traditional);
					break;
				}
			}
		}
		if (ffr == null)
		{
			ffr = findFallbackFont(request);
		}
		return ffr;
	}
	
	private static FontFace findFontInSystem(String fontName, int fontFlags)
	{
		FontCatalog fontFaceManager = FontCatalog.getInstance();
		return fontFaceManager.findFace(fontName, fontFlags);
	}

	private static FontFace findFontInDictionary(String fontName, int fontFlags, Dictionary<String, String> fontTable)
	{
		FontFace fi = null;
		// Only names present as keys are translated. An unknown name returns null even when fonts
		// of that script are installed.
		if (fontTable.containsKey(fontName))
		{
			String correctFontName = fontTable.get_Item(fontName);
			fi = findFontInSystem(correctFontName, fontFlags);
			if (fi == null)
			{
				// Try every known name of the same script
				Dictionary.ValueCollection.Enumerator<String, String> enumerator = fontTable.getValues().iterator();
				try
				{
					// The loop stops at the first value the catalog finds, so which face wins
					// depends on the dictionary's iteration order.
					while (enumerator.hasNext())
					{
						fi = findFontInSystem(enumerator.next(), fontFlags);
						if (fi != null)
						{
							break;
						}
					}
				}
				finally
				{
					if (TypeHelper.is(enumerator, IDisposable.class))
					{
						enumerator.dispose();
					}
				}
			}
		}

		return fi;
	}

	/**
	 * Synchronized because every cache read and write happens here, and concurrent requests must
	 * not see a half-added entry.
	 */
	private static synchronized FontFace findFallbackFont(Request request)
	{
		int hash = FontRequestHasher.INSTANCE.hash(request);
		if (fontCache.containsKey(hash))
		{
			return fontCache.get_Item(hash);
		}
		else
		{
			FontFace result = FontMatcher.resolveFont(FontCatalog.getInstance(), request);
			// Only non-null matches are cached, so a request that found nothing is matched again
			// on every call.
			if (result != null)
			{
				fontCache.addItem(Integer.valueOf(hash), result);
			}
			
			if (result == null)
			{
				FontCatalog fontFaceManager = FontCatalog.getInstance();
				// The hard-coded face is created on each such call with the request's flags and is
				// not cached.
				result = fontFaceManager.createFace("Arial", FontFactory.computeFontFlags(request), null);
			}
			return result;
		}
	}
}
