/*
 * Binds item_user_prompt_cate, whose root FrameLayout also serves as flContent, so rootView and
 * flContent are the same object. bind takes flContent from the root by a cast, with no lookup. It
 * then finds the logo, select, stroke and name views in order; the first missing one ends the
 * search with an exception naming its id. Both inflate overloads inflate detached, add the root to
 * a parent only on request, and finish in bind.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

/**
 * A view binding class for the layout file R.layout.item_user_prompt_cate.
 */
public final class ItemUserPromptCateBinding implements ViewBinding {
  /**
   * The same object as flContent; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RoundImageView ivLogo;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final SuperTextView stvStroke;

  @NonNull
  public final TextView tvName;

  private ItemUserPromptCateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RoundImageView ivLogo, @NonNull ImageView ivSelect,
      @NonNull SuperTextView stvStroke, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivLogo = ivLogo;
    this.ivSelect = ivSelect;
    this.stvStroke = stvStroke;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPromptCateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPromptCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the item root, not the parent.
    View root = inflater.inflate(R.layout.item_user_prompt_cate, parent, false);
    // parent must not be null when this branch is taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPromptCateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root view itself serves as flContent.
      FrameLayout flContent = (FrameLayout) rootView;

      // If ivLogo is missing, id stays R.id.ivLogo and the three lookups after it are skipped.
      id = R.id.ivLogo;
      RoundImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.stvStroke;
      SuperTextView stvStroke = rootView.findViewById(id);
      if (stvStroke == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast a second time here, so rootView and flContent end up referring to the
      // same object.
      return new ItemUserPromptCateBinding((FrameLayout) rootView, flContent, ivLogo, ivSelect,
          stvStroke, tvName);
    }
    // Reports the failed id by resource name; getResourceName throws NotFoundException for an id
    // with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
