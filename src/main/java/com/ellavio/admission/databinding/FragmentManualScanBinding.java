/*
 * Binds the manual scan layout: a card number input, a verification number input, a keyboard icon,
 * a main LinearLayout and a RecyclerView of cards. inflate creates the tree, adds it to a parent
 * only on request, and hands it to bind. bind searches the five views in a fixed order, stops at
 * the first missing one and throws with its resource name; otherwise it builds the binding around
 * the root. Each field keeps the view found at bind time for the binding's lifetime.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

/**
 * The two text inputs and the card list are exposed as final fields, so callers read and update
 * them through this object rather than searching again.
 */
public final class FragmentManualScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etManualCardNum;

  @NonNull
  public final AppCompatEditText etManualVerificationNum;

  @NonNull
  public final AppCompatImageView ivKeyboard;

  @NonNull
  public final LinearLayout lnMain;

  @NonNull
  public final RecyclerView rvCards;

  private FragmentManualScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etManualCardNum,
      @NonNull AppCompatEditText etManualVerificationNum, @NonNull AppCompatImageView ivKeyboard,
      @NonNull LinearLayout lnMain, @NonNull RecyclerView rvCards) {
    this.rootView = rootView;
    this.etManualCardNum = etManualCardNum;
    this.etManualVerificationNum = etManualVerificationNum;
    this.ivKeyboard = ivKeyboard;
    this.lnMain = lnMain;
    this.rvCards = rvCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManualScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root rather than the parent; with
    // attachToParent true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_manual_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualScanBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    // For example, if both text inputs are found but the keyboard icon is not, id holds
    // R.id.iv_keyboard and the thrown message names it, while ln_main and rvCards are not
    // searched.
    missingId: {
      id = R.id.etManualCardNum;
      AppCompatEditText etManualCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etManualCardNum == null) {
        break missingId;
      }

      id = R.id.etManualVerificationNum;
      AppCompatEditText etManualVerificationNum = ViewBindings.findChildViewById(rootView, id);
      if (etManualVerificationNum == null) {
        break missingId;
      }

      id = R.id.iv_keyboard;
      AppCompatImageView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ln_main;
      // The main container is typed as a LinearLayout, so a view of another type under this ID
      // does not match this field's type.
      LinearLayout lnMain = ViewBindings.findChildViewById(rootView, id);
      if (lnMain == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, the type returned by getRoot.
      return new FragmentManualScanBinding((ConstraintLayout) rootView, etManualCardNum,
          etManualVerificationNum, ivKeyboard, lnMain, rvCards);
    }
    // getResourceName gives the full resource name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
