/*
 * Holds typed references into the invite-friend layout: a save Button, a bottom LinearLayout, a
 * ViewPager and a top View, all under a LinearLayout root. bind looks each child up by id under
 * the root and throws, naming the id, when one is missing. ivPostersLayout needs no lookup because
 * it is the root itself, so it and getRoot() return the same object.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.alvanix.csdj.R;

public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout ctLayoutBottom;

  @NonNull
  public final ViewPager fragmentMarket;

  @NonNull
  public final LinearLayout ivPostersLayout;

  @NonNull
  public final View vLineTop;

  private ActivityInviteFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull LinearLayout ctLayoutBottom, @NonNull ViewPager fragmentMarket,
      @NonNull LinearLayout ivPostersLayout, @NonNull View vLineTop) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ctLayoutBottom = ctLayoutBottom;
    this.fragmentMarket = fragmentMarket;
    this.ivPostersLayout = ivPostersLayout;
    this.vLineTop = vLineTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the parent only supplies layout params, then adds the root by
   * hand when asked. bind then runs on that same root. Passing true with a null parent makes
   * addView throw.
   */
  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(R.id.btnSave);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ctLayoutBottom;
      LinearLayout ctLayoutBottom = rootView.findViewById(R.id.ctLayoutBottom);
      if (ctLayoutBottom == null) {
        break missingId;
      }

      id = R.id.fragment_market;
      ViewPager fragmentMarket = rootView.findViewById(R.id.fragment_market);
      if (fragmentMarket == null) {
        break missingId;
      }

      // The root view carries this id, so it is cast instead of searched for, and id is not
      // updated. A root that is not a LinearLayout fails here with ClassCastException rather than
      // the named-id exception.
      LinearLayout ivPostersLayout = (LinearLayout) rootView;

      id = R.id.vLineTop;
      View vLineTop = rootView.findViewById(R.id.vLineTop);
      if (vLineTop == null) {
        break missingId;
      }

      return new ActivityInviteFriendBinding((LinearLayout) rootView, btnSave, ctLayoutBottom,
          fragmentMarket, ivPostersLayout, vLineTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
