/*
 * A serializable record of one user who can be mentioned: the id, avatar text and colour, display
 * name and account.
 */
package com.zalsatec.baselibrary.model.comment;

import java.io.Serializable;

public class Contact implements Serializable {

    /**
     * Kept fixed so that stored or passed copies still deserialize after compatible field changes.
     */
    private static final long serialVersionUID = 5858267167040255962L;
    /**
     * user_id
     */
    public int mUserId;
    /**
     * mImageText 用户头像
     */
    public String mImageText;
    /**
     * mImageColor 用户头像颜色
     */
    public int mImageColor;
    /**
     * mName 用户名
     */
    public String mName;
    /**
     * mEmail 用户账号
     */
    public String mEmail;
}
