/*
 * Caches the five required child views of the fragment_app_update layout, whose root is a
 * NestedScrollView. inflate inflates the layout and hands the root to bind, which finds every
 * child by ID before the private constructor runs. A missing child ends bind with a
 * NullPointerException naming that ID, instead of yielding a binding with null fields.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.ellavio.admission.R;

public final class FragmentAppUpdateBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as NestedScrollView, so callers can use its scrolling methods
   * without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final MaterialTextView tvAppUpdatedMessage;

  @NonNull
  public final MaterialTextView tvAppVersion;

  @NonNull
  public final MaterialTextView tvInCompatibleMessage;

  @NonNull
  public final MaterialTextView tvReleaseNote;

  private FragmentAppUpdateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnUpdate, @NonNull MaterialTextView tvAppUpdatedMessage,
      @NonNull MaterialTextView tvAppVersion, @NonNull MaterialTextView tvInCompatibleMessage,
      @NonNull MaterialTextView tvReleaseNote) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tvAppUpdatedMessage = tvAppUpdatedMessage;
    this.tvAppVersion = tvAppVersion;
    this.tvInCompatibleMessage = tvInCompatibleMessage;
    this.tvReleaseNote = tvReleaseNote;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root carries no parent layout params and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root that bind needs. When
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first missing ID.
    int id;
    // Each failed lookup leaves id at the ID just tried. With btnUpdate found and
    // tvAppUpdatedMessage absent, the break happens with id equal to R.id.tvAppUpdatedMessage, and
    // the later IDs are not checked.
    missingId: {
      id = R.id.btnUpdate;
      MaterialButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tvAppUpdatedMessage;
      MaterialTextView tvAppUpdatedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAppUpdatedMessage == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      MaterialTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvInCompatibleMessage;
      MaterialTextView tvInCompatibleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInCompatibleMessage == null) {
        break missingId;
      }

      id = R.id.tvReleaseNote;
      MaterialTextView tvReleaseNote = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseNote == null) {
        break missingId;
      }

      // Any root that is not a NestedScrollView makes this cast throw ClassCastException, even
      // when all children exist.
      return new FragmentAppUpdateBinding((NestedScrollView) rootView, btnUpdate,
          tvAppUpdatedMessage, tvAppVersion, tvInCompatibleMessage, tvReleaseNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
