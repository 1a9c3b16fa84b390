/*
 * Turns the notification layout into an object with typed, non-null fields for its root and four
 * child views. Either inflate method builds the view tree and passes its root to bind. bind finds
 * each child by id and either returns a binding or throws. A binding holds only these view
 * references and never reassigns them.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class NotificationBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;

    @NonNull public final TextView content;

    @NonNull public final ImageView icon;

    @NonNull public final TextView time;

    @NonNull public final TextView title;

    private NotificationBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
            @NonNull ImageView icon, @NonNull TextView time, @NonNull TextView title) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the parent only lends layout params and bind still
        // gets the layout's own root. Attaching is done by addView instead, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be named.
        int id;
        // Ids are checked in field order, and the first lookup that returns null breaks out of the
        // block. For example, if content is found but icon is not, id still holds R.id.icon when
        // the exception is built.
        missingId: {
            id = R.id.content;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = rootView.findViewById(id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new NotificationBinding((RelativeLayout) rootView, content, icon, time, title);
        }
        // Reaching here means a required view is absent, and its resource name, not the raw int,
        // goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
