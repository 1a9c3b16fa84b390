/*
 * Binds the item_dj_list layout, which has a ConstraintLayout root with one image filter view and
 * five text views. Callers get an instance from inflate or bind. inflate creates the tree, adds it
 * to a parent if asked, and hands the root to bind. bind searches for each of the six children by
 * ID in a fixed order. It builds the binding only when every search succeeds, and otherwise throws
 * naming the first ID it could not find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class ItemDjListBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot, unlike the children, which are public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvFenSiNumber;

  @NonNull
  public final TextView tvHotNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZuoPingNumber;

  /**
   * Only bind calls this constructor, and only after all six views were found, so every field is
   * non-null.
   */
  private ItemDjListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageFilterView ivIcon,
      @NonNull TextView tvAttention, @NonNull TextView tvFenSiNumber,
      @NonNull TextView tvHotNumber, @NonNull TextView tvTitle,
      @NonNull TextView tvZuoPingNumber) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvAttention = tvAttention;
    this.tvFenSiNumber = tvFenSiNumber;
    this.tvHotNumber = tvHotNumber;
    this.tvTitle = tvTitle;
    this.tvZuoPingNumber = tvZuoPingNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDjListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the new root starts outside any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDjListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching lets the inflater size the root with the parent's
    // layout params. The layout root itself is still returned to bind.
    View root = inflater.inflate(R.layout.item_dj_list, parent, false);
    // When this is true the parent must exist, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDjListBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before calling findViewById, which searches the root and all its
    // descendants. For example, if both tvHotNumber and tvTitle are absent, the loop stops at
    // tvHotNumber, and that name is the one in the exception.
    missingId: {
      id = R.id.ivIcon;
      ImageFilterView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvAttention;
      TextView tvAttention = rootView.findViewById(id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tvFenSiNumber;
      TextView tvFenSiNumber = rootView.findViewById(id);
      if (tvFenSiNumber == null) {
        break missingId;
      }

      id = R.id.tvHotNumber;
      TextView tvHotNumber = rootView.findViewById(id);
      if (tvHotNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvZuoPingNumber;
      TextView tvZuoPingNumber = rootView.findViewById(id);
      if (tvZuoPingNumber == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemDjListBinding((ConstraintLayout) rootView, ivIcon, tvAttention, tvFenSiNumber,
          tvHotNumber, tvTitle, tvZuoPingNumber);
    }
    // Only reached through a break, when id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
