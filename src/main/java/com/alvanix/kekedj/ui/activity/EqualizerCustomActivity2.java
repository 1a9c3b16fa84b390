/*
 * Runs a five-band custom equalizer screen that maps vertical sliders onto the player's shared
 * equalizer, stores named presets through LitePal and keeps the enable switch in a MusicConfig
 * row. onCreate wires the views, sets every slider to the midpoint, loads the stored presets on a
 * background task and then selects the in-use preset. Slider moves write band levels straight to
 * the PlayManager equalizer and flip the preset label to "自定义". The save and reset buttons are
 * enabled only in that custom state. Picking a preset, saving, editing and toggling the switch
 * each reach the database through ObservaleUtils tasks or DialogUtils dialogs, and band changes go
 * out over EventBus.
 */
package com.alvanix.kekedj.ui.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.jude.VerticalSeekBar;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.eventbus.EqEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.EqualizerInfo;
import com.alvanix.kekedj.model.EqualizerSetEvent;
import com.alvanix.kekedj.model.MusicConfig;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.ui.DialogUtils;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.KeyBoardUtils;
import com.alvanix.utils.StringHelper;
import com.alvanix.utils.SystemUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;

/**
 * 自定义均衡器
 */
public class EqualizerCustomActivity2 extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private boolean isPreset;
    private Button button_save;
    private Button button_reset;
    private TextView mBtnPreset;

    /**
     * Values of the "action" extra; only ACTION_EDIT changes behaviour here, by pre-filling the
     * name field in saveOrEdit.
     */
    public static final int ACTION_ADD = 0;
    public static final int ACTION_EDIT = 1;
    private VerticalSeekBar seekBar1;
    private VerticalSeekBar seekBar2;
    private VerticalSeekBar seekBar3;
    private VerticalSeekBar seekBar4;
    private VerticalSeekBar seekBar5;
    private Dialog mEditDialog;
    private EditText mEditText;
    /**
     * Preset currently shown; it can come from the "EqualizerInfo" extra, the in-use row found by
     * initEqList, or a pick from the bottom sheet, whichever is assigned last.
     */
    private EqualizerInfo mEqualizerInfo;
    private MusicConfig mMusicConfig;
    SwitchCompat mSwitchCompat;
    private BottomSheetDialog mBottomSheetDialog;
    private ImageView imageViewBG;
    /**
     * Presets shown in the bottom sheet; initEqList replaces the intent's "list" extra with all
     * stored rows except those named "添加".
     */
    private List<EqualizerInfo> mEqualizerInfoList = new ArrayList<EqualizerInfo>(0);
    /**
     * Band indexes 0 to numberOfBands-1 of the player's equalizer, filled by setEqData; the slider
     * callback reads entries 0 to 4, so it needs at least five bands.
     */
    private short[] mBands;
    /**
     * Lower bound from getBandLevelRange, added to slider progress in the slider callback to get a
     * band level.
     */
    private short minEqualizer;
    private int action;
    /**
     * Band levels last applied by the sliders or loaded from the in-use preset; finish compares
     * them with the *Temp snapshots.
     */
    private short level1;
    private short level2;
    private short level3;
    private short level4;
    private short level5;
    /**
     * Snapshot of the levels taken when the in-use preset is loaded; when no preset is loaded they
     * stay 0, so any nonzero level counts as a change in finish.
     */
    private short level1Temp;
    private short level2Temp;
    private short level3Temp;
    private short level4Temp;
    private short level5Temp;
    /**
     * Set to true when a preset is picked from the bottom sheet.
     */
    private boolean isSeletYuShe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer_detail_fuben);
        // Sizes the status-bar spacer and toolbar before any other view work; failures there are
        // swallowed.
        setToolbarHeight();
        EventBusType.register(this);
        // Loaded before initViews because initViews reads it to set the switch and the player's
        // user-EQ flag.
        mMusicConfig = DataSupport.findLast(MusicConfig.class);
        initViews();
        // Must run after initViews, since it uses the slider fields; the sliders get their range
        // and midpoint here before any listener is attached, so these defaults fire no band
        // changes.
        Bundle extras = getBundleSetSeekbar();
        // Starts the background preset load; its result arrives later and may move the sliders and
        // relabel the button.
        initEqList();
        // Extras are null when the activity was started without any; action then stays ACTION_ADD
        // (0).
        if (extras != null) {
            action = extras.getInt("action");
            mEqualizerInfo = (EqualizerInfo) getIntent().getSerializableExtra("EqualizerInfo");
        }
        // Attached only after the midpoint defaults were set, so from here on every slider change
        // reaches the equalizer.
        initseeklisterner();
        setEqData();
        ImmersionBar.with(this).statusBarColor(com.alvanix.R.color.app_theme_main_color).init();
    }

    /**
     * Reads the equalizer's band count and level range into mBands and minEqualizer; with no
     * equalizer these stay null and 0.
     */
    private void setEqData() {
        if (mMusicConfig != null && mMusicConfig.isEnable()) {
            PlayManager.getInstance(getApplicationContext()).setUserEq(true);
        }
        // PlayManager may return no equalizer, for example before playback has one, so each use of
        // it below is guarded.
        if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
            short numberOfBands = PlayManager.getInstance(getApplicationContext()).getEqualizer().getNumberOfBands();
            // Identity table: mBands[i] == i, built from the band count so the callback can index
            // bands by slider position.
            mBands = new short[numberOfBands];
            short[] bandLevelRange = PlayManager.getInstance(getApplicationContext()).getEqualizer().getBandLevelRange();
            // Index 0 of getBandLevelRange is the minimum level in millibels, index 1 the maximum.
            minEqualizer = bandLevelRange[0];
            for (short i = 0; i < numberOfBands; i++) {
                mBands[i] = i;
            }
        }
    }

    /**
     * One shared listener serves all five sliders; it tells them apart by view id.
     */
    private void initseeklisterner() {
        seekBar1.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar2.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar3.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar4.setOnSeekBarChangeListener(onSeekBarChangeListener);
        seekBar5.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }

    /**
     * Gives every slider a range of 0 to 3000 and centres it at 1500, which stands for a stored
     * level of 0, then reads the preset list extra and returns the intent extras for onCreate.
     */
    private Bundle getBundleSetSeekbar() {
        // Progress p maps to a stored level p - 1500, so 0..3000 covers levels -1500..1500.
        seekBar1.setMax(3000);
        seekBar2.setMax(3000);
        seekBar3.setMax(3000);
        seekBar4.setMax(3000);
        seekBar5.setMax(3000);
        Bundle extras = getIntent().getExtras();
        seekBar1.setProgress(1500);
        seekBar2.setProgress(1500);
        seekBar3.setProgress(1500);
        seekBar4.setProgress(1500);
        seekBar5.setProgress(1500);


        // Unchecked cast; the list can be null, and initEqList overwrites it with the database
        // rows.
        mEqualizerInfoList = (List<EqualizerInfo>) getIntent().getSerializableExtra("list");
        if (mEqualizerInfoList != null) {
            int size = mEqualizerInfoList.size();
        }
        return extras;
    }

    /**
     * On API 19 and up, makes the status bar translucent and sizes the status_bar spacer to its
     * height; in all cases sets the toolbar group to 7% of the second value from
     * CommonUtils.getScreenSize.
     */
    public void setToolbarHeight() {
        try {
            View toolbar_group = findViewById(R.id.toolbar_group);
            if (toolbar_group != null) {
//           设置 Android 4.4 及 4.4 之上状态栏高度
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && findViewById(R.id.status_bar) != null) {
                    // Height is read before the translucent flag is set so the spacer can fill the
                    // area the content now draws under.
                    int statusbarHeight = SystemUtils.getStatusHeight(this);
                    setTranslucentStatus(true);
                    findViewById(R.id.status_bar).setVisibility(View.VISIBLE);
                    findViewById(R.id.status_bar).getLayoutParams().height = statusbarHeight;
                    findViewById(R.id.status_bar).setLayoutParams(findViewById(R.id.status_bar).getLayoutParams());
                    findViewById(R.id.status_bar).setBackgroundColor(ContextCompat.getColor(this, com.alvanix.R.color.white));
                }
                // Example: a value of 1920 gives (int)(1920 * 0.07) = 134 pixels for the toolbar
                // group.
                int toolbar_height = CommonUtils.getScreenSize(this)[1];
                findViewById(R.id.toolbar_group).getLayoutParams().height = (int) ((toolbar_height) * 0.07);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Moves the sliders to mEqualizerInfo, records its levels and their snapshot for finish, and
     * posts them as an EqualizerSetEvent; does nothing when no preset is set.
     */
    private void setSeekbarProgress() {

        if (mEqualizerInfo != null) {
            // Stored level plus 1500 gives slider progress, e.g. level -300 puts the thumb at
            // 1200.
            seekBar1.setProgress(mEqualizerInfo.getLevel1() + 1500);
            seekBar2.setProgress(mEqualizerInfo.getLevel2() + 1500);
            seekBar3.setProgress(mEqualizerInfo.getLevel3() + 1500);
            seekBar4.setProgress(mEqualizerInfo.getLevel4() + 1500);
            seekBar5.setProgress(mEqualizerInfo.getLevel5() + 1500);

            EqualizerSetEvent equalizerSetEvent = new EqualizerSetEvent();
            // The casts keep the stored values as shorts, the type setBandLevel and
            // EqualizerSetEvent use.
            level1 = (short) mEqualizerInfo.getLevel1();
            level2 = (short) mEqualizerInfo.getLevel2();
            level3 = (short) mEqualizerInfo.getLevel3();
            level4 = (short) mEqualizerInfo.getLevel4();
            level5 = (short) mEqualizerInfo.getLevel5();

            // Snapshot used by finish to decide whether the levels changed while the screen was
            // open.
            level1Temp = level1;
            level2Temp = level2;
            level3Temp = level3;
            level4Temp = level4;
            level5Temp = level5;

            equalizerSetEvent.setLevel1(level1);
            equalizerSetEvent.setLevel2(level2);
            equalizerSetEvent.setLevel3(level3);
            equalizerSetEvent.setLevel4(level4);
            equalizerSetEvent.setLevel5(level5);

            // Posted on the default bus, so onEqualizerSetEvent in this activity receives it too,
            // and acts on it only when isPreset() is true.
            EventBus.getDefault().post(equalizerSetEvent);
        }
    }

    /**
     * Loads every EqualizerInfo row off the UI path, picks the one flagged in use and drops the
     * "添加" entries before handing the result to the subscriber.
     */
    private void initEqList() {
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<EqualizerInfo>() {
            @Override
            public void call(Subscriber<? super EqualizerInfo> subscriber) {
                try {
                    // Replaces whatever list came with the intent.
                    mEqualizerInfoList = DataSupport.findAll(EqualizerInfo.class);
                    // Removal goes through the iterator so the list can shrink while it is walked;
                    // if several rows are flagged in use, the last one in list order wins.
                    for (Iterator<EqualizerInfo> it = mEqualizerInfoList.iterator(); it.hasNext(); ) {
                        EqualizerInfo myObj = it.next();
                        if (myObj.isUse()) {
                            mEqualizerInfo = myObj;
                        }
                        // A row with a null name throws here; the catch sends the error to
                        // onError, which ignores it, and no preset is selected.
                        if (myObj.getName().equals("添加")) {
                            it.remove();
                        }
                    }
                    // Emits null when no row is flagged in use.
                    subscriber.onNext(mEqualizerInfo);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }, new Subscriber<EqualizerInfo>() {
            @Override
            public void onNext(EqualizerInfo mEqualizerInfo) {
                // The parameter shadows the field. A null result leaves the button label and
                // button states as they are, and setSeekbarProgress then does nothing. The sliders
                // are set first, so the preset name and the disabled buttons win over any custom
                // state set by the slider callbacks.
                setSeekbarProgress();
                if (mEqualizerInfo != null) {
                    setBtnStatus(false);
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * When the label still reads "自定义", the sliders were moved after the last preset pick or load,
     * so a sticky event asks for the equalizer settings to be restored; then the list, bus
     * registration and dialogs are released.
     */
    @Override
    protected void onDestroy() {
        if ("自定义".equals(mBtnPreset.getText().toString())) {
            EventBus.getDefault().postSticky(new EqEvent("恢复均衡器设置"));
        }
        // Nulling the list means later code that reads it, such as saveOrUpdateConfig, must not
        // run after this point.
        if (mEqualizerInfoList != null) {
            mEqualizerInfoList.clear();
            mEqualizerInfoList = null;
        }
        // Unregistered before super.onDestroy so no bus event reaches views being torn down.
        EventBusType.unregister(this);
        if (mBottomSheetDialog != null) {
            if (mBottomSheetDialog.isShowing()) {
                mBottomSheetDialog.dismiss();
            }
            mBottomSheetDialog = null;
        }
        if (mEditDialog != null) {
            if (mEditDialog.isShowing()) {
                mEditDialog.dismiss();
            }
            mEditDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化各视图控件
     */
    private void initViews() {
        // Finds the views and attaches this activity as click and switch listener; it runs before
        // mMusicConfig is used here, so that field must already be loaded.
        imageViewBG = (ImageView) findViewById(R.id.imageView_bg);
        seekBar1 = (VerticalSeekBar) findViewById(R.id.seekBar1);
        seekBar2 = (VerticalSeekBar) findViewById(R.id.seekBar2);
        seekBar3 = (VerticalSeekBar) findViewById(R.id.seekBar3);
        seekBar4 = (VerticalSeekBar) findViewById(R.id.seekBar4);
        seekBar5 = (VerticalSeekBar) findViewById(R.id.seekBar5);
        mSwitchCompat = (SwitchCompat) findViewById(R.id.switchCompat);
        findViewById(R.id.imageView_back).setOnClickListener(this);
        mBtnPreset = (TextView) findViewById(R.id.button_preset);
        mBtnPreset.setOnClickListener(this);
        button_save = (Button) findViewById(R.id.button_save);
        button_save.setOnClickListener(this);
        button_reset = (Button) findViewById(R.id.button_reset);
        button_reset.setOnClickListener(this);
        findViewById(R.id.textView_title).setOnClickListener(this);
        // The switch listener is attached before the stored state is restored, so restoring a true
        // value fires onCheckedChanged, which writes the config again through saveOrUpdateConfig.
        mSwitchCompat.setOnCheckedChangeListener(this);
        if (mMusicConfig != null) {
            // The player's user-EQ flag follows the stored switch state before the switch itself
            // is updated.
            PlayManager.getInstance(getApplicationContext()).setUserEq(mMusicConfig.isEnable());
            mSwitchCompat.setChecked(mMusicConfig.isEnable());
        }
    }


    /**
     * Dispatches the preset picker, reset, save and back buttons; the title's click has no case
     * and does nothing.
     */
    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.button_preset:
                // A new bottom sheet is built on each tap and kept in the field so onDestroy and
                // the item click can dismiss it.
                mBottomSheetDialog = new BottomSheetDialog(this);
                mBottomSheetDialog.setContentView(R.layout.dialog_bottom_preset);
                // getView replaces the default text, which would come from toString, with the
                // preset name at that position.
                ArrayAdapter adapter = new ArrayAdapter<EqualizerInfo>(this, android.R.layout.simple_list_item_1, mEqualizerInfoList) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        convertView = super.getView(position, convertView, parent);
                        TextView text1 = (TextView) convertView.findViewById(android.R.id.text1);
                        text1.setText(mEqualizerInfoList.get(position).getName());
                        return convertView;
                    }
                };

                // The list view lives in dialog_bottom_preset and is looked up after
                // setContentView, so it exists when the adapter is set.
                ListView listView = (ListView) mBottomSheetDialog.findViewById(com.alvanix.R.id.listview);
                listView.setDivider(ContextCompat.getDrawable(getApplicationContext(), R.drawable.driver_equalizer_gray));
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                        // Index into the same list the adapter shows, so positions match as long
                        // as the list is not changed while the sheet is open.
                        EqualizerInfo equalizerInfo = mEqualizerInfoList.get(position);
                        // Same mapping as setSeekbarProgress: stored level + 1500 gives the slider
                        // position.
                        seekBar1.setProgressAndThumb((short) equalizerInfo.getLevel1() + 1500);
                        seekBar2.setProgressAndThumb((short) equalizerInfo.getLevel2() + 1500);
                        seekBar3.setProgressAndThumb((short) equalizerInfo.getLevel3() + 1500);
                        seekBar4.setProgressAndThumb((short) equalizerInfo.getLevel4() + 1500);
                        seekBar5.setProgressAndThumb((short) equalizerInfo.getLevel5() + 1500);
                        // When the equalizer exists but is disabled, the switch decides whether
                        // user EQ is turned on, and the preset id is passed to the player either
                        // way.
                        if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
                            if (!PlayManager.getInstance(getApplicationContext()).getEqualizer().getEnabled()) {
                                if (mSwitchCompat.isChecked()) {
                                    PlayManager.getInstance(getApplicationContext()).setUserEq(true);
                                }
                                PlayManager.getInstance(getApplicationContext()).setEqId(equalizerInfo.getId());
                            }
                        }
                        // Applies the whole preset to the player whenever an equalizer exists,
                        // whether or not it was enabled.
                        if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
                            PlayManager.getInstance(getApplicationContext()).setEqInfo(equalizerInfo);
                        }
                        isSeletYuShe = true;
                        mEqualizerInfo = equalizerInfo;
                        // Called after the slider moves, so the preset name and disabled buttons
                        // replace the custom state any slider callback may have set.
                        setBtnStatus(false);
                        // Persists the pick: only this row ends up flagged in use.
                        upadateItem(mEqualizerInfo);
                    }
                });
                mBottomSheetDialog.show();
                break;
            // Returns every slider to the midpoint and posts level 0 for all five bands.
            case R.id.button_reset:
                isPreset = true;
                // Progress 1500 and level 0 are the same point under the progress - 1500 mapping.
                onPreset(1500, 1500, 1500, 1500, 1500, (short) 0, (short) 0, (short) 0, (short) 0, (short) 0);
                break;
            case R.id.button_save:
                saveOrEdit();
                break;
            case R.id.imageView_back:
                finish();
                break;
        }
    }

    /**
     * Moves the thumbs to the given progress values and posts the given levels for band indexes 0
     * to 4 as one EqualizerSetEvent.
     */
    private void onPreset(int progress1, int progress2, int progress3, int progress4, int progress5, short level1, short level2, short level3, short level4, short level5) {
        seekBar1.setProgressAndThumb(progress1);
        seekBar2.setProgressAndThumb(progress2);
        seekBar3.setProgressAndThumb(progress3);
        seekBar4.setProgressAndThumb(progress4);
        seekBar5.setProgressAndThumb(progress5);

        EqualizerSetEvent equalizerSetEvent = new EqualizerSetEvent();
        equalizerSetEvent.setBand1((short) 0);
        equalizerSetEvent.setBand2((short) 1);
        equalizerSetEvent.setBand3((short) 2);
        equalizerSetEvent.setBand4((short) 3);
        equalizerSetEvent.setBand5((short) 4);

        equalizerSetEvent.setLevel1(level1);
        equalizerSetEvent.setLevel2(level2);
        equalizerSetEvent.setLevel3(level3);
        equalizerSetEvent.setLevel4(level4);
        equalizerSetEvent.setLevel5(level5);

        EventBus.getDefault().post(equalizerSetEvent);
    }

    /**
     * Chooses the dialog: the custom label or no current preset leads to a new preset, a writable
     * current preset leads to an update, and a read-only one opens no new dialog.
     */
    private void saveOrEdit() {
        if ("自定义".equals(mBtnPreset.getText().toString())) {
            addEq();
        } else {
            if (mEqualizerInfo == null) {
                addEq();
            } else {
                if (!mEqualizerInfo.isReadOnly()) {
                    editEq();
                }
            }
        }

        // These lines use mEditDialog, so one of addEq or editEq must have assigned it, in this
        // call or an earlier one.
        mEditText = (EditText) mEditDialog.findViewById(com.alvanix.R.id.et_content);
        mEditText.setVisibility(View.VISIBLE);
        mEditText.setHint("请输入样式名称(最多八个字符)");
        // Caps typing at 8 characters; the onSure handlers check the same limit again.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});

        // In edit mode the field starts with the current name and the cursor at its end.
        if (action == ACTION_EDIT) {
            mEditText.setText(mEqualizerInfo.getName());
            mEditText.setSelection(mEqualizerInfo.getName().length());
        }
        mEditDialog.findViewById(com.alvanix.R.id.sl_content_top).setVisibility(View.GONE);
        mEditDialog.show();
    }

    /**
     * Opens the save dialog; on confirm it validates the name and, when it is non-empty, at most 8
     * characters and not already stored, saves a new preset from the slider positions and closes
     * the screen with a result.
     */
    private void addEq() {
        mEditDialog = DialogUtils.showDialog2(this, "保存样式", "请输入样式名称(最多八个字符)", "确定", "取消",
                true,
                new DialogUtils.DialogOnClickListener() {
                    @Override
                    public boolean onSure(View v) {
                        EditText et_content = (EditText) mEditDialog.findViewById(com.alvanix.R.id.et_content);

                        // A missing input view ends the handler with false and saves nothing.
                        if (et_content == null) {
                            return false;
                        }
                        String content = et_content.getText().toString();
                        // Each validation failure shows a toast and returns true, unlike the
                        // success path, which returns false.
                        if (StringHelper.isEmpty(content)) {
                            Toast.makeText(EqualizerCustomActivity2.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        if (content.length() > 8) {
                            Toast.makeText(EqualizerCustomActivity2.this, "不能超过八个字符！", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // Name uniqueness is checked against all stored rows, including the "添加"
                        // rows hidden from the list.
                        List<EqualizerInfo> eqList = DataSupport.where("name=?", content).find(EqualizerInfo.class);
                        if (eqList != null && eqList.size() > 0) {
                            Toast.makeText(EqualizerCustomActivity2.this, "该名称已存在！", Toast.LENGTH_SHORT).show();
                            return true;
                        }
                        // Band indexes 0 to 4 match the order of the five sliders.
                        EqualizerInfo equalizerInfo = new EqualizerInfo();
                        equalizerInfo.setBand1((short) 0);
                        equalizerInfo.setBand2((short) 1);
                        equalizerInfo.setBand3((short) 2);
                        equalizerInfo.setBand4((short) 3);
                        equalizerInfo.setBand5((short) 4);


                        // Slider progress minus 1500 gives the stored level, e.g. progress 2100
                        // stores 600 and progress 0 stores -1500.
                        equalizerInfo.setLevel1((short) (seekBar1.getProgress() - 1500));
                        equalizerInfo.setLevel2((short) (seekBar2.getProgress() - 1500));
                        equalizerInfo.setLevel3((short) (seekBar3.getProgress() - 1500));
                        equalizerInfo.setLevel4((short) (seekBar4.getProgress() - 1500));
                        equalizerInfo.setLevel5((short) (seekBar5.getProgress() - 1500));
                        equalizerInfo.setName(content);
                        equalizerInfo.setImgId(R.drawable.ic_equalizer_zidingyi_small);
                        equalizerInfo.setSmallImgId(R.drawable.ic_equalizer_zidingyi_small);
                        equalizerInfo.setGrayImgId(R.drawable.ic_equalizer_zidingyi_gary_small);
                        equalizerInfo.setIsUse(false);
                        equalizerInfo.setReadOnly(false);
                        // Saved with isUse false, so the preset in use does not change.
                        equalizerInfo.save();
                        // The launching intent is reused as the result, with isSuccess and
                        // ACTION_ADD added.
                        Intent intent = getIntent();
                        intent.putExtra("isSuccess", true);
                        intent.putExtra("action", ACTION_ADD);
                        setResult(RESULT_OK, intent);
                        KeyBoardUtils.closeKeybord(et_content, EqualizerCustomActivity2.this);
                        // Leaves through onBackPressed, which ends in finish, so the change check
                        // in finish still runs.
                        onBackPressed();
                        return false;
                    }

                    @Override
                    public boolean onCancel(View v) {
                        KeyBoardUtils.closeKeybord(mEditText, EqualizerCustomActivity2.this);
                        return false;
                    }
                });
    }

    /**
     * Opens the update dialog for the current preset; on confirm it writes the slider levels and
     * the typed name to that preset's row by id and closes the screen with an ACTION_EDIT result.
     */
    private void editEq() {
        mEditDialog = DialogUtils.showDialog2(this, "更新样式", "确定更新" + mEqualizerInfo.getName() + "吗？", "确定", "取消",
                true,
                new DialogUtils.DialogOnClickListener() {
                    @Override
                    public boolean onSure(View v) {
                        // Without the input view nothing is written and the handler returns false.
                        EditText et_content = (EditText) mEditDialog.findViewById(com.alvanix.R.id.et_content);
                        if (et_content != null) {
                            String content = et_content.getText().toString();
                            if (StringHelper.isEmpty(content)) {
                                Toast.makeText(EqualizerCustomActivity2.this, "内容不能为空！", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            if (content.length() > 8) {
                                Toast.makeText(EqualizerCustomActivity2.this, "不能超过八个字符！", Toast.LENGTH_SHORT).show();
                                return true;
                            }
                            // Only these columns are written; image ids, isUse and readOnly keep
                            // their stored values.
                            ContentValues values = new ContentValues();
                            values.put("band1", (short) 0);
                            values.put("band2", (short) 1);
                            values.put("band3", (short) 2);
                            values.put("band4", (short) 3);
                            values.put("band5", (short) 4);
                            // Same progress - 1500 mapping as addEq.
                            values.put("level1", (short) (seekBar1.getProgress() - 1500));
                            values.put("level2", (short) (seekBar2.getProgress() - 1500));
                            values.put("level3", (short) (seekBar3.getProgress() - 1500));
                            values.put("level4", (short) (seekBar4.getProgress() - 1500));
                            values.put("level5", (short) (seekBar5.getProgress() - 1500));
                            values.put("name", content);
                            // Row chosen by mEqualizerInfo's id; the in-memory object keeps its
                            // old values.
                            DataSupport.update(EqualizerInfo.class, values, mEqualizerInfo.getId());
                            Intent intent = getIntent();
                            intent.putExtra("isSuccess", true);
                            intent.putExtra("action", ACTION_EDIT);
                            setResult(RESULT_OK, intent);
                            KeyBoardUtils.closeKeybord(et_content, EqualizerCustomActivity2.this);
                            finish();
                        }
                        return false;
                    }

                    @Override
                    public boolean onCancel(View v) {

                        return false;
                    }
                });
    }

    /**
     * Shared slider listener: converts progress to a band level, writes it to the matching
     * equalizer band and switches the screen to the custom state.
     */
    VerticalSeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new VerticalSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(VerticalSeekBar seekbar, int progress) {
            switch (seekbar.getId()) {
                case R.id.seekBar1:
                    // Level = progress + minEqualizer, so progress 0 maps to the range minimum;
                    // e.g. with a minimum of -1500, progress 1800 gives 300.
                    level1 = (short) (progress + minEqualizer);
                    // Without an equalizer the level is still recorded, for finish, but not
                    // applied.
                    if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mBands[0], level1);
                    }
                    break;
                case R.id.seekBar2:
                    level2 = (short) (progress + minEqualizer);
                    if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mBands[1], level2);
                    }
                    break;
                case R.id.seekBar3:
                    level3 = (short) (progress + minEqualizer);
                    if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mBands[2], level3);
                    }
                    break;
                case R.id.seekBar4:
                    level4 = (short) (progress + minEqualizer);
                    if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mBands[3], level4);
                    }
                    break;
                case R.id.seekBar5:
                    level5 = (short) (progress + minEqualizer);
                    if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null) {
                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mBands[4], level5);
                    }
                    break;
            }
            // Any slider change, including ones made from code while the listener is attached,
            // relabels the button "自定义" and enables save and reset.
            setBtnStatus(true);
        }

        @Override
        public void onStartTrackingTouch(VerticalSeekBar seekBar, int progress) {
        }

        @Override
        public void onStopTrackingTouch(VerticalSeekBar seekBar, int progress) {
        }
    };

    /**
     * Moves the sliders to a preset sent over the bus without feeding the moves back into the
     * equalizer.
     */
    @Subscribe
    public void onEqualizerSetEvent(EqualizerSetEvent equalizerSetEvent) {
        // Events without the preset flag are ignored.
        if (equalizerSetEvent.isPreset()) {
            // Listeners are removed so these moves neither call setBandLevel nor switch the label
            // to custom.
            seekBar1.setOnSeekBarChangeListener(null);
            seekBar2.setOnSeekBarChangeListener(null);
            seekBar3.setOnSeekBarChangeListener(null);
            seekBar4.setOnSeekBarChangeListener(null);
            seekBar5.setOnSeekBarChangeListener(null);

            // Same mapping as elsewhere: level + 1500 gives the slider position.
            seekBar1.setProgressAndThumb(equalizerSetEvent.getLevel1() + 1500);
            seekBar2.setProgressAndThumb(equalizerSetEvent.getLevel2() + 1500);
            seekBar3.setProgressAndThumb(equalizerSetEvent.getLevel3() + 1500);
            seekBar4.setProgressAndThumb(equalizerSetEvent.getLevel4() + 1500);
            seekBar5.setProgressAndThumb(equalizerSetEvent.getLevel5() + 1500);

            // Reattached after all five sliders have moved, so later user drags work again.
            initseeklisterner();
        }
    }


    /**
     * On every exit path that calls finish, compares the current levels with the snapshot and
     * posts a sticky equalizer result event when any band differs.
     */
    @Override
    public void finish() {
        // Example: a snapshot of 0 and a current level1 of 300 triggers the event; equal values on
        // all five bands skip it.
        if (level1 != level1Temp ||
                level2 != level2Temp ||
                level3 != level3Temp ||
                level4 != level4Temp ||
                level5 != level5Temp)
            EventBusType.postStickyEventBus("均衡器设置", 1, EventBusType.EVENTBUS_EQUALIZER_RESULT);
        super.finish();
    }

    /**
     * Sets or clears the translucent status flag on the window's attributes and writes them back.
     */
    public void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        if (win != null) {
            WindowManager.LayoutParams winParams = win.getAttributes();
            // OR with the bit turns it on; AND with its complement turns it off and leaves the
            // other flags unchanged.
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            if (on) {
                winParams.flags |= bits;
            } else {
                winParams.flags &= ~bits;
            }
            win.setAttributes(winParams);
        }
    }

    /**
     * Every switch change, including the one made while restoring the stored state, is persisted.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        saveOrUpdateConfig(isChecked);
    }

    /**
     * Writes the switch state to the MusicConfig row on a background task, then applies it to the
     * player and reapplies the current preset when band 0 differs from it.
     */
    private void saveOrUpdateConfig(final boolean isChecked) {
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    // The first save creates the row with the enable flag and the current preset
                    // count; this reads mEqualizerInfoList, so it relies on the list not having
                    // been nulled by onDestroy.
                    if (mMusicConfig == null) {
                        mMusicConfig = new MusicConfig();
                        mMusicConfig.setEnable(isChecked);
                        mMusicConfig.setEqcount(mEqualizerInfoList.size());
                        mMusicConfig.save();
                    } else {
                        // In the update branch only the enable column is written to the row; the
                        // count set on the object is discarded when the row is reloaded below.
                        mMusicConfig.setEqcount(mEqualizerInfoList.size());
                        mMusicConfig.setEnable(isChecked);
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("enable", isChecked);
                        DataSupport.updateAll(MusicConfig.class, contentValues, "id=?", mMusicConfig.getId() + "");
                    }
                    // Reload so the field holds the row as stored, including the id of a freshly
                    // created one.
                    mMusicConfig = DataSupport.findLast(MusicConfig.class);
                    subscriber.onNext(isChecked);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }, new Subscriber<Boolean>() {
            // Applies the new switch state to the player, then reapplies the current preset when
            // the equalizer's band 0 level differs from its stored level1.
            @Override
            public void onNext(Boolean isChecked) {
                PlayManager.getInstance(getApplicationContext()).setUserEq(isChecked);
                try {
                    // Only band 0 is compared, so presets that share level1 with the equalizer's
                    // current band 0 are not reapplied.
                    if (mEqualizerInfo != null
                            && PlayManager.getInstance(getApplicationContext()).getEqualizer() != null
                            && PlayManager.getInstance(getApplicationContext()).getEqualizer().getBandLevel((short) 0) != mEqualizerInfo.getLevel1()) {
                        PlayManager.getInstance(getApplicationContext()).setEqInfo(mEqualizerInfo);
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (UnsupportedOperationException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    /**
     * true marks the custom state (label "自定义", save and reset enabled); false shows the current
     * preset's name, when there is one, and disables both buttons.
     */
    public void setBtnStatus(boolean isEnable) {
        if (isEnable) {
            mBtnPreset.setText("自定义");
        } else {
            if (mEqualizerInfo != null)
                mBtnPreset.setText(mEqualizerInfo.getName());
        }
        // Both buttons follow the same flag, so reset and save are available only after a slider
        // change.
        button_reset.setEnabled(isEnable);
        button_save.setEnabled(isEnable);
    }

    /**
     * Marks the given preset as the only one in use and passes its id to the player, on a
     * background task whose results are ignored.
     */
    private void upadateItem(final EqualizerInfo item) {
        ObservaleUtils.asyncTask(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    // First clears isuse on every row so the next update leaves exactly the chosen
                    // id flagged.
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("isuse", false);
                    DataSupport.updateAll(EqualizerInfo.class, contentValues);
                    ContentValues values = new ContentValues();
                    values.put("isuse", true);
                    DataSupport.updateAll(EqualizerInfo.class, values, "id=?", item.getId() + "");
                    // Runs after both database updates, so the player is told the id only once the
                    // flags are stored.
                    PlayManager.getInstance(getApplicationContext()).setEqId(item.getId());
                    subscriber.onNext("");
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        }, new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String s) {

            }
        });
    }


}
