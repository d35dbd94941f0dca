package com.zalsatec.messagemodule.controller.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.business.task.AnnouncementTask;
import com.zalsatec.messagemodule.R;
import com.zalsatec.messagemodule.controller.fragment.CommentFragment;
import com.zalsatec.messagemodule.controller.fragment.DynamicFragment;
import com.zalsatec.messagemodule.controller.fragment.MessageFragment;
import com.zalsatec.messagemodule.controller.fragment.NoticeFragment;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.message.comment.CleanCommentRequest;
import com.zalsatec.professionnetwork.request.message.dynamic.CleanDynamicRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

/**
 * 消息中心详情界面
 */
public class MessageActivity extends BaseActivity implements AnnouncementTask.AnnouncementChangedListener, View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageButton backButton;
    // 动态
    private RelativeLayout dynamicLayout;
    private TextView dynamicText;
    // 评论
    private RelativeLayout commentLayout;
    private TextView commentText;
    // 通知
    private RelativeLayout noticeLayout;
    private TextView noticeText;

    private ViewPager viewPager;
    private ImageView cleanButton;

    private ArrayList<MessageFragment> fragments;

    private AnnouncementTask announcementManager;

    private ImageView dynamicPoint;
    private ImageView commentPoint;
    private ImageView noticePoint;

    private MessageAdapter adapter;
    // 页面顺序：动态-评论-通知
    public final int MESSAGE_TYPE_DYNAMIC = 0;
    public final int MESSAGE_TYPE_COMMENT = 1;
    public final int MESSAGE_TYPE_NOTICE = 2;
    public int mCurrentMessageType = MESSAGE_TYPE_DYNAMIC;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4002, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_message);
        this.initFragments();
        this.initViews();

        this.announcementManager = new AnnouncementTask(this);
        this.announcementManager.addAnnouncementChangedListener(this);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4003, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStart();
        this.announcementManager.execute();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4004, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onStop();
        this.announcementManager.shutdown();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4005, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        announcementManager.clearAnnouncementChangedListener();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4006, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        TextView activityTitle = findViewById(R.id.activity_title);
        activityTitle.setText(R.string.text_message_message);

        this.adapter = new MessageAdapter(getSupportFragmentManager());
        this.viewPager = findViewById(R.id.content_viewpager);
        this.viewPager.setOffscreenPageLimit(3);
        this.viewPager.setAdapter(adapter);
        this.dynamicLayout = findViewById(R.id.rl_dynamic);
        this.commentLayout = findViewById(R.id.rl_tomycomment);
        this.noticeLayout = findViewById(R.id.rl_notice);
        this.dynamicText = findViewById(R.id.tv_dynamic);
        this.commentText = findViewById(R.id.tv_tomycomment);
        this.noticeText = findViewById(R.id.tv_notice);
        this.dynamicPoint = findViewById(R.id.point_dynamic);
        this.commentPoint = findViewById(R.id.point_tomycomment);
        this.noticePoint = findViewById(R.id.point_notice);
        this.cleanButton = findViewById(R.id.iv_delete);
        cleanButton.setVisibility(View.VISIBLE);

        this.backButton = findViewById(R.id.back);
        this.dynamicLayout.setOnClickListener(this);
        this.commentLayout.setOnClickListener(this);
        this.noticeLayout.setOnClickListener(this);

        this.backButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4028, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                finish();
            }
        });
        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4029, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                setCurrentMessageType(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        this.cleanButton.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4030, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (mCurrentMessageType == MESSAGE_TYPE_DYNAMIC) {// 动态
                    String msg = getResources().getString(R.string.info_clean_all_dynamic);
                    Dialogs.showInfoDialog(MessageActivity.this, R.string.ok, msg, new Dialogs.ConfirmCallback() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPositive() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4031, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            NetworkClient.execute(new CleanDynamicRequest(new CleanDynamicRequest.Callback() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onResult(int responseCode) {
                                    if (PatchProxy.proxy(new Object[]{new Integer(responseCode)}, this, changeQuickRedirect, false, 4032, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                        return;
                                    }

                                    if (responseCode == 200) {
                                        adapter.getMessageItem(MESSAGE_TYPE_DYNAMIC).resetData();
                                        dissmissCleanButton();
                                    } else {
                                        Toast.makeText(MessageActivity.this, R.string.info_clean_fail, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }));

                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                } else if (mCurrentMessageType == MESSAGE_TYPE_COMMENT) {// 评论
                    String msg = getResources().getString(R.string.info_clean_all_comment);
                    Dialogs.showInfoDialog(MessageActivity.this, R.string.ok, msg, new Dialogs.ConfirmCallback() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPositive() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4033, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            NetworkClient.execute(new CleanCommentRequest(new CleanCommentRequest.Callback() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onResult(int responseCode) {
                                    if (PatchProxy.proxy(new Object[]{new Integer(responseCode)}, this, changeQuickRedirect, false, 4034, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                        return;
                                    }

                                    if (responseCode == 200) {
                                        adapter.getMessageItem(MESSAGE_TYPE_COMMENT).resetData();
                                        dissmissCleanButton();
                                    } else {
                                        Toast.makeText(MessageActivity.this, R.string.info_clean_fail, Toast.LENGTH_SHORT).show();
                                    }

                                }
                            }));
                        }

                        @Override
                        public void onNegative() {
                        }
                    });
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4007, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        int index = 0;
        int id = v.getId();
        if (id == R.id.rl_dynamic) {
            index = MESSAGE_TYPE_DYNAMIC;
        } else if (id == R.id.rl_tomycomment) {
            index = MESSAGE_TYPE_COMMENT;
        } else if (id == R.id.rl_notice) {
            index = MESSAGE_TYPE_NOTICE;
        }

        this.viewPager.setCurrentItem(index);
    }

    private void selectCommentTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4011, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.commentLayout.setBackgroundResource(R.drawable.btn_common_collection_selected);
        this.commentText.setTextColor(this.getResources().getColor(R.color.transport_button_nor));
    }

    private void deselectCommentTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4012, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.commentLayout.setBackgroundResource(R.drawable.btn_common_collection_normal);
        this.commentText.setTextColor(this.getResources().getColor(R.color.transport_button_select));
    }

    private void selectDynamicTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4009, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.dynamicLayout.setBackgroundResource(R.drawable.btn_downlist_selected);
        this.dynamicText.setTextColor(this.getResources().getColor(R.color.transport_button_nor));
    }

    private void deselectDynamicTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4010, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.dynamicLayout.setBackgroundResource(R.drawable.btn_downlist_normal);
        this.dynamicText.setTextColor(this.getResources().getColor(R.color.transport_button_select));
    }

    private void selectNoticeTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4013, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.noticeLayout.setBackgroundResource(R.drawable.btn_uplist_selected);
        this.noticeText.setTextColor(this.getResources().getColor(R.color.transport_button_nor));
    }

    private void deselectNoticeTab() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4014, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.noticeLayout.setBackgroundResource(R.drawable.btn_uplist_normal);
        this.noticeText.setTextColor(this.getResources().getColor(R.color.transport_button_select));
    }

    private void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4015, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        fragments = new ArrayList<>();

        DynamicFragment dynamicFragment = new DynamicFragment();
        fragments.add(dynamicFragment);
        CommentFragment commentFragment = new CommentFragment();
        fragments.add(commentFragment);
        NoticeFragment noticeFragment = new NoticeFragment();
        fragments.add(noticeFragment);
    }

    private void setCurrentMessageType(int pos) {
        if (PatchProxy.proxy(new Object[]{new Integer(pos)}, this, changeQuickRedirect, false, 4008, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.mCurrentMessageType = pos;
        if (pos == MESSAGE_TYPE_DYNAMIC) {
            selectDynamicTab();
            deselectCommentTab();
            deselectNoticeTab();
        } else if (pos == MESSAGE_TYPE_COMMENT) {
            deselectDynamicTab();
            selectCommentTab();
            deselectNoticeTab();
        } else if (pos == MESSAGE_TYPE_NOTICE) {
            deselectDynamicTab();
            deselectCommentTab();
            selectNoticeTab();
            dissmissCleanButton();
        }

        this.adapter.getMessageItem(mCurrentMessageType).loadData();
    }

    public void changePointState(int recCount, int commentCount, int updateCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(recCount), new Integer(commentCount), new Integer(updateCount)}, this, changeQuickRedirect, false, 4017, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // 参数顺序：评论-通知-动态
        if (this.mCurrentMessageType == MESSAGE_TYPE_COMMENT) {
            updateNewState(commentCount, MESSAGE_TYPE_NOTICE);
            updateNewState(updateCount, MESSAGE_TYPE_DYNAMIC);
            updateNewState(0, MESSAGE_TYPE_COMMENT);
        } else if (this.mCurrentMessageType == MESSAGE_TYPE_DYNAMIC) {
            updateNewState(recCount, MESSAGE_TYPE_COMMENT);
            updateNewState(commentCount, MESSAGE_TYPE_NOTICE);
            updateNewState(0, MESSAGE_TYPE_DYNAMIC);
        } else if (this.mCurrentMessageType == MESSAGE_TYPE_NOTICE) {
            updateNewState(recCount, MESSAGE_TYPE_COMMENT);
            updateNewState(updateCount, MESSAGE_TYPE_DYNAMIC);
            updateNewState(0, MESSAGE_TYPE_NOTICE);
        }
    }

    private void updateNewState(int count, int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(count), new Integer(type)}, this, changeQuickRedirect, false, 4018, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (type == MESSAGE_TYPE_COMMENT) {
            if (count > 0) {
                showNewCommentState();
            } else {
                dissmissNewCommentState();
            }
        } else if (type == MESSAGE_TYPE_DYNAMIC) {
            if (count > 0) {
                showNewDynamicState();
            } else {
                dissmissNewDynamicState();
            }
        } else if (type == MESSAGE_TYPE_NOTICE) {
            if (count > 0) {
                showNewNoticeState();
            } else {
                dissmissNoticeState();
            }
        }
    }

    public void showNewDynamicState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4019, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.dynamicPoint.setVisibility(View.VISIBLE);
    }

    public void dissmissNewDynamicState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4020, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.dynamicPoint.setVisibility(View.GONE);
    }

    public void showNewCommentState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4021, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.commentPoint.setVisibility(View.VISIBLE);
    }

    public void dissmissNewCommentState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4022, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.commentPoint.setVisibility(View.GONE);
    }

    public void showNewNoticeState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4023, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.noticePoint.setVisibility(View.VISIBLE);
    }

    public void dissmissNoticeState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4024, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.noticePoint.setVisibility(View.GONE);
    }

    public void showCleanButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4025, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.cleanButton.setVisibility(View.VISIBLE);
    }

    public void dissmissCleanButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4026, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.cleanButton.setVisibility(View.GONE);
    }

    @Override
    public void onAnnouncementInfoChange(Bundle message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 4016, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        int comment = message.getInt("comment");
        int notice = message.getInt("notice");
        int dynamic = message.getInt("dynamic");
        changePointState(comment, notice, dynamic);
    }

    class MessageAdapter extends FragmentPagerAdapter {

        public static ChangeQuickRedirect changeQuickRedirect;

        public MessageAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                    false, 4035, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 4037, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return this.getMessageItem(position);
        }

        public MessageFragment getMessageItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect,
                    false, 4036, new Class[]{Integer.TYPE}, MessageFragment.class);
            if (result.isSupported) {
                return (MessageFragment) result.result;
            }
            return fragments.get(position);
        }
    }
}
