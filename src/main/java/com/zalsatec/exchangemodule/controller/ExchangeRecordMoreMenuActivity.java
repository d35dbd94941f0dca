/*
 * Builds the action menu for one exchange record and reports the picked action to the caller.
 * onCreate reads the record from the intent and sets the header from its path's file name and an
 * icon from ExchangeStatusMenus. It then adds at most one retry or transfer item, chosen from
 * type, status, send namespace and else-status, always appends delete last, and calls displayMenu.
 * A tap returns the item's type as a result extra and closes.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Intent;
import android.os.Bundle;

import com.zalsatec.exchangemodule.R;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.BaseOperationMenuActivity;
import com.zalsatec.exchangemodule.helper.ExchangeStatusMenus;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExchangeRecordMoreMenuActivity extends BaseOperationMenuActivity {
    private ExchangeRecord exchangeRecord;
    /**
     * While this is null, both methods' opening PatchProxy guards fall through to the normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5519, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The intent must carry an ExchangeRecord under this key, since every later line
        // dereferences it.
        exchangeRecord= (ExchangeRecord) getIntent().getSerializableExtra("box_intent_pull_down_menu_data");
        setFileName(StringUtils.getFileName(exchangeRecord.getExchangeContent().getPath()), ExchangeStatusMenus.getInstance().getIconResId(exchangeRecord));
        //出现失败状态时
        if(exchangeRecord.getType()==0&&exchangeRecord.getStatus()==4){ //type为0代表是发送记录，status为4代表是失败状态
            // Retry uses type code 100250 in every branch that adds it, so the caller receives the
            // same code for each.
            MenuItem retryItem=newMenuItem(getResources().getString(R.string.define_privilege_retry),  R.drawable.bottom_retry_img, 100250);
            mDatas.add(retryItem);

        }
        //接收记录界面的菜单
        if(exchangeRecord.getType()==1){ //1 表示接收记录中的菜单
            //等待对方转存到标准云
            if(exchangeRecord.getStatus()==0){
                // Both branches that add transfer use 100260.
                MenuItem transferItem=newMenuItem(getResources().getString(R.string.define_privilege_transfer),  R.drawable.icon_file_list_move, 100260);
                mDatas.add(transferItem);
            }
            //转存失败的情况
            if(exchangeRecord.getStatus()==4){
                MenuItem retryItem=newMenuItem(getResources().getString(R.string.define_privilege_retry),  R.drawable.bottom_retry_img, 100250);
                mDatas.add(retryItem);
            }
            //转存完成的情况
            if(exchangeRecord.getStatus()==1){
                //判断是否是精英版用户接收的，且不是转存失败的，则响应重新转存
                if(exchangeRecord.getSendNamespace()==1&&exchangeRecord.getElseStatus()!=10){
                    MenuItem transferItem=newMenuItem(getResources().getString(R.string.define_privilege_transfer), R.drawable.icon_file_list_move, 100260);
                    mDatas.add(transferItem);
                }
                //标准版用户接收文件，转存失败
                if(exchangeRecord.getElseStatus()==10){
                    MenuItem retryItem=newMenuItem(getResources().getString(R.string.define_privilege_retry),  R.drawable.bottom_retry_img, 100250);
                    mDatas.add(retryItem);
                }
            }
        }
        // Delete (500110) is added for every record and after any other item, so it always sits
        // last.
        MenuItem deleteItem = newMenuItem(getResources().getString(R.string.define_privilege_delete), R.drawable.icon_file_list_delete, 500110);
        mDatas.add(deleteItem);

        displayMenu();
    }

    @Override
    public void onClick(MenuItem data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5520, new Class[]{MenuItem.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("box_intent_pull_down_menu_type", data.type);
        // The result must be set before the exit for the chosen type to go back. The code is
        // RESULT_CANCELED even though an item was chosen, so the choice lives only in the extra.
        setResult(RESULT_CANCELED, intent);
        onBackPressed();
    }

}
