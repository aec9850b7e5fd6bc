/*
 * Holds typed references to the root of dialog_scan_result_sheet and its twenty-two child views.
 * inflate inflates the layout and hands the root to bind. bind looks up each child by id in a
 * fixed order and throws on the first one it cannot find, naming that id. The constructor is
 * called only after all lookups succeed. The constructor itself just stores the views it is given
 * and checks none of them.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ellavio.admission.R;
import com.ellavio.admission.custom.CircleImageView;

/**
 * Binds the views of dialog_scan_result_sheet (the scan result bottom sheet), in the form the
 * view-binding generator gives the other layouts. The constructor is public: the result observer
 * builds the binding from views it looked up itself.
 */
public final class DialogScanResultSheetBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and typed as LinearLayoutCompat rather than View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is final and set once by the constructor. Fields, constructor parameters and
   * bind's lookups all follow the same order.
   */
  @NonNull
  public final MaterialButton btnActivateMuseumPass;

  @NonNull
  public final FrameLayout flHandle;

  @NonNull
  public final FrameLayout flHeader;

  @NonNull
  public final FrameLayout flMemberships;

  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivHandleArrow;

  @NonNull
  public final AppCompatImageView ivPlatform;

  /**
   * Typed as the app's CircleImageView, so the layout must declare that class for this id, or the
   * cast made when bind assigns the lookup result fails.
   */
  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayoutCompat llDetails;

  @NonNull
  public final LinearLayoutCompat llInfo;

  @NonNull
  public final LinearLayoutCompat llProfile;

  @NonNull
  public final LinearLayoutCompat llStatus;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final CircularProgressIndicator pbDeducting;

  @NonNull
  public final RecyclerView rvMemberships;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  /**
   * The last view bind looks up, so it is checked only after every other view was found.
   */
  @NonNull
  public final AppCompatTextView txtNameInitial;

  public DialogScanResultSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton btnActivateMuseumPass,
      @NonNull FrameLayout flHandle,
      @NonNull FrameLayout flHeader,
      @NonNull FrameLayout flMemberships,
      @NonNull FrameLayout frProfileHolder,
      @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivHandleArrow,
      @NonNull AppCompatImageView ivPlatform,
      @NonNull CircleImageView ivProfilePic,
      @NonNull LinearLayoutCompat llDetails,
      @NonNull LinearLayoutCompat llInfo,
      @NonNull LinearLayoutCompat llProfile,
      @NonNull LinearLayoutCompat llStatus,
      @NonNull LinearLayoutCompat llTop,
      @NonNull CircularProgressIndicator pbDeducting,
      @NonNull RecyclerView rvMemberships,
      @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvSubtitle,
      @NonNull AppCompatTextView txtNameInitial) {
    this.rootView = rootView;
    this.btnActivateMuseumPass = btnActivateMuseumPass;
    this.flHandle = flHandle;
    this.flHeader = flHeader;
    this.flMemberships = flMemberships;
    this.frProfileHolder = frProfileHolder;
    this.ivClose = ivClose;
    this.ivHandleArrow = ivHandleArrow;
    this.ivPlatform = ivPlatform;
    this.ivProfilePic = ivProfilePic;
    this.llDetails = llDetails;
    this.llInfo = llInfo;
    this.llProfile = llProfile;
    this.llStatus = llStatus;
    this.llTop = llTop;
    this.pbDeducting = pbDeducting;
    this.rvMemberships = rvMemberships;
    this.tvCardNumber = tvCardNumber;
    this.tvMessage = tvMessage;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvSubtitle = tvSubtitle;
    this.txtNameInitial = txtNameInitial;
  }

  /**
   * Satisfies ViewBinding with the stored root, so callers get the LinearLayoutCompat type without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach, so the root gets no layout
   * params generated from a parent.
   */
  @NonNull
  public static DialogScanResultSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScanResultSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root by hand afterwards; the parent is still
    // passed so the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.dialog_scan_result_sheet, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflating means a layout that lacks any listed id fails here rather than
    // at a later view access.
    return bind(root);
  }

  @NonNull
  public static DialogScanResultSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. The block never
    // ends normally, because its last statement returns.
    missingId: {
      id = R.id.btnActivateMuseumPass;
      // findChildViewById searches the views below the root for the id, and assigning the result
      // casts it to the declared type.
      MaterialButton btnActivateMuseumPass = ViewBindings.findChildViewById(rootView, id);
      // The lookup order decides which missing view is reported. If both tvName and tvStatus were
      // absent, tvName would be named, because it is checked first.
      if (btnActivateMuseumPass == null) {
        break missingId;
      }

      id = R.id.flHandle;
      FrameLayout flHandle = ViewBindings.findChildViewById(rootView, id);
      if (flHandle == null) {
        break missingId;
      }

      id = R.id.flHeader;
      FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
      if (flHeader == null) {
        break missingId;
      }

      id = R.id.flMemberships;
      FrameLayout flMemberships = ViewBindings.findChildViewById(rootView, id);
      if (flMemberships == null) {
        break missingId;
      }

      id = R.id.frProfileHolder;
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (frProfileHolder == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHandleArrow;
      AppCompatImageView ivHandleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHandleArrow == null) {
        break missingId;
      }

      id = R.id.ivPlatform;
      AppCompatImageView ivPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivPlatform == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayoutCompat llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayoutCompat llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llProfile;
      LinearLayoutCompat llProfile = ViewBindings.findChildViewById(rootView, id);
      if (llProfile == null) {
        break missingId;
      }

      id = R.id.llStatus;
      LinearLayoutCompat llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.pbDeducting;
      CircularProgressIndicator pbDeducting = ViewBindings.findChildViewById(rootView, id);
      if (pbDeducting == null) {
        break missingId;
      }

      id = R.id.rvMemberships;
      RecyclerView rvMemberships = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberships == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.txtNameInitial;
      AppCompatTextView txtNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtNameInitial == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The root is cast here, so bind on a
      // view that is not a LinearLayoutCompat throws ClassCastException.
      return new DialogScanResultSheetBinding((LinearLayoutCompat) rootView, btnActivateMuseumPass, flHandle, flHeader, flMemberships, frProfileHolder, ivClose, ivHandleArrow, ivPlatform, ivProfilePic, llDetails, llInfo, llProfile, llStatus, llTop, pbDeducting, rvMemberships, tvCardNumber, tvMessage, tvName, tvStatus, tvSubtitle, txtNameInitial);
    }
    // getResourceName turns the saved id into its full name, of the form package:id/entry, for
    // example the app package followed by :id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so neither bind nor inflate declares a
    // checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
