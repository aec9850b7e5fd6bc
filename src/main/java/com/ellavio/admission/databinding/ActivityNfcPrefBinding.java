/*
 * Binds the NFC preference screen: inflate builds activity_nfc_pref, and bind collects a save
 * image, a list view and a toolbar, plus the LinearLayout root exposed both as getRoot and as
 * rootLayout. Lookups run in the order ivSave, lvNfcSeq, toolbarScan, and the first one absent
 * stops bind with an exception naming that ID, so later views are never looked up.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ellavio.admission.R;

public final class ActivityNfcPrefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSave;

  @NonNull
  public final ListView lvNfcSeq;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final MaterialToolbar toolbarScan;

  /**
   * Every argument is expected to be non-null; rootView and rootLayout are the same LinearLayout
   * instance.
   */
  private ActivityNfcPrefBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivSave, @NonNull ListView lvNfcSeq,
      @NonNull LinearLayout rootLayout, @NonNull MaterialToolbar toolbarScan) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.lvNfcSeq = lvNfcSeq;
    this.rootLayout = rootLayout;
    this.toolbarScan = toolbarScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcPrefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcPrefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to parent before bind runs, so a bind that
    // throws leaves the view attached.
    View root = inflater.inflate(R.layout.activity_nfc_pref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcPrefBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivSave;
      AppCompatImageView ivSave = ViewBindings.findChildViewById(rootView, id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.lvNfcSeq;
      ListView lvNfcSeq = ViewBindings.findChildViewById(rootView, id);
      if (lvNfcSeq == null) {
        break missingId;
      }

      // rootLayout needs no lookup because it is the root itself; id is not updated for this step,
      // since it cannot report a missing view, and the cast throws if the root is of another type.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.toolbarScan;
      MaterialToolbar toolbarScan = ViewBindings.findChildViewById(rootView, id);
      if (toolbarScan == null) {
        break missingId;
      }

      return new ActivityNfcPrefBinding((LinearLayout) rootView, ivSave, lvNfcSeq, rootLayout,
          toolbarScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
