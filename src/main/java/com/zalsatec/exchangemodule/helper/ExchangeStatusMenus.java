package com.zalsatec.exchangemodule.helper;

import com.zalsatec.baselibrary.model.exchange.ExchangeContent;
import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.exchangemodule.R;

/**
 * What the menu of one exchange record shows for the record.
 */
public class ExchangeStatusMenus {
    private static final ExchangeStatusMenus INSTANCE = new ExchangeStatusMenus();

    public static ExchangeStatusMenus getInstance() {
        return INSTANCE;
    }

    /** The icon of the exchanged item: the folder icon for a folder, else the icon of its file type. */
    public int getIconResId(ExchangeRecord record) {
        ExchangeContent content = record.getExchangeContent();
        if (content == null) {
            return FileIcons.getFileIcon(null);
        }
        if (content.getDir()) {
            return R.drawable.img_folder;
        }
        return FileIcons.getFileIcon(content.getPath());
    }
}
