/*
 * Connects GoodDetailActivity to its layout. The constructor looks up each annotated view in
 * source and stores it in the activity's field. It also registers a debouncing click listener that
 * forwards to onViewClicked on eight clickable ids. Each clickable view is kept in a private field
 * so that unbind can remove its listener, and unbind may run only once per instance.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvanix.R;
import com.youth.banner.Banner;

/**
 * Binds GoodDetailActivity's views and click handlers by id. toolbar comes from com.alvanix.R and
 * the rest from com.alvanix.csdj.R, matching the activity's annotations.
 */
public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, which is how a second call is detected.
   */
  private GoodDetailActivity target;

  /**
   * Views holding click listeners, kept only so unbind can clear them; the activity has no field
   * for the last three.
   */
  private View rlSpecClick;
  private View llGoodFavClick;
  private View llGoodShareClick;
  private View tvAddCartClick;
  private View tvBuyClick;
  private View imgCartClick;
  private View llKefuClick;
  private View llTouxuClick;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * view tree; setContentView must already have run.
   */
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodDetailActivity_ViewBinding(final GoodDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong type; the
    // quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.banner, "field 'banner'", Banner.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvShopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvGoodPrice, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvStockNum = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvStockNum, "field 'tvStockNum'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvFlag = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.tvFlag, "field 'tvFlag'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and then
    // given the listener.
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.rlSpec, "field 'rlSpec' and method 'onViewClicked'");
    target.rlSpec = Utils.castView(view, com.alvanix.csdj.R.id.rlSpec, "field 'rlSpec'", RelativeLayout.class);
    rlSpecClick = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.webview, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.llGoodFav, "field 'llGoodFav' and method 'onViewClicked'");
    target.llGoodFav = Utils.castView(view, com.alvanix.csdj.R.id.llGoodFav, "field 'llGoodFav'", LinearLayout.class);
    llGoodFavClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.llGoodShare, "field 'llGoodShare' and method 'onViewClicked'");
    target.llGoodShare = Utils.castView(view, com.alvanix.csdj.R.id.llGoodShare, "field 'llGoodShare'", LinearLayout.class);
    llGoodShareClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.tvAddCart, "field 'tvAddCart' and method 'onViewClicked'");
    target.tvAddCart = Utils.castView(view, com.alvanix.csdj.R.id.tvAddCart, "field 'tvAddCart'", TextView.class);
    tvAddCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.tvBuy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, com.alvanix.csdj.R.id.tvBuy, "field 'tvBuy'", TextView.class);
    tvBuyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivFav = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.ivFav, "field 'ivFav'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, com.alvanix.csdj.R.id.llBottom, "field 'llBottom'", LinearLayout.class);
    // img_cart, ll_kefu and ll_touxu are click targets only, so they are found without a cast.
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.img_cart, "method 'onViewClicked'");
    imgCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.ll_kefu, "method 'onViewClicked'");
    llKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.alvanix.csdj.R.id.ll_touxu, "method 'onViewClicked'");
    llTouxuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodDetailActivity target = this.target;
    // A second unbind throws here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity object from holding its views after unbinding.
    target.toolbar = null;
    target.banner = null;
    target.tvShopPrice = null;
    target.tvGoodPrice = null;
    target.tvGoodName = null;
    target.tvStockNum = null;
    target.tvOrderNum = null;
    target.tvStoreName = null;
    target.tvFlag = null;
    target.rlSpec = null;
    target.webview = null;
    target.llGoodFav = null;
    target.llGoodShare = null;
    target.tvAddCart = null;
    target.tvBuy = null;
    target.ivFav = null;
    target.llBottom = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    rlSpecClick.setOnClickListener(null);
    rlSpecClick = null;
    llGoodFavClick.setOnClickListener(null);
    llGoodFavClick = null;
    llGoodShareClick.setOnClickListener(null);
    llGoodShareClick = null;
    tvAddCartClick.setOnClickListener(null);
    tvAddCartClick = null;
    tvBuyClick.setOnClickListener(null);
    tvBuyClick = null;
    imgCartClick.setOnClickListener(null);
    imgCartClick = null;
    llKefuClick.setOnClickListener(null);
    llKefuClick = null;
    llTouxuClick.setOnClickListener(null);
    llTouxuClick = null;
  }
}
