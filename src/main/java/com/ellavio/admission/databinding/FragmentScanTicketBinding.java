/*
 * Binds the scan-ticket screen's layout, R.layout.fragment_scan_ticket, to typed references.
 * inflate builds the view tree and passes its root to bind. bind looks up each required child by
 * id and hands them all to the private constructor. The resulting object only holds these
 * references: callers read the public final fields and use getRoot as the content view. A missing
 * child stops binding with an exception that names its id, so this class and the layout must
 * change together.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

public final class FragmentScanTicketBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView avMode;

  @NonNull
  public final Barrier bMode;

  @NonNull
  public final MaterialButton btnCameraMode;

  @NonNull
  public final MaterialButton btnFlash;

  @NonNull
  public final MaterialButton btnNfcMode;

  @NonNull
  public final MaterialButton btnScannerMode;

  @NonNull
  public final ConstraintLayout clScanMode;

  @NonNull
  public final MaterialCardView cvScanMode;

  @NonNull
  public final MaterialCardView cvSlider;

  @NonNull
  public final AppCompatImageView ivMode;

  @NonNull
  public final AppCompatTextView ivModeMessage;

  @NonNull
  public final AppCompatImageView ivScanIndicator;

  /**
   * Holds the binding object of an included layout rather than a View; the include's root view
   * itself is not stored as a field here.
   */
  @NonNull
  public final LayoutBatterySaverModeBinding llBatterySaver;

  @NonNull
  public final Group previewGroup;

  @NonNull
  public final PreviewView previewView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private FragmentScanTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView avMode, @NonNull Barrier bMode,
      @NonNull MaterialButton btnCameraMode, @NonNull MaterialButton btnFlash,
      @NonNull MaterialButton btnNfcMode, @NonNull MaterialButton btnScannerMode,
      @NonNull ConstraintLayout clScanMode, @NonNull MaterialCardView cvScanMode,
      @NonNull MaterialCardView cvSlider, @NonNull AppCompatImageView ivMode,
      @NonNull AppCompatTextView ivModeMessage, @NonNull AppCompatImageView ivScanIndicator,
      @NonNull LayoutBatterySaverModeBinding llBatterySaver, @NonNull Group previewGroup,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.avMode = avMode;
    this.bMode = bMode;
    this.btnCameraMode = btnCameraMode;
    this.btnFlash = btnFlash;
    this.btnNfcMode = btnNfcMode;
    this.btnScannerMode = btnScannerMode;
    this.clScanMode = clScanMode;
    this.cvScanMode = cvScanMode;
    this.cvSlider = cvSlider;
    this.ivMode = ivMode;
    this.ivModeMessage = ivModeMessage;
    this.ivScanIndicator = ivScanIndicator;
    this.llBatterySaver = llBatterySaver;
    this.previewGroup = previewGroup;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it. Attach is false
    // because LayoutInflater would otherwise return the parent rather than the layout root, and
    // bind needs the root. If attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_scan_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanTicketBinding bind(@NonNull View rootView) {
    // Always holds the id of the view currently being looked up, so after a failed lookup leaves
    // the block it still names that view for the error message.
    int id;
    // Each lookup leaves this labelled block at the first null, and later views are not checked.
    // For example, if btnFlash is absent, the exception names btnFlash even when previewView is
    // also absent.
    missingId: {
      id = R.id.avMode;
      LottieAnimationView avMode = ViewBindings.findChildViewById(rootView, id);
      if (avMode == null) {
        break missingId;
      }

      id = R.id.bMode;
      Barrier bMode = ViewBindings.findChildViewById(rootView, id);
      if (bMode == null) {
        break missingId;
      }

      id = R.id.btnCameraMode;
      MaterialButton btnCameraMode = ViewBindings.findChildViewById(rootView, id);
      if (btnCameraMode == null) {
        break missingId;
      }

      id = R.id.btnFlash;
      MaterialButton btnFlash = ViewBindings.findChildViewById(rootView, id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btnNfcMode;
      MaterialButton btnNfcMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNfcMode == null) {
        break missingId;
      }

      id = R.id.btnScannerMode;
      MaterialButton btnScannerMode = ViewBindings.findChildViewById(rootView, id);
      if (btnScannerMode == null) {
        break missingId;
      }

      id = R.id.clScanMode;
      ConstraintLayout clScanMode = ViewBindings.findChildViewById(rootView, id);
      if (clScanMode == null) {
        break missingId;
      }

      id = R.id.cvScanMode;
      MaterialCardView cvScanMode = ViewBindings.findChildViewById(rootView, id);
      if (cvScanMode == null) {
        break missingId;
      }

      id = R.id.cvSlider;
      MaterialCardView cvSlider = ViewBindings.findChildViewById(rootView, id);
      if (cvSlider == null) {
        break missingId;
      }

      id = R.id.ivMode;
      AppCompatImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ivModeMessage;
      AppCompatTextView ivModeMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivModeMessage == null) {
        break missingId;
      }

      id = R.id.ivScanIndicator;
      AppCompatImageView ivScanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIndicator == null) {
        break missingId;
      }

      id = R.id.llBatterySaver;
      // The included layout is found as a plain View and then wrapped by its own binding class.
      View llBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySaver == null) {
        break missingId;
      }
      LayoutBatterySaverModeBinding binding_llBatterySaver = LayoutBatterySaverModeBinding.bind(llBatterySaver);

      id = R.id.previewGroup;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      // This id is preview_view, not camelCase like the ones above, yet it fills the previewView
      // field.
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentScanTicketBinding((ConstraintLayout) rootView, avMode, bMode,
          btnCameraMode, btnFlash, btnNfcMode, btnScannerMode, clScanMode, cvScanMode, cvSlider,
          ivMode, ivModeMessage, ivScanIndicator, binding_llBatterySaver, previewGroup,
          previewView);
    }
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
