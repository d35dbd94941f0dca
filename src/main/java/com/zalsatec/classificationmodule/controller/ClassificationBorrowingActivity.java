/*
 * Collects a request to borrow rights on one file passed in through the launching intent: preview
 * and/or download, a typed reason and a deadline date and time. It then submits the request
 * through ApprovalHelper. onCreate reads the file, binds the views, wires the listeners and fills
 * in a default deadline, and the later steps rely on that order. The checkbox state lives both in
 * the widgets and in the previewChecked and downloadChecked fields, and the handlers keep download
 * from being on without preview. The deadline is held in selectedDate, with text copies in
 * dateValue and timeValue, and setDate and setTime pull a time on today's date up to the current
 * minute. The apply button validates the input, then checks approval rules and then creates the
 * approval, closing the screen on success; most methods first return early when PatchProxy reports
 * the call as supported.
 */
package com.zalsatec.classificationmodule.controller;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseview.LimitNumEditText;
import com.zalsatec.classificationmodule.R;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.helper.KeyboardUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Expects the launching intent to carry a FileEntity under the classification file key, because
 * both approval steps read file.pathType.
 */
public class ClassificationBorrowingActivity extends BaseActivity {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class. When the returned result
     * reports the call as supported, the method returns at once, or returns the proxied result,
     * without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    
    private TitleBar titleBar;
    private LimitNumEditText infoEditText;
    private Button applyButton;
    /**
     * The single file the request concerns, read from the intent extra; each approval call wraps
     * it in a one-element list.
     */
    private FileEntity file;
    
    private CheckBox previewCheckBox;
    private CheckBox downloadCheckBox;
    private LinearLayout previewOptionLayout;
    private LinearLayout downloadOptionLayout;

    
    private TextView dateText;
    private TextView timeText;

    
    /**
     * Mirrors of the two checkboxes. The apply handler and getRequestedRights read these fields
     * rather than the widgets, so every handler that changes a box also updates its field.
     */
    private boolean previewChecked = false;
    private boolean downloadChecked = false;
    /**
     * Display strings for the deadline in year-MM-dd and HH:mm form. setDate parses timeValue back
     * by splitting on the colon, so it must keep exactly two numeric parts.
     */
    private String dateValue = "";
    private String timeValue = "";
    
    /**
     * Latest text of the info field. It is null until the first change, and TextUtils.isEmpty
     * treats null as empty, so the apply check rejects it.
     */
    private String reason;

    /**
     * The deadline whose epoch milliseconds are submitted. initDefaultDateTime sets it during
     * onCreate, setDate replaces it and setTime adjusts it in place.
     */
    private Calendar selectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3530, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_borrowing);
        // Order matters here: bindListeners needs the views found by onBindView, and
        // initDefaultDateTime writes into dateText and timeText, which are non-null only after
        // binding.
        onQueryParams();
        onBindView();
        bindListeners();
        initDefaultDateTime();
    }

    private void onQueryParams() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cast straight from the serializable extra; when the extra is absent, file stays null.
        file = (FileEntity) getIntent().getSerializableExtra("box_intent_classification_file");
    }

    private void onBindView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3532, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleBar = findViewById(R.id.title_bar);
        infoEditText = findViewById(R.id.et_info);
        applyButton = findViewById(R.id.btn_apply);
        previewCheckBox = findViewById(R.id.cb_preview);
        downloadCheckBox = findViewById(R.id.cb_download);
        previewOptionLayout = findViewById(R.id.ll_preview_option);
        downloadOptionLayout = findViewById(R.id.ll_download_option);
        dateText = findViewById(R.id.tv_date);
        timeText = findViewById(R.id.tv_time);
    }

    private void bindListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3533, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3552, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        
        // Copies every edit into reason, so the apply handler checks the current text without
        // reading the view.
        infoEditText.setOnTextChangeListener(new LimitNumEditText.TextChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onTextChange(String text) {
                if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 3559, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                reason = text;
            }
        });
        
        previewOptionLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3560, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput();
                
                // Preview cannot be switched off while download is on, so a row click with both
                // set is ignored.
                if (previewChecked && downloadChecked) {
                    return;
                }
                previewChecked = !previewChecked;
                previewCheckBox.setChecked(previewChecked);
            }
        });
        
        downloadOptionLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3561, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput();
                // CompoundButton.setChecked fires the downloadCheckBox listener when the state
                // changes. That listener stores the same value and turns preview on along with
                // download, so this row and the box itself end in the same state.
                downloadChecked = !downloadChecked;
                downloadCheckBox.setChecked(downloadChecked);
                if (downloadChecked && !previewChecked) {
                    previewChecked = true;
                    previewCheckBox.setChecked(true);
                }
            }
        });
        
        previewCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3562, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput();
                // Unchecking preview while download is on is undone by checking the box again.
                // That setChecked call re-enters this listener with isChecked true, which then
                // takes the else branch and stores true.
                if (!isChecked && downloadChecked) {
                    previewCheckBox.setChecked(true);
                } else {
                    previewChecked = isChecked;
                }
            }
        });
        downloadCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3563, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput();
                // Reached both by tapping the box and through setChecked from the download row.
                // Turning download on also switches preview on, in both the field and the widget.
                downloadChecked = isChecked;
                if (downloadChecked && !previewChecked) {
                    previewChecked = true;
                    previewCheckBox.setChecked(true);
                }
            }
        });
        
        dateText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3564, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput();
                showDatePicker();
            }
        });
        
        timeText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3565, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput();
                showTimePicker();
            }
        });
        
        applyButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3566, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hideSoftInput();
                // Validation runs in order: at least one right, then a non-empty reason. Both
                // failures show the same required-field toast and stop before any request is sent.
                if (!previewChecked && !downloadChecked) {
                    ContextBase.getInstance().showToastShort(R.string.classification_required_field);
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    ContextBase.getInstance().showToastShort(R.string.classification_required_field);
                    return;
                }
                checkApprovalRules();
            }
        });
    }

    private void hideSoftInput() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3534, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Focus leaves the edit field before the keyboard is hidden. Every option, picker and
        // apply handler calls this first, so a tap elsewhere closes the keyboard.
        infoEditText.clearFocus();
        KeyboardUtils.hideKeyboard(infoEditText);
    }

    private void checkApprovalRules() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3535, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The progress indicator stays up across both requests. It is dismissed on this step's
        // failure paths or by the callbacks in submitBorrowingApproval.
        showProgress();
        final List<FileEntity> files = new ArrayList<>();
        files.add(file);
        // Path type "ent" maps to 0, and any other value, including null, maps to 1. submitBorrowingApproval
        // uses the same mapping.
        final int fileType = !TextUtils.equals(file.pathType, "ent") ? 1 : 0;
        ApprovalHelper.getInstance().queryApprovalResources(files, 1024, fileType, new ApprovalHelper.ApprovalCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject json) {
                if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 3553, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A successful call with a null JSON result still counts as invalid rules and
                // stops the flow. Any non-null object lets the request go on to submission.
                if (json != null) {
                    submitBorrowingApproval();
                } else {
                    dismissProgress();
                    ContextBase.getInstance().showToastShort(R.string.approval_rules_invalid);
                }
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3554, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The error text from the helper is shown as is, and the screen stays open with
                // its inputs.
                ContextBase.getInstance().showToastShort(msg);
                dismissProgress();
            }
        });
    }

    private void submitBorrowingApproval() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3536, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final List<FileEntity> files = new ArrayList<>();
        files.add(file);
        final int fileType = !TextUtils.equals(file.pathType, "ent") ? 1 : 0;
        // The rights mask comes from the two checkbox fields at submit time. For example, preview
        // alone gives 1.
        final int applyType = getRequestedRights();
        // The value is the epoch milliseconds of the chosen deadline instant. selectedDate is
        // non-null here because initDefaultDateTime sets it during onCreate.
        final long durationInMillis = selectedDate.getTimeInMillis();
        ApprovalHelper.getInstance().createApprovalWithDuration(files, applyType, fileType, 1, reason, durationInMillis, new ApprovalHelper.ApprovalCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject json) {
                if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 3555, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On success the toast is shown, progress is dismissed and the screen closes. On
                // error it stays open so the user can retry with the same inputs.
                ContextBase.getInstance().showToastShort(R.string.apply_commit);
                dismissProgress();
                finish();
            }

            @Override
            public void onError(String msg) {
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 3556, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                dismissProgress();
                ContextBase.getInstance().showToastShort(msg);
            }
        });
    }

    // Requested rights as a mask: 1 for preview, 4 for download
    private int getRequestedRights() {
        // role starts at 0, so adding 4 sets the same bit as or-ing it. Preview alone gives 1, and
        // preview with download gives 1 + 4 = 5.
        int role = 0;
        if (previewChecked) {
            role |= 1;
        }
        if (downloadChecked) {
            role += 4;
        }
        return role;
    }

    private void initDefaultDateTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3544, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The default deadline is three days from now at the current hour and minute. Seconds and
        // milliseconds are zeroed, so the submitted instant falls on a whole minute.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 3);
        
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        selectedDate = cal;
        
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        
        // Calendar.MONTH is zero-based, hence month + 1. For example, month index 2 and day 5 end
        // the string in -03-05, and %02d pads hours and minutes the same way.
        dateValue = String.format("%d-%02d-%02d", year, month + 1, day);
        timeValue = String.format("%02d:%02d", hour, minute);
        refreshDateText();
        refreshTimeText();
    }

    /**
     * Two calendars fall on the same day when YEAR and DAY_OF_YEAR match against a fresh Calendar
     * in the default time zone; hour and minute are ignored.
     */
    private boolean isToday(Calendar calendar) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{calendar}, this, changeQuickRedirect, false, 3538, new Class[]{Calendar.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Calendar today = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    private void showDatePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        Calendar today = Calendar.getInstance();
        int todayYear = today.get(Calendar.YEAR);
        int todayMonth = today.get(Calendar.MONTH);
        int todayDay = today.get(Calendar.DAY_OF_MONTH);
        
        int selectedYear, selectedMonth, selectedDay;
        // The dialog opens on the current deadline. The fallback of three days ahead matches
        // initDefaultDateTime's default for the case where selectedDate is null.
        if (selectedDate != null) {
            selectedYear = selectedDate.get(Calendar.YEAR);
            selectedMonth = selectedDate.get(Calendar.MONTH);
            selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        } else {
            today.add(Calendar.DAY_OF_MONTH, 3);
            selectedYear = today.get(Calendar.YEAR);
            selectedMonth = today.get(Calendar.MONTH);
            selectedDay = today.get(Calendar.DAY_OF_MONTH);
        }
        
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
            new DatePickerDialog.OnDateSetListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this, changeQuickRedirect, false, 3558, new Class[]{DatePicker.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    setDate(year, month, dayOfMonth);
                }
            },
            selectedYear, selectedMonth, selectedDay);
        
        // A minimum of the current instant disables every earlier day in the calendar, so setDate
        // only receives today or a later day.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * A TimePickerDialog that, when restrictToNow is set, snaps the spinners back to the hour and
     * minute captured at construction whenever the user scrolls to an earlier time. Without the
     * flag it behaves like the base dialog.
     */
    public static class LimitedTimePickerDialog extends TimePickerDialog {
        public static ChangeQuickRedirect changeQuickRedirect;
        private boolean restrictToNow;
        private int nowHour;
        private int nowMinute;

        public LimitedTimePickerDialog(Context context, OnTimeSetListener listener, int hourOfDay, int minute, boolean is24HourView, boolean restrictToNow) {
            super(context, listener, hourOfDay, minute, is24HourView);
            this.restrictToNow = restrictToNow;
            if (restrictToNow) {
                Calendar now = Calendar.getInstance();
                // The current time is captured once. If the dialog stays open past that minute,
                // the bound it enforces is the older one, and setTime clamps again when the user
                // confirms.
                this.nowHour = now.get(Calendar.HOUR_OF_DAY);
                this.nowMinute = now.get(Calendar.MINUTE);
            }
        }

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            if (PatchProxy.proxy(new Object[]{view, new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, 3567, new Class[]{TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // For example, with the bound at 14:30, scrolling to 14:10 or 13:45 resets the
            // spinners to 14:30 and skips the superclass handler, while 14:30 or later passes
            // through.
            if (restrictToNow && (hourOfDay < nowHour || (hourOfDay == nowHour && minute < nowMinute))) {
                view.setCurrentHour(nowHour);
                view.setCurrentMinute(nowMinute);
                return;
            }
            super.onTimeChanged(view, hourOfDay, minute);
        }
    }

    private void showTimePicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3537, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        
        Calendar nowCal = Calendar.getInstance();
        int currentHour = nowCal.get(Calendar.HOUR_OF_DAY);
        int currentMinute = nowCal.get(Calendar.MINUTE);
        // The picker starts from the stored deadline time, or from now when no deadline exists.
        if (selectedDate != null) {
            currentHour = selectedDate.get(Calendar.HOUR_OF_DAY);
            currentMinute = selectedDate.get(Calendar.MINUTE);
        }
        int initHour = currentHour;
        int initMinute = currentMinute;
        // Only a deadline on today needs its opening time raised to now. For example, a stored
        // 09:00 with the time now 14:30 opens at 14:30, while a later day opens at the stored
        // 09:00.
        if (selectedDate != null && isToday(selectedDate)) {
            Calendar todayCal = Calendar.getInstance();
            int nowHour = todayCal.get(Calendar.HOUR_OF_DAY);
            int nowMinute = todayCal.get(Calendar.MINUTE);
            if (currentHour < nowHour || (currentHour == nowHour && currentMinute < nowMinute)) {
                initHour = nowHour;
                initMinute = nowMinute;
            }
        }

        // The restrictToNow argument uses the same today test as above, so the spinner bound and
        // the opening time agree.
        TimePickerDialog timePickerDialog = new LimitedTimePickerDialog(this,
            new TimePickerDialog.OnTimeSetListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    if (PatchProxy.proxy(new Object[]{view, new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, 3557, new Class[]{TimePicker.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    setTime(hourOfDay, minute);
                }
            },
            initHour, initMinute, true,
            selectedDate != null && isToday(selectedDate));

        timePickerDialog.show();
    }

    private void setTime(int hourOfDay, int minute) {
        if (PatchProxy.proxy(new Object[]{new Integer(hourOfDay), new Integer(minute)}, this, changeQuickRedirect, false, 3539, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        
        // The dialog only bounds spinner movement, so the time is clamped again on confirm. An
        // earlier time chosen for today becomes the current hour and minute.
        if (selectedDate != null && isToday(selectedDate)) {
            Calendar nowCal = Calendar.getInstance();
            int nowHour = nowCal.get(Calendar.HOUR_OF_DAY);
            int nowMinute = nowCal.get(Calendar.MINUTE);
            if (hourOfDay < nowHour || (hourOfDay == nowHour && minute < nowMinute)) {
                hourOfDay = nowHour;
                minute = nowMinute;
            }
        }
        
        // The text is always updated, but only selectedDate feeds the submitted deadline, and it
        // is changed only when non-null.
        timeValue = String.format("%02d:%02d", hourOfDay, minute);
        refreshTimeText();
        if (selectedDate != null) {
            selectedDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
            selectedDate.set(Calendar.MINUTE, minute);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);
        }
    }

    private void setDate(int year, int month, int day) {
        if (PatchProxy.proxy(new Object[]{new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, false, 3542, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        
        // A fresh Calendar starts at the current instant, and set(year, month, day) changes only
        // the date. The hour, minute and seconds therefore come from now until the stored time is
        // applied below.
        selectedDate = Calendar.getInstance();
        selectedDate.set(year, month, day);
        
        // Applies the previously chosen time to the new day, which would otherwise be lost when
        // selectedDate is replaced. A timeValue that does not split into two parts leaves the
        // current clock time in place.
        if (!TextUtils.isEmpty(timeValue)) {
            String[] timeParts = timeValue.split(":");
            if (timeParts.length == 2) {
                int hour = Integer.parseInt(timeParts[0]);
                int minute = Integer.parseInt(timeParts[1]);
                selectedDate.set(Calendar.HOUR_OF_DAY, hour);
                selectedDate.set(Calendar.MINUTE, minute);
                selectedDate.set(Calendar.SECOND, 0);
                selectedDate.set(Calendar.MILLISECOND, 0);
                
                
                // Moving the day back to today can leave the kept time in the past. For example, a
                // kept 09:15 with the time now 14:30 becomes 14:30 in both timeValue and
                // selectedDate.
                if (isToday(selectedDate)) {
                    Calendar nowCal = Calendar.getInstance();
                    int nowHour = nowCal.get(Calendar.HOUR_OF_DAY);
                    int nowMinute = nowCal.get(Calendar.MINUTE);
                    
                    if (hour < nowHour || (hour == nowHour && minute < nowMinute)) {
                        timeValue = String.format("%02d:%02d", nowHour, nowMinute);
                        selectedDate.set(Calendar.HOUR_OF_DAY, nowHour);
                        selectedDate.set(Calendar.MINUTE, nowMinute);
                        refreshTimeText();
                    }
                }
            }
        }
        
        // The date text is rebuilt from the picker's arguments, not from selectedDate, using the
        // same zero-based month rule as initDefaultDateTime.
        dateValue = String.format("%d-%02d-%02d", year, month + 1, day);
        refreshDateText();
    }

    private void refreshDateText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // An empty value or an unbound view leaves whatever the view already shows.
        if (dateText != null && !TextUtils.isEmpty(dateValue)) {
            dateText.setText(dateValue);
        }
    }

    private void refreshTimeText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same guard as refreshDateText; setTime and setDate call this after every change to
        // timeValue.
        if (timeText != null && !TextUtils.isEmpty(timeValue)) {
            timeText.setText(timeValue);
        }
    }
}
