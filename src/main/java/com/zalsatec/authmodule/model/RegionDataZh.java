/*
 * Gives the region table with Chinese names, with rows in the same order and with the same dial
 * codes as RegionData's, through RegionData.toJson, so both languages yield the same JSON shape.
 * PinyinConverter is a separate, lazily created shared object that runs an ICU transliterator over
 * a name. It gives the picker Latin letters to sort and index by. It depends on nothing in the
 * table.
 */
package com.zalsatec.authmodule.model;

import android.icu.text.Transliterator;

import org.json.JSONArray;

/**
 * The regions of RegionData with their Chinese names, and the converter that gives a Chinese name
 * its pinyin, by which the picker sorts and indexes the list.
 */
public class RegionDataZh {
    /**
     * Row i here holds the same dial code as row i in RegionData, so a list built from one table
     * matches the other row for row.
     */
    private static final String[][] REGIONS = {
            {"阿富汗", "+93"},
            {"阿根廷", "+54"},
            {"澳大利亚", "+61"},
            {"奥地利", "+43"},
            {"比利时", "+32"},
            {"巴西", "+55"},
            {"加拿大", "+1"},
            {"智利", "+56"},
            {"中国", "+86"},
            {"丹麦", "+45"},
            {"埃及", "+20"},
            {"芬兰", "+358"},
            {"法国", "+33"},
            {"德国", "+49"},
            {"希腊", "+30"},
            {"中国香港", "+852"},
            {"印度", "+91"},
            {"印度尼西亚", "+62"},
            {"爱尔兰", "+353"},
            {"以色列", "+972"},
            {"意大利", "+39"},
            {"日本", "+81"},
            {"中国澳门", "+853"},
            {"马来西亚", "+60"},
            {"墨西哥", "+52"},
            {"荷兰", "+31"},
            {"新西兰", "+64"},
            {"挪威", "+47"},
            {"菲律宾", "+63"},
            {"波兰", "+48"},
            {"葡萄牙", "+351"},
            {"俄罗斯", "+7"},
            {"沙特阿拉伯", "+966"},
            {"新加坡", "+65"},
            {"南非", "+27"},
            {"韩国", "+82"},
            {"西班牙", "+34"},
            {"瑞典", "+46"},
            {"瑞士", "+41"},
            {"中国台湾", "+886"},
            {"泰国", "+66"},
            {"土耳其", "+90"},
            {"阿拉伯联合酋长国", "+971"},
            {"英国", "+44"},
            {"美国", "+1"},
            {"越南", "+84"},
    };

    public static JSONArray getRegions() {
        return RegionData.toJson(REGIONS);
    }

    /** Han characters to pinyin in plain Latin letters ("中" gives "zhong"); other text is kept. */
    public static class PinyinConverter {
        private static PinyinConverter instance;
        /**
         * The compound ID runs two transforms in turn: Han-Latin writes pinyin with tone marks,
         * then Latin-ASCII strips the marks to plain letters. android.icu.text.Transliterator
         * exists only from Android API level 24.
         */
        private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

        /**
         * Synchronized so that two threads making the first call cannot each build a converter;
         * after that the same instance comes back.
         */
        public static synchronized PinyinConverter getInstance() {
            if (instance == null) {
                instance = new PinyinConverter();
            }
            return instance;
        }

        public String convert(String text) {
            return transliterator.transliterate(text);
        }
    }
}
