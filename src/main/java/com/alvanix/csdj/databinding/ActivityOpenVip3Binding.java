/*
 * Binds the views of the activity_open_vip3 layout to typed final fields, so callers reach each
 * view without doing their own lookups. A caller either inflates the layout through one of the
 * inflate overloads, which hand the new root to bind, or passes an already inflated root straight
 * to bind. bind looks up every required ID under that root in a fixed order. At the first ID that
 * yields no view it throws a NullPointerException naming that resource; otherwise it passes all
 * found views to the private constructor, which stores them. The object keeps no state beyond
 * these references, and getRoot returns the root ConstraintLayout.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so the only way to get an instance is through bind, directly or via inflate. Every
 * instance therefore holds a non-null view in each field.
 */
public final class ActivityOpenVip3Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own. Setting its visibility or elevation
   * applies to every view it references in the layout, so callers can show or hide a whole set at
   * once. The same holds for groupSvipBottom, groupVipBottom, submitGroup and topGroup.
   */
  @NonNull
  public final Group bottomSubmitGroup;

  @NonNull
  public final ImageView btnVipToSvip;

  @NonNull
  public final RadioButton cbAlipay;

  /**
   * cbPolicy and cbPolicyBottom are two separate CheckBox instances. Nothing in this class mirrors
   * the checked state of one onto the other, so any syncing has to be done by the caller.
   */
  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final CheckBox cbPolicyBottom;

  /**
   * This class only exposes cbAlipay and cbWx and does nothing to keep them mutually exclusive.
   * Any such coupling has to come from the layout or from the caller.
   */
  @NonNull
  public final RadioButton cbWx;

  @NonNull
  public final ConstraintLayout clSubmit;

  @NonNull
  public final ConstraintLayout clSubmitBottom;

  @NonNull
  public final NestedScrollView contentNestScroll;

  @NonNull
  public final LinearLayout flRecyclerView;

  @NonNull
  public final Group groupSvipBottom;

  @NonNull
  public final Group groupVipBottom;

  @NonNull
  public final ImageView ivFfgqxzSvipText;

  /**
   * The lookup in bind is typed ImageFilterView rather than ImageView, so the view under this ID
   * must be that class or a subclass. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final ImageFilterView ivHeader;

  @NonNull
  public final ImageView ivOpenSVipTitle;

  @NonNull
  public final ImageView ivOpenVipTitle;

  @NonNull
  public final ImageView ivSvipLevel;

  @NonNull
  public final ImageView ivSvipddksy;

  @NonNull
  public final ImageView ivSvipgqyz;

  @NonNull
  public final ImageView ivSviphyqk;

  @NonNull
  public final ImageView ivToQQService;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ImageView ivVipToSvip;

  @NonNull
  public final ImageView ivddksy;

  @NonNull
  public final ImageView ivffgqxz;

  @NonNull
  public final ImageView ivgqmvxz;

  @NonNull
  public final ImageView ivgqmvxzSvipText;

  @NonNull
  public final ImageView ivgqyz;

  @NonNull
  public final ImageView ivhyqk;

  @NonNull
  public final LinearLayout llAlipayApply;

  @NonNull
  public final LinearLayout llWxApply;

  /**
   * Only the view reference is exposed here. A RecyclerView lays out no items until a caller sets
   * a layout manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Group submitGroup;

  /**
   * Typed as a plain View, so any widget class under this ID satisfies the lookup. Callers get
   * only View methods without casting. The same applies to vipTabLine.
   */
  @NonNull
  public final View svipTabLine;

  @NonNull
  public final Group topGroup;

  @NonNull
  public final TextView tvAutoChargeTips;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvGmxz;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPolicyBottom;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvSubmitBottom;

  @NonNull
  public final TextView tvSvipTab;

  @NonNull
  public final TextView tvSvipddksyDesc;

  @NonNull
  public final TextView tvSvipddksyTitle;

  @NonNull
  public final TextView tvSvipgqyzDesc;

  @NonNull
  public final TextView tvSvipgqyzTitle;

  @NonNull
  public final TextView tvSviphyqkDesc;

  @NonNull
  public final TextView tvSviphyqkTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipDate;

  @NonNull
  public final TextView tvVipTab;

  @NonNull
  public final TextView tvXsyhTime;

  @NonNull
  public final TextView tvXsyhTimeBottom;

  @NonNull
  public final TextView tvXsyhTitle;

  @NonNull
  public final TextView tvXsyhTitleBottom;

  @NonNull
  public final TextView tvddksyDesc;

  @NonNull
  public final TextView tvddksyTitle;

  @NonNull
  public final TextView tvffgqxzDesc;

  @NonNull
  public final TextView tvffgqxzTitle;

  @NonNull
  public final TextView tvgqmvxzDesc;

  @NonNull
  public final TextView tvgqmvxzTitle;

  @NonNull
  public final TextView tvgqyzDesc;

  @NonNull
  public final TextView tvgqyzTitle;

  @NonNull
  public final TextView tvhyqkDesc;

  @NonNull
  public final TextView tvhyqkTitle;

  @NonNull
  public final View vipTabLine;

  /**
   * Parameters are positional and must match the order of the call at the end of bind. Many of
   * them share a type, such as TextView or ImageView, so swapping two arguments still compiles but
   * wires a field to the wrong view.
   */
  private ActivityOpenVip3Binding(@NonNull ConstraintLayout rootView,
      @NonNull Group bottomSubmitGroup, @NonNull ImageView btnVipToSvip,
      @NonNull RadioButton cbAlipay, @NonNull CheckBox cbPolicy, @NonNull CheckBox cbPolicyBottom,
      @NonNull RadioButton cbWx, @NonNull ConstraintLayout clSubmit,
      @NonNull ConstraintLayout clSubmitBottom, @NonNull NestedScrollView contentNestScroll,
      @NonNull LinearLayout flRecyclerView, @NonNull Group groupSvipBottom,
      @NonNull Group groupVipBottom, @NonNull ImageView ivFfgqxzSvipText,
      @NonNull ImageFilterView ivHeader, @NonNull ImageView ivOpenSVipTitle,
      @NonNull ImageView ivOpenVipTitle, @NonNull ImageView ivSvipLevel,
      @NonNull ImageView ivSvipddksy, @NonNull ImageView ivSvipgqyz, @NonNull ImageView ivSviphyqk,
      @NonNull ImageView ivToQQService, @NonNull ImageView ivVipLevel, @NonNull ImageView ivVipToSvip,
      @NonNull ImageView ivddksy, @NonNull ImageView ivffgqxz, @NonNull ImageView ivgqmvxz,
      @NonNull ImageView ivgqmvxzSvipText, @NonNull ImageView ivgqyz, @NonNull ImageView ivhyqk,
      @NonNull LinearLayout llAlipayApply, @NonNull LinearLayout llWxApply,
      @NonNull RecyclerView recyclerView, @NonNull Group submitGroup, @NonNull View svipTabLine,
      @NonNull Group topGroup, @NonNull TextView tvAutoChargeTips, @NonNull TextView tvBack,
      @NonNull TextView tvGmxz, @NonNull TextView tvPolicy, @NonNull TextView tvPolicyBottom,
      @NonNull TextView tvSubmit, @NonNull TextView tvSubmitBottom, @NonNull TextView tvSvipTab,
      @NonNull TextView tvSvipddksyDesc, @NonNull TextView tvSvipddksyTitle,
      @NonNull TextView tvSvipgqyzDesc, @NonNull TextView tvSvipgqyzTitle,
      @NonNull TextView tvSviphyqkDesc, @NonNull TextView tvSviphyqkTitle,
      @NonNull TextView tvUserName, @NonNull TextView tvVipDate, @NonNull TextView tvVipTab,
      @NonNull TextView tvXsyhTime, @NonNull TextView tvXsyhTimeBottom,
      @NonNull TextView tvXsyhTitle, @NonNull TextView tvXsyhTitleBottom,
      @NonNull TextView tvddksyDesc, @NonNull TextView tvddksyTitle, @NonNull TextView tvffgqxzDesc,
      @NonNull TextView tvffgqxzTitle, @NonNull TextView tvgqmvxzDesc,
      @NonNull TextView tvgqmvxzTitle, @NonNull TextView tvgqyzDesc, @NonNull TextView tvgqyzTitle,
      @NonNull TextView tvhyqkDesc, @NonNull TextView tvhyqkTitle, @NonNull View vipTabLine) {
    // Plain reference stores with no null checks. The @NonNull contract on these fields rests on
    // bind having checked each lookup before calling this constructor.
    this.rootView = rootView;
    this.bottomSubmitGroup = bottomSubmitGroup;
    this.btnVipToSvip = btnVipToSvip;
    this.cbAlipay = cbAlipay;
    this.cbPolicy = cbPolicy;
    this.cbPolicyBottom = cbPolicyBottom;
    this.cbWx = cbWx;
    this.clSubmit = clSubmit;
    this.clSubmitBottom = clSubmitBottom;
    this.contentNestScroll = contentNestScroll;
    this.flRecyclerView = flRecyclerView;
    this.groupSvipBottom = groupSvipBottom;
    this.groupVipBottom = groupVipBottom;
    this.ivFfgqxzSvipText = ivFfgqxzSvipText;
    this.ivHeader = ivHeader;
    this.ivOpenSVipTitle = ivOpenSVipTitle;
    this.ivOpenVipTitle = ivOpenVipTitle;
    this.ivSvipLevel = ivSvipLevel;
    this.ivSvipddksy = ivSvipddksy;
    this.ivSvipgqyz = ivSvipgqyz;
    this.ivSviphyqk = ivSviphyqk;
    this.ivToQQService = ivToQQService;
    this.ivVipLevel = ivVipLevel;
    this.ivVipToSvip = ivVipToSvip;
    this.ivddksy = ivddksy;
    this.ivffgqxz = ivffgqxz;
    this.ivgqmvxz = ivgqmvxz;
    this.ivgqmvxzSvipText = ivgqmvxzSvipText;
    this.ivgqyz = ivgqyz;
    this.ivhyqk = ivhyqk;
    this.llAlipayApply = llAlipayApply;
    this.llWxApply = llWxApply;
    this.recyclerView = recyclerView;
    this.submitGroup = submitGroup;
    this.svipTabLine = svipTabLine;
    this.topGroup = topGroup;
    this.tvAutoChargeTips = tvAutoChargeTips;
    this.tvBack = tvBack;
    this.tvGmxz = tvGmxz;
    this.tvPolicy = tvPolicy;
    this.tvPolicyBottom = tvPolicyBottom;
    this.tvSubmit = tvSubmit;
    this.tvSubmitBottom = tvSubmitBottom;
    this.tvSvipTab = tvSvipTab;
    this.tvSvipddksyDesc = tvSvipddksyDesc;
    this.tvSvipddksyTitle = tvSvipddksyTitle;
    this.tvSvipgqyzDesc = tvSvipgqyzDesc;
    this.tvSvipgqyzTitle = tvSvipgqyzTitle;
    this.tvSviphyqkDesc = tvSviphyqkDesc;
    this.tvSviphyqkTitle = tvSviphyqkTitle;
    this.tvUserName = tvUserName;
    this.tvVipDate = tvVipDate;
    this.tvVipTab = tvVipTab;
    this.tvXsyhTime = tvXsyhTime;
    this.tvXsyhTimeBottom = tvXsyhTimeBottom;
    this.tvXsyhTitle = tvXsyhTitle;
    this.tvXsyhTitleBottom = tvXsyhTitleBottom;
    this.tvddksyDesc = tvddksyDesc;
    this.tvddksyTitle = tvddksyTitle;
    this.tvffgqxzDesc = tvffgqxzDesc;
    this.tvffgqxzTitle = tvffgqxzTitle;
    this.tvgqmvxzDesc = tvgqmvxzDesc;
    this.tvgqmvxzTitle = tvgqmvxzTitle;
    this.tvgqyzDesc = tvgqyzDesc;
    this.tvgqyzTitle = tvgqyzTitle;
    this.tvhyqkDesc = tvhyqkDesc;
    this.tvhyqkTitle = tvhyqkTitle;
    this.vipTabLine = vipTabLine;
  }

  /**
   * Returns exactly the view that was passed to bind. On the inflate paths that is the freshly
   * inflated layout root, never the parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A detached inflation with no parent. LayoutInflater then ignores the root's own layout_
   * attributes because no parent exists to build layout params, and the caller must attach the
   * returned root to a hierarchy itself.
   */
  @NonNull
  public static ActivityOpenVip3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenVip3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when the caller asked to attach. With false,
    // LayoutInflater returns the layout's own root instead of the parent, which is the view bind
    // needs. A non-null parent still lets the inflater build layout params from the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_open_vip3, parent, false);
    // When attachToParent is true, parent must be non-null. For example, inflate(inflater, null,
    // true) inflates the layout and then throws a NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the constructor call casts it. Any
   * other root type passes all lookups but then fails that cast with a ClassCastException. Each
   * required ID must resolve to a view somewhere under rootView, including rootView itself.
   */
  @NonNull
  public static ActivityOpenVip3Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. It is declared outside the labeled block so it stays
    // in scope after a break, which lets the code at the end name the view that was not found.
    int id;
    // The labeled block acts as a jump target. Every break skips the return and lands on the
    // exception code below. Leaving the block normally can only happen through its final return,
    // so code after the block runs only when a lookup failed.
    missingId: {
      id = R.id.bottomSubmitGroup;
      // findViewById searches rootView and its descendants and returns the first view with this
      // ID, or null if there is none. The generic result is cast to the local's declared type on
      // assignment, so a view of an incompatible class under this ID throws ClassCastException
      // instead of taking the break path.
      Group bottomSubmitGroup = rootView.findViewById(id);
      // The first null stops the search, and IDs later in the order are never looked up. If both
      // cbWx and tvBack were absent, the message would name cbWx because its lookup comes first.
      if (bottomSubmitGroup == null) {
        break missingId;
      }

      id = R.id.btnVipToSvip;
      ImageView btnVipToSvip = rootView.findViewById(id);
      if (btnVipToSvip == null) {
        break missingId;
      }

      id = R.id.cbAlipay;
      RadioButton cbAlipay = rootView.findViewById(id);
      if (cbAlipay == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = rootView.findViewById(id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.cbPolicyBottom;
      CheckBox cbPolicyBottom = rootView.findViewById(id);
      if (cbPolicyBottom == null) {
        break missingId;
      }

      id = R.id.cbWx;
      RadioButton cbWx = rootView.findViewById(id);
      if (cbWx == null) {
        break missingId;
      }

      id = R.id.clSubmit;
      ConstraintLayout clSubmit = rootView.findViewById(id);
      if (clSubmit == null) {
        break missingId;
      }

      id = R.id.clSubmitBottom;
      ConstraintLayout clSubmitBottom = rootView.findViewById(id);
      if (clSubmitBottom == null) {
        break missingId;
      }

      id = R.id.contentNestScroll;
      NestedScrollView contentNestScroll = rootView.findViewById(id);
      if (contentNestScroll == null) {
        break missingId;
      }

      id = R.id.flRecyclerView;
      LinearLayout flRecyclerView = rootView.findViewById(id);
      if (flRecyclerView == null) {
        break missingId;
      }

      id = R.id.groupSvipBottom;
      Group groupSvipBottom = rootView.findViewById(id);
      if (groupSvipBottom == null) {
        break missingId;
      }

      id = R.id.groupVipBottom;
      Group groupVipBottom = rootView.findViewById(id);
      if (groupVipBottom == null) {
        break missingId;
      }

      id = R.id.ivFfgqxzSvipText;
      ImageView ivFfgqxzSvipText = rootView.findViewById(id);
      if (ivFfgqxzSvipText == null) {
        break missingId;
      }

      // One of the lookups whose declared type is narrower than ImageView. Changing the widget
      // class for this ID in the layout requires changing this local, the field and the
      // constructor parameter together.
      id = R.id.ivHeader;
      ImageFilterView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ivOpenSVipTitle;
      ImageView ivOpenSVipTitle = rootView.findViewById(id);
      if (ivOpenSVipTitle == null) {
        break missingId;
      }

      id = R.id.ivOpenVipTitle;
      ImageView ivOpenVipTitle = rootView.findViewById(id);
      if (ivOpenVipTitle == null) {
        break missingId;
      }

      id = R.id.ivSvipLevel;
      ImageView ivSvipLevel = rootView.findViewById(id);
      if (ivSvipLevel == null) {
        break missingId;
      }

      id = R.id.ivSvipddksy;
      ImageView ivSvipddksy = rootView.findViewById(id);
      if (ivSvipddksy == null) {
        break missingId;
      }

      id = R.id.ivSvipgqyz;
      ImageView ivSvipgqyz = rootView.findViewById(id);
      if (ivSvipgqyz == null) {
        break missingId;
      }

      id = R.id.ivSviphyqk;
      ImageView ivSviphyqk = rootView.findViewById(id);
      if (ivSviphyqk == null) {
        break missingId;
      }

      id = R.id.ivToQQService;
      ImageView ivToQQService = rootView.findViewById(id);
      if (ivToQQService == null) {
        break missingId;
      }

      id = R.id.ivVipLevel;
      ImageView ivVipLevel = rootView.findViewById(id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.ivVipToSvip;
      ImageView ivVipToSvip = rootView.findViewById(id);
      if (ivVipToSvip == null) {
        break missingId;
      }

      id = R.id.ivddksy;
      ImageView ivddksy = rootView.findViewById(id);
      if (ivddksy == null) {
        break missingId;
      }

      id = R.id.ivffgqxz;
      ImageView ivffgqxz = rootView.findViewById(id);
      if (ivffgqxz == null) {
        break missingId;
      }

      id = R.id.ivgqmvxz;
      ImageView ivgqmvxz = rootView.findViewById(id);
      if (ivgqmvxz == null) {
        break missingId;
      }

      id = R.id.ivgqmvxzSvipText;
      ImageView ivgqmvxzSvipText = rootView.findViewById(id);
      if (ivgqmvxzSvipText == null) {
        break missingId;
      }

      id = R.id.ivgqyz;
      ImageView ivgqyz = rootView.findViewById(id);
      if (ivgqyz == null) {
        break missingId;
      }

      id = R.id.ivhyqk;
      ImageView ivhyqk = rootView.findViewById(id);
      if (ivhyqk == null) {
        break missingId;
      }

      id = R.id.llAlipayApply;
      LinearLayout llAlipayApply = rootView.findViewById(id);
      if (llAlipayApply == null) {
        break missingId;
      }

      id = R.id.llWxApply;
      LinearLayout llWxApply = rootView.findViewById(id);
      if (llWxApply == null) {
        break missingId;
      }

      // A nested RecyclerView is still found here, because findViewById searches the whole subtree
      // and not only the direct children of rootView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitGroup;
      Group submitGroup = rootView.findViewById(id);
      if (submitGroup == null) {
        break missingId;
      }

      id = R.id.svipTabLine;
      // Declared as View, so this check fails only when the ID is absent. No widget class under
      // this ID can cause a type mismatch.
      View svipTabLine = rootView.findViewById(id);
      if (svipTabLine == null) {
        break missingId;
      }

      id = R.id.topGroup;
      Group topGroup = rootView.findViewById(id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.tvAutoChargeTips;
      TextView tvAutoChargeTips = rootView.findViewById(id);
      if (tvAutoChargeTips == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvGmxz;
      TextView tvGmxz = rootView.findViewById(id);
      if (tvGmxz == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvPolicyBottom;
      TextView tvPolicyBottom = rootView.findViewById(id);
      if (tvPolicyBottom == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tvSubmitBottom;
      TextView tvSubmitBottom = rootView.findViewById(id);
      if (tvSubmitBottom == null) {
        break missingId;
      }

      id = R.id.tvSvipTab;
      TextView tvSvipTab = rootView.findViewById(id);
      if (tvSvipTab == null) {
        break missingId;
      }

      id = R.id.tvSvipddksyDesc;
      TextView tvSvipddksyDesc = rootView.findViewById(id);
      if (tvSvipddksyDesc == null) {
        break missingId;
      }

      id = R.id.tvSvipddksyTitle;
      TextView tvSvipddksyTitle = rootView.findViewById(id);
      if (tvSvipddksyTitle == null) {
        break missingId;
      }

      id = R.id.tvSvipgqyzDesc;
      TextView tvSvipgqyzDesc = rootView.findViewById(id);
      if (tvSvipgqyzDesc == null) {
        break missingId;
      }

      id = R.id.tvSvipgqyzTitle;
      TextView tvSvipgqyzTitle = rootView.findViewById(id);
      if (tvSvipgqyzTitle == null) {
        break missingId;
      }

      id = R.id.tvSviphyqkDesc;
      TextView tvSviphyqkDesc = rootView.findViewById(id);
      if (tvSviphyqkDesc == null) {
        break missingId;
      }

      id = R.id.tvSviphyqkTitle;
      TextView tvSviphyqkTitle = rootView.findViewById(id);
      if (tvSviphyqkTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVipDate;
      TextView tvVipDate = rootView.findViewById(id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tvVipTab;
      TextView tvVipTab = rootView.findViewById(id);
      if (tvVipTab == null) {
        break missingId;
      }

      id = R.id.tvXsyhTime;
      TextView tvXsyhTime = rootView.findViewById(id);
      if (tvXsyhTime == null) {
        break missingId;
      }

      id = R.id.tvXsyhTimeBottom;
      TextView tvXsyhTimeBottom = rootView.findViewById(id);
      if (tvXsyhTimeBottom == null) {
        break missingId;
      }

      id = R.id.tvXsyhTitle;
      TextView tvXsyhTitle = rootView.findViewById(id);
      if (tvXsyhTitle == null) {
        break missingId;
      }

      id = R.id.tvXsyhTitleBottom;
      TextView tvXsyhTitleBottom = rootView.findViewById(id);
      if (tvXsyhTitleBottom == null) {
        break missingId;
      }

      id = R.id.tvddksyDesc;
      TextView tvddksyDesc = rootView.findViewById(id);
      if (tvddksyDesc == null) {
        break missingId;
      }

      id = R.id.tvddksyTitle;
      TextView tvddksyTitle = rootView.findViewById(id);
      if (tvddksyTitle == null) {
        break missingId;
      }

      id = R.id.tvffgqxzDesc;
      TextView tvffgqxzDesc = rootView.findViewById(id);
      if (tvffgqxzDesc == null) {
        break missingId;
      }

      id = R.id.tvffgqxzTitle;
      TextView tvffgqxzTitle = rootView.findViewById(id);
      if (tvffgqxzTitle == null) {
        break missingId;
      }

      id = R.id.tvgqmvxzDesc;
      TextView tvgqmvxzDesc = rootView.findViewById(id);
      if (tvgqmvxzDesc == null) {
        break missingId;
      }

      id = R.id.tvgqmvxzTitle;
      TextView tvgqmvxzTitle = rootView.findViewById(id);
      if (tvgqmvxzTitle == null) {
        break missingId;
      }

      id = R.id.tvgqyzDesc;
      TextView tvgqyzDesc = rootView.findViewById(id);
      if (tvgqyzDesc == null) {
        break missingId;
      }

      id = R.id.tvgqyzTitle;
      TextView tvgqyzTitle = rootView.findViewById(id);
      if (tvgqyzTitle == null) {
        break missingId;
      }

      id = R.id.tvhyqkDesc;
      TextView tvhyqkDesc = rootView.findViewById(id);
      if (tvhyqkDesc == null) {
        break missingId;
      }

      id = R.id.tvhyqkTitle;
      TextView tvhyqkTitle = rootView.findViewById(id);
      if (tvhyqkTitle == null) {
        break missingId;
      }

      // Last lookup in the order. Adding a view to this binding means adding a block before the
      // return, plus a field, a constructor parameter and an assignment, all in matching order.
      id = R.id.vipTabLine;
      View vipTabLine = rootView.findViewById(id);
      if (vipTabLine == null) {
        break missingId;
      }

      // Reached only after each of the 67 lookups has returned a view. The cast of rootView to
      // ConstraintLayout happens here, after all the searches.
      return new ActivityOpenVip3Binding((ConstraintLayout) rootView, bottomSubmitGroup,
          btnVipToSvip, cbAlipay, cbPolicy, cbPolicyBottom, cbWx, clSubmit, clSubmitBottom,
          contentNestScroll, flRecyclerView, groupSvipBottom, groupVipBottom, ivFfgqxzSvipText,
          ivHeader, ivOpenSVipTitle, ivOpenVipTitle, ivSvipLevel, ivSvipddksy, ivSvipgqyz,
          ivSviphyqk, ivToQQService, ivVipLevel, ivVipToSvip, ivddksy, ivffgqxz, ivgqmvxz,
          ivgqmvxzSvipText, ivgqyz, ivhyqk, llAlipayApply, llWxApply, recyclerView, submitGroup,
          svipTabLine, topGroup, tvAutoChargeTips, tvBack, tvGmxz, tvPolicy, tvPolicyBottom,
          tvSubmit, tvSubmitBottom, tvSvipTab, tvSvipddksyDesc, tvSvipddksyTitle, tvSvipgqyzDesc,
          tvSvipgqyzTitle, tvSviphyqkDesc, tvSviphyqkTitle, tvUserName, tvVipDate, tvVipTab,
          tvXsyhTime, tvXsyhTimeBottom, tvXsyhTitle, tvXsyhTitleBottom, tvddksyDesc, tvddksyTitle,
          tvffgqxzDesc, tvffgqxzTitle, tvgqmvxzDesc, tvgqmvxzTitle, tvgqyzDesc, tvgqyzTitle,
          tvhyqkDesc, tvhyqkTitle, vipTabLine);
    }
    // Runs only after a break, when id still holds the ID whose lookup returned null.
    // getResourceName turns that number into a name of the form package:id/entry. A missing
    // tvBack, for example, yields a message ending in id/tvBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound object. The
    // exception type is NullPointerException even though the cause is a view missing from the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
