/*
 * Binds the common_item row layout: a RelativeLayout root, a TintImageView, two TextViews and a
 * select ImageView. inflate turns the layout into views, and bind resolves the four children by id
 * in a fixed order, returning a holder whose fields all refer to found views. The first child not
 * found ends binding with a NullPointerException naming its resource. A root that is not a
 * RelativeLayout fails with ClassCastException before any lookup.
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

public final class CommonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view as rootView; bind fills it with the root cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout idCommonItem;

  @NonNull
  public final TintImageView playAll;

  @NonNull
  public final TextView playAllNumber;

  @NonNull
  public final TextView playAllText;

  @NonNull
  public final ImageView select;

  private CommonItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idCommonItem,
      @NonNull TintImageView playAll, @NonNull TextView playAllNumber, @NonNull TextView playAllText,
      @NonNull ImageView select) {
    this.rootView = rootView;
    this.idCommonItem = idCommonItem;
    this.playAll = playAll;
    this.playAllNumber = playAllNumber;
    this.playAllText = playAllText;
    this.select = select;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout params but does not attach; addView follows only when
   * attachToParent is true, so parent must then be non-null.
   */
  @NonNull
  public static CommonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.common_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so the error names the missing one.
    int id;
    // Lookups run in the order play_all, play_all_number, play_all_text, select; if play_all_text
    // and select are both missing, id still holds play_all_text when the block is left, and that
    // name is reported.
    missingId: {
      RelativeLayout idCommonItem = (RelativeLayout) rootView;

      id = R.id.play_all;
      TintImageView playAll = rootView.findViewById(id);
      if (playAll == null) {
        break missingId;
      }

      id = R.id.play_all_number;
      TextView playAllNumber = rootView.findViewById(id);
      if (playAllNumber == null) {
        break missingId;
      }

      id = R.id.play_all_text;
      TextView playAllText = rootView.findViewById(id);
      if (playAllText == null) {
        break missingId;
      }

      id = R.id.select;
      ImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      return new CommonItemBinding((RelativeLayout) rootView, idCommonItem, playAll, playAllNumber,
          playAllText, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
