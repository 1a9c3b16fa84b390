/*
 * Binds the dialog_music_vip_play_time_finish layout, a ConstraintLayout root with nine required
 * children, to public typed fields. inflate(inflater) delegates to the three-argument inflate with
 * no parent, and that overload inflates the layout and then calls bind. bind can also wrap a tree
 * that is already inflated. Lookups run in the order the fields are declared, and the first
 * missing view stops binding with an exception that names it.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogMusicVipPlayTimeFinishBinding implements ViewBinding {
    /**
     * getRoot returns this unchanged; it is the same view bind received, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnOpen;

    @NonNull
    public final RadioButton rbAliPay;

    @NonNull
    public final RadioButton rbWeChat;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioGroup rgPay;

    @NonNull
    public final TextView tvMoreVip;

    @NonNull
    public final TextView tvPolicy;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipLeft;

    private DialogMusicVipPlayTimeFinishBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnOpen, @NonNull RadioButton rbAliPay, @NonNull RadioButton rbWeChat,
            @NonNull RecyclerView recyclerView, @NonNull RadioGroup rgPay,
            @NonNull TextView tvMoreVip, @NonNull TextView tvPolicy, @NonNull TextView tvTitle,
            @NonNull TextView tvVipLeft) {
        this.rootView = rootView;
        this.btnOpen = btnOpen;
        this.rbAliPay = rbAliPay;
        this.rbWeChat = rbWeChat;
        this.recyclerView = recyclerView;
        this.rgPay = rgPay;
        this.tvMoreVip = tvMoreVip;
        this.tvPolicy = tvPolicy;
        this.tvTitle = tvTitle;
        this.tvVipLeft = tvVipLeft;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMusicVipPlayTimeFinishBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to generate layout params from, so the
        // root's own layout_ attributes from the XML are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMusicVipPlayTimeFinishBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root here; when attachToParent is true, addView adds it,
        // and that call needs parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_music_vip_play_time_finish, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMusicVipPlayTimeFinishBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent search, which is the failing one when control leaves the
        // block by break.
        int id;
        missingId: {
            // Example: if the layout lacks rbWeChat, btnOpen and rbAliPay are found, id is set to
            // R.id.rbWeChat, and the null check breaks out; the later searches and the constructor
            // never run.
            id = R.id.btnOpen;
            Button btnOpen = rootView.findViewById(id);
            if (btnOpen == null) {
                break missingId;
            }

            id = R.id.rbAliPay;
            RadioButton rbAliPay = rootView.findViewById(id);
            if (rbAliPay == null) {
                break missingId;
            }

            id = R.id.rbWeChat;
            RadioButton rbWeChat = rootView.findViewById(id);
            if (rbWeChat == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rgPay;
            RadioGroup rgPay = rootView.findViewById(id);
            if (rgPay == null) {
                break missingId;
            }

            id = R.id.tvMoreVip;
            TextView tvMoreVip = rootView.findViewById(id);
            if (tvMoreVip == null) {
                break missingId;
            }

            id = R.id.tvPolicy;
            TextView tvPolicy = rootView.findViewById(id);
            if (tvPolicy == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvVipLeft;
            TextView tvVipLeft = rootView.findViewById(id);
            if (tvVipLeft == null) {
                break missingId;
            }

            // Runs only after all nine searches return non-null; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new DialogMusicVipPlayTimeFinishBinding((ConstraintLayout) rootView, btnOpen,
                    rbAliPay, rbWeChat, recyclerView, rgPay, tvMoreVip, tvPolicy, tvTitle,
                    tvVipLeft);
        }
        // Converts the failing ID to its package:type/entry resource name so the exception message
        // identifies the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
