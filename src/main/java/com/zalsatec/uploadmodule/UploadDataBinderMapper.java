/*
 * Maps layout resource ids to data-binding classes for this module: one layout,
 * activity_local_file_quick_preview, is known and is bound to UploadItemBindingBaseImpl after its
 * root view's tag is checked. Unknown ids get null, meaning this mapper has no binding for them,
 * and collectDependencies names the other mappers to consult.
 */
package com.zalsatec.uploadmodule;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.zalsatec.basecontroller.LayoutDataBinderMapper;
import com.zalsatec.commonview.BindingMapper;
import com.zalsatec.uploadmodule.databinding.UploadItemBindingBaseImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class UploadDataBinderMapper extends DataBinderMapper {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * SparseIntArray.get returns 0 for an absent key, so a value above 0 is the test for a layout
    * this mapper owns, and 1 is the only type stored.
    */
   private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(1);

   static {
      LAYOUT_IDS.put(R.layout.activity_local_file_quick_preview, 1);
   }

   @Override
   public List<DataBinderMapper> collectDependencies() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8113, new Class[0], List.class);
      if (result.isSupported) {
         return (List)result.result;
      } else {
         // Capacity 3 matches the three dependency mappers added below.
         ArrayList<DataBinderMapper> list = new ArrayList<>(3);
         list.add(new DataBinderMapperImpl());
         list.add(new LayoutDataBinderMapper());
         list.add(new BindingMapper());
         return list;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{component, view, new Integer(layoutId)}, this, changeQuickRedirect, false, 8109, new Class[]{DataBindingComponent.class, View.class, Integer.TYPE}, ViewDataBinding.class);
      if (result.isSupported) {
         return (ViewDataBinding)result.result;
      } else {
         int layoutType = LAYOUT_IDS.get(layoutId);
         if (layoutType > 0) {
            // For a known layout an untagged root view throws instead of falling through to null.
            Object tag = view.getTag();
            if (tag == null) {
               throw new RuntimeException("view must have a tag");
            }

            if (layoutType == 1) {
               // Exact match on the tag string: a view tagged with any other value throws
               // IllegalArgumentException naming the tag it received.
               if ("layout/activity_local_file_quick_preview_0".equals(tag)) {
                  return new UploadItemBindingBaseImpl(component, view);
               }

               StringBuilder message = new StringBuilder();
               message.append("The tag for activity_local_file_quick_preview is invalid. Received: ");
               message.append(tag);
               throw new IllegalArgumentException(message.toString());
            }
         }

         return null;
      }
   }

   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{component, views, new Integer(layoutId)}, this, changeQuickRedirect, false, 8110, new Class[]{DataBindingComponent.class, View[].class, Integer.TYPE}, ViewDataBinding.class);
      if (result.isSupported) {
         return (ViewDataBinding)result.result;
      } else if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
         throw new RuntimeException("view must have a tag");
      } else {
         return null;
      }
   }
}
