/*
 * Binds the six required child views of the activity_select_employee layout, under a
 * RelativeLayout root, to final fields. inflate builds the tree and hands its root to bind. bind
 * looks up each id in a fixed order and either returns a filled instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class ActivitySelectEmployeeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDone;

  @NonNull
  public final RelativeLayout layTitle;

  @NonNull
  public final RecyclerView rvEmployee;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has returned a
   * non-null view.
   */
  private ActivitySelectEmployeeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etSearch, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDone, @NonNull RelativeLayout layTitle,
      @NonNull RecyclerView rvEmployee, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivDone = ivDone;
    this.layTitle = layTitle;
    this.rvEmployee = rvEmployee;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root, not parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_select_employee, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, since addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectEmployeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, after a break, it still names the view that was
    // missing. With etSearch present but ivClose absent, control leaves the block with id equal to
    // R.id.ivClose.
    missingId: {
      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDone;
      AppCompatImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.layTitle;
      RelativeLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rvEmployee;
      RecyclerView rvEmployee = ViewBindings.findChildViewById(rootView, id);
      if (rvEmployee == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; the lookups
      // alone do not check the root's type.
      return new ActivitySelectEmployeeBinding((RelativeLayout) rootView, etSearch, ivClose, ivDone,
          layTitle, rvEmployee, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
