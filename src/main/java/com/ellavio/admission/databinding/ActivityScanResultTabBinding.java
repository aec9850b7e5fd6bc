/*
 * Gives typed access to the views of the activity_scan_result_tab layout so callers need no id
 * lookups of their own. Both inflate overloads build the view tree and pass its root to bind, and
 * callers with an already inflated root can call bind directly. bind finds thirteen required child
 * views by id and stores them, with the CoordinatorLayout root, in final fields. The first id it
 * cannot find stops the search with a NullPointerException naming that id. A built instance keeps
 * no other state and always hands back the same view objects.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ellavio.admission.R;
import com.ellavio.admission.custom.CircleImageView;

public final class ActivityScanResultTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final AppBarLayout htabAppbar;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout layUserInfo;

  @NonNull
  public final RecyclerView rvSingleSubscriptionData;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvCtnScan;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView txtNameInitial;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes a view for every argument only after
   * checking that none is null.
   */
  private ActivityScanResultTabBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frProfileHolder, @NonNull AppBarLayout htabAppbar,
      @NonNull CircleImageView ivProfilePic, @NonNull LinearLayout layUserInfo,
      @NonNull RecyclerView rvSingleSubscriptionData, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvCtnScan,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView txtNameInitial,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.frProfileHolder = frProfileHolder;
    this.htabAppbar = htabAppbar;
    this.ivProfilePic = ivProfilePic;
    this.layUserInfo = layUserInfo;
    this.rvSingleSubscriptionData = rvSingleSubscriptionData;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCardNumber = tvCardNumber;
    this.tvCtnScan = tvCtnScan;
    this.tvName = tvName;
    this.txtNameInitial = txtNameInitial;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The covariant return type gives callers the root as a CoordinatorLayout without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityScanResultTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere;
    // the caller places it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanResultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // always false here because inflate with true would return parent instead of the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.activity_scan_result_tab, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it; the
    // root is added after inflation and keeps the params computed above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanResultTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before its lookup, so a null result breaks out of this labeled block
    // with id still holding the missing view's id for the message below. Lookups run in a fixed
    // order, so only the first gap is reported: if tvCardNumber and viewPager are both absent, the
    // error names tvCardNumber.
    missingId: {
      id = R.id.frProfileHolder;
      // Looks for a view with this id beneath rootView and returns null when none exists; the
      // result is typed by the local variable it is assigned to.
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (frProfileHolder == null) {
        break missingId;
      }

      id = R.id.htab_appbar;
      AppBarLayout htabAppbar = ViewBindings.findChildViewById(rootView, id);
      if (htabAppbar == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.layUserInfo;
      LinearLayout layUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layUserInfo == null) {
        break missingId;
      }

      id = R.id.rvSingleSubscriptionData;
      RecyclerView rvSingleSubscriptionData = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleSubscriptionData == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvCtnScan;
      AppCompatTextView tvCtnScan = ViewBindings.findChildViewById(rootView, id);
      if (tvCtnScan == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txtNameInitial;
      AppCompatTextView txtNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtNameInitial == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the layout root to be
      // a CoordinatorLayout, otherwise this line throws ClassCastException rather than the
      // NullPointerException below.
      return new ActivityScanResultTabBinding((CoordinatorLayout) rootView, frProfileHolder,
          htabAppbar, ivProfilePic, layUserInfo, rvSingleSubscriptionData, tabs, title, toolbar,
          tvCardNumber, tvCtnScan, tvName, txtNameInitial, viewPager);
    }
    // getResourceName yields the package:type/entry form, so a missing tvName reads "Missing
    // required view with ID: com.ellavio.admission:id/tvName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
