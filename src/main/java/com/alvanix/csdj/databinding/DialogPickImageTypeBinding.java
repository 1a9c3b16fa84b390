/*
 * Binds the dialog_pick_image_type layout, whose LinearLayoutCompat root contains two TextViews,
 * tvCamera and tvPickImage. inflate builds the tree and may add it to a parent before bind looks
 * up both views by id. bind stores them in one holder, or throws naming the first id it cannot
 * find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

public final class DialogPickImageTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvPickImage;

  private DialogPickImageTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCamera, @NonNull TextView tvPickImage) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvPickImage = tvPickImage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickImageTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickImageTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root rather than the parent, which
    // bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_pick_image_type, parent, false);
    // attachToParent true assumes parent is not null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickImageTypeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // tvCamera is checked before tvPickImage, so it is the one reported when both are absent.
    missingId: {
      id = R.id.tvCamera;
      TextView tvCamera = rootView.findViewById(id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tvPickImage;
      TextView tvPickImage = rootView.findViewById(id);
      if (tvPickImage == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new DialogPickImageTypeBinding((LinearLayoutCompat) rootView, tvCamera, tvPickImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
