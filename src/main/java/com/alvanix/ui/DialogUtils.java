/*
 * Builds the app's popup dialogs, each a fresh `Dialog` in the `Translucent_NoTitle` style with no
 * state kept between calls. Every builder follows the same path. It inflates a fixed layout, a
 * caller-supplied layout id or a caller-built view. It sizes the content to a fraction of the
 * display width, read from an `Activity`'s window manager or a `Service`'s `WINDOW_SERVICE`, with
 * 300 px used for any other context. It sets the window gravity, fills text views while skipping
 * null or empty strings, and wires buttons that dismiss and may forward to
 * `DialogOnClickListener`. The four text-driven builders return the dialog unshown. The two
 * `showGoToVipDialog` variants drive an `onBottomDialogListener` through `onInit`, `onCallback`
 * and `onFinish`, in that order, and show the dialog themselves unless `onFinish` returns true.
 */
package com.alvanix.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import com.alvanix.R;

/**
 * Static helpers only; every method creates its own dialog, so callers own the returned instance
 * and must show and dismiss it on the UI thread that owns the context.
 */
public class DialogUtils {

    /**
     * Centered confirm dialog on `dialog_normal2`, returned unshown, so the caller must call
     * `show()`. The return value of `onSure`/`onCancel` decides dismissal: false closes the dialog
     * and true keeps it open, for example to keep the dialog up until an input check passes.
     */
    public static Dialog showDialog2(final Context context,
                                     String title, String msg, String btnSureText, String btnCancleText, boolean isShowCancleBtn,
                                     final DialogOnClickListener dialogOnClickListener) {
        // The dialog is built from the caller's context, so a `Service` context only yields a
        // window if that context can host one.
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_normal2, null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Fallback width in raw pixels, used only when the context is neither an `Activity` nor a
        // `Service`, such as an application context.
        int width = 300;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // 80% of the display width, truncated by the int cast: a 1081 px display gives 864.8,
            // stored as 864.
            width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        }
        // Services have no window manager of their own, so the system `WINDOW_SERVICE` is queried
        // for the same display measurement.
        if (context instanceof Service) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            width = (int) (wm.getDefaultDisplay().getWidth() * 0.8);
        }
        // The width goes in through content layout params rather than window attributes, while the
        // height wraps the inflated content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // Reads the current window attributes, changes only gravity, and writes them back so that
        // other attributes set by the style are kept.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Null and empty strings both skip the assignment, leaving whatever text the layout
        // defines.
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        }
        // the layout may have no input field
        try {
            // When `et_content` is absent, `findViewById` returns null and `setHint` throws
            // `NullPointerException`. The catch swallows it so the rest of the dialog still gets
            // filled. The message is used both as the visible text and as the input hint.
            EditText content = dialog.findViewById(R.id.et_content);
            if (!TextUtils.isEmpty(msg)) {
                content.setHint(msg);
            }
        } catch (Exception e) {

        }

        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        }
        // If `btnSureText` is empty, the sure button keeps its layout text and gets no listener
        // from this method.
        if (!TextUtils.isEmpty(btnSureText)) {
            TextView sure = dialog.findViewById(R.id.btn_sure);
            sure.setText(btnSureText);
            sure.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener, a click simply dismisses. With a listener, dismissal
                    // happens only when `onSure` returns false.
                    if (dialogOnClickListener != null) {
                        if (!dialogOnClickListener.onSure(v)) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                }
            });
        }
        // An empty cancel text leaves the cancel button and its divider exactly as the layout
        // declares them. Only a non-empty text lets `isShowCancleBtn` choose between showing and
        // hiding.
        if (!TextUtils.isEmpty(btnCancleText)) {
            TextView cancel = dialog
                    .findViewById(R.id.btn_cancel);
            // `line_in_btns` is the divider between the two buttons, so it is toggled together
            // with the cancel button to avoid a stray line.
            if (isShowCancleBtn) {
                dialog.findViewById(R.id.line_in_btns).setVisibility(
                        View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(btnCancleText);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(
                        new android.view.View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialogOnClickListener != null) {
                                    if (!dialogOnClickListener.onCancel(v)) {
                                        if (dialog != null) {
                                            dialog.dismiss();
                                        }
                                    }
                                } else {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                            }
                        });
            } else {
                // When hidden, the cancel button uses `GONE` rather than `INVISIBLE`, so it takes
                // no space and the sure button can take the row.
                cancel.setText("");
                dialog.findViewById(R.id.line_in_btns).setVisibility(View.GONE);
                dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            }
        }

        // The dialog is not shown here; nothing appears until the caller calls `show()`.
        return dialog;
    }

    /**
     * Full-width bottom dialog on `dialog_vip_v2`, returned unshown. With `isMusic`, it offers two
     * mutually exclusive quality checkboxes whose labels embed `low_size` and `size`. Without
     * `isMusic`, the checkboxes and their `llHeight` row are hidden. All three buttons dismiss
     * first and then call `onSure`, ignoring its return value.
     */
    public static Dialog showDialogVip(final Context context, boolean isMusic, int layoutid,
                                       String title, String musicType, String musicTime, String size, String musicKb, String
                                               top,
                                       String bottom,
                                       String left, String center, String right, String low_size,
                                       boolean isShowCancleBtn,
                                       final DialogOnClickListener dialogOnClickListener,
                                       final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener
    ) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_vip_v2, null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        int width = 300;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // A factor of 1 makes the content span the whole display width, matching the
            // bottom-anchored layout.
            width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 1);
        }
        if (context instanceof Service) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            width = (int) (wm.getDefaultDisplay().getWidth() * 1);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // `BOTTOM` gravity anchors the dialog to the lower screen edge instead of centering it.
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        //findview
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvMusicType = dialog.findViewById(R.id.tv_musicType);
        TextView tvMusicTime = dialog.findViewById(R.id.tv_musicTime);
        TextView tvMusicSize = dialog.findViewById(R.id.tv_musicSize);
        TextView tvMusicKb = dialog.findViewById(R.id.tv_musicKb);
        TextView tvLeft = dialog.findViewById(R.id.tv_left);
        TextView tvCenter = dialog.findViewById(R.id.tv_center);
        TextView tvRight = dialog.findViewById(R.id.tv_right);

        TextView tvTop = dialog.findViewById(R.id.tv_top);
        TextView tvBottom = dialog.findViewById(R.id.tv_bottom);

        // `llHeight` is the container around the quality choice; hiding it along with both
        // checkboxes removes the whole section in non-music mode.
        View llHeight = dialog.findViewById(R.id.llHeight);
        View lineBottom2 = dialog.findViewById(R.id.line_bottom2);

        CheckBox cbHeight = dialog.findViewById(R.id.cbHeight);
        CheckBox cbLow = dialog.findViewById(R.id.cbLow);
        if (isMusic) {
            cbLow.setText("标准音质（" + low_size + "/MP3）");
            cbHeight.setText("高清音质（" + size + "/MP3）");
        } else {
            cbLow.setVisibility(View.GONE);
            cbHeight.setVisibility(View.GONE);
            llHeight.setVisibility(View.GONE);
        }


        // Keeps at most one checkbox checked. `setChecked(false)` on `cbLow` fires `cbLow`'s own
        // listener only if `cbLow` was checked. In that case the outer listener receives (`cbLow`,
        // false) first and then (`cbHeight`, true), so a single user tap can produce two
        // callbacks.
        cbHeight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbLow.setChecked(false);
                }
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        // Mirror of the `cbHeight` handler. Unchecking a box never touches the other one, so both
        // can end up unchecked.
        cbLow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbHeight.setChecked(false);
                }
                if (mOnCheckedChangeListener != null) {
                    mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });


        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(musicType)) {
            tvMusicType.setText(musicType);
        }
        if (!TextUtils.isEmpty(musicTime)) {
            tvMusicTime.setText(musicTime);
        }
        if (!TextUtils.isEmpty(size)) {
            tvMusicSize.setText(size);
        }
        if (!TextUtils.isEmpty(musicKb)) {
            tvMusicKb.setText(musicKb);
        }
        if (!TextUtils.isEmpty(top)) {
            tvTop.setText(top);
        }
        if (!TextUtils.isEmpty(bottom)) {
            tvBottom.setText(bottom);
        }

        if (!TextUtils.isEmpty(left)) {
            tvLeft.setText(left);
        }
        // An empty center text hides the center button, but no divider is hidden for it; only the
        // right button has a divider handled here.
        if (!TextUtils.isEmpty(center)) {
            tvCenter.setText(center);
        } else {
            tvCenter.setVisibility(View.GONE);
        }
        // An empty right text hides both the right button and `line_bottom2`, the divider before
        // it.
        if (!TextUtils.isEmpty(right)) {
            tvRight.setText(right);
        } else {
            lineBottom2.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        }

        // The left button is the only one that validates input. In music mode with neither quality
        // checked, it shows a short toast and returns without dismissing.
        tvLeft.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isMusic) {
                    if (!cbLow.isChecked() && !cbHeight.isChecked()) {
                        Toast.makeText(context, "请选择下载的音乐类型", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The dialog is dismissed before the callback runs, so `onSure` cannot keep it
                // open and its return value is ignored.
                dialog.dismiss();
                // The view's `R.id.tag` slot carries `cbLow`'s checked state, so true means the
                // standard option was chosen. The callback must read this tag from `v` to learn
                // the choice, and in non-music mode it only reflects the hidden checkbox's state.
                v.setTag(R.id.tag, cbLow.isChecked());
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSure(v);
                }
            }
        });
        // The center and right buttons both call `onSure` and differ only by the view passed in,
        // so the listener must tell them apart by `v`'s id.
        tvCenter.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSure(v);
                }
            }
        });
        tvRight.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSure(v);
                }
            }
        });

        return dialog;
    }

    /**
     * Centered dialog at 90% width, inflated from the caller's `layoutid`, which must contain
     * every id looked up below. `isCancel` controls both back-key cancel and outside-touch cancel.
     * Each of the three buttons dismisses and then calls `onSure` with its own view.
     */
    public static Dialog showDialogUPan(final Context context, int layoutid,
                                        String title, String top,
                                        String bottom,
                                        String left, String center, String right,
                                        boolean isCancel, final DialogOnClickListener dialogOnClickListener
    ) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Unlike the other text builders, the layout here comes from the caller.
        View view = inflater.inflate(layoutid, null);
        dialog.setCancelable(isCancel);
        dialog.setCanceledOnTouchOutside(isCancel);
        // The 0.9 factor gives, for example, 972 px on a 1080 px wide display.
        int width = 300;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * .9);
        }
        if (context instanceof Service) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            width = (int) (wm.getDefaultDisplay().getWidth() * .9);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        //findview
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvLeft = dialog.findViewById(R.id.tv_left);
        TextView tvCenter = dialog.findViewById(R.id.tv_center);
        TextView tvRight = dialog.findViewById(R.id.tv_right);
        TextView tvTop = dialog.findViewById(R.id.tv_top);
        TextView tvBottom = dialog.findViewById(R.id.tv_bottom);
        View lineBottom2 = dialog.findViewById(R.id.line_bottom2);

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(top)) {
            tvTop.setText(top);
        }
        if (!TextUtils.isEmpty(bottom)) {
            tvBottom.setText(bottom);
        }
        if (!TextUtils.isEmpty(left)) {
            tvLeft.setText(left);
        }
        if (!TextUtils.isEmpty(center)) {
            tvCenter.setText(center);
        }
        // When there is no right button, the center button becomes the last one in the row, so its
        // background is swapped to `selector_glay2white2_right` after the right button and its
        // divider are hidden.
        if (!TextUtils.isEmpty(right)) {
            tvRight.setText(right);
        } else {
            lineBottom2.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
            tvCenter.setBackgroundResource(R.drawable.selector_glay2white2_right);
        }


        // All three handlers are identical; the return value of `onSure` is ignored because the
        // dialog is already dismissed.
        tvLeft.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSure(v);
                }
            }
        });
        tvCenter.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSure(v);
                }
            }
        });
        tvRight.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (dialogOnClickListener != null) {
                    dialogOnClickListener.onSure(v);
                }
            }
        });

        return dialog;
    }


    /**
     * Same as the first `showDialog2` but with no callback: both buttons only dismiss.
     * `isHaveLeftLayout` shifts the window horizontally. The dialog is returned unshown.
     */
    public static Dialog showDialog2(final Context context, String title, String msg, String btnSureText,
                                     String btnCancleText, boolean isShowCancleBtn, boolean isHaveLeftLayout) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_normal2, null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // `x` keeps the raw display width so the offset below can be derived from it. It stays 0
        // for other contexts, which makes the offset 0.
        int x = 0;
        int width = 300;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            x = activity.getWindowManager().getDefaultDisplay().getWidth();
            width = (int) (x * 0.8);
        }
        if (context instanceof Service) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            x = wm.getDefaultDisplay().getWidth();
            width = (int) (x * 0.8);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // With `CENTER` gravity, `lp.x` offsets the window from the centered position. For a 1080
        // px display that is 108 px, so the dialog moves sideways by one tenth of the screen.
        if (isHaveLeftLayout)
            lp.x = (int) (x * 0.10f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        }
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        }
        // The sure button only dismisses; callers that need a result must use the overload that
        // takes a `DialogOnClickListener`.
        if (!TextUtils.isEmpty(btnSureText)) {
            TextView sure = dialog.findViewById(R.id.btn_sure);

            sure.setText(btnSureText);
            sure.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // Same cancel handling as above: an empty text leaves the layout's defaults, and
        // `isShowCancleBtn` only matters when a text is given.
        if (!TextUtils.isEmpty(btnCancleText)) {
            TextView cancel = dialog
                    .findViewById(R.id.btn_cancel);
            if (isShowCancleBtn) {
                dialog.findViewById(R.id.line_in_btns).setVisibility(
                        View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(btnCancleText);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(
                        new android.view.View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
            } else {
                cancel.setText("");
                dialog.findViewById(R.id.line_in_btns).setVisibility(View.GONE);
                dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            }
        }

        return dialog;
    }


    /**
     * Identical in behaviour to the seven-argument `showDialog2` except that it inflates
     * `dialog_normal` instead of `dialog_normal2`, so the ids used below must exist in that
     * layout.
     */
    public static Dialog showDialog(Context context, String title, String msg, String btnSureText,
                                    String btnCancleText, boolean isShowCancleBtn, boolean isHaveLeftLayout) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_normal, null);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        int x = 0;
        int width = 300;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            x = activity.getWindowManager().getDefaultDisplay().getWidth();
            width = (int) (x * 0.8);
        }
        if (context instanceof Service) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            x = wm.getDefaultDisplay().getWidth();
            width = (int) (x * 0.8);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Same horizontal shift as in `showDialog2`: 10% of the display width, or 0 when the
        // context gave no width.
        if (isHaveLeftLayout)
            lp.x = (int) (x * 0.10f);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) dialog.findViewById(R.id.tv_msg)).setText(msg);
        }
        if (!TextUtils.isEmpty(title)) {
            ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        }
        if (!TextUtils.isEmpty(btnSureText)) {
            TextView sure = dialog.findViewById(R.id.btn_sure);

            sure.setText(btnSureText);
            sure.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        // With `isShowCancleBtn` false and a non-empty text, the cancel button and divider are
        // hidden and its text is cleared.
        if (!TextUtils.isEmpty(btnCancleText)) {
            TextView cancel = dialog
                    .findViewById(R.id.btn_cancel);
            if (isShowCancleBtn) {
                dialog.findViewById(R.id.line_in_btns).setVisibility(
                        View.VISIBLE);
                cancel.setVisibility(View.VISIBLE);
                cancel.setText(btnCancleText);
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(
                        new android.view.View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
            } else {
                cancel.setText("");
                dialog.findViewById(R.id.line_in_btns).setVisibility(View.GONE);
                dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
            }
        }

        return dialog;
    }

    /**
     * Builds and usually shows a centered dialog whose content is supplied through the
     * `onBottomDialogListener` hooks. The listener is dereferenced without a null check, so it is
     * required.
     */
    public static Dialog showGoToVipDialog(final Context context, Object[] data, int layoutId, final onBottomDialogListener bottomDialogListener) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        // `onInit` may build the whole content view from `data`; returning null falls back to
        // inflating `layoutId`.
        View view = bottomDialogListener.onInit(context, data);
        if (view == null) {
            view = inflater.inflate(layoutId, null);
        }
        // `onCallback` sees the final view before it is attached, so it can bind data and click
        // handlers; its boolean result is ignored.
        bottomDialogListener.onCallback(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Unlike the other builders, the height is fixed too. On a 1080×1920 display the content
        // gets 1004×691 px (0.93 and 0.36 of each side, truncated).
        int height = 300;
        int width = 300;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 0.93);
            height = (int) (activity.getWindowManager().getDefaultDisplay().getHeight() * 0.36);
        }
        if (context instanceof Service) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            width = (int) (wm.getDefaultDisplay().getWidth() * 0.93);
            height = (int) (wm.getDefaultDisplay().getHeight() * 0.36);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, height));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // `onFinish` gets the fully configured dialog. Returning true suppresses the automatic
        // `show()`, so the caller decides when, or whether, it appears.
        if (!bottomDialogListener.onFinish(dialog)) {
            dialog.show();
        }
        // The dialog is returned whether or not it was shown, so the caller can dismiss it later.
        return dialog;
    }

    /**
     * Bottom-anchored, full-width variant of `showGoToVipDialog` that wraps content height and
     * accepts show and dismiss listeners, the dismiss listener being held through a
     * `WeakReference`.
     */
    public static Dialog showGoToVipDialogPermission(final Context context, Object[] data, int layoutId, final onBottomDialogListener bottomDialogListener,
                                                     WeakReference<DialogInterface.OnDismissListener> dismissListener,
                                                     DialogInterface.OnShowListener onShowListener) {
        final Dialog dialog = new Dialog(context, R.style.Translucent_NoTitle);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = bottomDialogListener.onInit(context, data);
        if (view == null) {
            view = inflater.inflate(layoutId, null);
        }
        bottomDialogListener.onCallback(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The show listener is attached before `show()` can run below, so it fires on the
        // automatic show as well.
        dialog.setOnShowListener(onShowListener);
        int width = 300;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // Full display width; with `BOTTOM` gravity this makes the dialog sit as a strip along
            // the lower edge.
            width = (int) (activity.getWindowManager().getDefaultDisplay().getWidth() * 1);
        }
        if (context instanceof Service) {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            width = (int) (wm.getDefaultDisplay().getWidth() * 1);
        }
        dialog.setContentView(view, new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Same contract as in `showGoToVipDialog`: true from `onFinish` leaves showing to the
        // caller.
        if (!bottomDialogListener.onFinish(dialog)) {
            dialog.show();
        }
        // The weak reference is resolved once, at this point. If its referent has already been
        // collected, no dismiss listener is attached. The listener is attached only after the
        // possible `show()` and is read only when the dialog is later dismissed.
        if (dismissListener != null && dismissListener.get() != null) {
            dialog.setOnDismissListener(dismissListener.get());
        }
        return dialog;
    }

    /**
     * Hooks for the two `showGoToVipDialog` builders, called in declaration order during a single
     * build.
     */
    public interface onBottomDialogListener {

        /**
         * Returns a prebuilt content view for `data`, or null to let the builder inflate its
         * layout id.
         */
        View onInit(Context context, Object[] data);

        /**
         * Receives the content view before it is set on the dialog; the builders ignore the
         * returned boolean.
         */
        boolean onCallback(View view);

        /**
         * Receives the configured dialog; returning true stops the builder from showing it.
         */
        boolean onFinish(Dialog dialog);
    }

    /**
     * Button callbacks for the builders that accept this listener.
     */
    public interface DialogOnClickListener {
        /**
         * Only the first `showDialog2` reads the return values of `onSure` and `onCancel`, where
         * true keeps the dialog open. `showDialogVip` and `showDialogUPan` call only `onSure`,
         * after dismissing, and ignore its result.
         */
        boolean onSure(View v);

        boolean onCancel(View v);
    }

}
