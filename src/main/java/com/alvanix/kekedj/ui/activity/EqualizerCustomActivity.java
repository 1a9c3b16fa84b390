/*
 * Screen that drives an Android audio equalizer on the current player's audio session with five
 * vertical sliders, and draws their positions as a smoothed line chart. onCreate wires the views
 * and listeners using a placeholder 0..3000 slider range, draws the first curve, then calls
 * setEqualize to attach the Equalizer and rescale the sliders to its band level range. After that,
 * every slider change goes through onProgressChanged. It writes that band's level when an
 * equalizer exists and rebuilds the chart from all five sliders. The buttons move all sliders to a
 * midpoint or to 1500, close the screen, or show a toast and close.
 */
package com.alvanix.kekedj.ui.activity;

import android.graphics.Color;
import android.media.AudioManager;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Toast;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.manager.PlayManager;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class EqualizerCustomActivity extends RxAppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    ImageView imageView_back;
    VerticalSeekBar seekbar1;
    VerticalSeekBar seekbar2;
    VerticalSeekBar seekbar3;
    VerticalSeekBar seekbar4;
    VerticalSeekBar seekbar5;
    private Button button_preset;
    private Button button_save;
    private Button button_reset;
    /**
     * Stays null when no play service or player existed at setEqualize; the slider handler checks
     * it before writing band levels.
     */
    private Equalizer mEqualizer;
    /**
     * Lowest band level reported by the equalizer, in millibels; slider progress is offset by it,
     * so progress 0 stands for this level. It stays 0 when no equalizer is attached.
     */
    private short minEqualizer;
    private short maxEqualizer;
    private LineChart mChart;
    private SeekBar seekbar_diyin;
    private BassBoost mBass;
    private Spinner mSpinner;
    private PresetReverb mPresetReverb;
    private List<Short> reverbNames = new ArrayList<Short>();
    private List<String> reverbVals = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 由于我们要控制音量，所以应该把声音类型设为媒体声音
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        setContentView(R.layout.activity_equalizer);

        mChart = (LineChart) findViewById(R.id.chart);

        seekbar_diyin = (SeekBar) findViewById(R.id.seekbar_diyin);

        imageView_back = (ImageView) findViewById(R.id.imageView_back);
        button_preset = (Button) findViewById(R.id.button_preset);
        button_save = (Button) findViewById(R.id.button_save);
        button_reset = (Button) findViewById(R.id.button_reset);
        mSpinner = (Spinner) findViewById(R.id.spinner);
        seekbar1 = (VerticalSeekBar) findViewById(R.id.seekBar1);
        seekbar2 = (VerticalSeekBar) findViewById(R.id.seekBar2);
        seekbar3 = (VerticalSeekBar) findViewById(R.id.seekBar3);
        seekbar4 = (VerticalSeekBar) findViewById(R.id.seekBar4);
        seekbar5 = (VerticalSeekBar) findViewById(R.id.seekBar5);
        // Placeholder range 0..3000 with its middle at 1500, used until setEqualize swaps in the
        // equalizer's own range.
        seekbar1.setMax(3000);
        seekbar2.setMax(3000);
        seekbar3.setMax(3000);
        seekbar4.setMax(3000);
        seekbar5.setMax(3000);
        seekbar1.setProgress(1500);
        seekbar2.setProgress(1500);
        seekbar3.setProgress(1500);
        seekbar4.setProgress(1500);
        seekbar5.setProgress(1500);

        imageView_back.setOnClickListener(this);
        button_preset.setOnClickListener(this);
        button_save.setOnClickListener(this);
        button_reset.setOnClickListener(this);

        // Listeners are registered after the initial setProgress calls, so those calls do not
        // reach onProgressChanged; later setProgress calls in setEqualize and onClick do, because
        // SeekBar notifies its listener for programmatic changes too.
        seekbar1.setOnSeekBarChangeListener(this);
        seekbar2.setOnSeekBarChangeListener(this);
        seekbar3.setOnSeekBarChangeListener(this);
        seekbar4.setOnSeekBarChangeListener(this);
        seekbar5.setOnSeekBarChangeListener(this);

        mChart = (LineChart) findViewById(R.id.chart);
        //图简短描述
        mChart.setDescription(""); // no description text

        mChart.setHighlightFullBarEnabled(true);
        //不可点击
        mChart.setTouchEnabled(false);
        //可拖拽
        mChart.setDragEnabled(true);
        //可缩放
        mChart.setScaleEnabled(true);
        mChart.setPinchZoom(false);


        mChart.setDrawGridBackground(false);
        // 设置透明背景
        mChart.setBackgroundColor(Color.argb(0, 0, 0, 0));
        // Axes and legend are switched off so only the curve itself is drawn.
        XAxis xl = mChart.getXAxis();
        xl.setEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(5, false);
        leftAxis.setEnabled(false);
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        // The chart needs data before animateXY below, or there is nothing to animate.
        setData(seekbar1.getProgress(), seekbar2.getProgress(), seekbar3.getProgress(), seekbar4.getProgress(), seekbar5.getProgress());

        Legend l = mChart.getLegend();
        l.setEnabled(false);
        mChart.animateXY(2000, 2000);

        // 刷新
        mChart.invalidate();

        // Runs last because its setProgress calls fire onProgressChanged, which needs the chart
        // and data already in place to redraw.
        setEqualize();

    }

    //三次曲线
    private void setData(int progress, int progress1, int progress2, int progress3, int progress4) {

        // Builds a five-point curve from scratch on each call. X labels are blank, each point's x
        // is the slider index 0 to 4, and y is that slider's progress plus 500, e.g. progress 1500
        // plots at 2000. The offset shifts the whole curve up, and since the left axis is hidden
        // only the shape is seen. Callers must invalidate the chart afterwards to redraw it.
        ArrayList<String> xVals = new ArrayList<String>();
        xVals.add("");
        xVals.add("");
        xVals.add("");
        xVals.add("");
        xVals.add("");

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(progress + 500, 0));
        yVals1.add(new Entry(progress1 + 500, 1));
        yVals1.add(new Entry(progress2 + 500, 2));
        yVals1.add(new Entry(progress3 + 500, 3));
        yVals1.add(new Entry(progress4 + 500, 4));

        LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");
        // Cubic smoothing at intensity 0.2 bends the line between the five points; point circles
        // and value labels are turned off.
        set1.setDrawCubic(true);
        set1.setCubicIntensity(0.2f);
        set1.setDrawCircles(false);
        set1.setLineWidth(2f);
        set1.setCircleSize(5f);
        set1.setHighLightColor(Color.rgb(244, 117, 117));
        set1.setColor(Color.rgb(104, 241, 175));
        set1.setFillColor(ColorTemplate.getHoloBlue());
        set1.setDrawHorizontalHighlightIndicator(false);

        LineData data = new LineData(xVals, set1);
        data.setValueTextSize(9f);
        data.setDrawValues(false);
        mChart.setData(data);
    }

    /**
     * Attaches an Equalizer only when the play service and its player both exist, then maps
     * sliders 1 to 5 onto bands 0 to 4. Without a player mEqualizer stays null and the sliders
     * keep the 0..3000 placeholder range.
     */
    private void setEqualize() {
        if (PlayManager.getInstance(getApplicationContext()).getPlayService() != null && PlayManager.getInstance(getApplicationContext()).getPlayService().getPlayer() != null) {
            // Priority 0, bound to the player's audio session id, so the effect applies to that
            // player's output.
            mEqualizer = new Equalizer(0, PlayManager.getInstance(getApplicationContext()).getPlayService().getPlayer().getAudioSessionId());
            // 启用均衡控制效果
            mEqualizer.setEnabled(true);
        }

        if (mEqualizer != null) {
            mEqualizer.getNumberOfBands();
            //      获取均衡控制器支持最小值和最大值
            minEqualizer = mEqualizer.getBandLevelRange()[0];
            maxEqualizer = mEqualizer.getBandLevelRange()[1];

            // 进度条从0开始，需减去最小值
            seekbar1.setMax(maxEqualizer - minEqualizer);
            // setMax comes before setProgress so a progress above the old max is not clamped.
            // Example: a range of -1500..1500 gives max 3000, and a band at 300 mB becomes
            // progress 1800.
            seekbar1.setProgress(mEqualizer.getBandLevel(Short.valueOf("0")) - minEqualizer);

            seekbar2.setMax(maxEqualizer - minEqualizer);
            seekbar2.setProgress(mEqualizer.getBandLevel(Short.valueOf("1")) - minEqualizer);

            seekbar3.setMax(maxEqualizer - minEqualizer);
            seekbar3.setProgress(mEqualizer.getBandLevel(Short.valueOf("2")) - minEqualizer);

            seekbar4.setMax(maxEqualizer - minEqualizer);
            seekbar4.setProgress(mEqualizer.getBandLevel(Short.valueOf("3")) - minEqualizer);

            seekbar5.setMax(maxEqualizer - minEqualizer);
            seekbar5.setProgress(mEqualizer.getBandLevel(Short.valueOf("4")) - minEqualizer);
        }
    }

    /**
     * Called for both user drags and programmatic setProgress, since fromUser is ignored. Progress
     * maps back to millibels as minEqualizer plus progress, cast to short; e.g. min -1500 and
     * progress 2000 give 500 mB. With no equalizer only the chart changes. The chart is rebuilt
     * from the new progress of the moved slider and the current progress of the other four.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.seekBar1:
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel(Short.valueOf("0"), (short) (minEqualizer + progress));
                }
                setData(progress, seekbar2.getProgress(), seekbar3.getProgress(), seekbar4.getProgress(), seekbar5.getProgress());
                // 刷新
                mChart.invalidate();
                break;
            case R.id.seekBar2:
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel(Short.valueOf("1"), (short) (minEqualizer + progress));
                }
                setData(seekbar1.getProgress(), progress, seekbar3.getProgress(), seekbar4.getProgress(), seekbar5.getProgress());
                // 刷新
                mChart.invalidate();
                break;
            case R.id.seekBar3:
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel(Short.valueOf("2"), (short) (minEqualizer + progress));
                }
                setData(seekbar1.getProgress(), seekbar2.getProgress(), progress, seekbar4.getProgress(), seekbar5.getProgress());
                // 刷新
                mChart.invalidate();
                break;
            case R.id.seekBar4:
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel(Short.valueOf("3"), (short) (minEqualizer + progress));
                }
                setData(seekbar1.getProgress(), seekbar2.getProgress(), seekbar3.getProgress(), progress, seekbar5.getProgress());
                // 刷新
                mChart.invalidate();
                break;
            case R.id.seekBar5:
                if (mEqualizer != null) {
                    mEqualizer.setBandLevel(Short.valueOf("4"), (short) (minEqualizer + progress));
                }
                setData(seekbar1.getProgress(), seekbar2.getProgress(), seekbar3.getProgress(), seekbar4.getProgress(), progress);
                // 刷新
                mChart.invalidate();
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Shows the raw slider progress, not the level in millibels.
        Toast.makeText(this, seekBar.getProgress() + "", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            case R.id.button_preset:
                // All five sliders go to half of seekbar1's max; with max 3000 that is 1500, which
                // is 0 mB when the range is -1500..1500. Each call fires onProgressChanged, so the
                // band levels and the chart follow.
                seekbar1.setProgress(seekbar1.getMax() / 2);
                seekbar2.setProgress(seekbar1.getMax() / 2);
                seekbar3.setProgress(seekbar1.getMax() / 2);
                seekbar4.setProgress(seekbar1.getMax() / 2);
                seekbar5.setProgress(seekbar1.getMax() / 2);
                break;
            case R.id.button_save:
                // Only shows the toast and closes; this branch stores nothing.
                Toast.makeText(this, "已保存", Toast.LENGTH_SHORT).show();
                finish();
                break;
            case R.id.button_reset:
                // A fixed 1500 regardless of the current max; it is the midpoint only while the
                // max is 3000.
                seekbar1.setProgress(1500);
                seekbar2.setProgress(1500);
                seekbar3.setProgress(1500);
                seekbar4.setProgress(1500);
                seekbar5.setProgress(1500);
                break;
        }
    }

    /**
     * 初始化重低音
     */
    private void setupBassBoost() {
        // Creates the bass boost only when the play service and player exist, matching the guard
        // in setEqualize.
        if (PlayManager.getInstance(getApplicationContext()).getPlayService() != null && PlayManager.getInstance(getApplicationContext()).getPlayService().getPlayer() != null) {
            mBass = new BassBoost(0,
                    PlayManager.getInstance(getApplicationContext()).getPlayService().getPlayer().getAudioSessionId());
            // 启用重低音效果
            mBass.setEnabled(true);
            // BassBoost strength runs 0 to 1000, so progress maps one-to-one onto strength,
            // starting at 0, which is no boost.
            seekbar_diyin.setMax(1000);
            seekbar_diyin.setProgress(0);
            seekbar_diyin.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mBass.setStrength((short) progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }

    }

    private void setupPresetReverb() {
        if (PlayManager.getInstance(getApplicationContext()).getPlayService() != null && PlayManager.getInstance(getApplicationContext()).getPlayService().getPlayer() != null) {
            mPresetReverb = new PresetReverb(0,
                    PlayManager.getInstance(getApplicationContext()).getPlayService().getPlayer().getAudioSessionId());
            // 启用混响效果
            mPresetReverb.setEnabled(true);
            for (short i = 0; i < mEqualizer.getNumberOfPresets(); i++) {
                reverbNames.add(i);
                reverbVals.add(mEqualizer.getPresetName(i));
            }
            mSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, reverbVals));
            mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    mPresetReverb.setPreset((short) position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }


    }
}
