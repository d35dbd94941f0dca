/*
 * Resolves a font request to a catalog face through a chain of lookups: the family name as given,
 * then, for a few charsets, a table mapping native-script family names to Latin-script ones, then
 * a cached FontFinder search, and last a fixed default name. The four alias tables are filled once
 * in the static block and only read afterwards. The result cache is static, shared by all callers,
 * and grows with each distinct request hash that resolves.
 */
package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.cff.FontCatalog;
import com.aspose.slides.internal.cff.FontEntry;
import com.aspose.slides.internal.fontspec.FontSpec.FontRequest;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class FontResolver {
    /**
     * Keyed by FontRequest.hashCode(); holds only non-null FontFinder results and is never
     * cleared.
     */
    private static final Dictionary<Integer, FontEntry> fontCache = new Dictionary();
    /**
     * Each alias table maps a family name in native script to a Latin-script name; the request's
     * charset decides which table is consulted.
     */
    private static Dictionary<String, String> japaneseAliases = new Dictionary();
    private static Dictionary<String, String> koreanAliases = new Dictionary();
    private static Dictionary<String, String> simplifiedChineseAliases = new Dictionary();
    private static Dictionary<String, String> traditionalChineseAliases = new Dictionary();

    /**
     * An empty family name skips every name-based lookup and goes straight to the fallback, as
     * does any name that none of the lookups resolves.
     */
    public static FontEntry findFontForRequest(FontRequest nameReq) {
        String styleFamilyName = nameReq.familyName;
        FontEntry result = null;
        if (!"".equals(styleFamilyName)) {
            int flags = FontCache.descriptorFlags(nameReq);
            result = lookupExact(styleFamilyName, flags);
            if (result == null) {
                byte charset = nameReq.charset;
                Dictionary aliases;
                // The charset byte is signed, so -128, -127, -126, -122 and -120 are 128, 129,
                // 130, 134 and 136 read as unsigned; they select the Japanese, Korean (two
                // values), simplified Chinese and traditional Chinese tables, and any other
                // charset leaves result null.
                if (charset != -128) {
                    if (charset == -127 || charset == -126) {
                        aliases = koreanAliases;
                        result = lookupInAliases(styleFamilyName, flags, aliases);
                    } else if (charset == -122) {
                        aliases = simplifiedChineseAliases;
                        result = lookupInAliases(styleFamilyName, flags, aliases);
                    } else if (charset == -120) {
                        aliases = traditionalChineseAliases;
                        result = lookupInAliases(styleFamilyName, flags, aliases);
                    }
                } else {
                    aliases = japaneseAliases;
                    result = lookupInAliases(styleFamilyName, flags, aliases);
                }
            }
        }

        return result == null ? findFallbackFont(nameReq) : result;
    }

    private static FontEntry lookupExact(String styleFamilyName, int flags) {
        return FontCatalog.getInstance().findFace(styleFamilyName, flags, null);
    }

    /**
     * Only a name present as a key is remapped; its own mapped name is tried first.
     */
    private static FontEntry lookupInAliases(String styleFamilyName, int flags, Dictionary<String, String> aliases) {
        FontEntry result = null;
        if (aliases.containsKey(styleFamilyName)) {
            result = lookupExact(aliases.get_Item(styleFamilyName), flags);
            if (result == null) {
                // If the mapped name is not in the catalog, every value in the same table is tried
                // in enumeration order, and the first that resolves wins, even one mapped from a
                // different key.
                Dictionary.ValueCollection.Enumerator<String, String> enumerator = aliases.getValues().iterator();

                try {
                    while (enumerator.hasNext()) {
                        String alias = enumerator.next();
                        result = lookupExact(alias, flags);
                        if (result != null) {
                            break;
                        }
                    }
                } finally {
                    // Disposing in finally releases the enumerator whether the loop breaks, ends
                    // or throws.
                    if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                        enumerator.dispose();
                    }

                }
            }
        }

        return result;
    }

    /**
     * The cache is checked before FontFinder runs, so a repeat request with the same hash skips
     * the search.
     */
    private static FontEntry findFallbackFont(FontRequest nameReq) {
        int nameReqHash = nameReq.hashCode();
        if (fontCache.containsKey(nameReqHash)) {
            return fontCache.get_Item(nameReqHash);
        } else {
            FontEntry result = FontFinder.findFont(FontCatalog.getInstance(), nameReq);
            if (result != null) {
                fontCache.addItem(nameReqHash, result);
            }

            // A null FontFinder result is not cached; the fixed default name is then looked up
            // with the request's flags.
            return result == null ? FontCatalog.getInstance().findFace("Arial", FontCache.descriptorFlags(nameReq), null) : result;
        }
    }

    static {
        // These entries are the whole set of names each charset can remap, since lookups only read
        // the tables.
        japaneseAliases.addItem("ＭＳ Ｐゴシック", "MS PGothic");
        japaneseAliases.addItem("ＭＳ Ｐ明朝", "MS PMincho");
        japaneseAliases.addItem("ＭＳ ゴシック", "MS Gothic");
        japaneseAliases.addItem("ＭＳ 明朝", "MS Mincho");
        koreanAliases.addItem("굴림체", "GulimChe");
        koreanAliases.addItem("바탕체", "BatangChe");
        koreanAliases.addItem("돋움체", "DotumChe");
        koreanAliases.addItem("궁서체", "GungsuhChe");
        koreanAliases.addItem("바탕", "Batang");
        koreanAliases.addItem("굴림", "Gulim");
        koreanAliases.addItem("돋움", "Dotum");
        koreanAliases.addItem("궁서", "Gungsuh");
        koreanAliases.addItem("휴먼아미체", "Ami R");
        koreanAliases.addItem("HY목각파임B", "HYPMokGak-Bold");
        koreanAliases.addItem("HY얕은샘물M", "HYShortSamul-Medium");
        koreanAliases.addItem("HY엽서M", "HYPost-Medium");
        koreanAliases.addItem("휴먼둥근헤드라인", "Headline R");
        koreanAliases.addItem("휴먼편지체", "Pyunji R");
        koreanAliases.addItem("HY견고딕", "HYGothic-Extra");
        koreanAliases.addItem("HY신문명조", "HYSinMun-MyeongJo");
        koreanAliases.addItem("HY견명조", "HYMyeongJo-Extra");
        koreanAliases.addItem("HY타자M", "HYTaJa-Medium");
        koreanAliases.addItem("휴먼각진헤드라인", "Headline Sans R");
        koreanAliases.addItem("휴먼옛체", "Yet R");
        simplifiedChineseAliases.addItem("宋体", "SimSun");
        simplifiedChineseAliases.addItem("黑体", "SimHei");
        simplifiedChineseAliases.addItem("仿宋_GB2312", "FangSong_GB2312");
        simplifiedChineseAliases.addItem("楷体_GB2312", "KaiTi_GB2312");
        simplifiedChineseAliases.addItem("幼圆", "YouYuan");
        simplifiedChineseAliases.addItem("华文宋体", "STSong");
        simplifiedChineseAliases.addItem("华文中宋", "STZhongsong");
        simplifiedChineseAliases.addItem("华文楷体", "STKaiti");
        simplifiedChineseAliases.addItem("华文仿宋", "STFangsong");
        simplifiedChineseAliases.addItem("华文细黑", "STXihei");
        simplifiedChineseAliases.addItem("华文隶书", "STLiti");
        simplifiedChineseAliases.addItem("华文行楷", "STXingkai");
        simplifiedChineseAliases.addItem("华文新魏", "STXinwei");
        simplifiedChineseAliases.addItem("华文琥珀", "STHupo");
        simplifiedChineseAliases.addItem("华文彩云", "STCaiyun");
        simplifiedChineseAliases.addItem("方正姚体简体", "FZYaoTi");
        simplifiedChineseAliases.addItem("方正舒体简体", "FZShuTi");
        simplifiedChineseAliases.addItem("新宋体", "NSimSun");
        simplifiedChineseAliases.addItem("隶书", "LiSu");
        traditionalChineseAliases.addItem("新細明體", "PMingLiu");
        traditionalChineseAliases.addItem("細明體", "MingLiu");
        traditionalChineseAliases.addItem("華康儷粗黑", "DFLiHeiBold(P)");
        traditionalChineseAliases.addItem("華康新儷粗黑", "DFLiHeiBold");
        traditionalChineseAliases.addItem("標楷體", "DFKai-SB");
    }
}
