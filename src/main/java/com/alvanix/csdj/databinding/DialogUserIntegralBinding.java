/*
 * Gives typed access to the button and two text views of the dialog_user_integral layout, so
 * callers avoid repeated id lookups. A caller either calls inflate, which builds the view tree and
 * hands it to bind, or calls bind on a tree it already has. bind finds each required child by id
 * and builds the object only when all of them are present. After that every field stays fixed.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * ViewBinding 实现类，对应 XML 布局文件 R.layout.dialog_user_integral
 */
public final class DialogUserIntegralBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQiandao;

  @NonNull
  public final TextView tvMusicCollect;

  @NonNull
  public final TextView tvSong;

  private DialogUserIntegralBinding(@NonNull LinearLayout rootView, @NonNull Button btnQiandao,
      @NonNull TextView tvMusicCollect, @NonNull TextView tvSong) {
    this.rootView = rootView;
    this.btnQiandao = btnQiandao;
    this.tvMusicCollect = tvMusicCollect;
    this.tvSong = tvSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters. Attaching
    // is left to the addView call below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_user_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserIntegralBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id" for the error below.
    int id;
    missingId: {
      id = R.id.btn_qiandao;
      Button btnQiandao = rootView.findViewById(id);
      if (btnQiandao == null) {
        break missingId;
      }

      id = R.id.tv_music_collect;
      TextView tvMusicCollect = rootView.findViewById(id);
      if (tvMusicCollect == null) {
        break missingId;
      }

      id = R.id.tv_song;
      TextView tvSong = rootView.findViewById(id);
      if (tvSong == null) {
        break missingId;
      }

      return new DialogUserIntegralBinding((LinearLayout) rootView, btnQiandao, tvMusicCollect,
          tvSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
