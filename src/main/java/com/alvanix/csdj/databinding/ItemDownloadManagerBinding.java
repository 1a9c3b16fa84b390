/*
 * Binds the item_download_manager layout, which has a LinearLayout root with three text views, a
 * rounded image, a NumberProgressBar and four buttons. inflate builds the tree from the layout and
 * optionally adds it to a parent before handing the root to bind. bind resolves all nine children
 * by ID in declaration order. It returns a binding only when every lookup succeeds. Otherwise it
 * throws an exception naming the first ID that was not found.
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
import com.alvanix.kekedj.views.NumberProgressBar;
import com.alvanix.ui.RoundImageView;

public final class ItemDownloadManagerBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot. The nine children are exposed directly as public final
   * fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadSize;

  @NonNull
  public final RoundImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView netSpeed;

  /**
   * A NumberProgressBar from a separate views package; the binding only stores the reference.
   */
  @NonNull
  public final NumberProgressBar pbProgress;

  /**
   * reback, remove, restart and start are four separate buttons, each found by its own ID. This
   * binding attaches no listeners to them.
   */
  @NonNull
  public final Button reback;

  @NonNull
  public final Button remove;

  @NonNull
  public final Button restart;

  @NonNull
  public final Button start;

  /**
   * Private so that instances come only from bind, which has already checked all nine references.
   */
  private ItemDownloadManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadSize, @NonNull RoundImageView icon, @NonNull TextView name,
      @NonNull TextView netSpeed, @NonNull NumberProgressBar pbProgress, @NonNull Button reback,
      @NonNull Button remove, @NonNull Button restart, @NonNull Button start) {
    this.rootView = rootView;
    this.downloadSize = downloadSize;
    this.icon = icon;
    this.name = name;
    this.netSpeed = netSpeed;
    this.pbProgress = pbProgress;
    this.reback = reback;
    this.remove = remove;
    this.restart = restart;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the result is the layout root and not the parent. Passing the
    // parent still gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.item_download_manager, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadManagerBinding bind(@NonNull View rootView) {
    int id;
    // With nine lookups, the reported ID is the earliest missing one in this sequence. For
    // example, if restart and start are both absent, restart is named, because it is checked
    // first.
    missingId: {
      id = R.id.downloadSize;
      TextView downloadSize = rootView.findViewById(id);
      if (downloadSize == null) {
        break missingId;
      }

      // R.id.icon and R.id.name are this app's resource IDs, not the platform's android.R ones.
      id = R.id.icon;
      RoundImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.netSpeed;
      TextView netSpeed = rootView.findViewById(id);
      if (netSpeed == null) {
        break missingId;
      }

      id = R.id.pbProgress;
      NumberProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.reback;
      Button reback = rootView.findViewById(id);
      if (reback == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.restart;
      Button restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.start;
      Button start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws a ClassCastException
      // instead of the missing-view exception.
      return new ItemDownloadManagerBinding((LinearLayout) rootView, downloadSize, icon, name,
          netSpeed, pbProgress, reback, remove, restart, start);
    }
    // Reached only after a break, with id holding the value set just before the failed
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
