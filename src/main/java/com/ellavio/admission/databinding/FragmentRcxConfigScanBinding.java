/*
 * Binds the camera scan layout: a CameraX PreviewView, a constraint Group, a scan indicator image,
 * an info label and an included battery saver section wrapped by its own binding. inflate passes
 * the inflated root to bind. bind looks up five children in order and builds the object when all
 * exist; otherwise it throws, naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class FragmentRcxConfigScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivScanIndicator;

  /**
   * This is a sub-binding for an included layout rather than a View, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final LayoutBatterySaverModeBinding llBatterySaver;

  /**
   * A ConstraintLayout Group is a helper that applies visibility to the views it references as a
   * set; it has no children of its own.
   */
  @NonNull
  public final Group previewGroup;

  /**
   * A CameraX preview surface whose layout id is preview_view.
   */
  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final AppCompatTextView tvScanInfo;

  private FragmentRcxConfigScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivScanIndicator,
      @NonNull LayoutBatterySaverModeBinding llBatterySaver, @NonNull Group previewGroup,
      @NonNull PreviewView previewView, @NonNull AppCompatTextView tvScanInfo) {
    this.rootView = rootView;
    this.ivScanIndicator = ivScanIndicator;
    this.llBatterySaver = llBatterySaver;
    this.previewGroup = previewGroup;
    this.previewView = previewView;
    this.tvScanInfo = tvScanInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRcxConfigScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRcxConfigScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root manually when asked, so bind receives the layout root.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rcx_config_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRcxConfigScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Storing id before each lookup is what lets the failure path report the missing view.
      id = R.id.ivScanIndicator;
      AppCompatImageView ivScanIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivScanIndicator == null) {
        break missingId;
      }

      id = R.id.llBatterySaver;
      // Fetched as a plain View and checked for null, then wrapped by
      // LayoutBatterySaverModeBinding.bind before the remaining lookups run.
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

      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.tvScanInfo;
      AppCompatTextView tvScanInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvScanInfo == null) {
        break missingId;
      }

      // Reached only after all five lookups pass; the root is cast to ConstraintLayout here.
      return new FragmentRcxConfigScanBinding((ConstraintLayout) rootView, ivScanIndicator,
          binding_llBatterySaver, previewGroup, previewView, tvScanInfo);
    }
    // If previewGroup is absent, the two earlier lookups have passed and id equals
    // R.id.previewGroup when control reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
