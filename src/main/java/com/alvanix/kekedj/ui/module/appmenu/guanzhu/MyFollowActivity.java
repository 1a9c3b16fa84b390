/*
 * An activity whose view comes entirely from GuanZhuDelegate2, taken from the user guanzhu
 * package; the presenter only names that delegate class.
 */
package com.alvanix.kekedj.ui.module.appmenu.guanzhu;

import com.kymjs.themvp.presenter.ActivityPresenter;
import com.alvanix.kekedj.ui.module.user.guanzhu.GuanZhuDelegate2;

public class MyFollowActivity extends ActivityPresenter<GuanZhuDelegate2>{
    @Override
    protected Class<GuanZhuDelegate2> getDelegateClass() {
        return GuanZhuDelegate2.class;
    }
}
