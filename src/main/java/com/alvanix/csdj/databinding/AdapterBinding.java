/*
 * Binds the card item layout R.layout.adapter, whose root is itself a CardView. bind looks up four
 * child ids in order and stops at the first missing one with a NullPointerException naming it. The
 * cardView field is not looked up by id; it is the root view cast to CardView.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class AdapterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This refers to the same object as rootView, since bind takes it from the root rather than from
   * a lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout layoutType;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvType;

  private AdapterBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull FrameLayout layoutType, @NonNull TextView titleTextView, @NonNull TextView tvDesc,
      @NonNull TextView tvRecharge, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.layoutType = layoutType;
    this.titleTextView = titleTextView;
    this.tvDesc = tvDesc;
    this.tvRecharge = tvRecharge;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // This cast runs before any id is checked, so a root that is not a CardView throws
      // ClassCastException before any lookup.
      CardView cardView = (CardView) rootView;

      // findViewById also checks the root itself before its children, so each of these ids must
      // sit somewhere in the card's subtree.
      id = R.id.layoutType;
      FrameLayout layoutType = rootView.findViewById(id);
      if (layoutType == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // rootView and cardView receive the same object here, so getRoot and the cardView field
      // always agree.
      return new AdapterBinding((CardView) rootView, cardView, layoutType, titleTextView, tvDesc,
          tvRecharge, tvType);
    }
    // id holds the first lookup that returned null; the cast above never sets it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
