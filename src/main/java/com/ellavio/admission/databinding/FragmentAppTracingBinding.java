/*
 * Caches the five required child views of the fragment_app_tracing layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by ID and only then calls the private constructor, so an instance exists
 * only when every view was found. bind can also wrap a view that was inflated elsewhere.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

public final class FragmentAppTracingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnRestart;

  @NonNull
  public final MaterialButton btnTracingAction;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAppTracing;

  @NonNull
  public final AppCompatTextView tvInfo;

  private FragmentAppTracingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnRestart, @NonNull MaterialButton btnTracingAction,
      @NonNull Guideline guideline, @NonNull AppCompatImageView ivAppTracing,
      @NonNull AppCompatTextView tvInfo) {
    this.rootView = rootView;
    this.btnRestart = btnRestart;
    this.btnTracingAction = btnTracingAction;
    this.guideline = guideline;
    this.ivAppTracing = ivAppTracing;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppTracingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppTracingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root rather than parent.
    // parent only supplies layout params, and attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_tracing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppTracingBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn and reports the first missing ID.
    int id;
    // A failed check breaks out of this labeled block with id still set to the ID it looked for.
    // For example, if btnRestart and btnTracingAction are found but guideline is not, id is
    // R.id.guideline and the message names it.
    missingId: {
      id = R.id.btnRestart;
      MaterialButton btnRestart = ViewBindings.findChildViewById(rootView, id);
      if (btnRestart == null) {
        break missingId;
      }

      id = R.id.btnTracingAction;
      MaterialButton btnTracingAction = ViewBindings.findChildViewById(rootView, id);
      if (btnTracingAction == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivAppTracing;
      AppCompatImageView ivAppTracing = ViewBindings.findChildViewById(rootView, id);
      if (ivAppTracing == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentAppTracingBinding((ConstraintLayout) rootView, btnRestart,
          btnTracingAction, guideline, ivAppTracing, tvInfo);
    }
    // getResourceName gives the package:type/entry form, for example
    // com.ellavio.admission:id/tvInfo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
