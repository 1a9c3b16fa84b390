/*
 * Wraps the inflated activity_user_prompt_attention_dj layout with typed, non-null references to
 * its check box, scroll container, two LinearLayout rows, a RecyclerView, a FlowTabLayout style
 * group and six text views. inflate builds the tree from the layout and passes its root to bind.
 * bind finds each child by id in a fixed order, throws at the first that is absent, and builds an
 * instance only from a complete set. The root must be a ConstraintLayout, which bind enforces with
 * a cast once all lookups have succeeded.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;
import com.alvanix.csdj.ui.views.FlowTabLayout;

public final class ActivityUserPromptAttentionDjBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is set from the same view that bind searched for
   * every child.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbNextNotShow;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llNextNotShow;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Typed as the app's own FlowTabLayout, so the view under styleGroup must be that class or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FlowTabLayout styleGroup;

  @NonNull
  public final TextView tvDJTitle;

  @NonNull
  public final TextView tvEnterTips;

  @NonNull
  public final TextView tvSelectedDJNumber;

  @NonNull
  public final TextView tvSelectedPromptNumber;

  @NonNull
  public final TextView tvStyleTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way in is bind, which passes references only after each has passed its
   * null check.
   */
  private ActivityUserPromptAttentionDjBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbNextNotShow, @NonNull NestedScrollView contentScroll,
      @NonNull LinearLayout llEnter, @NonNull LinearLayout llNextNotShow,
      @NonNull RecyclerView recyclerview, @NonNull FlowTabLayout styleGroup,
      @NonNull TextView tvDJTitle, @NonNull TextView tvEnterTips,
      @NonNull TextView tvSelectedDJNumber, @NonNull TextView tvSelectedPromptNumber,
      @NonNull TextView tvStyleTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbNextNotShow = cbNextNotShow;
    this.contentScroll = contentScroll;
    this.llEnter = llEnter;
    this.llNextNotShow = llNextNotShow;
    this.recyclerview = recyclerview;
    this.styleGroup = styleGroup;
    this.tvDJTitle = tvDJTitle;
    this.tvEnterTips = tvEnterTips;
    this.tvSelectedDJNumber = tvSelectedDJNumber;
    this.tvSelectedPromptNumber = tvSelectedPromptNumber;
    this.tvStyleTitle = tvStyleTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserPromptAttentionDjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView.
   */
  @NonNull
  public static ActivityUserPromptAttentionDjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own root; parent, if given, only
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_user_prompt_attention_dj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById for each required id and throws a
   * NullPointerException naming the first one that is not found.
   */
  @NonNull
  public static ActivityUserPromptAttentionDjBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed check breaks out of this block and skips the return, so the throw below runs only
    // after a break, with id still naming the failed lookup.
    missingId: {
      // The order of these checks sets which id is reported: with both recyclerview and tvTitle
      // missing, the message names recyclerview, because it is checked first.
      id = R.id.cbNextNotShow;
      CheckBox cbNextNotShow = rootView.findViewById(id);
      if (cbNextNotShow == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.llEnter;
      LinearLayout llEnter = rootView.findViewById(id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.llNextNotShow;
      LinearLayout llNextNotShow = rootView.findViewById(id);
      if (llNextNotShow == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.styleGroup;
      // The generic findViewById result is cast to the declared type on assignment, so a view of
      // another class under this id throws ClassCastException rather than breaking to the
      // missing-id path.
      FlowTabLayout styleGroup = rootView.findViewById(id);
      if (styleGroup == null) {
        break missingId;
      }

      id = R.id.tvDJTitle;
      TextView tvDJTitle = rootView.findViewById(id);
      if (tvDJTitle == null) {
        break missingId;
      }

      id = R.id.tvEnterTips;
      TextView tvEnterTips = rootView.findViewById(id);
      if (tvEnterTips == null) {
        break missingId;
      }

      id = R.id.tvSelectedDJNumber;
      TextView tvSelectedDJNumber = rootView.findViewById(id);
      if (tvSelectedDJNumber == null) {
        break missingId;
      }

      id = R.id.tvSelectedPromptNumber;
      TextView tvSelectedPromptNumber = rootView.findViewById(id);
      if (tvSelectedPromptNumber == null) {
        break missingId;
      }

      id = R.id.tvStyleTitle;
      TextView tvStyleTitle = rootView.findViewById(id);
      if (tvStyleTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup has succeeded, so a root of
      // another class passes all id checks and then fails here.
      return new ActivityUserPromptAttentionDjBinding((ConstraintLayout) rootView, cbNextNotShow,
          contentScroll, llEnter, llNextNotShow, recyclerview, styleGroup, tvDJTitle, tvEnterTips,
          tvSelectedDJNumber, tvSelectedPromptNumber, tvStyleTitle, tvTitle);
    }
    // The id is turned into its package:type/entry name, so a missing tvEnterTips gives a message
    // ending in ":id/tvEnterTips".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
