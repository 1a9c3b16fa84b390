/*
 * Binds the empty_invate_friend layout, a LinearLayout root holding one SuperTextView, to a typed
 * object. inflate creates the tree and passes it to bind. bind finds the single view by id and
 * either returns a new binding or throws naming the missing id.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

/**
 * ViewBinding 实现类，对应 XML 布局文件 R.layout.empty_invate_friend
 */
public final class EmptyInvateFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView btnInvite;

  private EmptyInvateFriendBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView btnInvite) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyInvateFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyInvateFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout parameters during inflation. Attachment
    // follows through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.empty_invate_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyInvateFriendBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btnInvite;
      SuperTextView btnInvite = rootView.findViewById(id);
      if (btnInvite == null) {
        break missingId;
      }

      // With one required view, the break above is the only path to the exception. Reaching this
      // line means btnInvite was found.
      return new EmptyInvateFriendBinding((LinearLayout) rootView, btnInvite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
