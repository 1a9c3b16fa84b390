// Stand-in for AndroidImageSlider (com.daimajia.slider.library.Animations.BaseAnimationInterface):
// the custom animation a SliderLayout runs on the slide's view as one slide leaves and the next
// one comes in.
package com.daimajia.slider.library.Animations;

import android.view.View;

public interface BaseAnimationInterface {
    void onPrepareCurrentItemLeaveScreen(View current);

    void onPrepareNextItemShowInScreen(View next);

    void onCurrentItemDisappear(View view);

    void onNextItemAppear(View view);
}
