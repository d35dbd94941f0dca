/*
 * Maps a file name or a bare extension to the drawable resource id of its icon. A static map
 * filled once at class load answers most extensions. Extensions it lacks are checked in turn
 * against FileTypeUtils.is3dExtension and then the sheet, slide, doc and PSD arrays, and anything
 * still unmatched gets the unknown icon. getFileIcon reduces a name to a lowercased extension and
 * hands it to getIconForExtension, so map keys and array entries must be lowercase to match. Both
 * methods first defer to a Robust patch when one is installed.
 */
package com.zalsatec.baselibrary.util;

import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;
import java.util.HashMap;

public class FileIcons {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a lowercase extension to an R.drawable id. It is written only in the static block and
     * read only by getIconForExtension. A second put with an existing key would replace the
     * earlier icon without any error, because HashMap keeps the last value.
     */
    private static final HashMap<String, Integer> iconByExtension = new HashMap<>();
    /**
     * The four arrays are consulted only for extensions missing from iconByExtension and not
     * accepted by FileTypeUtils.is3dExtension. Entries must be lowercase.
     */
    public static final String[] sheetExtensions = new String[]{"ods", "xls", "xlsb", "xlsm", "xlsx"};
    /**
     * The arrays are scanned in the order sheet, slide, doc, PSD, so an extension listed in two
     * arrays gets the icon of the earlier one.
     */
    public static final String[] slideExtensions = new String[]{"odp", "pot", "potm", "potx", "pps", "ppsm", "ppsx", "ppt", "pptm", "pptx"};
    public static final String[] docExtensions = new String[]{"doc", "docx", "dot", "dotm", "dotx", "odt", "docm"};
    public static final String[] psdExtensions = new String[]{"psd", "psb", "pdd", "psdt"};

    static {
        // Every key here takes priority over FileTypeUtils.is3dExtension and the fallback arrays,
        // because getIconForExtension checks containsKey before either of them.
        iconByExtension.put("lock", R.drawable.icon_file_lock);
        iconByExtension.put("apk", R.drawable.icon_file_apk);
        iconByExtension.put("3gp", R.drawable.icon_file_video);
        iconByExtension.put("ac3", R.drawable.icon_file_music);
        iconByExtension.put("ai", R.drawable.icon_file_ai);
        iconByExtension.put("aep", R.drawable.icon_file_ae);
        iconByExtension.put("aepx", R.drawable.icon_file_ae);
        iconByExtension.put("aet", R.drawable.icon_file_ae);
        // "aex" gets icon_file_exe, not the icon_file_ae used by the three keys before it.
        iconByExtension.put("aex", R.drawable.icon_file_exe);
        iconByExtension.put("amr", R.drawable.icon_file_music);
        iconByExtension.put("au", R.drawable.icon_file_music);
        iconByExtension.put("asf", R.drawable.icon_file_video);
        iconByExtension.put("avi", R.drawable.icon_file_video);
        iconByExtension.put("bmp", R.drawable.icon_file_pic);
        // "rtf" uses icon_file_word, the same id docExtensions leads to. Because it is a map key,
        // the array scan never runs for it.
        iconByExtension.put("rtf", R.drawable.icon_file_word);
        iconByExtension.put("dvd", R.drawable.icon_file_video);
        iconByExtension.put("dwg", R.drawable.icon_file_cad);
        iconByExtension.put("dwt", R.drawable.icon_file_cad);
        iconByExtension.put("dws", R.drawable.icon_file_cad);
        iconByExtension.put("dxf", R.drawable.icon_file_cad);
        iconByExtension.put("exe", R.drawable.icon_file_exe);
        iconByExtension.put("gif", R.drawable.icon_file_pic);
        iconByExtension.put("html", R.drawable.icon_file_html);
        iconByExtension.put("htm", R.drawable.icon_file_html);
        iconByExtension.put("xhtml", R.drawable.icon_file_html);
        iconByExtension.put("icon", R.drawable.icon_file_pic);
        // "java" shares icon_file_cpp with the other source-code keys further down, such as "c",
        // "py" and "php".
        iconByExtension.put("java", R.drawable.icon_file_cpp);
        iconByExtension.put("jif", R.drawable.icon_file_pic);
        iconByExtension.put("jpg", R.drawable.icon_file_pic);
        iconByExtension.put("jpeg", R.drawable.icon_file_pic);
        iconByExtension.put("log", R.drawable.icon_file_txt);
        iconByExtension.put("m4a", R.drawable.icon_file_music);
        iconByExtension.put("mp3", R.drawable.icon_file_music);
        iconByExtension.put("mov", R.drawable.icon_file_video);
        iconByExtension.put("mp2", R.drawable.icon_file_music);
        iconByExtension.put("mmm", R.drawable.icon_file_video);
        iconByExtension.put("m4v", R.drawable.icon_file_video);
        iconByExtension.put("mp2v", R.drawable.icon_file_video);
        iconByExtension.put("mp4", R.drawable.icon_file_video);
        iconByExtension.put("mpeg", R.drawable.icon_file_video);
        iconByExtension.put("mpg", R.drawable.icon_file_video);
        iconByExtension.put("wmv", R.drawable.icon_file_video);
        iconByExtension.put("mkv", R.drawable.icon_file_video);
        iconByExtension.put("pdf", R.drawable.icon_file_pdf);
        iconByExtension.put("png", R.drawable.icon_file_pic);
        iconByExtension.put("ra", R.drawable.icon_file_music);
        iconByExtension.put("tiff", R.drawable.icon_file_pic);
        iconByExtension.put("tif", R.drawable.icon_file_pic);
        iconByExtension.put("ttf", R.drawable.icon_file_font);
        iconByExtension.put("txt", R.drawable.icon_file_txt);
        iconByExtension.put("vob", R.drawable.icon_file_video);
        iconByExtension.put("wav", R.drawable.icon_file_music);
        iconByExtension.put("wave", R.drawable.icon_file_music);
        iconByExtension.put("wma", R.drawable.icon_file_music);
        // "wpl" maps to the video icon, while "m3u" further down maps to the music icon.
        iconByExtension.put("wpl", R.drawable.icon_file_video);
        iconByExtension.put("xml", R.drawable.icon_file_txt);
        iconByExtension.put("rar", R.drawable.icon_file_zip);
        iconByExtension.put("zip", R.drawable.icon_file_zip);
        // "leboxnote" and, further down, "note" share icon_file_leboxnote.
        iconByExtension.put("leboxnote", R.drawable.icon_file_leboxnote);
        iconByExtension.put("flac", R.drawable.icon_file_music);
        iconByExtension.put("ape", R.drawable.icon_file_music);
        iconByExtension.put("aac", R.drawable.icon_file_music);
        iconByExtension.put("rmvb", R.drawable.icon_file_video);
        iconByExtension.put("flv", R.drawable.icon_file_video);
        iconByExtension.put("f4v", R.drawable.icon_file_video);
        // 3D extensions listed here are answered by the map before FileTypeUtils.is3dExtension
        // runs. The resulting icon is the same either way.
        iconByExtension.put("sldprt", R.drawable.icon_file_3d);
        iconByExtension.put("asm", R.drawable.icon_file_3d);
        iconByExtension.put("prt", R.drawable.icon_file_3d);
        iconByExtension.put("stp", R.drawable.icon_file_3d);
        iconByExtension.put("step", R.drawable.icon_file_3d);
        iconByExtension.put("igs", R.drawable.icon_file_3d);
        iconByExtension.put("ram", R.drawable.icon_file_music);
        iconByExtension.put("m4r", R.drawable.icon_file_music);
        iconByExtension.put("ogg", R.drawable.icon_file_music);
        iconByExtension.put("wv", R.drawable.icon_file_music);
        // "m3u8" and "ts" get the video icon, while the similar "m3u" gets the music icon, so
        // changing one does not affect the others.
        iconByExtension.put("m3u8", R.drawable.icon_file_video);
        iconByExtension.put("ts", R.drawable.icon_file_video);
        iconByExtension.put("webm", R.drawable.icon_file_video);
        iconByExtension.put("rm", R.drawable.icon_file_video);
        // "obj" is another 3D key answered by the map, like the six entries just above.
        iconByExtension.put("obj", R.drawable.icon_file_3d);
        iconByExtension.put("wps", R.drawable.icon_file_wps);
        iconByExtension.put("wpt", R.drawable.icon_file_wps);
        iconByExtension.put("dps", R.drawable.icon_file_dps);
        iconByExtension.put("dpt", R.drawable.icon_file_dps);
        // "et" and "ett" use icon_file_new_xls, which is a different id from the icon_file_xlsx
        // returned for "csv" and for sheetExtensions. Spreadsheet extensions can therefore show
        // different icons depending on which path matches them.
        iconByExtension.put("et", R.drawable.icon_file_new_xls);
        iconByExtension.put("ett", R.drawable.icon_file_new_xls);
        iconByExtension.put("mpp", R.drawable.icon_file_new_project);
        // "vsd", "vsdx" and, further down, "vdx" share icon_file_new_viso.
        iconByExtension.put("vsd", R.drawable.icon_file_new_viso);
        iconByExtension.put("vsdx", R.drawable.icon_file_new_viso);
        iconByExtension.put("cpp", R.drawable.icon_file_cpp);
        iconByExtension.put("dw", R.drawable.icon_file_dw);
        iconByExtension.put("font", R.drawable.icon_file_font);
        iconByExtension.put("iso", R.drawable.icon_file_iso);
        iconByExtension.put("key", R.drawable.icon_file_key);
        iconByExtension.put("max", R.drawable.icon_file_max);
        iconByExtension.put("numbers", R.drawable.icon_file_numbers);
        iconByExtension.put("pages", R.drawable.icon_file_pages);
        iconByExtension.put("rp", R.drawable.icon_file_rp);
        iconByExtension.put("setting", R.drawable.icon_file_setting);
        iconByExtension.put("proj", R.drawable.icon_file_proj);
        iconByExtension.put("sketch", R.drawable.icon_file_sketch);
        iconByExtension.put("svg", R.drawable.icon_file_svg);
        iconByExtension.put("eps", R.drawable.icon_file_svg);
        iconByExtension.put("ofd", R.drawable.icon_flie_ofd);
        iconByExtension.put("heic", R.drawable.icon_file_pic);
        iconByExtension.put("md", R.drawable.icon_file_md);
        iconByExtension.put("eml", R.drawable.icon_file_eml);
        // "csv" resolves here to icon_file_xlsx, the same id that the sheetExtensions fallback
        // returns.
        iconByExtension.put("csv", R.drawable.icon_file_xlsx);
        iconByExtension.put("vdx", R.drawable.icon_file_new_viso);
        // "dmg" and "toast" share icon_file_iso with "iso".
        iconByExtension.put("dmg", R.drawable.icon_file_iso);
        iconByExtension.put("toast", R.drawable.icon_file_iso);
        iconByExtension.put("css", R.drawable.icon_file_html);
        iconByExtension.put("js", R.drawable.icon_file_html);
        iconByExtension.put("pcx", R.drawable.icon_file_pic);
        iconByExtension.put("tga", R.drawable.icon_file_pic);
        iconByExtension.put("thm", R.drawable.icon_file_pic);
        iconByExtension.put("pct", R.drawable.icon_file_pic);
        iconByExtension.put("iff", R.drawable.icon_file_pic);
        iconByExtension.put("aif", R.drawable.icon_file_music);
        iconByExtension.put("aiff", R.drawable.icon_file_music);
        iconByExtension.put("m3u", R.drawable.icon_file_music);
        iconByExtension.put("mid", R.drawable.icon_file_music);
        iconByExtension.put("mod", R.drawable.icon_file_music);
        iconByExtension.put("vqf", R.drawable.icon_file_music);
        iconByExtension.put("cda", R.drawable.icon_file_music);
        iconByExtension.put("cmf", R.drawable.icon_file_music);
        iconByExtension.put("mpa", R.drawable.icon_file_music);
        iconByExtension.put("cdr", R.drawable.icon_file_svg);
        iconByExtension.put("3g2", R.drawable.icon_file_video);
        iconByExtension.put("asx", R.drawable.icon_file_video);
        iconByExtension.put("divx", R.drawable.icon_file_video);
        iconByExtension.put("mts", R.drawable.icon_file_video);
        iconByExtension.put("xv", R.drawable.icon_file_video);
        // Only the extension is looked at, never the file contents, so every ".dat" file shows the
        // video icon.
        iconByExtension.put("dat", R.drawable.icon_file_video);
        iconByExtension.put("vcd", R.drawable.icon_file_video);
        iconByExtension.put("php", R.drawable.icon_file_cpp);
        iconByExtension.put("asp", R.drawable.icon_file_cpp);
        iconByExtension.put("rss", R.drawable.icon_file_cpp);
        // The single-letter keys "c" and "m" match only that exact extension. Because getFileIcon
        // lowercases first, a name ending in ".C" also lands here.
        iconByExtension.put("c", R.drawable.icon_file_cpp);
        iconByExtension.put("class", R.drawable.icon_file_cpp);
        iconByExtension.put("cs", R.drawable.icon_file_cpp);
        iconByExtension.put("dtd", R.drawable.icon_file_cpp);
        iconByExtension.put("fla", R.drawable.icon_file_cpp);
        iconByExtension.put("m", R.drawable.icon_file_cpp);
        iconByExtension.put("pl", R.drawable.icon_file_cpp);
        iconByExtension.put("py", R.drawable.icon_file_cpp);
        iconByExtension.put("7z", R.drawable.icon_file_zip);
        iconByExtension.put("arj", R.drawable.icon_file_zip);
        // "bin" and "jar" are grouped with the archives under icon_file_zip.
        iconByExtension.put("bin", R.drawable.icon_file_zip);
        iconByExtension.put("cab", R.drawable.icon_file_zip);
        iconByExtension.put("deb", R.drawable.icon_file_zip);
        iconByExtension.put("gz", R.drawable.icon_file_zip);
        iconByExtension.put("jar", R.drawable.icon_file_zip);
        iconByExtension.put("lzh", R.drawable.icon_file_zip);
        iconByExtension.put("rpm", R.drawable.icon_file_zip);
        iconByExtension.put("sit", R.drawable.icon_file_zip);
        iconByExtension.put("sitx", R.drawable.icon_file_zip);
        iconByExtension.put("tar", R.drawable.icon_file_zip);
        iconByExtension.put("zipx", R.drawable.icon_file_zip);
        iconByExtension.put("bz2", R.drawable.icon_file_zip);
        // These configuration-like extensions share icon_file_setting with the "setting" key
        // above.
        iconByExtension.put("cfg", R.drawable.icon_file_setting);
        iconByExtension.put("cpl", R.drawable.icon_file_setting);
        iconByExtension.put("dmp", R.drawable.icon_file_setting);
        iconByExtension.put("ini", R.drawable.icon_file_setting);
        iconByExtension.put("keychain", R.drawable.icon_file_setting);
        iconByExtension.put("prf", R.drawable.icon_file_setting);
        iconByExtension.put("fnt", R.drawable.icon_file_font);
        iconByExtension.put("fon", R.drawable.icon_file_font);
        iconByExtension.put("otf", R.drawable.icon_file_font);
        // "3d" and "cad" are keys in their own right, mapped to icon_file_3d and icon_file_cad.
        iconByExtension.put("3d", R.drawable.icon_file_3d);
        iconByExtension.put("cad", R.drawable.icon_file_cad);
        iconByExtension.put("yaml", R.drawable.icon_file_txt);
        iconByExtension.put("yml", R.drawable.icon_file_txt);
        iconByExtension.put("prproj", R.drawable.icon_file_proj);
        iconByExtension.put("note", R.drawable.icon_file_leboxnote);
        iconByExtension.put("smm", R.drawable.icon_file_mindmap);
        iconByExtension.put("xmind", R.drawable.icon_file_mindmap);
    }

    /**
     * Returns the icon for a full file name. A null name or a name with no dot yields the unknown
     * icon without calling StringUtils. The extension is lowercased first, so "Report.PDF"
     * resolves through "pdf" to icon_file_pdf.
     */
    public static int getFileIcon(String name) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name}, null, changeQuickRedirect, true, 2182, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (name == null) {
            return R.drawable.icon_file_unknow;
        } else {
            if (!name.contains(".")) {
                return R.drawable.icon_file_unknow;
            }
            // This lowercasing is what lets mixed-case names match the lowercase keys.
            // getIconForExtension does no case folding of its own, so passing "PDF" to it directly
            // returns icon_file_unknow.
            return getIconForExtension(StringUtils.getExtension(name).toLowerCase());
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: the map, then
     * FileTypeUtils.is3dExtension, then the sheet, slide, doc and PSD arrays, then
     * icon_file_unknow. For example, "docx" is not a map key; if is3dExtension rejects it, it
     * misses the sheet and slide arrays and matches docExtensions, giving icon_file_word.
     */
    public static int getIconForExtension(String extension) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{extension}, null, changeQuickRedirect, true, 2183, new Class[]{String.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        } else if (iconByExtension.containsKey(extension)) {
            // Unboxing with intValue cannot meet null here, because every value put into the map
            // is an R.drawable int.
            return iconByExtension.get(extension).intValue();
        } else {
            // The 3D check runs before the office arrays, so an extension accepted by
            // is3dExtension and also listed in an array gets the 3D icon.
            if (FileTypeUtils.is3dExtension(extension)) {
                return R.drawable.icon_file_3d;
            }
            if (Arrays.asList(sheetExtensions).contains(extension)) {
                return R.drawable.icon_file_xlsx;
            }
            if (Arrays.asList(slideExtensions).contains(extension)) {
                return R.drawable.icon_file_ppt;
            }
            if (Arrays.asList(docExtensions).contains(extension)) {
                return R.drawable.icon_file_word;
            }
            if (Arrays.asList(psdExtensions).contains(extension)) {
                return R.drawable.icon_file_psd;
            }
            // Any extension no check matches ends here, including case variants such as "Docx"
            // passed in directly.
            return R.drawable.icon_file_unknow;
        }
    }
}
