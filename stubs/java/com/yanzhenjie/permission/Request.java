// Stand-in for AndPermission 1.x (com.yanzhenjie.permission.Request): one permission request. It
// asks through the platform (Fragment.requestPermissions on a headless fragment of the activity)
// for the permissions not yet granted, first through the RationaleListener if the platform says an
// explanation is due, and hands the outcome to the callback: a PermissionListener, or the
// callback's methods marked @PermissionYes / @PermissionNo with this request code.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {
    private static final String TAG = "com.yanzhenjie.permission.Request";
    private final Activity mActivity;
    private int mRequestCode;
    private String[] mPermissions = new String[0];
    private Object mCallback;
    private RationaleListener mRationaleListener;

    Request(Activity activity) {
        mActivity = activity;
    }

    public Request requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public Request permission(String... permissions) {
        mPermissions = permissions;
        return this;
    }

    public Request callback(Object callback) {
        mCallback = callback;
        return this;
    }

    public Request rationale(RationaleListener listener) {
        mRationaleListener = listener;
        return this;
    }

    public void start() {
        List<String> denied = AndPermission.denied(mActivity, Arrays.asList(mPermissions));
        if (denied.isEmpty() || mActivity == null) {
            deliver(denied);
            return;
        }
        boolean explain = false;
        for (String p : denied) explain |= mActivity.shouldShowRequestPermissionRationale(p);
        if (explain && mRationaleListener != null) {
            mRationaleListener.showRequestPermissionRationale(mRequestCode, new Rationale() {
                @Override
                public void cancel() {
                    deliver(AndPermission.denied(mActivity, Arrays.asList(mPermissions)));
                }

                @Override
                public void resume() {
                    ask(denied);
                }
            });
        } else {
            ask(denied);
        }
    }

    private void ask(List<String> denied) {
        FragmentManager fm = mActivity.getFragmentManager();
        AskFragment fragment = new AskFragment();
        fragment.mRequest = this;
        fragment.mAsk = denied.toArray(new String[0]);
        fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    void deliver(List<String> denied) {
        if (mCallback instanceof PermissionListener) {
            if (denied.isEmpty()) ((PermissionListener) mCallback).onSucceed(mRequestCode, Arrays.asList(mPermissions));
            else ((PermissionListener) mCallback).onFailed(mRequestCode, denied);
            return;
        }
        if (mCallback == null) return;
        for (Method m : mCallback.getClass().getMethods()) {
            PermissionYes yes = m.getAnnotation(PermissionYes.class);
            PermissionNo no = m.getAnnotation(PermissionNo.class);
            try {
                if (denied.isEmpty() && yes != null && yes.value() == mRequestCode) {
                    m.invoke(mCallback, Arrays.asList(mPermissions));
                } else if (!denied.isEmpty() && no != null && no.value() == mRequestCode) {
                    m.invoke(mCallback, denied);
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Asks the platform once, hands the answer to its Request and removes itself. */
    public static class AskFragment extends android.app.Fragment {
        Request mRequest;
        String[] mAsk;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mRequest == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mAsk, mRequest.mRequestCode & 0xff);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) denied.add(permissions[i]);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (permissions.length == 0) denied = AndPermission.denied(getActivity(), Arrays.asList(mAsk));
            mRequest.deliver(denied);
        }
    }
}
