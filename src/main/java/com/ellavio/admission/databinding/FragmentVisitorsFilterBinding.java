/*
 * Binds the fragment_visitors_filter layout to typed fields along the same path as the other
 * bindings. inflate creates the tree, bind resolves each required child by ID, and the private
 * constructor stores the results. Lookups run in declaration order and stop at the first ID that
 * is not found, which is reported by resource name in a NullPointerException. A returned instance
 * therefore has all fourteen view fields set.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ellavio.admission.R;

public final class FragmentVisitorsFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the btn prefix, these controls are ShapeableImageView and LinearLayoutCompat rather
   * than buttons. The layout must declare them with these classes or subclasses, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView btnDecHour;

  @NonNull
  public final LinearLayoutCompat btnEndDate;

  @NonNull
  public final ShapeableImageView btnIncHour;

  @NonNull
  public final LinearLayoutCompat btnStartDate;

  /**
   * The five radio buttons are bound separately from rgAccessType, and bind does not check whether
   * any of them sits inside that group.
   */
  @NonNull
  public final AppCompatRadioButton rbAccessDenied;

  @NonNull
  public final AppCompatRadioButton rbAccessGranted;

  @NonNull
  public final AppCompatRadioButton rbAll;

  @NonNull
  public final AppCompatRadioButton rbBetween;

  @NonNull
  public final AppCompatRadioButton rbWithinLast;

  /**
   * Bound as the framework RadioGroup, so the layout view with this ID must be a RadioGroup or a
   * subclass of it.
   */
  @NonNull
  public final RadioGroup rgAccessType;

  @NonNull
  public final AppCompatTextView tvDateEnd;

  @NonNull
  public final AppCompatTextView tvDateStart;

  @NonNull
  public final AppCompatTextView tvFilterBy;

  @NonNull
  public final AppCompatTextView tvWithinLastHours;

  /**
   * Private; bind supplies every argument only after each lookup has succeeded.
   */
  private FragmentVisitorsFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView btnDecHour, @NonNull LinearLayoutCompat btnEndDate,
      @NonNull ShapeableImageView btnIncHour, @NonNull LinearLayoutCompat btnStartDate,
      @NonNull AppCompatRadioButton rbAccessDenied, @NonNull AppCompatRadioButton rbAccessGranted,
      @NonNull AppCompatRadioButton rbAll, @NonNull AppCompatRadioButton rbBetween,
      @NonNull AppCompatRadioButton rbWithinLast, @NonNull RadioGroup rgAccessType,
      @NonNull AppCompatTextView tvDateEnd, @NonNull AppCompatTextView tvDateStart,
      @NonNull AppCompatTextView tvFilterBy, @NonNull AppCompatTextView tvWithinLastHours) {
    this.rootView = rootView;
    this.btnDecHour = btnDecHour;
    this.btnEndDate = btnEndDate;
    this.btnIncHour = btnIncHour;
    this.btnStartDate = btnStartDate;
    this.rbAccessDenied = rbAccessDenied;
    this.rbAccessGranted = rbAccessGranted;
    this.rbAll = rbAll;
    this.rbBetween = rbBetween;
    this.rbWithinLast = rbWithinLast;
    this.rgAccessType = rgAccessType;
    this.tvDateEnd = tvDateEnd;
    this.tvDateStart = tvDateStart;
    this.tvFilterBy = tvFilterBy;
    this.tvWithinLastHours = tvWithinLastHours;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no container layout parameters and is not attached.
   */
  @NonNull
  public static FragmentVisitorsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater only for layout parameters. addView attaches the root
   * before bind runs, so when attachToParent is true a missing child throws with the root already
   * added.
   */
  @NonNull
  public static FragmentVisitorsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visitors_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the ConstraintLayout root of fragment_visitors_filter; the final cast throws a
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentVisitorsFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any break in this labeled block skips the constructor call and falls through to the error
    // path, with the failing ID still in id.
    missingId: {
      id = R.id.btnDecHour;
      ShapeableImageView btnDecHour = ViewBindings.findChildViewById(rootView, id);
      if (btnDecHour == null) {
        break missingId;
      }

      id = R.id.btnEndDate;
      LinearLayoutCompat btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btnIncHour;
      ShapeableImageView btnIncHour = ViewBindings.findChildViewById(rootView, id);
      if (btnIncHour == null) {
        break missingId;
      }

      id = R.id.btnStartDate;
      LinearLayoutCompat btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.rbAccessDenied;
      AppCompatRadioButton rbAccessDenied = ViewBindings.findChildViewById(rootView, id);
      if (rbAccessDenied == null) {
        break missingId;
      }

      id = R.id.rbAccessGranted;
      AppCompatRadioButton rbAccessGranted = ViewBindings.findChildViewById(rootView, id);
      if (rbAccessGranted == null) {
        break missingId;
      }

      id = R.id.rbAll;
      AppCompatRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rbBetween;
      AppCompatRadioButton rbBetween = ViewBindings.findChildViewById(rootView, id);
      if (rbBetween == null) {
        break missingId;
      }

      id = R.id.rbWithinLast;
      AppCompatRadioButton rbWithinLast = ViewBindings.findChildViewById(rootView, id);
      if (rbWithinLast == null) {
        break missingId;
      }

      id = R.id.rgAccessType;
      RadioGroup rgAccessType = ViewBindings.findChildViewById(rootView, id);
      if (rgAccessType == null) {
        break missingId;
      }

      id = R.id.tvDateEnd;
      AppCompatTextView tvDateEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvDateEnd == null) {
        break missingId;
      }

      id = R.id.tvDateStart;
      AppCompatTextView tvDateStart = ViewBindings.findChildViewById(rootView, id);
      if (tvDateStart == null) {
        break missingId;
      }

      id = R.id.tvFilterBy;
      AppCompatTextView tvFilterBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBy == null) {
        break missingId;
      }

      id = R.id.tvWithinLastHours;
      AppCompatTextView tvWithinLastHours = ViewBindings.findChildViewById(rootView, id);
      if (tvWithinLastHours == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups returned non-null views.
      return new FragmentVisitorsFilterBinding((ConstraintLayout) rootView, btnDecHour, btnEndDate,
          btnIncHour, btnStartDate, rbAccessDenied, rbAccessGranted, rbAll, rbBetween, rbWithinLast,
          rgAccessType, tvDateEnd, tvDateStart, tvFilterBy, tvWithinLastHours);
    }
    // For example, if rbBetween is absent, the lookups for rbWithinLast and later views never run.
    // id holds R.id.rbBetween, and the message ends with id/rbBetween.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
