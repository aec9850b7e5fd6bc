/*
 * Wraps the reader selection layout, which shows a next button, an image, a container and text
 * views for access zone, error, reader, tenant and title. The inflate overloads build the view
 * tree and pass it to bind, and bind can also be called on a tree built elsewhere. bind resolves
 * the eight child views in a fixed order and builds the binding only when all are present. The
 * fields are set once in the private constructor, so one binding stays tied to one view tree.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

/**
 * Only bind creates instances, so holding one means every view it names was found under the same
 * root.
 */
public final class FragmentEnvisoReaderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ConstraintLayout rlContainer;

  @NonNull
  public final AppCompatTextView tvAccessZone;

  @NonNull
  public final AppCompatTextView tvError;

  @NonNull
  public final AppCompatTextView tvReader;

  @NonNull
  public final AppCompatTextView tvTenant;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentEnvisoReaderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView img,
      @NonNull ConstraintLayout rlContainer, @NonNull AppCompatTextView tvAccessZone,
      @NonNull AppCompatTextView tvError, @NonNull AppCompatTextView tvReader,
      @NonNull AppCompatTextView tvTenant, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.img = img;
    this.rlContainer = rlContainer;
    this.tvAccessZone = tvAccessZone;
    this.tvError = tvError;
    this.tvReader = tvReader;
    this.tvTenant = tvTenant;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnvisoReaderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnvisoReaderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // manual addView keeps the attach choice without changing that return value.
    View root = inflater.inflate(R.layout.fragment_enviso_reader_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnvisoReaderSelectionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // The lookup order sets which ID is reported when several views are missing: if tvReader and
    // tvTenant are both absent, only tvReader appears in the message, because the first break ends
    // the search.
    missingId: {
      id = R.id.btnNext;
      // ViewBindings.findChildViewById searches only below rootView, so a view that carries the ID
      // on the root itself would not count as found.
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.rl_container;
      ConstraintLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tvAccessZone;
      AppCompatTextView tvAccessZone = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessZone == null) {
        break missingId;
      }

      id = R.id.tvError;
      AppCompatTextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvReader;
      AppCompatTextView tvReader = ViewBindings.findChildViewById(rootView, id);
      if (tvReader == null) {
        break missingId;
      }

      id = R.id.tvTenant;
      AppCompatTextView tvTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvTenant == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast relies on the layout root being a ConstraintLayout, the same type getRoot
      // returns.
      return new FragmentEnvisoReaderSelectionBinding((ConstraintLayout) rootView, btnNext, img,
          rlContainer, tvAccessZone, tvError, tvReader, tvTenant, tvTitle);
    }
    // After any break, id holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
