/*
 * Binds the invalid-result layout, whose only required child is a RecyclerView for subscription
 * data. inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind finds
 * the list by ID and either wraps it with the root or throws naming the missing ID.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

/**
 * The single public field is final and non-null once bind succeeds.
 */
public final class FragmentInvalidResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvInvalidSubscriptionData;

  private FragmentInvalidResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvInvalidSubscriptionData) {
    this.rootView = rootView;
    this.rvInvalidSubscriptionData = rvInvalidSubscriptionData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvalidResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvalidResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, and adding it to the parent
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invalid_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvalidResultBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // With just one lookup, any failure always reports rvInvalidSubscriptionData's ID.
    missingId: {
      id = R.id.rvInvalidSubscriptionData;
      RecyclerView rvInvalidSubscriptionData = ViewBindings.findChildViewById(rootView, id);
      if (rvInvalidSubscriptionData == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // rather than the missing-view error.
      return new FragmentInvalidResultBinding((ConstraintLayout) rootView,
          rvInvalidSubscriptionData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
