/*
 * Binds the item_list_radio layout, whose root is a LinearLayout, to typed fields. bind looks up
 * three children by ID and reuses the root itself as layEmployeeItem, so that field and getRoot
 * return the same object. A missing child stops the lookups and yields a NullPointerException
 * naming its resource.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class ItemListRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A framework RadioButton, so the layout view with this ID must be a RadioButton or a subclass
   * of it.
   */
  @NonNull
  public final RadioButton ivSelection;

  /**
   * Holds the root LinearLayout itself, not a separate child view.
   */
  @NonNull
  public final LinearLayout layEmployeeItem;

  @NonNull
  public final AppCompatTextView tvCustomTime;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemListRadioBinding(@NonNull LinearLayout rootView, @NonNull RadioButton ivSelection,
      @NonNull LinearLayout layEmployeeItem, @NonNull AppCompatTextView tvCustomTime,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivSelection = ivSelection;
    this.layEmployeeItem = layEmployeeItem;
    this.tvCustomTime = tvCustomTime;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens through addView, before
    // bind can fail.
    View root = inflater.inflate(R.layout.item_list_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelection;
      RadioButton ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      // The root is cast and used as layEmployeeItem without any ID lookup. id keeps the value
      // R.id.ivSelection until the next assignment.
      LinearLayout layEmployeeItem = (LinearLayout) rootView;

      id = R.id.tvCustomTime;
      AppCompatTextView tvCustomTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The first argument and layEmployeeItem are the same root view.
      return new ItemListRadioBinding((LinearLayout) rootView, ivSelection, layEmployeeItem,
          tvCustomTime, tvName);
    }
    // If tvName is absent, id holds R.id.tvName and the message ends with id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
