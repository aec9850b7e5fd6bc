/*
 * Exposes the views of the item_visitor layout: the cvVisitor card, the ivVisitor image, six text
 * views for name, number, membership, access type, visit time and initials, and the
 * LinearLayoutCompat root, which is also published as layoutMain. inflate produces the tree and
 * delegates to bind. bind walks the required ids in a fixed order and stops at the first absent
 * view, reporting its resource name. Otherwise it returns a holder whose references all point into
 * the bound tree.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.ellavio.admission.R;

/**
 * rootView and layoutMain are assigned from the same view by bind, so getRoot() and layoutMain are
 * interchangeable.
 */
public final class ItemVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cvVisitor;

  @NonNull
  public final ShapeableImageView ivVisitor;

  @NonNull
  public final LinearLayoutCompat layoutMain;

  @NonNull
  public final AppCompatTextView tvAccessType;

  @NonNull
  public final AppCompatTextView tvVisitTime;

  @NonNull
  public final AppCompatTextView tvVisitorInitials;

  @NonNull
  public final AppCompatTextView tvVisitorMembership;

  @NonNull
  public final AppCompatTextView tvVisitorName;

  @NonNull
  public final AppCompatTextView tvVisitorNumber;

  private ItemVisitorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cvVisitor, @NonNull ShapeableImageView ivVisitor,
      @NonNull LinearLayoutCompat layoutMain, @NonNull AppCompatTextView tvAccessType,
      @NonNull AppCompatTextView tvVisitTime, @NonNull AppCompatTextView tvVisitorInitials,
      @NonNull AppCompatTextView tvVisitorMembership, @NonNull AppCompatTextView tvVisitorName,
      @NonNull AppCompatTextView tvVisitorNumber) {
    this.rootView = rootView;
    this.cvVisitor = cvVisitor;
    this.ivVisitor = ivVisitor;
    this.layoutMain = layoutMain;
    this.tvAccessType = tvAccessType;
    this.tvVisitTime = tvVisitTime;
    this.tvVisitorInitials = tvVisitorInitials;
    this.tvVisitorMembership = tvVisitorMembership;
    this.tvVisitorName = tvVisitorName;
    this.tvVisitorNumber = tvVisitorNumber;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only borrows parent for layout params.
    // Attaching happens through addView alone, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitorBinding bind(@NonNull View rootView) {
    int id;
    // Every child lookup first assigns id, so the shared exception path after the block always
    // names the view whose search failed. Searches cover the root's children and their descendants
    // but never the root itself.
    missingId: {
      id = R.id.cvVisitor;
      MaterialCardView cvVisitor = ViewBindings.findChildViewById(rootView, id);
      if (cvVisitor == null) {
        break missingId;
      }

      id = R.id.ivVisitor;
      ShapeableImageView ivVisitor = ViewBindings.findChildViewById(rootView, id);
      if (ivVisitor == null) {
        break missingId;
      }

      // layoutMain is not searched for. It is the root cast directly, so it is the same object as
      // getRoot(), and a root that is not a LinearLayoutCompat throws ClassCastException here,
      // before the remaining text views are looked up.
      LinearLayoutCompat layoutMain = (LinearLayoutCompat) rootView;

      id = R.id.tvAccessType;
      AppCompatTextView tvAccessType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessType == null) {
        break missingId;
      }

      id = R.id.tvVisitTime;
      AppCompatTextView tvVisitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitTime == null) {
        break missingId;
      }

      id = R.id.tvVisitorInitials;
      AppCompatTextView tvVisitorInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorInitials == null) {
        break missingId;
      }

      id = R.id.tvVisitorMembership;
      AppCompatTextView tvVisitorMembership = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorMembership == null) {
        break missingId;
      }

      id = R.id.tvVisitorName;
      AppCompatTextView tvVisitorName = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorName == null) {
        break missingId;
      }

      id = R.id.tvVisitorNumber;
      AppCompatTextView tvVisitorNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNumber == null) {
        break missingId;
      }

      // All eight looked-up children were non-null to reach this point, which is what lets every
      // field carry @NonNull.
      return new ItemVisitorBinding((LinearLayoutCompat) rootView, cvVisitor, ivVisitor, layoutMain,
          tvAccessType, tvVisitTime, tvVisitorInitials, tvVisitorMembership, tvVisitorName,
          tvVisitorNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
