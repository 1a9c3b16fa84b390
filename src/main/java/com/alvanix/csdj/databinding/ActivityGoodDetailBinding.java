/*
 * Holds twenty-two required views of one inflated layout under a LinearLayout root, among them a
 * Banner, a WebView and a RelativeLayout with ID toolbar. Both inflate overloads reach bind, which
 * can also be used on its own for an already inflated tree. bind searches the tree by ID in the
 * order the fields are declared and stops at the first ID it cannot find, throwing with that ID's
 * resource name. Otherwise it passes every found view, in the same order, to the private
 * constructor, and the holder only keeps those references.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.youth.banner.Banner;

public final class ActivityGoodDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageButton ibtnToolbarBack;

  @NonNull
  public final ImageButton imgCart;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llGoodFav;

  @NonNull
  public final LinearLayout llGoodShare;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llTouxu;

  @NonNull
  public final RelativeLayout rlSpec;

  /**
   * A plain RelativeLayout found by ID toolbar and stored as is, with no nested holder.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvAddCart;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvFlag;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvShopPrice;

  @NonNull
  public final TextView tvStockNum;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final WebView webview;

  /**
   * Argument order must match the order in which bind passes the views; several share a type, so
   * swapping two LinearLayout or TextView arguments would compile but put views in the wrong
   * fields.
   */
  private ActivityGoodDetailBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageButton ibtnToolbarBack, @NonNull ImageButton imgCart, @NonNull ImageView ivFav,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llGoodFav,
      @NonNull LinearLayout llGoodShare, @NonNull LinearLayout llKefu,
      @NonNull LinearLayout llTouxu, @NonNull RelativeLayout rlSpec, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvAddCart, @NonNull TextView tvBuy, @NonNull TextView tvFlag,
      @NonNull TextView tvGoodName, @NonNull TextView tvGoodPrice, @NonNull TextView tvOrderNum,
      @NonNull TextView tvShopPrice, @NonNull TextView tvStockNum, @NonNull TextView tvStoreName,
      @NonNull TextView tvToolbarTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.banner = banner;
    this.ibtnToolbarBack = ibtnToolbarBack;
    this.imgCart = imgCart;
    this.ivFav = ivFav;
    this.llBottom = llBottom;
    this.llGoodFav = llGoodFav;
    this.llGoodShare = llGoodShare;
    this.llKefu = llKefu;
    this.llTouxu = llTouxu;
    this.rlSpec = rlSpec;
    this.toolbar = toolbar;
    this.tvAddCart = tvAddCart;
    this.tvBuy = tvBuy;
    this.tvFlag = tvFlag;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.tvOrderNum = tvOrderNum;
    this.tvShopPrice = tvShopPrice;
    this.tvStockNum = tvStockNum;
    this.tvStoreName = tvStoreName;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as the view given to bind, typed as LinearLayout through the cast there.
    return rootView;
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false and parent is used only for layout params; when attachToParent is
    // true, the addView below attaches the root, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_good_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the throw below with id still set to the ID
    // it tried; a layout lacking ll_kefu finds the first seven views, breaks at the eighth, and
    // never searches rlSpec or anything after it.
    missingId: {
      id = R.id.banner;
      // The generic findViewById casts to Banner at this assignment, so a view with this ID but of
      // another type throws ClassCastException rather than breaking.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.ibtn_toolbar_back;
      ImageButton ibtnToolbarBack = rootView.findViewById(id);
      if (ibtnToolbarBack == null) {
        break missingId;
      }

      id = R.id.img_cart;
      ImageButton imgCart = rootView.findViewById(id);
      if (imgCart == null) {
        break missingId;
      }

      id = R.id.ivFav;
      ImageView ivFav = rootView.findViewById(id);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llGoodFav;
      LinearLayout llGoodFav = rootView.findViewById(id);
      if (llGoodFav == null) {
        break missingId;
      }

      id = R.id.llGoodShare;
      LinearLayout llGoodShare = rootView.findViewById(id);
      if (llGoodShare == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_touxu;
      LinearLayout llTouxu = rootView.findViewById(id);
      if (llTouxu == null) {
        break missingId;
      }

      id = R.id.rlSpec;
      RelativeLayout rlSpec = rootView.findViewById(id);
      if (rlSpec == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a RelativeLayout; a toolbar element of another type fails here with
      // ClassCastException.
      RelativeLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddCart;
      TextView tvAddCart = rootView.findViewById(id);
      if (tvAddCart == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvFlag;
      TextView tvFlag = rootView.findViewById(id);
      if (tvFlag == null) {
        break missingId;
      }

      id = R.id.tvGoodName;
      TextView tvGoodName = rootView.findViewById(id);
      if (tvGoodName == null) {
        break missingId;
      }

      id = R.id.tvGoodPrice;
      TextView tvGoodPrice = rootView.findViewById(id);
      if (tvGoodPrice == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tvShopPrice;
      TextView tvShopPrice = rootView.findViewById(id);
      if (tvShopPrice == null) {
        break missingId;
      }

      id = R.id.tvStockNum;
      TextView tvStockNum = rootView.findViewById(id);
      if (tvStockNum == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      // Last lookup; only after it succeeds are all twenty-two views known to be non-null.
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, even though every
      // lookup passed.
      return new ActivityGoodDetailBinding((LinearLayout) rootView, banner, ibtnToolbarBack,
          imgCart, ivFav, llBottom, llGoodFav, llGoodShare, llKefu, llTouxu, rlSpec, toolbar,
          tvAddCart, tvBuy, tvFlag, tvGoodName, tvGoodPrice, tvOrderNum, tvShopPrice, tvStockNum,
          tvStoreName, tvToolbarTitle, webview);
    }
    // Reached only through a break; the ID becomes its resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
