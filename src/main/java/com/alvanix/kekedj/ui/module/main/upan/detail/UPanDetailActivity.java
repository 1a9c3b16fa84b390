/*
 * Opens the UPan detail screen by packing item data into Intent extras under fixed keys, while the
 * activity itself only names UPanDetailDelegate as the class that builds and drives its view. One
 * launcher passes just a UPanInfo. The other rebuilds both a UPanInfo and a UPanDetail from a
 * UPanLocal record and adds the isLocalData flag.
 */
package com.alvanix.kekedj.ui.module.main.upan.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.model.UPanDetail;
import com.alvanix.kekedj.model.UPanInfo;
import com.alvanix.kekedj.model.UPanLocal;

public class UPanDetailActivity extends ActivityPresenter<UPanDetailDelegate> {
    /**
     * Only the "UPanInfo" extra is set here, so a receiver reading "UPanDetail" or "isLocalData"
     * gets null or its own default.
     */
    public static void start(Activity context, UPanInfo uPanInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("UPanInfo", uPanInfo);
        Intent intent = new Intent(context, UPanDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Splits one stored record into the two parcelable models the screen reads: list-level fields
     * go to UPanInfo, and the track lists, is_favs, money and smallmemo go to UPanDetail.
     */
    public static void start(Activity context, UPanLocal uPanReords, boolean isLocal) {
        UPanInfo info = new UPanInfo();
        info.setAvatar(uPanReords.getAvatar());
        info.setClassid(uPanReords.getClassid());
        info.setLeixing(uPanReords.getLeixing());
        info.setPhoto(uPanReords.getPhoto());
        info.setSize(uPanReords.getSize());
        info.setsUrl(uPanReords.getsUrl());
        info.setMusic_num(uPanReords.getMusic_num());
        info.setVideo_num(uPanReords.getVideo_num());
        info.setTitle(uPanReords.getTitle());
        UPanDetail uPanDetail = new UPanDetail();
        uPanDetail.setFullsize(uPanReords.getFullsize());
        uPanDetail.setMid(uPanReords.getMid());
        uPanDetail.setMoney(uPanReords.getMoney());
        uPanDetail.setsUrl(uPanReords.getsUrl());
        uPanDetail.setPhoto(uPanReords.getPhoto());
        uPanDetail.setTitle(uPanReords.getTitle());
        uPanDetail.setMusic_num(uPanReords.getMusic_num());
        uPanDetail.setMusic_list(uPanReords.getMusic_list());
        uPanDetail.setVideo_num(uPanReords.getVideo_num());
        uPanDetail.setVideo_list(uPanReords.getVideo_list());
        uPanDetail.setClassX(uPanReords.getClassX());
        uPanDetail.setIs_favs(uPanReords.getIs_favs());
        uPanDetail.setSmallmemo(uPanReords.getSmallmemo());

        Bundle bundle = new Bundle();
        bundle.putParcelable("UPanInfo", info);
        bundle.putParcelable("UPanDetail", uPanDetail);
        bundle.putBoolean("isLocalData", isLocal);
        Intent intent = new Intent(context, UPanDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Tells the presenter base which delegate class to instantiate for this screen's view.
     */
    @Override
    protected Class<UPanDetailDelegate> getDelegateClass() {
        return UPanDetailDelegate.class;
    }
}
