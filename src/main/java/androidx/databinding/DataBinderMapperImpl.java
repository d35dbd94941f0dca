package androidx.databinding;

/**
 * The app's root binding mapper, as the data binding compiler generates it: the app module's
 * mapper and each feature module's mapper, named by class so that a module not in the build is
 * skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addDynamicFeature("com.valdenex.filez.DataBinderMapperImpl");
        addDynamicFeature("com.zalsatec.approvalmodule.ApprovalDataBinderMapper");
        addDynamicFeature("com.zalsatec.basecontroller.LayoutDataBinderMapper");
        addDynamicFeature("com.zalsatec.commonview.BindingMapper");
        addDynamicFeature("com.zalsatec.fileselectormodule.FileSelectorDataBinderMapper");
        addDynamicFeature("com.zalsatec.mixsharemodule.MixShareDataBinder");
        addDynamicFeature("com.zalsatec.powermodule.PowerDataBinderMapper");
        addDynamicFeature("com.zalsatec.searchmodule.SearchDataBinderMapper");
        addDynamicFeature("com.zalsatec.uploadmodule.UploadDataBinderMapper");
    }
}
