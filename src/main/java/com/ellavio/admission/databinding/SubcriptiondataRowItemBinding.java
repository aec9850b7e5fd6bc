/*
 * Gives typed access to the views of one subscriptiondata_row_item layout: a LinearLayout root
 * holding a button, two images, several nested rows and their text views. The inflate overloads
 * create the layout and delegate to bind. bind looks up each required child by id in a fixed order
 * and builds the binding only when all of them are present; otherwise it throws and names the
 * first missing id. laySubscriptionItem is not looked up at all: it is the root view itself, so it
 * and getRoot return the same object.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

public final class SubcriptiondataRowItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActiveMembership;

  @NonNull
  public final AppCompatImageView ivSelection;

  @NonNull
  public final AppCompatImageView ivStatus;

  @NonNull
  public final LinearLayout layArticle;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layExhibition;

  /**
   * The same object as rootView, because bind assigns it from the root instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout laySubscriptionItem;

  @NonNull
  public final LinearLayout layTurn;

  @NonNull
  public final AppCompatTextView tvArticleName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvExhibition;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTurns;

  private SubcriptiondataRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActiveMembership, @NonNull AppCompatImageView ivSelection,
      @NonNull AppCompatImageView ivStatus, @NonNull LinearLayout layArticle,
      @NonNull LinearLayout layDate, @NonNull LinearLayout layExhibition,
      @NonNull LinearLayout laySubscriptionItem, @NonNull LinearLayout layTurn,
      @NonNull AppCompatTextView tvArticleName, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvExhibition, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTurns) {
    this.rootView = rootView;
    this.btnActiveMembership = btnActiveMembership;
    this.ivSelection = ivSelection;
    this.ivStatus = ivStatus;
    this.layArticle = layArticle;
    this.layDate = layDate;
    this.layExhibition = layExhibition;
    this.laySubscriptionItem = laySubscriptionItem;
    this.layTurn = layTurn;
    this.tvArticleName = tvArticleName;
    this.tvDate = tvDate;
    this.tvExhibition = tvExhibition;
    this.tvStatus = tvStatus;
    this.tvTurns = tvTurns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubcriptiondataRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcriptiondataRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters for the root, but the inflater never attaches it;
    // attaching happens below, and only when asked for.
    View root = inflater.inflate(R.layout.subcriptiondata_row_item, parent, false);
    // parent must be non-null here when attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root that was just attached stays inside parent.
    return bind(root);
  }

  @NonNull
  public static SubcriptiondataRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first child
    // that was missing. For example, if layDate and tvTurns are both absent, the message names
    // layDate and tvTurns is never looked up.
    missingId: {
      id = R.id.btnActiveMembership;
      MaterialButton btnActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveMembership == null) {
        break missingId;
      }

      id = R.id.ivSelection;
      AppCompatImageView ivSelection = ViewBindings.findChildViewById(rootView, id);
      if (ivSelection == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.layArticle;
      LinearLayout layArticle = ViewBindings.findChildViewById(rootView, id);
      if (layArticle == null) {
        break missingId;
      }

      id = R.id.layDate;
      LinearLayout layDate = ViewBindings.findChildViewById(rootView, id);
      if (layDate == null) {
        break missingId;
      }

      id = R.id.layExhibition;
      LinearLayout layExhibition = ViewBindings.findChildViewById(rootView, id);
      if (layExhibition == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself fills this slot. The cast
      // throws ClassCastException if the root is not a LinearLayout, and it does so before the
      // remaining lookups run.
      LinearLayout laySubscriptionItem = (LinearLayout) rootView;

      id = R.id.layTurn;
      LinearLayout layTurn = ViewBindings.findChildViewById(rootView, id);
      if (layTurn == null) {
        break missingId;
      }

      id = R.id.tvArticleName;
      AppCompatTextView tvArticleName = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExhibition;
      AppCompatTextView tvExhibition = ViewBindings.findChildViewById(rootView, id);
      if (tvExhibition == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTurns;
      AppCompatTextView tvTurns = ViewBindings.findChildViewById(rootView, id);
      if (tvTurns == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and laySubscriptionItem hold the
      // same view.
      return new SubcriptiondataRowItemBinding((LinearLayout) rootView, btnActiveMembership,
          ivSelection, ivStatus, layArticle, layDate, layExhibition, laySubscriptionItem, layTurn,
          tvArticleName, tvDate, tvExhibition, tvStatus, tvTurns);
    }
    // getResourceName converts the stored id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
