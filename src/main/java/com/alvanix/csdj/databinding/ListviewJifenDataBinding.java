/*
 * Wraps an inflated listview_jifen_data layout: a LinearLayout root holding a Button, a
 * CircleImageView, two LinearLayouts, three TextViews and an ll_gongjulan view that is exposed as
 * a ViewMusicMenuBinding. inflate builds the tree and defers to bind, which checks eight IDs in a
 * fixed order and builds the nested binding on the way. If any lookup returns null, bind throws
 * NullPointerException with that ID's resource name instead of returning.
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
import com.alvanix.kekedj.views.CircleImageView;

public final class ListviewJifenDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnQiandao;

  @NonNull
  public final CircleImageView ivGequ;

  @NonNull
  public final LinearLayout llGequ;

  /**
   * Holds the ViewMusicMenuBinding that bind made from the ll_gongjulan view, rather than the view
   * itself.
   */
  @NonNull
  public final ViewMusicMenuBinding llGongjulan;

  @NonNull
  public final LinearLayout llItemJinrituijian;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvGequ;

  @NonNull
  public final TextView tvName;

  private ListviewJifenDataBinding(@NonNull LinearLayout rootView, @NonNull Button btnQiandao,
      @NonNull CircleImageView ivGequ, @NonNull LinearLayout llGequ,
      @NonNull ViewMusicMenuBinding llGongjulan, @NonNull LinearLayout llItemJinrituijian,
      @NonNull TextView tvClassType, @NonNull TextView tvGequ, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnQiandao = btnQiandao;
    this.ivGequ = ivGequ;
    this.llGequ = llGequ;
    this.llGongjulan = llGongjulan;
    this.llItemJinrituijian = llItemJinrituijian;
    this.tvClassType = tvClassType;
    this.tvGequ = tvGequ;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListviewJifenDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListviewJifenDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.listview_jifen_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListviewJifenDataBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_qiandao;
      Button btnQiandao = rootView.findViewById(id);
      if (btnQiandao == null) {
        break missingId;
      }

      id = R.id.iv_gequ;
      CircleImageView ivGequ = rootView.findViewById(id);
      if (ivGequ == null) {
        break missingId;
      }

      id = R.id.ll_gequ;
      LinearLayout llGequ = rootView.findViewById(id);
      if (llGequ == null) {
        break missingId;
      }

      id = R.id.ll_gongjulan;
      // Found as a plain View because only ViewMusicMenuBinding.bind uses it. The null check comes
      // first, so that bind is never handed null.
      View llGongjulan = rootView.findViewById(id);
      if (llGongjulan == null) {
        break missingId;
      }
      // The nested binding is made before the later lookups. It exists only if ll_gongjulan was
      // found, and it is dropped with the throw when a later ID such as tv_name is missing.
      ViewMusicMenuBinding binding_llGongjulan = ViewMusicMenuBinding.bind(llGongjulan);

      id = R.id.ll_item_jinrituijian;
      LinearLayout llItemJinrituijian = rootView.findViewById(id);
      if (llItemJinrituijian == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = rootView.findViewById(id);
      if (tvClassType == null) {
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

      // The root cast requires a LinearLayout root; a different root type throws
      // ClassCastException even after all eight children are found.
      return new ListviewJifenDataBinding((LinearLayout) rootView, btnQiandao, ivGequ, llGequ,
          binding_llGongjulan, llItemJinrituijian, tvClassType, tvGequ, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
