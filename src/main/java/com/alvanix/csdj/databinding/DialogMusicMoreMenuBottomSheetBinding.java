/*
 * Gives typed access to the nine child views of the dialog_music_more_menu_bottom_sheet layout and
 * to its LinearLayout root. Both inflate overloads end in bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind searches for each required child in a fixed order
 * and throws on the first one that is absent. It constructs the object only after every search
 * succeeds, so no public field is ever null.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class DialogMusicMoreMenuBottomSheetBinding implements ViewBinding {
    /**
     * This is the object that was passed to bind, and getRoot hands back this same reference, so
     * callers attach or show the exact tree whose children the public fields point into.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMusicCollect;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llComment;

    @NonNull
    public final LinearLayout llDownload;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TextView tvMusicCollect;

    @NonNull
    public final SuperTextView tvOpenVip;

    @NonNull
    public final TextView tvSong;

    /**
     * Private so that instances come only from bind, after every argument has been found non-null
     * in one view tree.
     */
    private DialogMusicMoreMenuBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivMusicCollect, @NonNull LinearLayout llCollect,
            @NonNull LinearLayout llComment, @NonNull LinearLayout llDownload,
            @NonNull LinearLayout llNext, @NonNull LinearLayout llShare,
            @NonNull TextView tvMusicCollect, @NonNull SuperTextView tvOpenVip,
            @NonNull TextView tvSong) {
        this.rootView = rootView;
        this.ivMusicCollect = ivMusicCollect;
        this.llCollect = llCollect;
        this.llComment = llComment;
        this.llDownload = llDownload;
        this.llNext = llNext;
        this.llShare = llShare;
        this.tvMusicCollect = tvMusicCollect;
        this.tvOpenVip = tvOpenVip;
        this.tvSong = tvSong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMusicMoreMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMusicMoreMenuBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here, so parent only supplies layout params for the
        // root and the addView below does the attaching; a true flag therefore requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_music_more_menu_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicMoreMenuBottomSheetBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // search that failed.
        int id;
        missingId: {
            // Each step stores its ID in id before searching. Example: if ll_comment is absent,
            // the first two searches succeed and id becomes R.id.ll_comment; the break then skips
            // the remaining searches and the constructor, and the exception below names
            // ll_comment.
            id = R.id.iv_music_collect;
            ImageView ivMusicCollect = rootView.findViewById(id);
            if (ivMusicCollect == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = rootView.findViewById(id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_comment;
            LinearLayout llComment = rootView.findViewById(id);
            if (llComment == null) {
                break missingId;
            }

            id = R.id.ll_download;
            LinearLayout llDownload = rootView.findViewById(id);
            if (llDownload == null) {
                break missingId;
            }

            id = R.id.ll_next;
            LinearLayout llNext = rootView.findViewById(id);
            if (llNext == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.tv_music_collect;
            TextView tvMusicCollect = rootView.findViewById(id);
            if (tvMusicCollect == null) {
                break missingId;
            }

            id = R.id.tv_open_vip;
            SuperTextView tvOpenVip = rootView.findViewById(id);
            if (tvOpenVip == null) {
                break missingId;
            }

            id = R.id.tv_song;
            TextView tvSong = rootView.findViewById(id);
            if (tvSong == null) {
                break missingId;
            }

            return new DialogMusicMoreMenuBottomSheetBinding((LinearLayout) rootView, ivMusicCollect,
                    llCollect, llComment, llDownload, llNext, llShare, tvMusicCollect, tvOpenVip,
                    tvSong);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
