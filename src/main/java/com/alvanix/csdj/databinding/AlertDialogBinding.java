/*
 * Holds typed references to the views of the alert_dialog layout, whose root is a LinearLayout.
 * Both inflate overloads inflate the layout without attaching it, optionally add the root to the
 * parent, and then hand the root to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first id it could not find. The root fills both
 * rootView and parentPanel, so those two fields point at the same view.
 */
package com.alvanix.csdj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvanix.csdj.R;

/**
 * Instances come only from bind, because the constructor is private; each field is final and set
 * once.
 */
public final class AlertDialogBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind fills it with the same object it stores in parentPanel.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout leftSpacer;

  @NonNull
  public final TextView message;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout parentPanel;

  @NonNull
  public final LinearLayout rightSpacer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView titleDivider;

  @NonNull
  public final LinearLayout titleTemplate;

  @NonNull
  public final LinearLayout topPanel;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView alertTitle,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull LinearLayout buttonPanel, @NonNull LinearLayout contentPanel,
      @NonNull FrameLayout customPanel, @NonNull ImageView icon, @NonNull LinearLayout leftSpacer,
      @NonNull TextView message, @NonNull LinearLayout parentPanel,
      @NonNull LinearLayout rightSpacer, @NonNull ScrollView scrollView,
      @NonNull ImageView titleDivider, @NonNull LinearLayout titleTemplate,
      @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.buttonPanel = buttonPanel;
    this.contentPanel = contentPanel;
    this.customPanel = customPanel;
    this.icon = icon;
    this.leftSpacer = leftSpacer;
    this.message = message;
    this.parentPanel = parentPanel;
    this.rightSpacer = rightSpacer;
    this.scrollView = scrollView;
    this.titleDivider = titleDivider;
    this.titleTemplate = titleTemplate;
    this.topPanel = topPanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is inflated detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception comes after the root
    // has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first missing view, so only that one is
    // reported even when several are absent; for example, if button2 is absent the block exits
    // with id set to R.id.button2, and button3 onward are never searched.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = rootView.findViewById(id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.buttonPanel;
      LinearLayout buttonPanel = rootView.findViewById(id);
      if (buttonPanel == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      LinearLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = rootView.findViewById(id);
      if (customPanel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.leftSpacer;
      LinearLayout leftSpacer = rootView.findViewById(id);
      if (leftSpacer == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The root itself becomes parentPanel without a lookup; if the root is not a LinearLayout,
      // the cast throws ClassCastException before the remaining lookups run.
      LinearLayout parentPanel = (LinearLayout) rootView;

      id = R.id.rightSpacer;
      LinearLayout rightSpacer = rootView.findViewById(id);
      if (rightSpacer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      ImageView titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.title_template;
      LinearLayout titleTemplate = rootView.findViewById(id);
      if (titleTemplate == null) {
        break missingId;
      }

      id = R.id.topPanel;
      LinearLayout topPanel = rootView.findViewById(id);
      if (topPanel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for rootView, so rootView
      // and parentPanel are the same object.
      return new AlertDialogBinding((LinearLayout) rootView, alertTitle, button1, button2, button3,
          buttonPanel, contentPanel, customPanel, icon, leftSpacer, message, parentPanel,
          rightSpacer, scrollView, titleDivider, titleTemplate, topPanel);
    }
    // getResourceName turns the int id into its full resource name in package:type/entry form, so
    // the message names the view, for example ending in id/button2.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception rather than by returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
