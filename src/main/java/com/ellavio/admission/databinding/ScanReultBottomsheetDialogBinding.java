/*
 * Holds typed references to the views of the scan_reult_bottomsheet_dialog layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, which finds each
 * required child by id in a fixed sequence and passes them all to the private constructor. A
 * missing child stops the sequence and throws, so no partly filled binding is ever returned. The
 * root is a LinearLayout. The included layout_scan_result section is exposed as its own
 * LayoutScanResultBinding rather than as a plain view. Every field is final and set once, so a
 * binding keeps the views that were present when bind ran.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;
import com.ellavio.admission.custom.CircleImageView;

public final class ScanReultBottomsheetDialogBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flInfo;

  @NonNull
  public final FrameLayout frProfileHolder;

  @NonNull
  public final AppCompatImageView ivHandle;

  @NonNull
  public final CircleImageView ivProfilePic;

  @NonNull
  public final LinearLayout layBasicInfo;

  @NonNull
  public final LinearLayout layHandle;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RelativeLayout laySliderHandle;

  /**
   * A nested binding for the included section rather than a view; that section's own child views
   * are reached through it.
   */
  @NonNull
  public final LayoutScanResultBinding layoutScanResult;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final LinearLayout llRowSeat;

  @NonNull
  public final LinearLayout llSeat;

  @NonNull
  public final LinearLayout llValidTill;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvInvalidMsg;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvReason;

  @NonNull
  public final AppCompatTextView tvRow;

  @NonNull
  public final AppCompatTextView tvSeat;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvValidTill;

  @NonNull
  public final AppCompatTextView txtNameInitial;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * argument refers to a view that was found.
   */
  private ScanReultBottomsheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flInfo, @NonNull FrameLayout frProfileHolder,
      @NonNull AppCompatImageView ivHandle, @NonNull CircleImageView ivProfilePic,
      @NonNull LinearLayout layBasicInfo, @NonNull LinearLayout layHandle,
      @NonNull LinearLayout layHeader, @NonNull RelativeLayout laySliderHandle,
      @NonNull LayoutScanResultBinding layoutScanResult, @NonNull LinearLayout llRow,
      @NonNull LinearLayout llRowSeat, @NonNull LinearLayout llSeat, @NonNull LinearLayout llValidTill,
      @NonNull AppCompatTextView tvCardNumber, @NonNull AppCompatTextView tvInvalidMsg,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvReason,
      @NonNull AppCompatTextView tvRow, @NonNull AppCompatTextView tvSeat,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvValidTill,
      @NonNull AppCompatTextView txtNameInitial) {
    this.rootView = rootView;
    this.flInfo = flInfo;
    this.frProfileHolder = frProfileHolder;
    this.ivHandle = ivHandle;
    this.ivProfilePic = ivProfilePic;
    this.layBasicInfo = layBasicInfo;
    this.layHandle = layHandle;
    this.layHeader = layHeader;
    this.laySliderHandle = laySliderHandle;
    this.layoutScanResult = layoutScanResult;
    this.llRow = llRow;
    this.llRowSeat = llRowSeat;
    this.llSeat = llSeat;
    this.llValidTill = llValidTill;
    this.tvCardNumber = tvCardNumber;
    this.tvInvalidMsg = tvInvalidMsg;
    this.tvName = tvName;
    this.tvReason = tvReason;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
    this.tvStatus = tvStatus;
    this.tvValidTill = tvValidTill;
    this.txtNameInitial = txtNameInitial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanReultBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanReultBottomsheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from that container,
    // while the false flag keeps the root detached so that attaching can be done explicitly below.
    View root = inflater.inflate(R.layout.scan_reult_bottomsheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ScanReultBottomsheetDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break out of this block leaves id holding
    // the first view that was not found. Views are checked in the order written, and none after a
    // miss is looked up.
    missingId: {
      id = R.id.flInfo;
      FrameLayout flInfo = ViewBindings.findChildViewById(rootView, id);
      if (flInfo == null) {
        break missingId;
      }

      id = R.id.frProfileHolder;
      FrameLayout frProfileHolder = ViewBindings.findChildViewById(rootView, id);
      if (frProfileHolder == null) {
        break missingId;
      }

      id = R.id.ivHandle;
      AppCompatImageView ivHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivHandle == null) {
        break missingId;
      }

      id = R.id.ivProfilePic;
      CircleImageView ivProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivProfilePic == null) {
        break missingId;
      }

      id = R.id.layBasicInfo;
      LinearLayout layBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (layBasicInfo == null) {
        break missingId;
      }

      id = R.id.layHandle;
      LinearLayout layHandle = ViewBindings.findChildViewById(rootView, id);
      if (layHandle == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.laySliderHandle;
      RelativeLayout laySliderHandle = ViewBindings.findChildViewById(rootView, id);
      if (laySliderHandle == null) {
        break missingId;
      }

      // The included section is found by layout_scan_result as a plain View and then wrapped by
      // LayoutScanResultBinding.bind, so the field gives typed access to that section's views.
      id = R.id.layout_scan_result;
      View layoutScanResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutScanResult == null) {
        break missingId;
      }
      LayoutScanResultBinding binding_layoutScanResult = LayoutScanResultBinding.bind(layoutScanResult);

      id = R.id.llRow;
      LinearLayout llRow = ViewBindings.findChildViewById(rootView, id);
      if (llRow == null) {
        break missingId;
      }

      id = R.id.llRowSeat;
      LinearLayout llRowSeat = ViewBindings.findChildViewById(rootView, id);
      if (llRowSeat == null) {
        break missingId;
      }

      id = R.id.llSeat;
      LinearLayout llSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSeat == null) {
        break missingId;
      }

      id = R.id.llValidTill;
      LinearLayout llValidTill = ViewBindings.findChildViewById(rootView, id);
      if (llValidTill == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvInvalidMsg;
      AppCompatTextView tvInvalidMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      AppCompatTextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvRow;
      AppCompatTextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      AppCompatTextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvValidTill;
      AppCompatTextView tvValidTill = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTill == null) {
        break missingId;
      }

      id = R.id.txtNameInitial;
      AppCompatTextView txtNameInitial = ViewBindings.findChildViewById(rootView, id);
      if (txtNameInitial == null) {
        break missingId;
      }

      // The root is cast rather than checked: a root that is not a LinearLayout fails here with
      // ClassCastException, after all lookups have passed.
      return new ScanReultBottomsheetDialogBinding((LinearLayout) rootView, flInfo,
          frProfileHolder, ivHandle, ivProfilePic, layBasicInfo, layHandle, layHeader,
          laySliderHandle, binding_layoutScanResult, llRow, llRowSeat, llSeat, llValidTill,
          tvCardNumber, tvInvalidMsg, tvName, tvReason, tvRow, tvSeat, tvStatus, tvValidTill,
          txtNameInitial);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name, so a missing tvSeat gives a message ending in id/tvSeat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
