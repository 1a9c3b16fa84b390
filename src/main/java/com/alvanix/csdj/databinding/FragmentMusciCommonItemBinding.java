/*
 * Binds the fragment_musci_common_item layout: a RelativeLayout root holding a TintImageView, two
 * TextViews and an ImageView, all required by ID. The inflate overloads create the layout and
 * optionally add it to a parent, then bind finds each child in the order play_state, bottom text,
 * button, top text. bind passes them with the root to the private constructor, and any absent view
 * ends binding with a NullPointerException naming its resource.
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

import com.bilibili.magicasakura.widgets.TintImageView;
import com.alvanix.csdj.R;

public final class FragmentMusciCommonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TintImageView playState;

  @NonNull
  public final TextView viewpagerListBottomText;

  @NonNull
  public final ImageView viewpagerListButton;

  @NonNull
  public final TextView viewpagerListToptext;

  /**
   * Stores the four references without checks; bind is the only caller and has already rejected
   * nulls.
   */
  private FragmentMusciCommonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TintImageView playState, @NonNull TextView viewpagerListBottomText,
      @NonNull ImageView viewpagerListButton, @NonNull TextView viewpagerListToptext) {
    this.rootView = rootView;
    this.playState = playState;
    this.viewpagerListBottomText = viewpagerListBottomText;
    this.viewpagerListButton = viewpagerListButton;
    this.viewpagerListToptext = viewpagerListToptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusciCommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusciCommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root parent-derived layout params while
    // keeping it the return value, so bind receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_musci_common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusciCommonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first miss: if play_state and viewpager_list_toptext were both absent,
      // only play_state would be reported.
      id = R.id.play_state;
      TintImageView playState = rootView.findViewById(id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.viewpager_list_bottom_text;
      TextView viewpagerListBottomText = rootView.findViewById(id);
      if (viewpagerListBottomText == null) {
        break missingId;
      }

      id = R.id.viewpager_list_button;
      ImageView viewpagerListButton = rootView.findViewById(id);
      if (viewpagerListButton == null) {
        break missingId;
      }

      id = R.id.viewpager_list_toptext;
      TextView viewpagerListToptext = rootView.findViewById(id);
      if (viewpagerListToptext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even though
      // all four children were found.
      return new FragmentMusciCommonItemBinding((RelativeLayout) rootView, playState,
          viewpagerListBottomText, viewpagerListButton, viewpagerListToptext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
