/*
 * Binds a Banner entry in a multitype list to an image slider that shows one slide per BannerInfo.
 * The binder passes the fragment it was given to every holder, and each holder uses that
 * fragment's context to build its slide views. Each bind clears the slider and rebuilds it from
 * the current item. Tapping a slide posts a UserEvent on the default EventBus, so handling happens
 * in subscribers elsewhere.
 */
package com.alvanix.kekedj.ui.adapter.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.alvanix.csdj.R;
import com.alvanix.event.UserEvent;
import com.alvanix.kekedj.eventbus.EventBusType;
import com.alvanix.kekedj.model.Banner;
import com.alvanix.kekedj.model.BannerInfo;
import com.alvanix.ui.anim.ChildAnimationExample;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class BannerViewBinder extends ItemViewBinder<Banner, BannerViewBinder.ViewHolder> {

    /**
     * Passed to each holder; its context is used to construct slide views.
     */
    private Fragment mFragment;

    public BannerViewBinder(Fragment fragment){
        this.mFragment=fragment;
    }

    @Override
    protected ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_main_banner, parent, false);
        return new ViewHolder(mFragment,root);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, Banner item) {
        // The holder passes itself as the first argument, so setData works on the same holder that
        // onBindViewHolder received.
        holder.setData(holder,item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private Fragment mFragment;

        ViewHolder(Fragment fragment,View itemView) {
            super(itemView);
            this.mFragment=fragment;
        }

        void setData(ViewHolder holder, final Banner post) {
            if(post!=null){
                try{
                    // The slider is looked up again on every bind rather than cached in the
                    // holder.
                    SliderLayout slide = (SliderLayout) holder.itemView.findViewById(R.id.slider);
                    slide.getChildCount();
                    // Holders are reused by RecyclerView, so the slides from an earlier item are
                    // removed first; without this, slides would pile up across binds.
                    slide.removeAllSliders();
                    final List<BannerInfo> bannerInfos = post.getBannerInfos();
                    // A null list returns after the clear, leaving an empty slider with none of
                    // the settings below applied.
                    if(null == bannerInfos){
                        return;
                    }
                    for (int i = 0; i < bannerInfos.size(); i++) {
                        // one slider view per banner; a click posts a UserEvent carrying its BannerInfo
                        DefaultSliderView defaultSliderView = new DefaultSliderView(mFragment.getContext());

                        Bundle bundle = new Bundle();
                        // Stores the BannerInfo under the key extra, which the click handler reads
                        // back from the slider's bundle.
                        bundle.putSerializable("extra", bannerInfos.get(i));
                        defaultSliderView.bundle(bundle).
                                description("")
                                .image(bannerInfos.get(i).getPhoto())
                                .error(R.drawable.ic_default2item)
                                .empty(R.drawable.ic_default2item)
                                .setScaleType(BaseSliderView.ScaleType.CenterCrop)
                                .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                                    @Override
                                    public void onSliderClick(BaseSliderView slider) {
                                        UserEvent event=new UserEvent();
                                        // Subscribers tell this event apart by its type. data holds
                                        // the BannerInfo of the clicked slide.
                                        event.type=EventBusType.EVENTBUS_MAIN_BANNER;
                                        event.data=slider.getBundle().getSerializable("extra");
                                        EventBus.getDefault().post(event);
                                    }
                                });
                        slide.addSlider(defaultSliderView);
                    }

                    slide.setPresetTransformer(SliderLayout.Transformer.Stack);
                    slide.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
                    slide.setCustomAnimation(new ChildAnimationExample());
                    // Each slide stays on screen for 4000 ms before the slider moves on.
                    slide.setDuration(4000);
                    slide.startAutoCycle();
                    // a single banner neither cycles nor shows an indicator
                    if (bannerInfos.size() == 1) {
                        slide.stopAutoCycle();
                        slide.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }
}
