/*
 * Holds typed references to the thirteen views of the item_upan layout, whose root is a
 * RelativeLayout, so callers avoid repeated id lookups. Both inflate overloads end in bind, and
 * bind is the only way to get a binding because the constructor is private. bind resolves every
 * view by id in a fixed order. If any id is absent, bind throws instead of returning a partial
 * binding, so every public field of a returned binding is non-null.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

/**
 * A view binding class for the layout file R.layout.item_upan.
 */
public final class ItemUpanBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot; it is the same object that was passed to bind,
   * cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final CircleImageView ivGequ;

  @NonNull
  public final ImageView ivRenzheng;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final CircleImageView ivUserLogo;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final FrameLayout llGequ;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvListener;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvName;

  /**
   * Typed only as View, so anything beyond plain View methods needs a cast.
   */
  @NonNull
  public final View viewPosition;

  /**
   * Private so that instances come only from bind, which has already null-checked every argument.
   */
  private ItemUpanBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull CircleImageView ivGequ, @NonNull ImageView ivRenzheng,
      @NonNull ImageView ivSex, @NonNull CircleImageView ivUserLogo,
      @NonNull LinearLayout layout1, @NonNull FrameLayout llGequ, @NonNull TextView tvGequ,
      @NonNull TextView tvListener, @NonNull TextView tvLove, @NonNull TextView tvName,
      @NonNull View viewPosition) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivGequ = ivGequ;
    this.ivRenzheng = ivRenzheng;
    this.ivSex = ivSex;
    this.ivUserLogo = ivUserLogo;
    this.layout1 = layout1;
    this.llGequ = llGequ;
    this.tvGequ = tvGequ;
    this.tvListener = tvListener;
    this.tvLove = tvLove;
    this.tvName = tvName;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the item root itself and not the parent.
    // The parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.item_upan, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: when every lookup succeeds, control reaches the return. The first failed
    // lookup jumps past the return to the error path, with id still holding that lookup's id. For
    // example, if iv1 and iv2 are found but iv_gequ is not, id equals R.id.iv_gequ when the block
    // is left, and the later ten lookups never run.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_gequ;
      CircleImageView ivGequ = rootView.findViewById(id);
      if (ivGequ == null) {
        break missingId;
      }

      id = R.id.iv_renzheng;
      ImageView ivRenzheng = rootView.findViewById(id);
      if (ivRenzheng == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      CircleImageView ivUserLogo = rootView.findViewById(id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.ll_gequ;
      FrameLayout llGequ = rootView.findViewById(id);
      if (llGequ == null) {
        break missingId;
      }

      id = R.id.tv_gequ;
      TextView tvGequ = rootView.findViewById(id);
      if (tvGequ == null) {
        break missingId;
      }

      id = R.id.tv_listener;
      TextView tvListener = rootView.findViewById(id);
      if (tvListener == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = rootView.findViewById(id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_position;
      View viewPosition = rootView.findViewById(id);
      if (viewPosition == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, even when all
      // thirteen children are found.
      return new ItemUpanBinding((RelativeLayout) rootView, iv1, iv2, ivGequ, ivRenzheng, ivSex,
          ivUserLogo, layout1, llGequ, tvGequ, tvListener, tvLove, tvName, viewPosition);
    }
    // Turns the numeric id into its resource name for the message; Resources.getResourceName
    // throws NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message is the fixed prefix followed by the
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
