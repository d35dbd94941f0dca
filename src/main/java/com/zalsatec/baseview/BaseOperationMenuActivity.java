/*
 * Hosts a menu in a FileListMenuView that slides up when the activity is created and slides down
 * before the activity finishes. onCreate sets the layout, then initMenuView finds the menu view,
 * loads both animations, starts the entrance and routes shadow clicks to onBackPressed. Callers
 * fill mDatas, for example with newMenuItem, and call displayMenu. The name, version,
 * classification and tag setters forward to the menu view, so they need onCreate to have run
 * first. Choosing an item or pressing back both go through onBackPressed, which finishes the
 * activity only when the exit animation ends.
 */
package com.zalsatec.baseview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.adapter.ItemClickListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class BaseOperationMenuActivity
  extends BaseActivity
  implements ItemClickListener
{
  public static ChangeQuickRedirect changeQuickRedirect;
  private Animation downAnimation;
  private FileListMenuView menuView;
  /**
   * Items that displayMenu hands to the menu view; it is public so they can be added before that
   * call.
   */
  public List<MenuItem> mDatas = new ArrayList();
  private Animation upAnimation;
  
  private void loadAnimations()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3120, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Both animations must be loaded before initMenuView plays upAnimation and before
    // onBackPressed uses downAnimation.
    this.downAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_to_down);
    this.upAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_to_up);
  }
  
  private void initMenuView()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3113, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    this.menuView = ((FileListMenuView)findViewById(R.id.fileListMentView));
    loadAnimations();
    this.menuView.playAnimation(this.upAnimation);
    bindShadowListener();
    this.menuView.setVisible(0);
  }
  
  private void bindShadowListener()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3121, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A shadow click is treated like back: it plays the exit animation and then finishes the
    // activity.
    this.menuView.setOnShadowListener(new AbstractFileListMenuView.ShadowListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      @Override
      public void onShadowClick()
      {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3126, new Class[0], Void.TYPE).isSupported) {
          return;
        }
        BaseOperationMenuActivity.this.onBackPressed();
      }
    });
  }
  
  public void displayMenu()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3124, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // Passes this activity as the click listener, so a chosen item arrives in onClick.
    this.menuView.showMenu(this.mDatas, this);
  }
  
  public MenuItem newMenuItem(String paramString, int paramInt1, int paramInt2)
  {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { paramString, new Integer(paramInt1), new Integer(paramInt2) }, this, changeQuickRedirect, false, 3122, new Class[] { String.class, Integer.TYPE, Integer.TYPE }, MenuItem.class);
    if (result.isSupported) {
      return (MenuItem)result.result;
    }
    // Builds an entry for mDatas, passing the three arguments to the MenuItem constructor
    // unchanged.
    return new MenuItem(paramString, paramInt1, paramInt2);
  }
  
  public void onBackPressed()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3123, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // super.onBackPressed is never called, so back does not finish the activity directly;
    // finishing waits for the exit animation to end.
    this.menuView.playAnimation(this.downAnimation);
    // Setting the listener replaces any earlier one on downAnimation, so repeated back presses
    // leave a single finishing listener.
    this.downAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public static ChangeQuickRedirect changeQuickRedirect;
      
      public void onAnimationEnd(Animation paramAnonymousAnimation)
      {
        if (PatchProxy.proxy(new Object[] { paramAnonymousAnimation }, this, changeQuickRedirect, false, 3127, new Class[] { Animation.class }, Void.TYPE).isSupported) {
          return;
        }
        BaseOperationMenuActivity.this.finish();
        // Passing 0 for both animations suppresses the window transition, since the menu has
        // already animated out.
        BaseOperationMenuActivity.this.overridePendingTransition(0, 0);
      }
      
      public void onAnimationRepeat(Animation animation) {}
      
      public void onAnimationStart(Animation animation) {}
    });
  }
  
  public void onClick(MenuItem paramMenuItem)
  {
    if (PatchProxy.proxy(new Object[] { paramMenuItem }, this, changeQuickRedirect, false, 3125, new Class[] { MenuItem.class }, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent();
    // The extra carries the chosen item's type; onBackPressed then closes the activity after the
    // exit animation.
    intent.putExtra("box_intent_pull_down_menu_type", paramMenuItem.type);
    // The result code is RESULT_CANCELED, so callers must read the menu type from the extra
    // instead of checking for RESULT_OK.
    setResult(RESULT_CANCELED, intent);
    onBackPressed();
  }
  
  public void onCreate(Bundle paramBundle)
  {
    if (PatchProxy.proxy(new Object[] { paramBundle }, this, changeQuickRedirect, false, 3112, new Class[] { Bundle.class }, Void.TYPE).isSupported) {
      return;
    }
    super.onCreate(paramBundle);
    // The layout must be set before initMenuView looks up the menu view.
    setContentView(R.layout.layout_filelist_menu_base);
    initMenuView();
  }
  
  public void setClassification(String paramString)
  {
    if (PatchProxy.proxy(new Object[] { paramString }, this, changeQuickRedirect, false, 3115, new Class[] { String.class }, Void.TYPE).isSupported) {
      return;
    }
    // Like the other setters here, it dereferences menuView, which is null until onCreate has run
    // initMenuView.
    this.menuView.setClassification(paramString);
  }
  
  public void setFileName(String paramString, int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { paramString, new Integer(paramInt) }, this, changeQuickRedirect, false, 3114, new Class[] { String.class, Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    this.menuView.setFileNameAndIconRes(paramString, paramInt);
  }
  
  public void setFileName(String paramString, Bitmap paramBitmap)
  {
    if (PatchProxy.proxy(new Object[] { paramString, paramBitmap }, this, changeQuickRedirect, false, 3117, new Class[] { String.class, Bitmap.class }, Void.TYPE).isSupported) {
      return;
    }
    // Bitmap variant of setFileName; the int variant passes an icon resource id instead.
    this.menuView.setFileNameAndBitmap(paramString, paramBitmap);
  }
  
  public void setFileVersion(Boolean paramBoolean, String paramString)
  {
    if (PatchProxy.proxy(new Object[] { paramBoolean, paramString }, this, changeQuickRedirect, false, 3116, new Class[] { Boolean.class, String.class }, Void.TYPE).isSupported) {
      return;
    }
    this.menuView.setFileVersion(paramBoolean, paramString);
  }
  
  public void setGlobalTopTagVisibility(int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 3119, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    // The argument goes to View.setVisibility, so it should be VISIBLE, INVISIBLE or GONE.
    this.menuView.getGlobalTopTag().setVisibility(paramInt);
  }
  
  public void setUserTopTagVisibility(int paramInt)
  {
    if (PatchProxy.proxy(new Object[] { new Integer(paramInt) }, this, changeQuickRedirect, false, 3118, new Class[] { Integer.TYPE }, Void.TYPE).isSupported) {
      return;
    }
    this.menuView.getUserTopTag().setVisibility(paramInt);
  }
}
