/*
 * Binds R.layout.fragment_valid_result, whose FrameLayout root holds one required RecyclerView
 * exposed as rvSubscriptionData. inflate builds the tree and bind resolves that child or throws.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class FragmentValidResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvSubscriptionData;

  private FragmentValidResultBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvSubscriptionData) {
    this.rootView = rootView;
    this.rvSubscriptionData = rvSubscriptionData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout root, not the parent, is returned for bind. Passing
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_valid_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidResultBinding bind(@NonNull View rootView) {
    // With only one required child, no labelled block is needed: the lookup either succeeds or
    // throws at once with the id's full resource name.
    int id = R.id.rvSubscriptionData;
    RecyclerView rvSubscriptionData = ViewBindings.findChildViewById(rootView, id);
    if (rvSubscriptionData == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast requires the layout root to be a FrameLayout, which matches getRoot's narrowed
    // return type.
    return new FragmentValidResultBinding((FrameLayout) rootView, rvSubscriptionData);
  }
}
