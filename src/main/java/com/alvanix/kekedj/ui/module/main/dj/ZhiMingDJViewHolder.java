/*
 * Binds a DJInfo into the item_zhimingdj row for an EasyRecyclerView adapter. The constructor
 * inflates the row and looks up its views once. setData then fills the photo, name and a summary
 * line, and shows or hides the verified and sex icons from numeric codes. The fragment passed in
 * is the one the photo loader uses.
 */
package com.alvanix.kekedj.ui.module.main.dj;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.model.DJInfo;
import com.alvanix.kekedj.utils.ImageLoaderUtils;

public class ZhiMingDJViewHolder extends BaseViewHolder<DJInfo> {
    private Fragment mFragment;
    private ImageView iv_gequ;
    private TextView tv_gequ, tv_name;
    private ImageView iv_renzheng, iv_sex;

    /**
     * Reused for each binding and emptied first, so rows never share text.
     */
    StringBuilder stringBuilder = new StringBuilder();

    public ZhiMingDJViewHolder(Fragment fragment, ViewGroup parent) {
        super(parent, R.layout.item_zhimingdj);
        this.mFragment = fragment;
        iv_gequ = $(R.id.iv_gequ);
        tv_gequ = $(R.id.tv_gequ);
        tv_name = $(R.id.tv_name);
        iv_renzheng = $(R.id.iv_renzheng);
        iv_sex = $(R.id.iv_sex);
    }

    @Override
    public void setData(final DJInfo djInfo) {
        if (djInfo != null) {
            ImageLoaderUtils.setNormal2(mFragment, djInfo.getPhoto(), iv_gequ, R.drawable.ic_default4item);
            stringBuilder.delete(0, stringBuilder.length());
            tv_gequ.setText(djInfo.getName());
            // Builds "area | experience | songs | fans". Experience shows as the year plus "年",
            // for example "5" gives "5年". It shows "无" when the year is empty or "0". The fans
            // count comes from getAllowMe.
            tv_name.setText(stringBuilder.append(djInfo.getArea()).append(" | 从业经验：").append((!TextUtils.isEmpty(djInfo.getYear()) && !"0".endsWith(djInfo.getYear())) ? djInfo.getYear() + "年" : "无").append(" | 歌曲：").append(djInfo.getMusicCount()).append(" | 粉丝：").append(djInfo.getAllowMe()));

            // The verified badge is shown only when isDj is 1.
            if (djInfo.getIsDj() == 1) {
                iv_renzheng.setImageResource(R.mipmap.icon_dj_renzheng);
                iv_renzheng.setVisibility(View.VISIBLE);
            } else {
                iv_renzheng.setVisibility(View.GONE);
            }
            // Sex code 1 and sex code 2 each pick a different icon; any other value hides the
            // icon.
            if (djInfo.getSex() == 1) {
                iv_sex.setImageResource(R.mipmap.icon_dj_sex_nan);
                iv_sex.setVisibility(View.VISIBLE);
            } else if (djInfo.getSex() == 2) {
                iv_sex.setImageResource(R.mipmap.icon_dj_sex_nv);
                iv_sex.setVisibility(View.VISIBLE);
            } else {
                iv_sex.setVisibility(View.GONE);
            }
        }
    }


}
