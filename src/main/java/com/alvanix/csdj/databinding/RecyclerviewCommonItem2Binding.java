/*
 * Binds the recyclerview_common_item2 layout, whose root is a RelativeLayout, and exposes two
 * TextViews, a TintImageView and an ImageView. inflate produces the view tree and calls bind. bind
 * finds the four ids in order and either returns the binding or throws a NullPointerException
 * naming the first missing id. The fields, their types and the lookup order match
 * RecyclerviewCommonItemBinding; only the layout resource differs.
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

public final class RecyclerviewCommonItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView viewpagerListBottomText;

  @NonNull
  public final TintImageView viewpagerListButton;

  @NonNull
  public final ImageView viewpagerListImg;

  @NonNull
  public final TextView viewpagerListToptext;

  /**
   * Private, so the only way to get an instance is through bind, after all four views were found.
   */
  private RecyclerviewCommonItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView viewpagerListBottomText, @NonNull TintImageView viewpagerListButton,
      @NonNull ImageView viewpagerListImg, @NonNull TextView viewpagerListToptext) {
    this.rootView = rootView;
    this.viewpagerListBottomText = viewpagerListBottomText;
    this.viewpagerListButton = viewpagerListButton;
    this.viewpagerListImg = viewpagerListImg;
    this.viewpagerListToptext = viewpagerListToptext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewCommonItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewCommonItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. With attachToParent true the parent must be
    // non-null, and it then gets the root added.
    View root = inflater.inflate(R.layout.recyclerview_common_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewCommonItem2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so if viewpager_list_img is the first missing view the message
    // names viewpager_list_img.
    missingId: {
      id = R.id.viewpager_list_bottom_text;
      TextView viewpagerListBottomText = rootView.findViewById(id);
      if (viewpagerListBottomText == null) {
        break missingId;
      }

      id = R.id.viewpager_list_button;
      // The view with id viewpager_list_button must be a TintImageView, else ClassCastException.
      TintImageView viewpagerListButton = rootView.findViewById(id);
      if (viewpagerListButton == null) {
        break missingId;
      }

      id = R.id.viewpager_list_img;
      ImageView viewpagerListImg = rootView.findViewById(id);
      if (viewpagerListImg == null) {
        break missingId;
      }

      id = R.id.viewpager_list_toptext;
      TextView viewpagerListToptext = rootView.findViewById(id);
      if (viewpagerListToptext == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with another root class throws
      // ClassCastException.
      return new RecyclerviewCommonItem2Binding((RelativeLayout) rootView, viewpagerListBottomText,
          viewpagerListButton, viewpagerListImg, viewpagerListToptext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
