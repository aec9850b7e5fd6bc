/*
 * Binds the layout_invalid_reasons resource: a LinearLayout root, exposed both through getRoot and
 * as layInvalidReasons, plus four required children, which are an image view, a LinearLayout, a
 * RelativeLayout and a text view. Both inflate overloads end in bind. bind finds each child by ID,
 * takes the root by cast, and throws if any child is absent.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class LayoutInvalidReasonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIndicator;

  @NonNull
  public final LinearLayout layInvalidReasons;

  /**
   * Found by ID below the root, so this is a different object from layInvalidReasons.
   */
  @NonNull
  public final LinearLayout layReasonsContainer;

  @NonNull
  public final RelativeLayout rlReasonHeader;

  @NonNull
  public final AppCompatTextView tvReasonTitle;

  private LayoutInvalidReasonsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIndicator, @NonNull LinearLayout layInvalidReasons,
      @NonNull LinearLayout layReasonsContainer, @NonNull RelativeLayout rlReasonHeader,
      @NonNull AppCompatTextView tvReasonTitle) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.layInvalidReasons = layInvalidReasons;
    this.layReasonsContainer = layReasonsContainer;
    this.rlReasonHeader = rlReasonHeader;
    this.tvReasonTitle = tvReasonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvalidReasonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so addView is never reached and the
    // root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInvalidReasonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_invalid_reasons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInvalidReasonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ivIndicator;
      AppCompatImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      // The root serves as layInvalidReasons without a lookup, so id still holds ivIndicator's ID.
      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout layInvalidReasons = (LinearLayout) rootView;

      id = R.id.layReasonsContainer;
      // Only descendants of rootView are searched, so this must be a view below the root; the
      // root's own ID would not match here.
      LinearLayout layReasonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (layReasonsContainer == null) {
        break missingId;
      }

      id = R.id.rlReasonHeader;
      RelativeLayout rlReasonHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlReasonHeader == null) {
        break missingId;
      }

      id = R.id.tvReasonTitle;
      AppCompatTextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      return new LayoutInvalidReasonsBinding((LinearLayout) rootView, ivIndicator, layInvalidReasons,
          layReasonsContainer, rlReasonHeader, tvReasonTitle);
    }
    // If rlReasonHeader is absent, id holds its ID and the message reads "Missing required view
    // with ID: com.ellavio.admission:id/rlReasonHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
