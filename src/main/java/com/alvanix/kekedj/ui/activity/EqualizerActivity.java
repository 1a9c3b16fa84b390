/*
 * Shows the saved equalizer presets as a two-column grid and lets the user turn the equalizer on
 * or off, pick a preset, and add, edit or delete custom presets. Presets and the on/off flag come
 * from the LitePal database: initRecyclerView loads them, appends a placeholder tile and selects
 * the row flagged in use. Tapping a preset pushes its five band levels to the PlayManager
 * equalizer and hands the database write to ObservaleUtils.asyncTask. Adding and editing go
 * through EqualizerCustomActivity2 with request code 100; its result, or an EventBus UserEvent,
 * makes updateData reload the list and reapply or reset the bands. All of these paths share
 * listViewPosition and mEqualizerInfo to track the current selection.
 */
package com.alvanix.kekedj.ui.activity;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lnyp.flexibledivider.GridSpacingItemDecoration;
import com.lnyp.recyclerview.HeaderSpanSizeLookup;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.manager.PlayManager;
import com.alvanix.kekedj.model.EqualizerInfo;
import com.alvanix.kekedj.model.MusicConfig;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerAdapter;
import com.alvanix.kekedj.ui.adapter.BaseRecyclerHolder;
import com.alvanix.kekedj.utils.EqualizerUtil;
import com.alvanix.kekedj.utils.ObservaleUtils;
import com.alvanix.kekedj.views.WrapContentGridLayoutManger;
import com.alvanix.utils.CommonUtils;
import com.alvanix.utils.SystemUtils;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;

/**
 * Acts as its own click listener for the back button and as the checked-change listener for the
 * on/off switch.
 */
public class EqualizerActivity extends RxAppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    RecyclerView mRecyclerView;
    SwitchCompat mSwitchCompat;
    ImageView imageView_back;
    ImageView imageViewBG;
    /**
     * Holds the database rows followed by the placeholder tile that insetAdd appends as the last
     * element, so indices in this list are adapter positions.
     */
    private List<EqualizerInfo> mEqualizerInfoList;
    private ProgressDialog mProgressBar;
    private BaseRecyclerAdapter<EqualizerInfo> adapter;
    /**
     * Preset currently marked in use, or null when none is; the delete path derives
     * listViewPosition again from it.
     */
    private EqualizerInfo mEqualizerInfo;
    /**
     * Adapter position of the selected preset; -1 means nothing is selected, so the tap handler
     * skips clearing a previous selection.
     */
    private int listViewPosition = -1;
    private AlertDialog mAlertDialog;
    /**
     * Newest MusicConfig row, holding the equalizer on/off flag; it is null until one is saved,
     * and while null a tap does not push band levels.
     */
    private MusicConfig mMusicConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer2);
        // Registered here and unregistered in onDestroy, so equalizerChange receives events only
        // while this screen exists.
        EventBusType.register(this);
        mRecyclerView = findViewById(R.id.recyclerView);
        mSwitchCompat = findViewById(R.id.switchCompat);
        imageView_back = findViewById(R.id.imageView_back);
        imageViewBG = findViewById(R.id.imageView_bg);
        setBG();
        // Runs before the switch listener is attached below, so the setChecked call inside it
        // restores the saved state without firing onCheckedChanged and rewriting the config.
        initRecyclerView();
        imageView_back.setOnClickListener(this);
        mSwitchCompat.setOnCheckedChangeListener(this);
        setToolbarHeight();
    }

    private void initRecyclerView() {
        mProgressBar = new ProgressDialog(this);
        mProgressBar.setMessage("正在设置...");
        // With no config row yet, the switch keeps its layout default and PlayManager's flag is
        // not touched.
        mMusicConfig = DataSupport.findLast(MusicConfig.class);
        if (mMusicConfig != null) {
            // Restores PlayManager's user-equalizer flag from the stored config so playback
            // follows the saved switch state.
            PlayManager.getInstance(getApplicationContext()).setUserEq(mMusicConfig.isEnable());
            mSwitchCompat.setChecked(mMusicConfig.isEnable());
        }
        mEqualizerInfoList = DataSupport.findAll(EqualizerInfo.class);
        if (mEqualizerInfoList == null || mEqualizerInfoList.size() <= 0) {
            finish();
        }
        // The placeholder goes after the database rows and is created with isUse false, so the
        // in-use scan below never picks it.
        insetAdd();
        // Only the first row flagged in use is taken; for example, with rows A, B (in use) and C,
        // the selection becomes position 1 and PlayManager gets B's id.
        for (int i = 0; i < mEqualizerInfoList.size(); i++) {
            if (mEqualizerInfoList.get(i).isUse()) {
                listViewPosition = i;
                mEqualizerInfo = mEqualizerInfoList.get(i);
                // PlayManager is given the selected id on open even when the equalizer switch is
                // off.
                PlayManager.getInstance(getApplicationContext()).setEqId(mEqualizerInfo.getId());
                break;
            }
        }
        // Each bind reads mSwitchCompat directly, so a row reflects the switch state at the moment
        // it is bound.
        adapter = new BaseRecyclerAdapter<EqualizerInfo>(getApplicationContext(), mEqualizerInfoList, R.layout.list_item_equalizer2) {
            @Override
            public void initItemView(BaseRecyclerHolder holder) {
                super.initItemView(holder);
            }

            @Override
            public void convert(BaseRecyclerHolder holder, final EqualizerInfo item, final int position, boolean isScrolling) {
                // The placeholder is recognised by its name alone; it gets a black background, a
                // centred icon, and no label or menu icon.
                if ("添加".equals(item.getName())) {
                    ((ImageView) holder.getView(R.id.imageView)).setScaleType(ImageView.ScaleType.CENTER);
                    ((ImageView) holder.getView(R.id.imageView)).setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.black));
                    holder.getView(R.id.textView).setVisibility(View.GONE);
                    holder.getView(R.id.imageView_dialog).setVisibility(View.GONE);
                } else {
                    ((ImageView) holder.getView(R.id.imageView)).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    ((ImageView) holder.getView(R.id.imageView)).setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.transparent));
                    // Read-only presets get no menu icon, so only presets that are not read-only
                    // can reach the edit/delete dialog.
                    if (item.isReadOnly()) {
                        holder.getView(R.id.imageView_dialog).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.imageView_dialog).setVisibility(View.VISIBLE);
                    }
                    holder.getView(R.id.textView).setVisibility(View.VISIBLE);
                }
                // The switch state sets the whole look of a tile. When on, the tile shows a radio
                // button, the selected-style icon and click handlers; when off, it shows a gray
                // icon and no radio button. saveOrUpdateConfig refreshes every row after a toggle,
                // so this branch runs again.
                if (mSwitchCompat.isChecked()) {
                    ((RadioButton) holder.getView(R.id.radioButton)).setVisibility(View.VISIBLE);
                    ((RadioButton) holder.getView(R.id.radioButton)).setChecked(item.isUse());
                    setImageSelect(((ImageView) holder.getView(R.id.imageView)), item);
                    holder.getView(R.id.imageView_dialog).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is built only while the activity is not finishing.
                            if (!item.isReadOnly() && !isFinishing()) {
                                showDialogEdit(item);
                            }
                        }
                    });
                    holder.getView(R.id.imageView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("添加".equals(item.getName())) {
                                // Checked again at click time because the switch may have been
                                // turned off after this row was bound.
                                if (mSwitchCompat.isChecked()) {
                                    // Action 0 marks this as a new preset for the editor; the
                                    // whole list goes along as a Serializable extra, and the
                                    // result comes back to onActivityResult under request code
                                    // 100.
                                    Intent intent = new Intent(EqualizerActivity.this, EqualizerCustomActivity2.class);
                                    intent.putExtra("action", 0);
                                    intent.putExtra("EqualizerInfo", item);
                                    intent.putExtra("list", (Serializable) mEqualizerInfoList);
                                    startActivityForResult(intent, 100);
                                }
                            } else {
                                if (mSwitchCompat.isChecked()) {
                                    // Tapping the tile that is already selected does nothing, so
                                    // no progress dialog appears for it.
                                    if (listViewPosition == position) return;
                                    mEqualizerInfo = item;
                                    if (mProgressBar != null && !isFinishing()) {
                                        mProgressBar.show();
                                    }
                                    // Clears the old selection in memory only; the database flags
                                    // are rewritten in upadateItem.
                                    if (listViewPosition >= 0) {
                                        mEqualizerInfoList.get(listViewPosition).setIsUse(false);
                                        adapter.notifyItemChanged(listViewPosition);
                                    }
                                    listViewPosition = position;
                                    // The id is recorded at once, and upadateItem sets it again
                                    // after the database write.
                                    PlayManager.getInstance(getApplicationContext()).setEqId(item.getId());
                                    // Band levels are pushed only when the player has an equalizer
                                    // and the saved config says it is on; otherwise only the
                                    // preset id is recorded in PlayManager.
                                    if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null && mMusicConfig != null && mMusicConfig.isEnable()) {
                                        PlayManager.getInstance(getApplicationContext()).setUserEq(true);
                                        // Each preset stores five band indices, each with a level;
                                        // levels are narrowed to short as setBandLevel requires.
                                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(item.getBand1(), (short) item.getLevel1());
                                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(item.getBand2(), (short) item.getLevel2());
                                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(item.getBand3(), (short) item.getLevel3());
                                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(item.getBand4(), (short) item.getLevel4());
                                        PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(item.getBand5(), (short) item.getLevel5());
                                    }
                                    // Persists the choice; its callback dismisses the progress
                                    // dialog and sets the in-use flag on the row at
                                    // listViewPosition.
                                    upadateItem(item);
                                }
                            }
                        }
                    });
                } else {
                    // Switch off: the tile gets a gray icon and no radio button, and this branch
                    // sets no click listeners.
                    setImage(((ImageView) holder.getView(R.id.imageView)), item);
                    ((RadioButton) holder.getView(R.id.radioButton)).setVisibility(View.GONE);
                }
                holder.setText(R.id.textView, item.getName());
            }
        };
        adapter.setHasOnClick(true);
        adapter.setSetBackground(false);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, View view, int position) {

            }
        });
        // Two columns; HeaderSpanSizeLookup gets the adapter and the span count to size each
        // cell's span.
        WrapContentGridLayoutManger manger = new WrapContentGridLayoutManger(this, 2);
        manger.setSpanSizeLookup(new HeaderSpanSizeLookup(adapter, manger.getSpanCount()));
        mRecyclerView.setLayoutManager(manger);
        mRecyclerView.setHasFixedSize(true);
        int position = 0;
        // Grid gaps are 10 dp converted by SystemUtils above API 19, and 0 otherwise.
        if (Build.VERSION.SDK_INT > 19) {
            position = (int) SystemUtils.convertDpToPixel(10, EqualizerActivity.this);
        }
        // A transparent divider colour, so only the spacing is visible between tiles.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration.Builder(this, manger.getSpanCount()).setH_spacing(position).setV_spacing(position).setDividerColor(Color.parseColor("#00000000")).build();
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Picks a gray icon for each known preset name by fixed index into EqualizerUtil.drawableGray;
     * for example, a preset named 摇滚 takes index 5. Any other name gets the generic gray icon. Any
     * exception, such as the NullPointerException a String switch throws on a null name, falls
     * back to that same icon.
     */
    private void setImage(ImageView imageView, EqualizerInfo info) {
        try {
            int[] array = EqualizerUtil.drawableGray;
            switch (info.getName()) {
                case "古典":
                    imageView.setImageResource(array[1]);
                    break;
                case "低音":
                    imageView.setImageResource(array[0]);
                    break;
                case "摇滚":
                    imageView.setImageResource(array[5]);
                    break;
                case "人声":
                    imageView.setImageResource(array[6]);
                    break;
                case "柔和":
                    imageView.setImageResource(array[3]);
                    break;
                case "流行":
                    imageView.setImageResource(array[4]);
                    break;
                case "舞曲":
                    imageView.setImageResource(array[2]);
                    break;
                case "添加":
                    imageView.setImageResource(R.drawable.ic_equalizer_add);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_equalizer_zidingyi_gary_small);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageResource(R.drawable.ic_equalizer_zidingyi_gary_small);
        }
    }

    /**
     * Uses the same name-to-index table as setImage but reads EqualizerUtil.drawableSelect, for
     * tiles drawn while the switch is on; both tables must stay in step so a tile shows the
     * matching icon in both states.
     */
    private void setImageSelect(ImageView imageView, EqualizerInfo info) {
        try {
            int[] array = EqualizerUtil.drawableSelect;
            switch (info.getName()) {
                case "古典":
                    imageView.setImageResource(array[1]);
                    break;
                case "低音":
                    imageView.setImageResource(array[0]);
                    break;
                case "摇滚":
                    imageView.setImageResource(array[5]);
                    break;
                case "人声":
                    imageView.setImageResource(array[6]);
                    break;
                case "柔和":
                    imageView.setImageResource(array[3]);
                    break;
                case "流行":
                    imageView.setImageResource(array[4]);
                    break;
                case "舞曲":
                    imageView.setImageResource(array[2]);
                    break;
                case "添加":
                    imageView.setImageResource(R.drawable.ic_equalizer_add);
                    break;
                default:
                    imageView.setImageResource(R.drawable.ic_equalizer_zidingyi_small);
            }
        } catch (Exception e) {
            e.printStackTrace();
            imageView.setImageResource(R.drawable.ic_equalizer_zidingyi_small);
        }
    }

    // Appends the read-only placeholder entry that acts as the "add" tile
    private void insetAdd() {
        // Marked read-only so convert hides its menu icon and not in use so selection scans skip
        // it; here it is only added to the in-memory list.
        EqualizerInfo equalizerInfo = new EqualizerInfo();
        equalizerInfo.setName("添加");
        equalizerInfo.setSmallImgId(R.drawable.ic_equalizer_add);
        equalizerInfo.setGrayImgId(R.drawable.ic_equalizer_add);
        equalizerInfo.setReadOnly(true);
        equalizerInfo.setIsUse(false);
        mEqualizerInfoList.add(equalizerInfo);
    }

    /**
     * Offers edit, delete and cancel for one preset; the dialog is kept in mAlertDialog so
     * onDestroy can dismiss it.
     */
    private void showDialogEdit(final EqualizerInfo item) {
        mAlertDialog = new AlertDialog.Builder(this)
                .setItems(new String[]{"修改样式", "删除样式", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // Edit uses the same editor and request code as adding, but with
                                // action 1.
                                Intent intent = new Intent(EqualizerActivity.this, EqualizerCustomActivity2.class);
                                intent.putExtra("action", 1);
                                intent.putExtra("EqualizerInfo", item);
                                intent.putExtra("list", (Serializable) mEqualizerInfoList);
                                startActivityForResult(intent, 100);
                                break;
                            case 1:
                                try {
                                    // Deletion matches by name, so every database row and list
                                    // entry with that name is removed, not only this item's id.
                                    DataSupport.deleteAll(EqualizerInfo.class, "name=?", item.getName());
                                    Iterator<EqualizerInfo> iterator = mEqualizerInfoList.iterator();
                                    while (iterator.hasNext()) {
                                        EqualizerInfo equalizerInfo = iterator.next();
                                        if (equalizerInfo.getName().equals(item.getName())) {
                                            // If the removed preset is the one PlayManager is
                                            // using, the bands are set to 300, 0, 0, 0, 300 (only
                                            // when the equalizer is enabled), the user equalizer
                                            // is turned off and the id becomes -1.
                                            if (PlayManager.getInstance(getApplicationContext()).getEqId() == item.getId()) {
                                                if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null && PlayManager.getInstance(getApplicationContext()).getEqualizer().getEnabled()) {
                                                    PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 0, (short) (300));
                                                    PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 1, (short) 0);
                                                    PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 2, (short) 0);
                                                    PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 3, (short) 0);
                                                    PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 4, (short) 300);
                                                }
                                                PlayManager.getInstance(getApplicationContext()).setUserEq(false);
                                                // If the switch was on, this fires onCheckedChanged,
                                                // which saves the disabled state to the config and
                                                // redraws every tile.
                                                mSwitchCompat.setChecked(false);
                                                PlayManager.getInstance(getApplicationContext()).setEqId(-1);
                                            }
                                            // Removes through the iterator so the ongoing
                                            // traversal of the list stays valid.
                                            iterator.remove();
                                        }
                                    }
                                    // Derives the selection again from the remembered preset; the
                                    // result is -1 if that preset was just removed or none was
                                    // selected.
                                    listViewPosition = mEqualizerInfoList.indexOf(mEqualizerInfo);
                                    adapter.notifyDataSetChanged();
                                } catch (Exception e) {
                                }
                                break;
                            case 2:
                                break;
                            default:
                                break;
                        }
                    }
                }).create();
        mAlertDialog.setTitle(item.getName());
        mAlertDialog.show();
    }


    /**
     * Writes the in-use flag in two database updates: the first clears isuse on every row, the
     * second sets it on the row with this item's id, so only that row stays flagged. The work goes
     * through ObservaleUtils.asyncTask, and onNext then dismisses the progress dialog and marks
     * the row at listViewPosition, which the tap handler set before calling.
     */
    private void upadateItem(final EqualizerInfo item) {
        Subscriber subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String jsonData) {
                if (mProgressBar != null) {
                    mProgressBar.dismiss();
                }
                // Relies on listViewPosition still pointing at the tapped row when this callback
                // runs.
                mEqualizerInfoList.get(listViewPosition).setIsUse(true);
                adapter.notifyItemChanged(listViewPosition);
            }
        };
        Observable.OnSubscribe onSubscribe = new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("isuse", false);
                    DataSupport.updateAll(EqualizerInfo.class, values);
                    ContentValues values2 = new ContentValues();
                    values2.put("isuse", true);
                    DataSupport.updateAll(EqualizerInfo.class, values2, "id=?", "" + item.getId());
                    PlayManager.getInstance(getApplicationContext()).setEqId(item.getId());
                    subscriber.onNext("");
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                // onCompleted is sent after either onNext or onError.
                subscriber.onCompleted();
            }
        };
        ObservaleUtils.asyncTask(onSubscribe, subscriber);
    }

    @Override
    public void onClick(View view) {
        // Only the back button is routed to this listener.
        switch (view.getId()) {
            case R.id.imageView_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the list and dismisses any dialog still showing before the window goes away,
        // which Android would otherwise report as a leaked window.
        if (mEqualizerInfoList != null) {
            mEqualizerInfoList.clear();
            mEqualizerInfoList = null;
        }
        EventBusType.unregister(this);
        if (mProgressBar != null) {
            if (mProgressBar.isShowing()) {
                mProgressBar.dismiss();
            }
            mProgressBar = null;
        }
        if (mAlertDialog != null) {
            if (mAlertDialog.isShowing()) {
                mAlertDialog.dismiss();
            }
            mAlertDialog = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add (action 0) and edit (action 1) results reload in the same way; a missing action
        // extra defaults to -2 and is ignored, and a missing isSuccess counts as failure.
        if (data != null && 100 == requestCode) {
            if (resultCode == RESULT_OK) {
                int action = data.getIntExtra("action", -2);
                boolean isSuccess = data.getBooleanExtra("isSuccess", false);
                switch (action) {
                    case 0:
                        updateData(isSuccess);
                        break;
                    case 1:
                        updateData(isSuccess);
                        break;
                }
            }
        }
    }

    /**
     * Refills the existing list object from the database so the adapter keeps its reference, then
     * appends the placeholder again and finds the first in-use row. Returns at once on failure or
     * before the adapter exists.
     */
    private void updateData(boolean isSuccess) {
        if (!isSuccess || adapter == null) return;
        List<EqualizerInfo> list = DataSupport.findAll(EqualizerInfo.class);
        mEqualizerInfoList.clear();
        mEqualizerInfoList.addAll(list);
        insetAdd();
        mEqualizerInfo = null;
        listViewPosition = -1;
        for (int i = 0; i < mEqualizerInfoList.size(); i++) {
            if (mEqualizerInfoList.get(i).isUse()) {
                mEqualizerInfo = mEqualizerInfoList.get(i);
                listViewPosition = i;
                break;
            }
        }
        // With a selection and the user equalizer on, its five band levels are applied again;
        // setUserEq(true) only confirms the flag that was already set.
        if (mEqualizerInfo != null) {
            if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null && PlayManager.getInstance(getApplicationContext()).isUserEq()) {
                PlayManager.getInstance(getApplicationContext()).setUserEq(true);
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mEqualizerInfo.getBand1(), (short) mEqualizerInfo.getLevel1());
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mEqualizerInfo.getBand2(), (short) mEqualizerInfo.getLevel2());
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mEqualizerInfo.getBand3(), (short) mEqualizerInfo.getLevel3());
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mEqualizerInfo.getBand4(), (short) mEqualizerInfo.getLevel4());
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel(mEqualizerInfo.getBand5(), (short) mEqualizerInfo.getLevel5());
            }
        } else {
            // With no preset in use, the bands are set to 300, 0, 0, 0, 300 when the equalizer is
            // enabled, and the user-equalizer flag and preset id are cleared even if there is no
            // equalizer.
            if (PlayManager.getInstance(getApplicationContext()).getEqualizer() != null && PlayManager.getInstance(getApplicationContext()).getEqualizer().getEnabled()) {
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 0, (short) (300));
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 1, (short) 0);
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 2, (short) 0);
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 3, (short) 0);
                PlayManager.getInstance(getApplicationContext()).getEqualizer().setBandLevel((short) 4, (short) 300);
            }
            PlayManager.getInstance(getApplicationContext()).setUserEq(false);
            PlayManager.getInstance(getApplicationContext()).setEqId(-1);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires for user toggles and for any setChecked call made after the listener is attached,
        // such as the one in the delete path.
        saveOrUpdateConfig(isChecked);
    }

    /**
     * Stores the switch state in MusicConfig. With no config yet, a new row is saved with the flag
     * and with eqcount set to the list size including the placeholder, so 7 presets give 8.
     * Otherwise only the enable column of the existing row is written, matched by id. The row is
     * then read again with findLast so mMusicConfig holds the saved id.
     */
    private void saveOrUpdateConfig(final boolean isChecked) {
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String jsonData) {
                // Sets the flag again in the subscriber and redraws all rows, so convert switches
                // tiles between gray and selectable.
                PlayManager.getInstance(getApplicationContext()).setUserEq(isChecked);
                if (adapter != null) {
                    adapter.notifyItemRangeChanged(0, mEqualizerInfoList.size());
                }
            }
        };
        Observable.OnSubscribe onSubscribe = new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    if (mMusicConfig == null) {
                        mMusicConfig = new MusicConfig();
                        mMusicConfig.setEnable(isChecked);
                        mMusicConfig.setEqcount(mEqualizerInfoList.size());
                        mMusicConfig.save();
                    } else {
                        mMusicConfig.setEqcount(mEqualizerInfoList.size());
                        mMusicConfig.setEnable(isChecked);
                        ContentValues values = new ContentValues();
                        values.put("enable", isChecked);
                        DataSupport.updateAll(MusicConfig.class, values, "id=?", "" + mMusicConfig.getId());
                    }
                    mMusicConfig = DataSupport.findLast(MusicConfig.class);
                    PlayManager.getInstance(getApplicationContext()).setUserEq(isChecked);
                    subscriber.onNext("");
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        };
        ObservaleUtils.asyncTask(onSubscribe, subscriber);
    }

    /**
     * Sets the toolbar height to 7% of the screen height; for example, 1920 px gives 134 px after
     * the int cast. On API 19 and above it also shows the status bar view at the status bar
     * height. Any exception here is caught and ignored, so the screen still opens.
     */
    private void setToolbarHeight() {
        try {
            if (findViewById(R.id.toolbar_group) != null) {
                int statusHeight = SystemUtils.getStatusHeight(this);
                if (Build.VERSION.SDK_INT >= 19) {
                    if (findViewById(R.id.status_bar) != null) {
                        setTranslucentStatus(true);
                        findViewById(R.id.status_bar).setVisibility(View.VISIBLE);
                        findViewById(R.id.status_bar).getLayoutParams().height = statusHeight;
                        findViewById(R.id.status_bar).setBackgroundColor(ContextCompat.getColor(this, com.alvanix.R.color.common_pressed));
                    }
                }
                findViewById(R.id.toolbar_group).getLayoutParams().height = (int) (CommonUtils.getScreenHeight(this) * 0.07);
            }
        } catch (Exception e) {

        }
    }

    private void setBG() {
    }

    public void setTranslucentStatus(boolean on) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe
    public void equalizerChange(UserEvent userEvent) {
        if (userEvent.title.equals("均衡器设置")) {
            updateData(true);
        }
    }
}
