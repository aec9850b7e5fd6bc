/*
 * Binds the item_customer layout, whose root is a CardView, to four typed child fields. inflate
 * produces the tree and hands it to bind. bind checks itemHolder, layCustInfo, tvCardNumber and
 * tvName in that order and throws a NullPointerException naming the first one missing.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class ItemCustomerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout itemHolder;

  @NonNull
  public final LinearLayout layCustInfo;

  @NonNull
  public final AppCompatTextView tvCardNumber;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Private; bind is the only path here that builds an instance, so every stored field is
   * non-null.
   */
  private ItemCustomerBinding(@NonNull CardView rootView, @NonNull RelativeLayout itemHolder,
      @NonNull LinearLayout layCustInfo, @NonNull AppCompatTextView tvCardNumber,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.itemHolder = itemHolder;
    this.layCustInfo = layCustInfo;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added with addView, and bind runs after the add.
   */
  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a CardView for the cast in the return statement to succeed.
   */
  @NonNull
  public static ItemCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.itemHolder;
      RelativeLayout itemHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemHolder == null) {
        break missingId;
      }

      id = R.id.layCustInfo;
      LinearLayout layCustInfo = ViewBindings.findChildViewById(rootView, id);
      if (layCustInfo == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      AppCompatTextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached once all four lookups succeed; the cast throws a ClassCastException if the root is
      // not a CardView.
      return new ItemCustomerBinding((CardView) rootView, itemHolder, layCustInfo, tvCardNumber,
          tvName);
    }
    // Resolves the ID left by the failed lookup to its resource name for the message; a missing
    // tvCardNumber gives a message ending in id/tvCardNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
