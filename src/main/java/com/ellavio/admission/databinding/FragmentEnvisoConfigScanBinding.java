/*
 * Caches the child views of the fragment_enviso_config_scan layout, whose root is a
 * ConstraintLayout, among them a CameraX PreviewView and a nested binding for the included battery
 * saver layout. inflate hands the inflated root to bind, which looks up eight IDs in constructor
 * order. bind converts the llBatterySaver view into a LayoutBatterySaverModeBinding and calls the
 * private constructor only once every lookup succeeds.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ellavio.admission.R;

public final class FragmentEnvisoConfigScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvEnv;

  @NonNull
  public final AppCompatImageView ivScanIndicator;

  /**
   * Stores the nested binding for the included layout, not the view found under
   * R.id.llBatterySaver.
   */
  @NonNull
  public final LayoutBatterySaverModeBinding llBatterySaver;

  @NonNull
  public final LinearLayout lnContainer;

  /**
   * A ConstraintLayout Group is a helper, not a drawn view; setting its visibility changes the
   * visibility of the views it references.
   */
  @NonNull
  public final Group previewGroup;

  /**
   * CameraX view that displays a camera Preview use case's frames when one is connected to it.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatSpinner spEnv;

  @NonNull
  public final AppCompatTextView tvScanInfo;

  private FragmentEnvisoConfigScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvEnv, @NonNull AppCompatImageView ivScanIndicator,
      @NonNull LayoutBatterySaverModeBinding llBatterySaver, @NonNull LinearLayout lnContainer,
      @NonNull Group previewGroup, @NonNull PreviewView previewView, @NonNull AppCompatSpinner spEnv,
      @NonNull AppCompatTextView tvScanInfo) {
    this.rootView = rootView;
    this.cvEnv = cvEnv;
    this.ivScanIndicator = ivScanIndicator;
    this.llBatterySaver = llBatterySaver;
    this.lnContainer = lnContainer;
    this.previewGroup = previewGroup;
    this.previewView = previewView;
    this.spEnv = spEnv;
    this.tvScanInfo = tvScanInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoConfigScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoConfigScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind requires. Attaching with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_enviso_config_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoConfigScanBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first missing ID.
    int id;
    // If cvEnv and ivScanIndicator are found but llBatterySaver is not, id is R.id.llBatterySaver
    // at the break. The nested binding is then never created, and the remaining IDs are not
    // checked.
    missingId: {
      id = R.id.cvEnv;
      MaterialCardView cvEnv = ViewBindings.findChildViewById(rootView, id);
      if (cvEnv == null) {
        break missingId;
      }

      id = R.id.ivScanIndicator;
      AppCompatImageView ivScanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIndicator == null) {
        break missingId;
      }

      id = R.id.llBatterySaver;
      View llBatterySaver = ViewBindings.findChildViewById(rootView, id);
      if (llBatterySaver == null) {
        break missingId;
      }
      // Runs before ln_container, previewGroup, preview_view, spEnv and tvScanInfo are looked up,
      // so any failure from the nested bind comes ahead of a missing later ID.
      LayoutBatterySaverModeBinding binding_llBatterySaver = LayoutBatterySaverModeBinding.bind(llBatterySaver);

      id = R.id.ln_container;
      LinearLayout lnContainer = ViewBindings.findChildViewById(rootView, id);
      if (lnContainer == null) {
        break missingId;
      }

      id = R.id.previewGroup;
      Group previewGroup = ViewBindings.findChildViewById(rootView, id);
      if (previewGroup == null) {
        break missingId;
      }

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.spEnv;
      AppCompatSpinner spEnv = ViewBindings.findChildViewById(rootView, id);
      if (spEnv == null) {
        break missingId;
      }

      id = R.id.tvScanInfo;
      AppCompatTextView tvScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInfo == null) {
        break missingId;
      }

      // Every local is declared with the type the binding exposes, so a layout view of another
      // type fails with ClassCastException at its lookup. A root that is not a ConstraintLayout
      // fails at this cast.
      return new FragmentEnvisoConfigScanBinding((ConstraintLayout) rootView, cvEnv, ivScanIndicator,
          binding_llBatterySaver, lnContainer, previewGroup, previewView, spEnv, tvScanInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
