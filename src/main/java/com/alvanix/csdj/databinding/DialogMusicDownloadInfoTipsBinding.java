/*
 * Binds the dialog_music_download_info_tips resource, a LinearLayout root holding two CheckBoxes,
 * a plain View, nested LinearLayouts, TextViews and SuperTextViews, into fifteen final fields.
 * Both inflate methods produce the tree and hand it to bind, which resolves fourteen children by
 * id, in the order the fields are declared, before calling the private constructor. The remaining
 * field, llDialogParent, is not searched for because it is the root itself.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.alvanix.csdj.R;

public final class DialogMusicDownloadInfoTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbHeight;

  @NonNull
  public final CheckBox cbLow;

  /**
   * Typed only as View, so the layout may declare any view class for line_in_horizontal without
   * breaking the lookup.
   */
  @NonNull
  public final View lineInHorizontal;

  /**
   * The same object as rootView, since bind passes the root for both; changes made through one
   * show through the other.
   */
  @NonNull
  public final LinearLayout llDialogParent;

  @NonNull
  public final LinearLayout llGroupBottom;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final SuperTextView tvBottom;

  @NonNull
  public final SuperTextView tvLeft;

  @NonNull
  public final TextView tvMusicKb;

  @NonNull
  public final TextView tvMusicSize;

  @NonNull
  public final TextView tvMusicTime;

  @NonNull
  public final TextView tvMusicType;

  @NonNull
  public final SuperTextView tvRight;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SuperTextView tvTop;

  /**
   * Takes the root and the fifteen views already checked by bind; only bind calls it, so no
   * argument is null.
   */
  private DialogMusicDownloadInfoTipsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbHeight, @NonNull CheckBox cbLow, @NonNull View lineInHorizontal,
      @NonNull LinearLayout llDialogParent, @NonNull LinearLayout llGroupBottom,
      @NonNull LinearLayout llHeight, @NonNull SuperTextView tvBottom, @NonNull SuperTextView tvLeft,
      @NonNull TextView tvMusicKb, @NonNull TextView tvMusicSize, @NonNull TextView tvMusicTime,
      @NonNull TextView tvMusicType, @NonNull SuperTextView tvRight, @NonNull TextView tvTitle,
      @NonNull SuperTextView tvTop) {
    this.rootView = rootView;
    this.cbHeight = cbHeight;
    this.cbLow = cbLow;
    this.lineInHorizontal = lineInHorizontal;
    this.llDialogParent = llDialogParent;
    this.llGroupBottom = llGroupBottom;
    this.llHeight = llHeight;
    this.tvBottom = tvBottom;
    this.tvLeft = tvLeft;
    this.tvMusicKb = tvMusicKb;
    this.tvMusicSize = tvMusicSize;
    this.tvMusicTime = tvMusicTime;
    this.tvMusicType = tvMusicType;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicDownloadInfoTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attach false the inflater only uses parent for the root's layout params; the explicit
   * addView then attaches it, and fails on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogMusicDownloadInfoTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_music_download_info_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicDownloadInfoTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Fourteen lookups follow in this order; with several views absent, the first in the
      // sequence is the one reported, for instance cbLow before tv_top.
      id = R.id.cbHeight;
      CheckBox cbHeight = rootView.findViewById(id);
      if (cbHeight == null) {
        break missingId;
      }

      id = R.id.cbLow;
      CheckBox cbLow = rootView.findViewById(id);
      if (cbLow == null) {
        break missingId;
      }

      id = R.id.line_in_horizontal;
      View lineInHorizontal = rootView.findViewById(id);
      if (lineInHorizontal == null) {
        break missingId;
      }

      // No lookup or null check: the root is taken directly, and this cast throws
      // ClassCastException when the layout's root is not a LinearLayout.
      LinearLayout llDialogParent = (LinearLayout) rootView;

      id = R.id.ll_group_bottom;
      LinearLayout llGroupBottom = rootView.findViewById(id);
      if (llGroupBottom == null) {
        break missingId;
      }

      id = R.id.llHeight;
      LinearLayout llHeight = rootView.findViewById(id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      SuperTextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_left;
      SuperTextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_musicKb;
      TextView tvMusicKb = rootView.findViewById(id);
      if (tvMusicKb == null) {
        break missingId;
      }

      id = R.id.tv_musicSize;
      TextView tvMusicSize = rootView.findViewById(id);
      if (tvMusicSize == null) {
        break missingId;
      }

      id = R.id.tv_musicTime;
      TextView tvMusicTime = rootView.findViewById(id);
      if (tvMusicTime == null) {
        break missingId;
      }

      id = R.id.tv_musicType;
      TextView tvMusicType = rootView.findViewById(id);
      if (tvMusicType == null) {
        break missingId;
      }

      id = R.id.tv_right;
      SuperTextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // Looked up under tv_title, while the other bindings here that expose a tvTitle field use
      // the id tvTitle, so the field name does not tell which id the layout must carry.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top;
      SuperTextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new DialogMusicDownloadInfoTipsBinding((LinearLayout) rootView, cbHeight, cbLow,
          lineInHorizontal, llDialogParent, llGroupBottom, llHeight, tvBottom, tvLeft, tvMusicKb,
          tvMusicSize, tvMusicTime, tvMusicType, tvRight, tvTitle, tvTop);
    }
    // Maps the id of the failed check to its resource name, e.g. a name ending in id/tv_musicKb
    // when that TextView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
