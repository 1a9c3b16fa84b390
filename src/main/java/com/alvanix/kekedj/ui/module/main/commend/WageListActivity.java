/*
 * Screen that lists wage records for one chosen month. At start the label shows the current year
 * and month. Tapping the label opens a year-month picker limited to the past 365 days, and each
 * confirmed pick updates the label and requests that month's records. Results fill a two-column
 * grid. An empty or null list, or a failed request, hides the grid and shows the no-data panel.
 */
package com.alvanix.kekedj.ui.module.main.commend;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.adapter.WageListAdapter;
import com.alvanix.kekedj.bean.WageListBean;
import com.alvanix.kekedj.net.DateUtil;
import com.alvanix.kekedj.net.JsonUtil;
import com.alvanix.kekedj.net.RetrofitClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WageListActivity extends AppCompatActivity implements OnDateSetListener {

    private RecyclerView recyclerView;
    private TextView tvMonth;
    private TimePickerDialog timePickerDialog;
    private ImageButton ibBack;
    private ImageButton ibDesc;
    private LinearLayout imNoData;

     /**
      * One 365-day year in milliseconds, which is 31,536,000,000. The 1000L literal makes the
      * product a long, since the value is far above the int maximum. Leap days are ignored.
      */
     long year = 1000L * 60 * 60 * 24 * 365;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_wages_list);
        initView();
        initData();
    }

    private void initView() {
        recyclerView = findViewById(R.id.rvWageList);
        tvMonth = findViewById(R.id.tvMonth);

        ibBack = findViewById(R.id.ibtn_toolbar_back);
        ibDesc = findViewById(R.id.ibtn_toolbar_desc);
        imNoData = findViewById(R.id.llNoData);

        // Only the label is set here; no records are fetched until the user confirms a month in
        // the picker.
        tvMonth.setText(DateUtil.getCurrentYear() + "-" + DateUtil.getCurrentMonth());

        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WageListActivity.this,WageDescActivity.class));

            }
        });
        tvMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // timePickerDialog is assigned further down in initView, which finishes before any
                // click can be delivered, so the field is set when this runs.
                timePickerDialog.show(getSupportFragmentManager(), "year_month_day");
            }
        });

        // Both bounds read the clock once, at creation, so the allowed range is the 365 days
        // before the activity opened and does not move while it stays open.
        timePickerDialog = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH)
                .setThemeColor(Color.parseColor("#539625"))
                .setTitleStringId("选择日期")
                .setCallBack(this)
                .setMinMillseconds(System.currentTimeMillis() - year)
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setYearText("年")
                .setMonthText("月")
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .build();
    }

    /**
     * Convenience overload that opens cls with the given extras added to the intent.
     */
    public void startActivity(Class cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }
    private void initData() {
    }



    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked time yields three strings: the label text, a two-digit month and a four-digit
        // year. For example, a time in month 3 gives "03" for the month.
        Date date = new Date(millseconds);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat simpleDateFormatM = new SimpleDateFormat("MM");
        SimpleDateFormat simpleDateFormatY = new SimpleDateFormat("yyyy");
        tvMonth.setText(simpleDateFormat.format(date));
        // The API method takes the month first and the year second; the success and failure
        // callbacks below update the views from the result.
        RetrofitClient.postObservable(RetrofitClient.getInstance().getApi().
                        getWagesList(
                                simpleDateFormatM.format(date),
                                simpleDateFormatY.format(date)
                        ),
                (RetrofitClient.OnSuccessListener) data -> {
                    List dataList = JsonUtil.getInstance().fromJsonArray(data, WageListBean.class);
                    // A null or empty list switches to the no-data panel.
                    if (dataList == null|| dataList.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        imNoData.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        imNoData.setVisibility(View.GONE);
                        // The layout manager and adapter are rebuilt on every successful response,
                        // replacing the previous month's items; the item count is passed alongside
                        // the list.
                        recyclerView.setLayoutManager(new GridLayoutManager(WageListActivity.this, 2));
                        recyclerView.setAdapter(new WageListAdapter(WageListActivity.this, dataList, dataList.size()));
                    }
                }, (RetrofitClient.onFailListener) (code, msg) -> {
                    // A failure is shown the same way as an empty month, and msg is also displayed
                    // in a short toast.
                    recyclerView.setVisibility(View.GONE);
                    imNoData.setVisibility(View.VISIBLE);
                    Toast.makeText(WageListActivity.this, String.valueOf(msg), Toast.LENGTH_SHORT).show();
                });

    }
}
