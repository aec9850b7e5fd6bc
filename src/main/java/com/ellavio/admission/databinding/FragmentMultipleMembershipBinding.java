/*
 * Inflates the multiple-membership layout and finds ten child views by ID, keeping them as final
 * fields next to the root LinearLayout. Both inflate overloads end in bind. Bind stops at the
 * first missing ID with a NullPointerException that names it. It also casts each view to its
 * declared widget type, so a layout that uses a different type fails when bound.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_multiple_membership: the card holder and the tabs above the membership
 * list, the bottom bar with the selection summary and the continue button below it.
 */
public final class FragmentMultipleMembershipBinding implements ViewBinding {
  /**
   * Whatever view bind receives is cast to LinearLayout, so the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull public final MaterialButton btnContinue;
  @NonNull public final FrameLayout frProfileHolder;
  @NonNull public final LinearLayout headerContainer;
  @NonNull public final LinearLayout llBottomActions;
  @NonNull public final RecyclerView rvMemberships;
  @NonNull public final AppCompatTextView selectionSummary;
  @NonNull public final LinearLayout tabsContainer;
  @NonNull public final TabLayout tlMemberships;
  @NonNull public final AppCompatTextView tvCardNumber;
  @NonNull public final AppCompatTextView tvName;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private FragmentMultipleMembershipBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnContinue,
      @NonNull FrameLayout frProfileHolder, @NonNull LinearLayout headerContainer,
      @NonNull LinearLayout llBottomActions, @NonNull RecyclerView rvMemberships,
      @NonNull AppCompatTextView selectionSummary, @NonNull LinearLayout tabsContainer,
      @NonNull TabLayout tlMemberships, @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.frProfileHolder = frProfileHolder;
    this.headerContainer = headerContainer;
    this.llBottomActions = llBottomActions;
    this.rvMemberships = rvMemberships;
    this.selectionSummary = selectionSummary;
    this.tabsContainer = tabsContainer;
    this.tlMemberships = tlMemberships;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultipleMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_* attributes have no parent to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMultipleMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added by hand below, so parent only supplies
    // layout params; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_multiple_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultipleMembershipBinding bind(@NonNull View rootView) {
    // Array order fixes the index each view gets in the constructor call below (btnContinue 0
    // through tvName 9), so a new view must be added to both in step.
    int[] ids = {R.id.btnContinue, R.id.frProfileHolder, R.id.headerContainer, R.id.llBottomActions,
        R.id.rvMemberships, R.id.selectionSummary, R.id.tabsContainer, R.id.tlMemberships, R.id.tvCardNumber, R.id.tvName};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // Searches all descendants of the root, so a view may sit at any depth.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // getResourceName gives the full name in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // A cast throws ClassCastException if the layout declares another widget type for that ID.
    return new FragmentMultipleMembershipBinding((LinearLayout) rootView, (MaterialButton) views[0],
        (FrameLayout) views[1], (LinearLayout) views[2], (LinearLayout) views[3], (RecyclerView) views[4],
        (AppCompatTextView) views[5], (LinearLayout) views[6], (TabLayout) views[7],
        (AppCompatTextView) views[8], (AppCompatTextView) views[9]);
  }
}
