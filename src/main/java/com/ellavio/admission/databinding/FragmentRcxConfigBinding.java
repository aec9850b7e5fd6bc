/*
 * Binds the configuration layout that offers a QR scan entry and a next button, exposing each
 * named child as a typed final field. inflate builds the view tree and hands its root to bind.
 * bind looks up twelve children in order and either constructs the binding or throws, naming the
 * first id it could not find.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.ellavio.admission.R;

public final class FragmentRcxConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  /**
   * Typed as a MaterialCardView, not a button, so click handling is attached to a card. The
   * layout's view class must match, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final MaterialCardView btnScanQr;

  @NonNull
  public final MaterialDivider divRcxVersion;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final LinearLayoutCompat llTitle;

  /**
   * A ConstraintLayout below the root, distinct from rootView. findChildViewById searches the
   * root's children, so this id has to belong to a descendant and not to the root itself.
   */
  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvScanQr;

  @NonNull
  public final AppCompatTextView tvScanQrInfo;

  @NonNull
  public final AppCompatTextView tvScanQrTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which supplies every argument non-null.
   */
  private FragmentRcxConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialCardView btnScanQr,
      @NonNull MaterialDivider divRcxVersion, @NonNull AppCompatImageView img,
      @NonNull AppCompatImageView ivDone, @NonNull AppCompatImageView ivQr,
      @NonNull LinearLayoutCompat llTitle, @NonNull ConstraintLayout rlContainer,
      @NonNull AppCompatTextView tvScanQr, @NonNull AppCompatTextView tvScanQrInfo,
      @NonNull AppCompatTextView tvScanQrTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnScanQr = btnScanQr;
    this.divRcxVersion = divRcxVersion;
    this.img = img;
    this.ivDone = ivDone;
    this.ivQr = ivQr;
    this.llTitle = llTitle;
    this.rlContainer = rlContainer;
    this.tvScanQr = tvScanQr;
    this.tvScanQrInfo = tvScanQrInfo;
    this.tvScanQrTitle = tvScanQrTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRcxConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the caller adds the returned root to a
    // container before it appears on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRcxConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root by hand afterwards, so bind always receives the layout
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rcx_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRcxConfigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is assigned before each lookup, so a break leaves id naming the missing view. The
      // checks follow field order.
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnScanQr;
      MaterialCardView btnScanQr = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQr == null) {
        break missingId;
      }

      id = R.id.divRcxVersion;
      MaterialDivider divRcxVersion = ViewBindings.findChildViewById(rootView, id);
      if (divRcxVersion == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivQr;
      AppCompatImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The layout uses snake-case ids here and at tv_title, mapped to the camel-case fields
      // rlContainer and tvTitle.
      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvScanQr;
      AppCompatTextView tvScanQr = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQr == null) {
        break missingId;
      }

      id = R.id.tvScanQrInfo;
      AppCompatTextView tvScanQrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrInfo == null) {
        break missingId;
      }

      id = R.id.tvScanQrTitle;
      AppCompatTextView tvScanQrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanQrTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor arguments follow field order, and the root cast is the final step.
      return new FragmentRcxConfigBinding((ConstraintLayout) rootView, btnNext, btnScanQr,
          divRcxVersion, img, ivDone, ivQr, llTitle, rlContainer, tvScanQr, tvScanQrInfo,
          tvScanQrTitle, tvTitle);
    }
    // For example, with every view present except ivQr, id still holds R.id.ivQr here, and the
    // message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
