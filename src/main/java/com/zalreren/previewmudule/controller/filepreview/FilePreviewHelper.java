/*
 * Static helpers that decide whether a FileEntity can be previewed, pick the string resource for
 * the message shown when it can't, copy the entity into an EditDataRecord, and check whether a
 * local copy still matches it by hash. Every method first hands its arguments to PatchProxy with
 * changeQuickRedirect, and when the result reports isSupported that result is returned and the
 * body is skipped. isPreviewable is the looser test and looks only at the extension, while
 * isPreviewSupported also weighs the preview and download rights.
 */
package com.zalreren.previewmudule.controller.filepreview;

import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.GroupEntity;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;

import java.io.File;

/**
 * @description 文件预览帮助类
 */
public class FilePreviewHelper {
    /**
     * Passed to every PatchProxy.proxy call in this class; PatchProxy uses it to decide whether to
     * return a replacement result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the tail of str starting at index from, or an empty string when from is at or past
     * the end; for example ("report.pdf", 7) gives "pdf" and ("abc", 3) gives "".
     */
    public static String substringFrom(String str,int from){
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{str,new Integer(from)},null,changeQuickRedirect,true,10207,new Class[]{String.class,Integer.TYPE},String.class);
        if(patchProxyResult.isSupported){
            return(String)patchProxyResult.result;
        }else{
            if(str.length()>from){
                return str.substring(from);
            }
            return "";
        }
    }

    /**
     * True when the path is an online-preview type or has a supported extension, with no
     * permission check at all.
     */
    public static boolean isPreviewable(FileEntity fileEntity){
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{fileEntity},null,changeQuickRedirect,true,10205,new Class[]{FileEntity.class},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return((Boolean)patchProxyResult.result).booleanValue();
        }else{
            return FileTypeUtils.isONlinePreviewFile(fileEntity.path)||FileTypeUtils.isSupportedExtension(fileEntity.path);
        }
    }

    /**
     * Builds a new EditDataRecord carrying the entity's path, path type, parent, source, prefix id
     * and hash; the copied hash is what isCacheValid later compares against.
     */
    public static EditDataRecord toFileInfo(FileEntity fileEntity){
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{fileEntity},null,changeQuickRedirect,true,10206,new Class[]{FileEntity.class},EditDataRecord.class);
        if(patchProxyResult.isSupported){
            return(EditDataRecord)patchProxyResult.result;
        }else{
            EditDataRecord fileInfo=new EditDataRecord();
            fileInfo.path=fileEntity.path;
            String pathType=fileEntity.pathType;
            fileInfo.pathType=pathType;
            fileInfo.parentUrl=fileEntity.parent;
            fileInfo.from=fileEntity.from;
            fileInfo.prefixNeid=fileEntity.prefix_neid;
            fileInfo.hash=fileEntity.hash;
            // note is filled from nsid only for group paths; for any other path type it keeps the
            // value a new EditDataRecord starts with.
            if(pathType.equals(GroupEntity.PATH_TYPE_GROUP)){
                fileInfo.note=fileEntity.nsid;
            }
            return fileInfo;
        }
    }

    /**
     * Picks the string resource that explains why a file isn't previewed: with preview and
     * download rights it is no_preivew_only_preview, with preview but no download it is
     * no_owa_preivew, and without preview it is no_permission_preivew.
     */
    public static int getPreviewMessageId(FileEntity fileEntity){
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{fileEntity},null,changeQuickRedirect,true,10209,new Class[]{FileEntity.class},Integer.TYPE);
        if(patchProxyResult.isSupported){
            return(Integer)patchProxyResult.result;
        }else{
            if(fileEntity.canPreview()){
                int i=R.string.no_owa_preivew;
                if(fileEntity.canDownload()){
                    i=R.string.no_preivew_only_preview;
                }
                return i;
            }
            return R.string.no_permission_preivew;
        }
    }

    /**
     * A cached file counts as valid only if it exists, its record exists, the record's hash equals
     * the entity's hash, and the file's computed hash equals the record's hash. The || chain runs
     * left to right and stops at the first failure, so computeFileHash runs only after all the
     * cheaper checks pass.
     */
    public static boolean isCacheValid(FileEntity fileEntity,EditDataRecord editDataRecord,File file){
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{fileEntity,editDataRecord,file},null,changeQuickRedirect,true,10208,new Class[]{FileEntity.class,EditDataRecord.class,File.class},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return((Boolean)patchProxyResult.result).booleanValue();
        }else{
            if(file==null||!file.exists()||editDataRecord==null||!editDataRecord.exists()||!fileEntity.hash.equals(editDataRecord.hash)||!editDataRecord.hash.equals(FileHashUtils.computeFileHash(file))){
                return false;
            }
            return true;
        }
    }

    /**
     * Online-preview types depend only on canPreview. For other files, a supported extension
     * without download rights is allowed only if it is media (with mediaPreviewEnabled), PDF (with
     * pdfPreviewEnabled), text or CAD, and canPreview is true. For example, a PDF that may be
     * previewed but not downloaded gives false while pdfPreviewEnabled is off. Any file with
     * download rights, or with an unsupported extension, gives true.
     */
    public static boolean isPreviewSupported(FileEntity fileEntity){
        PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{fileEntity},null,changeQuickRedirect,true,10210,new Class[]{FileEntity.class},Boolean.TYPE);
        if(patchProxyResult.isSupported){
            return((Boolean)patchProxyResult.result).booleanValue();
        }else if(FileTypeUtils.isONlinePreviewFile(fileEntity.path)){
            return fileEntity.canPreview();
        }else{
            // Each of the four checks below can only set isSupport to true, so one match is enough
            // and their order doesn't change the result.
            boolean isSupport=false;
            if(FileTypeUtils.isSupportedExtension(fileEntity.path)&&!fileEntity.canDownload()){
                if(AppConstants.mediaPreviewEnabled&&FileTypeUtils.isMediaExtension(fileEntity.path)&&fileEntity.canPreview()){
                    isSupport=true;
                }
                if(AppConstants.pdfPreviewEnabled&&FileTypeUtils.isPDFExtension(fileEntity.path)&&fileEntity.canPreview()){
                    isSupport=true;
                }
                if(FileTypeUtils.isTxtExtension(fileEntity.path)&&fileEntity.canPreview()){
                    isSupport=true;
                }
                if(FileTypeUtils.isCadExtension(fileEntity.path)&&fileEntity.canPreview()){
                    isSupport=true;
                }
            }else{
                // not limited to preview-only access
                isSupport=true;
            }
            return isSupport;
        }
    }

}
