/*
 * Gives typed access to the four child views of R.layout.list_item_equalizer2, whose root is a
 * CardView. inflate inflates that layout and calls bind. bind resolves each id in turn and throws
 * a NullPointerException naming the first one it cannot find.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.ui.RoundImageView;

public final class ListItemEqualizer2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as the project's RoundImageView, so the view with this id must be that class or a
   * subclass for the assignment to succeed.
   */
  @NonNull
  public final RoundImageView imageView;

  @NonNull
  public final ImageView imageViewDialog;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView textView;

  private ListItemEqualizer2Binding(@NonNull CardView rootView, @NonNull RoundImageView imageView,
      @NonNull ImageView imageViewDialog, @NonNull RadioButton radioButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewDialog = imageViewDialog;
    this.radioButton = radioButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEqualizer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEqualizer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root itself is returned; attachToParent true adds it
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_equalizer2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEqualizer2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookup order imageView, imageView_dialog, radioButton, textView decides which missing id the
    // exception reports.
    missingId: {
      id = R.id.imageView;
      RoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_dialog;
      ImageView imageViewDialog = rootView.findViewById(id);
      if (imageViewDialog == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a CardView; a different root class fails with ClassCastException even
      // when all four children exist.
      return new ListItemEqualizer2Binding((CardView) rootView, imageView, imageViewDialog,
          radioButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
