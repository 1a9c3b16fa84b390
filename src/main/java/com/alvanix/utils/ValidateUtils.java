/*
 * Runs a one-second countdown on a TextView for a verification-code button. validateCodeTimer
 * starts a Timer whose task posts each tick to the view's thread. An optional listener can veto
 * the start and is told each remaining second. close stops the timer and resets the count.
 * mSeconds equal to timerSize marks the idle state, so a start request is ignored while a
 * countdown runs.
 */
package com.alvanix.utils;

import android.view.View;
import android.widget.TextView;

import java.util.Timer;
import java.util.TimerTask;

public class ValidateUtils {
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**默认60秒**/
    private int timerSize = 60;
    /**
     * Remaining seconds. It is decremented once per tick and set back to timerSize when the
     * countdown ends or close runs.
     */
    private int mSeconds = 60;
    private TimerChangeListeners mTimerChangeListeners;

    /**
     * Returns a new object on each call, so each caller gets its own timer state.
     */
    public static ValidateUtils getInstance(){
        return new ValidateUtils();
    }
    public void validateCodeTimer(final TextView tv){
           if(mSeconds!=timerSize) {
               return;
           }
           if(mTimer!= null){
               mTimer.cancel();
               mTimer = null;
           }
           if(mTimerTask!= null){
               mTimerTask.cancel();
               mTimerTask = null;
           }
           if(mTimerChangeListeners!= null){
               // A false result aborts the start, and mSeconds stays at timerSize, so a later call
               // can try again.
               boolean stateTimer = mTimerChangeListeners.onPerform(tv, mSeconds);
               if(!stateTimer){
                   return;
               }
           }
           mTimer = new Timer();
           mTimerTask = new TimerTask() {
               @Override
               public void run() {
                   // Timer runs its task on a background thread, so the text update is posted to
                   // the view's thread.
                   tv.post(new Runnable() {
                       @Override
                       public void run() {
                           // With 60 seconds, the view shows 60 down to 0; the next tick stops the
                           // timers and restores the label.
                           if(mSeconds < 0){
                               mTimerTask.cancel();
                               mTimer.cancel();
                               tv.setText("获取验证码");
                               mSeconds = timerSize;
                               return;
                           }
                           if(mTimerChangeListeners!= null && mSeconds >= 0){
                               mTimerChangeListeners.onTimerChange(tv, mSeconds);
                           }
                           tv.setText("剩余(" + mSeconds +"秒)");
                           mSeconds--;
                       }
                   });
                }
           };
           // The first tick comes after 100 ms, then one tick each second.
           mTimer.schedule(mTimerTask, 100, 1000);
    }

    /**
     * 外部关闭定时器
     */
    public void close(){
        try {
            if(mTimer!= null){
                mTimerTask.cancel();
                mTimer.cancel();
                mTimerTask = null;
                mTimer = null;
            }
            mSeconds = timerSize;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * setTimerChangeListeners 包含了setTimerChangeListeners 定时器会自动增加View OnClick事件
     */
    public void setTimerChangeListeners(final TimerChangeListeners listeners, final TextView tv) {
        this.mTimerChangeListeners = listeners;
        // Every click tries to start the countdown; clicks during a running countdown are ignored
        // by the mSeconds check.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateCodeTimer(tv);
            }
        });
    }
    /**
     * setTimerChangeListeners 需要自己手动调用外部事件 validateCodeTimer
     */
    public void setTimerChangeListeners(TimerChangeListeners listeners) {
        this.mTimerChangeListeners = listeners;
    }

    public interface TimerChangeListeners{
        /**
         * 定时器执行之前
         * @return  true 可以执行,false不允许执行
         */
        boolean onPerform(TextView tv,int timerSize);

        /**
         * 定时器执行的函数
         * @param size 剩余秒数
         */
        void onTimerChange(TextView tv,int size);
    }
}
