// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview.TimePickerDialog): a bottom
// DialogFragment with a title, cancel and sure buttons in the theme colour and a year wheel and a
// month wheel bounded by the min and max times; sure reports the first day of the picked month.
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

public class TimePickerDialog extends DialogFragment {
    /**
     * The type set through setType is stored but never read: this stub always shows one year wheel
     * and one month wheel, unlike the jzxiang library, whose Type picks which wheels the dialog
     * shows.
     */
    private Type mType = Type.YEAR_MONTH;
    private int mThemeColor = 0xFFE60012;
    private String mTitle = "", mCancel = "Cancel", mSure = "Sure", mYearText = "", mMonthText = "";
    private boolean mCyclic = true;
    private long mMin, mMax = Long.MAX_VALUE;
    private OnDateSetListener mCallBack;
    private NumberPicker mYear, mMonth;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(getContext());
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(mThemeColor);
        bar.addView(button(mCancel, v -> dismiss()));
        TextView title = new TextView(getContext());
        title.setText(mTitle);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(mSure, v -> {
            if (mCallBack != null) mCallBack.onDateSet(this, selected());
            dismiss();
        }));
        root.addView(bar);

        Calendar min = Calendar.getInstance(), max = Calendar.getInstance(), now = Calendar.getInstance();
        min.setTimeInMillis(mMin);
        max.setTimeInMillis(mMax == Long.MAX_VALUE ? System.currentTimeMillis() : mMax);
        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        mYear = new NumberPicker(getContext());
        mYear.setMinValue(min.get(Calendar.YEAR));
        mYear.setMaxValue(max.get(Calendar.YEAR));
        mYear.setValue(Math.max(mYear.getMinValue(), Math.min(mYear.getMaxValue(), now.get(Calendar.YEAR))));
        mYear.setWrapSelectorWheel(mCyclic);
        mMonth = new NumberPicker(getContext());
        mMonth.setWrapSelectorWheel(mCyclic);
        mYear.setOnValueChangedListener((p, o, n) -> boundMonths(min, max));
        boundMonths(min, max);
        mMonth.setValue(Math.max(mMonth.getMinValue(), Math.min(mMonth.getMaxValue(), now.get(Calendar.MONTH) + 1)));
        wheels.addView(mYear);
        wheels.addView(label(mYearText));
        wheels.addView(mMonth);
        wheels.addView(label(mMonthText));
        root.addView(wheels);
        return root;
    }

    private void boundMonths(Calendar min, Calendar max) {
        int year = mYear.getValue();
        mMonth.setMinValue(year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1);
        mMonth.setMaxValue(year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12);
    }

    private long selected() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        return c.getTimeInMillis();
    }

    private TextView button(String text, View.OnClickListener listener) {
        TextView tv = label(text);
        tv.setTextColor(Color.WHITE);
        int pad = Math.round(getResources().getDisplayMetrics().density * 14);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }

    private TextView label(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        return tv;
    }

    public static class Builder {
        private final TimePickerDialog mDialog = new TimePickerDialog();

        public Builder setType(Type type) { mDialog.mType = type; return this; }
        public Builder setThemeColor(int color) { mDialog.mThemeColor = color; return this; }
        public Builder setTitleStringId(String title) { mDialog.mTitle = title; return this; }
        public Builder setCallBack(OnDateSetListener callBack) { mDialog.mCallBack = callBack; return this; }
        public Builder setMinMillseconds(long millseconds) { mDialog.mMin = millseconds; return this; }
        public Builder setMaxMillseconds(long millseconds) { mDialog.mMax = millseconds; return this; }
        public Builder setCyclic(boolean cyclic) { mDialog.mCyclic = cyclic; return this; }
        public Builder setYearText(String text) { mDialog.mYearText = text; return this; }
        public Builder setMonthText(String text) { mDialog.mMonthText = text; return this; }
        public Builder setCancelStringId(String text) { mDialog.mCancel = text; return this; }
        public Builder setSureStringId(String text) { mDialog.mSure = text; return this; }

        public TimePickerDialog build() {
            return mDialog;
        }
    }
}
