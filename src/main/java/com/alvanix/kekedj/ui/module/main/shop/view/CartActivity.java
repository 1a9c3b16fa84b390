/*
 * Shows the signed-in user's shopping cart as shop headers, each followed by its goods rows,
 * loaded page by page from the server with pull-to-refresh and load-more. Shops from every loaded
 * page build up in cartList, and setData flattens them into header items (type 1) and goods items
 * (type 2) for CartShopAdapter. The adapter's calculate callback re-runs calculate, which rebuilds
 * the checked cart ids in temp, the total price label and the select-all box. getCartGoods joins
 * temp into sb, which the delete and checkout buttons send on. The bus is registered in onCreate
 * and unregistered in onDestroy.
 */
package com.alvanix.kekedj.ui.module.main.shop.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ocnyang.cartlayout.bean.CartItemBean;
import com.ocnyang.cartlayout.bean.ICartItem;
import com.ocnyang.cartlayout.listener.CartOnCheckChangeListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.alvanix.csdj.R;
import com.alvanix.kekedj.net.BaseObjectBean;
import com.alvanix.kekedj.net.RetrofitClient;
import com.alvanix.kekedj.ui.module.main.shop.adapter.CartShopAdapter;
import com.alvanix.kekedj.ui.module.main.shop.bean.CartListBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.GoodsBean;
import com.alvanix.kekedj.ui.module.main.shop.bean.RefreshType;
import com.alvanix.kekedj.ui.module.main.shop.bean.ShopBean;
import com.alvanix.kekedj.ui.module.main.shop.widget.DialogUtil;
import com.alvanix.kekedj.utils.ToastUtils;
import com.alvanix.preference.PreferencesUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CartActivity extends AppCompatActivity {

  @BindView(R.id.ibtn_toolbar_back)  ImageButton ibtnToolbarBack;
  @BindView(R.id.tv_toolbar_title)   TextView tvToolbarTitle;
  @BindView(R.id.ibtn_toolbar_desc)  ImageButton ibtnToolbarDesc;
  @BindView(com.alvanix.R.id.toolbar)  RelativeLayout toolbar;
  @BindView(R.id.rvCartList)         RecyclerView rvCartList;
  @BindView(R.id.checkbox_all)       CheckBox checkboxAll;
  @BindView(R.id.tvAll)              TextView tvAll;
  @BindView(R.id.tvFlag)             TextView tvFlag;
  @BindView(R.id.tvPrice)            TextView tvPrice;
  @BindView(R.id.tvOrderPay)         TextView tvOrderPay;
  @BindView(R.id.iv1)                ImageView iv1;
  @BindView(R.id.tvEmptyTip)         TextView tvEmptyTip;
  @BindView(R.id.llnone)             LinearLayout llnone;
  @BindView(R.id.refreshLayout)      SmartRefreshLayout refreshLayout;

  private int totalCheckedCount;
  private int totalCount;
  private float totalPrice = 0;
  private float orderPrice = 0;

  private boolean isRefresh = true;
  /**
   * Comma-joined cart ids built by getCartGoods. The delete callback reads it only when the dialog
   * is confirmed.
   */
  private StringBuilder sb = new StringBuilder();
  /**
   * Cart ids of the checked goods, cleared and refilled by each calculate call. Ids may repeat
   * here, and getCartGoods removes the repeats.
   */
  private List<String> temp = new ArrayList<>();
  /**
   * Shops from all pages loaded so far, flattened again on every successful response.
   */
  private List<CartListBean> cartList = new ArrayList<>();
  private List<CartListBean.GoodsBean> goodsBeans = new ArrayList<>();
  private CartShopAdapter adapter;
  /**
   * Last page asked for by load-more.
   */
  private int page = 1;

  float price = 0;

  /**
   * Runs on the main thread. Only a RefreshType of type 5 reloads page 1, and other types are
   * ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRefreshEvent(RefreshType event) {
    if (event.getType() == 5) {
      initData(1);
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_cart);
    ButterKnife.bind(this);
    // EventBus throws if the same subscriber registers twice, so it registers only when it is not
    // already registered.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // Shows the refresh animation while the first page is requested directly on the next line.
    refreshLayout.autoRefresh();

    initData(1);

    refreshLayout.setOnRefreshListener((RefreshLayout refreshlayout) -> {
      isRefresh = true;
      page = 1;
      initData(1);
    });
    // The page counter grows here. A pull-to-refresh requests page 1 and resets it.
    refreshLayout.setOnLoadMoreListener(refreshlayout -> {
      isRefresh = false;
      page++;
      initData(page);
    });


  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Unregisters so the bus no longer holds or calls this destroyed activity.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * The parameter shadows the page field. Each successful response builds a new adapter; page 1
   * replaces the kept shops and later pages are appended to them, while checked state is reset. A
   * null parse result leaves the list and the refresh spinners untouched.
   */
  private void initData(int page) {
    // Sends the uid as a string, the stored token and the page. The success lambda gets the raw
    // JSON text. The error lambda stops both spinners and shows the server message.
    RetrofitClient.postObservableData(RetrofitClient.getInstance()
        .getApi()
        .getCartList(PreferencesUtil.getUser(this).getUid() + "", PreferencesUtil.getUser(this)
            .getToken(), page), json -> {
      List<CartListBean> carts = JSON.parseArray(json, CartListBean.class);
      if (carts != null) {
        if (page == 1) {
          cartList.clear();
        }
        cartList.addAll(carts);
        // Passes the size of this response, not of cartList, so the last page alone decides
        // load-more and the empty view.
        checkShowView(carts.size());
        adapter = new CartShopAdapter(CartActivity.this, setData(cartList));
        rvCartList.setAdapter(adapter);
        // The layout manager is set again with each new adapter.
        rvCartList.setLayoutManager(new LinearLayoutManager(CartActivity.this));
        // The library calls onCalculateChanged when check state changes, and this keeps the total
        // and select-all box in step.
        adapter.setOnCheckChangeListener(new CartOnCheckChangeListener(rvCartList, adapter) {
          @Override
          public void onCalculateChanged(ICartItem item) {
            calculate();
          }
        });
        // Recomputes at once so the price label and select-all box match the new, unchecked list.
        calculate();
      }
    }, (code, message) -> {
      refreshLayout.finishRefresh(0);
      refreshLayout.finishLoadMore();
      ToastUtils.show(message);
    });
  }

  /**
   * Stops both spinners with no delay. A page of fewer than 15 shops is treated as the last page,
   * so load-more turns off. For example, 14 shops disables it and 15 enables it.
   */
  public void checkShowView(int size) {
    refreshLayout.finishRefresh(0);
    refreshLayout.finishLoadMore();
    if (size < 15) {
      refreshLayout.setEnableLoadMore(false);
    } else {
      refreshLayout.setEnableLoadMore(true);
    }

    // With no shops the list is hidden and the empty-state layout is shown instead.
    if (size == 0) {
      rvCartList.setVisibility(View.GONE);
      llnone.setVisibility(View.VISIBLE);
    } else {
      rvCartList.setVisibility(View.VISIBLE);
      llnone.setVisibility(View.GONE);
    }
  }

  /**
   * Keeps shop order. Each shop becomes a ShopBean header, storing sc_id as mid and shop_id as a
   * string aid, followed by one GoodsBean per item with the fields copied across.
   */
  private List<CartItemBean> setData(List<CartListBean> cartlist) {
    List<CartItemBean> carts = new ArrayList<>();
    for (int i = 0; i < cartlist.size(); i++) {
      ShopBean shopBean = new ShopBean();
      shopBean.setShop_name(cartlist.get(i).getName());
      shopBean.setMid(cartlist.get(i).getSc_id());
      shopBean.setAid(String.valueOf(cartlist.get(i).getShop_id()));
      shopBean.setItemType(1);
      carts.add(shopBean);
      // 一个组第0个位置 添加一条标题，后面为商品数据
      for (int j = 0; j < cartlist.get(i).getGoods().size(); j++) {
        GoodsBean goodsBean = new GoodsBean();
        goodsBean.setItemType(2);
        // itemId works out to 11*j + 10, giving 10, 21, 32 for the first three goods. The same
        // values repeat in every shop, so only groupId tells goods of different shops apart.
        goodsBean.setItemId(10 * (j + 1) + j);
        // groupId is the shop's index in cartList, so it stays consistent across appended pages.
        goodsBean.setGroupId(i);
        goodsBean.setId(cartlist.get(i).getGoods().get(j).getId());
        goodsBean.setGoods_name(cartlist.get(i).getGoods().get(j).getGoods_name());
        goodsBean.setGoods_img(cartlist.get(i).getGoods().get(j).getGoods_img());
        goodsBean.setSpec_key_name(cartlist.get(i).getGoods().get(j).getSpec_key_name());
        goodsBean.setGoods_price(cartlist.get(i).getGoods().get(j).getGoods_price());
        goodsBean.setMarket_price(cartlist.get(i).getGoods().get(j).getMarket_price());
        goodsBean.setType(cartlist.get(i).getGoods().get(j).getType());
        goodsBean.setGoods_num(cartlist.get(i).getGoods().get(j).getGoods_num());
        goodsBean.setCart_id(cartlist.get(i).getGoods().get(j).getCart_id());
        carts.add(goodsBean);
      }
    }
    return carts;
  }

  /**
   * Walks the flattened adapter items. Goods are counted and, if checked, priced and collected.
   * Every other item type is counted in catePosition as a header.
   */
  final void calculate() {
    temp.clear();
    totalCheckedCount = 0;
    totalCount = 0;
    totalPrice = 0;
    int catePosition = 0;
    // The adapter must already exist. Here it is called only after initData has set it.
    if (adapter.getData() != null) {
      for (ICartItem cartItem : adapter.getData()) {
        switch (cartItem.getItemType()) {
          case 2:
            totalCount++;
            if (cartItem.isChecked()) {
              totalCheckedCount++;
              // Adds goods_price times goods_num: "12.5" and "2" add 25.0. If either string fails
              // to parse, the item's price is skipped, but it still counts as checked and its cart
              // id is still collected.
              try {
                totalPrice +=
                    Float.parseFloat(((GoodsBean) cartItem).getGoods_price()) * Integer.parseInt(((
                        GoodsBean) cartItem).getGoods_num());
              } catch (Exception e) {

              }

              temp.add(((GoodsBean) cartItem).getCart_id());
            }
            break;
          default:
            catePosition++;
            break;
        }
      }
    }

    Log.e("price", "->" + price);

    // Shows the float as Java prints it, so 25 appears as 25.0.
    tvPrice.setText("合计 : ¥ " + totalPrice);

    // Unchecks select-all when nothing is checked or some goods are unchecked. For example, 2
    // headers and 5 goods with 4 checked gives 4 + 2 = 6, not 7.
    if (checkboxAll.isChecked()) {
      if (totalCheckedCount == 0 || (totalCheckedCount + catePosition != adapter.getData()
          .size())) {
        checkboxAll.setChecked(false);
      }
    }
    // Checks select-all once all goods are checked: 5 checked + 2 headers = 7 items.
    if (totalCheckedCount != 0 && !checkboxAll.isChecked() && totalCheckedCount + catePosition
        == adapter.getData().size()) {
      checkboxAll.setChecked(true);
    }
  }

  /**
   * Removes repeated ids through a HashSet, so the id order follows the set, not the list. The ids
   * are joined with commas and no trailing comma. An empty temp leaves sb empty, which both
   * callers treat as nothing selected.
   */
  private void getCartGoods() {
    sb.delete(0, sb.length());
    Set<String> set = new HashSet<>(temp);
    List<String> tempList = new ArrayList<>(set);
    for (int i = 0; i < tempList.size(); i++) {
      sb.append(tempList.get(i));
      if (i + 1 != tempList.size()) {
        sb.append(",");
      }
    }
  }

  @OnClick({
      R.id.ibtn_toolbar_back, R.id.checkbox_all, R.id.tvOrderPay, R.id.ibtn_toolbar_desc
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibtn_toolbar_back:
        finish();
        break;
      case R.id.checkbox_all:
        // The adapter is null until the first page loads, so select-all does nothing before then.
        if (adapter != null) {
          // Passes the checkbox's new state so every item follows it.
          adapter.checkedAll(((CheckBox) view).isChecked());
        }
        break;
      case R.id.ibtn_toolbar_desc:
        getCartGoods();
        if (!TextUtils.isEmpty(sb.toString())) {
          new DialogUtil.Builder(this).setTitle("提示")
              .setMsg("您确定是否删除所选商品?")
              .setBtnText1("删除")
              .setBtnText2("取消")
              .setDialogType(DialogUtil.DialogType.TYPE_TWO_BTN)
              .setOnYesClickListener(dialog -> {
                // Sends the joined ids as they stand when the user confirms.
                RetrofitClient.postRequest(RetrofitClient.getInstance()
                    .getApi()
                    .deleteCart(PreferencesUtil.getUser(this).getUid() + "", PreferencesUtil.getUser(
                        this).getToken(), sb.toString()), response -> {
                  BaseObjectBean bean = JSON.parseObject(response, BaseObjectBean.class);
                  // If the reply can't be parsed, nothing is shown and the list is not reloaded.
                  if (bean == null) {
                    return;
                  }
                  ToastUtils.show(bean.getMsg());
                  // Reloads page 1 so the deleted goods leave the list and the totals are
                  // recomputed.
                  initData(1);
                }, (code, message) -> {
                  ToastUtils.show(message);
                });
              })
              .build()
              .show();
        } else {
          ToastUtils.show("请选择您要删除的商品.");
        }
        break;
      case R.id.tvOrderPay:
        getCartGoods();
        if (!TextUtils.isEmpty(sb.toString())) {
          // Passes the comma-joined cart ids to OrderPayActivity under the "cartId" extra.
          startActivity(new Intent(this, OrderPayActivity.class).putExtra("cartId", sb.toString()));
        } else {
          ToastUtils.show("请选择您所需要购买的商品.");
        }
        break;
    }
  }
}
