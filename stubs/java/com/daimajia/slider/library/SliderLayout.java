// Stand-in for AndroidImageSlider (com.daimajia.slider.library.SliderLayout): a FrameLayout with a
// ViewPager of the added slides, a dot indicator at the bottom centre, a preset page transformer,
// the app's custom animation on slide changes, and automatic cycling every duration ms.
package com.daimajia.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {
    private final ViewPager mPager;
    private final PagerIndicator mIndicator;
    private final List<BaseSliderView> mSliders = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final SlideAdapter mAdapter = new SlideAdapter();
    private BaseAnimationInterface mAnimation;
    private long mDuration = 4000;
    /**
     * This flag is false until startAutoCycle is called, so nothing cycles by itself. The library
     * starts cycling when it is constructed, unless its auto-cycle attribute turns that off.
     */
    private boolean mCycling;

    /**
     * Cycling keeps running while the user drags, unlike the library, which pauses cycling on
     * touch and resumes it later.
     */
    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mSliders.size() > 1) {
                // After the last slide this wraps back to the first with a backward smooth scroll,
                // where the library keeps paging forward through an endlessly looping pager.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mSliders.size(), true);
            }
            mHandler.postDelayed(this, mDuration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new PagerIndicator(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(getResources().getDisplayMetrics().density * 8);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private View mLeaving;

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_SETTLING) {
                    if (mLeaving == null) {
                        mLeaving = pageAt(mPager.getCurrentItem());
                        if (mAnimation != null && mLeaving != null) mAnimation.onPrepareCurrentItemLeaveScreen(mLeaving);
                    }
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mLeaving != null) {
                    if (mAnimation != null) mAnimation.onCurrentItemDisappear(mLeaving);
                    mLeaving = null;
                }
            }

            @Override
            public void onPageSelected(int position) {
                PagerIndicator.update(mIndicator, -1, position);
                View next = pageAt(position);
                if (mAnimation != null && next != null) {
                    mAnimation.onPrepareNextItemShowInScreen(next);
                    mAnimation.onNextItemAppear(next);
                }
            }
        });
    }

    private View pageAt(int position) {
        return mAdapter.mPages.get(position);
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        mAdapter.notifyDataSetChanged();
        PagerIndicator.update(mIndicator, mSliders.size(), mPager.getCurrentItem());
    }

    public void removeAllSliders() {
        mSliders.clear();
        mAdapter.notifyDataSetChanged();
        PagerIndicator.update(mIndicator, 0, 0);
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.Stack) {
            mPager.setPageTransformer(true, (page, position) ->
                    page.setTranslationX(position < 0 ? 0 : -page.getWidth() * position));
        }
    }

    public void setPresetIndicator(PresetIndicators preset) {
        LayoutParams lp = (LayoutParams) mIndicator.getLayoutParams();
        if (preset == PresetIndicators.Center_Bottom) lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mIndicator.setLayoutParams(lp);
    }

    public void setIndicatorVisibility(PagerIndicator.IndicatorVisibility visibility) {
        mIndicator.setVisibility(visibility == PagerIndicator.IndicatorVisibility.Visible ? VISIBLE : INVISIBLE);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        mAnimation = animation;
    }

    public void setDuration(long duration) {
        mDuration = duration;
        if (mCycling) startAutoCycle();
    }

    public void startAutoCycle() {
        mHandler.removeCallbacks(mCycle);
        mCycling = true;
        mHandler.postDelayed(mCycle, mDuration);
    }

    public void stopAutoCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycle);
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) startAutoCycle();
    }

    public enum Transformer {
        Stack
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    private class SlideAdapter extends PagerAdapter {
        final SparseArray<View> mPages = new SparseArray<>();

        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mSliders.get(position).getView();
            mPages.put(position, view);
            container.addView(view, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            if (mPages.get(position) == object) mPages.remove(position);
        }
    }
}
