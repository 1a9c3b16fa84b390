/*
 * Binds the eight named views of item_user_prompt_select under a RelativeLayout root. inflate
 * builds the tree without attaching it, adds the root to the given parent only on request, and
 * passes it to bind. bind resolves the views in a fixed order and stops at the first one missing,
 * throwing with that view's resource name. Otherwise all fields are non-null, including both
 * ivSelect and ivSelectUn, which are separate required views.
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

import com.liji.circleimageview.CircleImageView;
import com.alvanix.csdj.R;

/**
 * A view binding class for the layout file R.layout.item_user_prompt_select.
 */
public final class ItemUserPromptSelectBinding implements ViewBinding {
  /**
   * Root from getRoot, identical to the view handed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView ivGequ;

  @NonNull
  public final ImageView ivRenzheng;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivSelectUn;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvName;

  /**
   * Held as a plain View; any narrower type needs a cast.
   */
  @NonNull
  public final View viewPosition;

  /**
   * Private; bind has null-checked every argument before calling it.
   */
  private ItemUserPromptSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView ivGequ, @NonNull ImageView ivRenzheng, @NonNull ImageView ivSelect,
      @NonNull ImageView ivSelectUn, @NonNull ImageView ivSex, @NonNull TextView tvGequ,
      @NonNull TextView tvName, @NonNull View viewPosition) {
    this.rootView = rootView;
    this.ivGequ = ivGequ;
    this.ivRenzheng = ivRenzheng;
    this.ivSelect = ivSelect;
    this.ivSelectUn = ivSelectUn;
    this.ivSex = ivSex;
    this.tvGequ = tvGequ;
    this.tvName = tvName;
    this.viewPosition = viewPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPromptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPromptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the item root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.item_user_prompt_select, parent, false);
    // The caller must pass a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPromptSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each step sets id before its lookup, so after a break id holds the lookup that failed. For
    // example, with ivSelect present but ivSelectUn absent, the exception names ivSelectUn, and
    // iv_sex and the later lookups never run.
    missingId: {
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

      // These two ids are camelCase while the others here are snake_case; each must match the
      // layout's id exactly.
      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivSelectUn;
      ImageView ivSelectUn = rootView.findViewById(id);
      if (ivSelectUn == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.tv_gequ;
      TextView tvGequ = rootView.findViewById(id);
      if (tvGequ == null) {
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

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemUserPromptSelectBinding((RelativeLayout) rootView, ivGequ, ivRenzheng,
          ivSelect, ivSelectUn, ivSex, tvGequ, tvName, viewPosition);
    }
    // Looks up the resource name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so that is the type callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
