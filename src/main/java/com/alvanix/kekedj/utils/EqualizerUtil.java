/*
 * Seeds the database with seven read-only equalizer presets when no EqualizerInfo rows exist.
 * initData() wraps the check in an RxJava OnSubscribe that loads all saved rows through LitePal.
 * Only when none are found does it call getData() and save the list that method builds. The work
 * is handed to ObservaleUtils.asyncTask with a subscriber that ignores the outcome. getData()
 * pairs each entry of names by index with a row of five levels and with the two icon arrays, so
 * all of them must keep the same order and length.
 */
package com.alvanix.kekedj.utils;

import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.EqualizerInfo;
import com.alvanix.log.VLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.litepal.crud.DataSupport;

import rx.Observable;
import rx.Subscriber;

public class EqualizerUtil {

    public static int[] drawableSelect = {
            R.drawable.ic_equalizer_diyin_small,
            R.drawable.ic_equalizer_gudian_small,
            R.drawable.ic_equalizer_wuqu_small,
            R.drawable.ic_equalizer_rouhe_small,
            R.drawable.ic_equalizer_liuxing_small,
            R.drawable.ic_equalizer_yaogun_small,
            R.drawable.ic_equalizer_rensheng_small};

    public static int[] drawableGray = {
            R.drawable.ic_equalizer_diyin_gray_small,
            R.drawable.ic_equalizer_gudian_gray_small,
            R.drawable.ic_equalizer_wuqu_gray_small,
            R.drawable.ic_equalizer_rouhe_gray_small,
            R.drawable.ic_equalizer_liuxing_gray_small,
            R.drawable.ic_equalizer_yaogun_gray_small,
            R.drawable.ic_equalizer_rensheng_gray_small};

    /**
     * Filled by getData() with preset indices 0 to 6 as keys; each value holds the levels for
     * bands 0 to 4 in order. Calling getData() again overwrites the same keys.
     */
    private HashMap<Integer, Short[]> mIntegerHashMap = new HashMap<>();

    private String[] names = new String[]{
            "低音",
            "古典",
            "舞曲",
            "柔和",
            "流行",
            "摇滚",
            "人声"
    };


    /**
     * 数据库中没有均衡器预设时，异步保存默认预设
     */
    public String initData() {
        Observable.OnSubscribe<String> onSubscribe = new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    List<EqualizerInfo> savedData = DataSupport.findAll(EqualizerInfo.class);
                    String jsonData;
                    // A null result and an empty list both count as having no presets, so defaults
                    // are saved only when the table holds no rows.
                    if (savedData == null || savedData.size() <= 0) {
                        List<EqualizerInfo> list = getData();
                        DataSupport.saveAll(list);
                        jsonData = "保存成功";
                    } else {
                        jsonData = "数据已加载";
                    }
                    // The status text only reaches onNext, where the subscriber merely calls
                    // VLog.isDebug().
                    subscriber.onNext(jsonData);
                } catch (Exception e) {
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }
        };

        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String jsonData) {
                VLog.isDebug();
            }
        };
        ObservaleUtils.asyncTask(onSubscribe, subscriber);
        // Returns at once with an empty string while the query and save run later, so callers
        // cannot learn the outcome from this value.
        return "";
    }

    public List<EqualizerInfo> getData() {
        List<EqualizerInfo> equalizerInfos = new ArrayList<>();
        // Key 0 goes with names[0] and icon index 0, so that preset gets level1 = 629 and level5 =
        // 193.
        mIntegerHashMap.put(0, new Short[]{629, 1146, -87, -324, 193});
        mIntegerHashMap.put(1, new Short[]{476, 196, -404, 94, 266});
        mIntegerHashMap.put(2, new Short[]{839, 362, 0, -327, -333});
        mIntegerHashMap.put(3, new Short[]{330, -321, -104, -978, -889});
        mIntegerHashMap.put(4, new Short[]{0, 272, 0, -321, -546});
        mIntegerHashMap.put(5, new Short[]{948, 547, -799, 508, 929});
        mIntegerHashMap.put(6, new Short[]{0, 0, 993, 0, 0});

        // Indexes names, both drawable arrays and the map with i. Each must hold at least
        // names.length entries, or the lookup fails with an exception.
        for (int i = 0; i < names.length; i++) {
            EqualizerInfo equalizerInfo = new EqualizerInfo();
            // Band numbers are the fixed indices 0 to 4 and match level1 to level5 position by
            // position.
            equalizerInfo.setBand1((short) 0);
            equalizerInfo.setBand2((short) 1);
            equalizerInfo.setBand3((short) 2);
            equalizerInfo.setBand4((short) 3);
            equalizerInfo.setBand5((short) 4);

            equalizerInfo.setLevel1(mIntegerHashMap.get(i)[0]);
            equalizerInfo.setLevel2(mIntegerHashMap.get(i)[1]);
            equalizerInfo.setLevel3(mIntegerHashMap.get(i)[2]);
            equalizerInfo.setLevel4(mIntegerHashMap.get(i)[3]);
            equalizerInfo.setLevel5(mIntegerHashMap.get(i)[4]);

            equalizerInfo.setImgId(drawableGray[i]);
            equalizerInfo.setGrayImgId(drawableGray[i]);
            equalizerInfo.setSmallImgId(drawableSelect[i]);

            // Every default preset starts unused and marked read-only.
            equalizerInfo.setIsUse(false);
            equalizerInfo.setReadOnly(true);

            equalizerInfo.setName(names[i]);
            equalizerInfo.setPath("");
            equalizerInfos.add(equalizerInfo);
        }
        return equalizerInfos;
    }

}
