/*
 * Wraps an inflated scan-result layout whose root is a LinearLayout and exposes its button, row
 * containers and text views as typed final fields. Callers either inflate through one of the two
 * inflate methods, which both end in bind, or call bind on a view tree they already have. bind
 * resolves every required child by ID in a fixed order. It fails with a NullPointerException
 * naming the first ID it cannot find, so a built instance always holds all twenty-one child
 * references plus the root.
 */
package com.ellavio.admission.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ellavio.admission.R;

/**
 * Instances exist only through bind, since the constructor is private. The fields are final, so a
 * binding keeps pointing at the same view objects for its lifetime even if they are later removed
 * from the tree.
 */
public final class LayoutScanResultBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns the LinearLayout type rather than
   * plain View so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnActiveMembership;

  @NonNull
  public final LinearLayout layArticle;

  @NonNull
  public final LinearLayout layDate;

  @NonNull
  public final LinearLayout layExhibition;

  @NonNull
  public final LinearLayout layExtraInfo1;

  @NonNull
  public final LinearLayout layExtraInfo2;

  @NonNull
  public final LinearLayout layExtraInfo3;

  @NonNull
  public final LinearLayout layPriceGroup;

  @NonNull
  public final LinearLayout layScanDate;

  @NonNull
  public final LinearLayout layTurn;

  @NonNull
  public final AppCompatTextView lblPriceGroup;

  @NonNull
  public final AppCompatTextView tvArticleName;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvExhibition;

  @NonNull
  public final AppCompatTextView tvExtraInfo1;

  @NonNull
  public final AppCompatTextView tvExtraInfo2;

  @NonNull
  public final AppCompatTextView tvExtraInfo3;

  /**
   * Found under the ID tv_platform_name, unlike the camel-case IDs used for the other views, so
   * renaming that layout ID means changing its lookup in bind.
   */
  @NonNull
  public final AppCompatTextView tvPlatformName;

  @NonNull
  public final AppCompatTextView tvPriceGroup;

  @NonNull
  public final AppCompatTextView tvScanDate;

  @NonNull
  public final AppCompatTextView tvTurns;

  /**
   * Only stores references and does no lookups or checks; the non-null guarantees come from bind
   * having checked each view first.
   */
  private LayoutScanResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnActiveMembership, @NonNull LinearLayout layArticle,
      @NonNull LinearLayout layDate, @NonNull LinearLayout layExhibition,
      @NonNull LinearLayout layExtraInfo1, @NonNull LinearLayout layExtraInfo2,
      @NonNull LinearLayout layExtraInfo3, @NonNull LinearLayout layPriceGroup,
      @NonNull LinearLayout layScanDate, @NonNull LinearLayout layTurn,
      @NonNull AppCompatTextView lblPriceGroup, @NonNull AppCompatTextView tvArticleName,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvExhibition,
      @NonNull AppCompatTextView tvExtraInfo1, @NonNull AppCompatTextView tvExtraInfo2,
      @NonNull AppCompatTextView tvExtraInfo3, @NonNull AppCompatTextView tvPlatformName,
      @NonNull AppCompatTextView tvPriceGroup, @NonNull AppCompatTextView tvScanDate,
      @NonNull AppCompatTextView tvTurns) {
    this.rootView = rootView;
    this.btnActiveMembership = btnActiveMembership;
    this.layArticle = layArticle;
    this.layDate = layDate;
    this.layExhibition = layExhibition;
    this.layExtraInfo1 = layExtraInfo1;
    this.layExtraInfo2 = layExtraInfo2;
    this.layExtraInfo3 = layExtraInfo3;
    this.layPriceGroup = layPriceGroup;
    this.layScanDate = layScanDate;
    this.layTurn = layTurn;
    this.lblPriceGroup = lblPriceGroup;
    this.tvArticleName = tvArticleName;
    this.tvDate = tvDate;
    this.tvExhibition = tvExhibition;
    this.tvExtraInfo1 = tvExtraInfo1;
    this.tvExtraInfo2 = tvExtraInfo2;
    this.tvExtraInfo3 = tvExtraInfo3;
    this.tvPlatformName = tvPlatformName;
    this.tvPriceGroup = tvPriceGroup;
    this.tvScanDate = tvScanDate;
    this.tvTurns = tvTurns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached binding: the tree is inflated with no parent, so layout parameters on the
   * root element are not resolved against any container.
   */
  @NonNull
  public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, the addView call throws a NullPointerException.
   */
  @NonNull
  public static LayoutScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so that the returned view is the inflated root
    // itself. Attaching is then done by hand, and parent still supplies layout parameters when it
    // is non-null.
    View root = inflater.inflate(R.layout.layout_scan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree made from this layout, including one inflated elsewhere; rootView must
   * itself be a LinearLayout or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static LayoutScanResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is left only by a break on a failed lookup, since its last statement
    // returns; the code after it therefore runs just for the error case.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed. The
      // lookups run in this order, so only the first missing view is reported.
      id = R.id.btnActiveMembership;
      MaterialButton btnActiveMembership = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveMembership == null) {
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

      id = R.id.layExtraInfo1;
      LinearLayout layExtraInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (layExtraInfo1 == null) {
        break missingId;
      }

      id = R.id.layExtraInfo2;
      LinearLayout layExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (layExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.layExtraInfo3;
      LinearLayout layExtraInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (layExtraInfo3 == null) {
        break missingId;
      }

      id = R.id.layPriceGroup;
      LinearLayout layPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (layPriceGroup == null) {
        break missingId;
      }

      id = R.id.layScanDate;
      LinearLayout layScanDate = ViewBindings.findChildViewById(rootView, id);
      if (layScanDate == null) {
        break missingId;
      }

      id = R.id.layTurn;
      LinearLayout layTurn = ViewBindings.findChildViewById(rootView, id);
      if (layTurn == null) {
        break missingId;
      }

      id = R.id.lblPriceGroup;
      AppCompatTextView lblPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (lblPriceGroup == null) {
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

      id = R.id.tvExtraInfo1;
      AppCompatTextView tvExtraInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo1 == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo2;
      AppCompatTextView tvExtraInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo2 == null) {
        break missingId;
      }

      id = R.id.tvExtraInfo3;
      AppCompatTextView tvExtraInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_platform_name;
      AppCompatTextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tvPriceGroup;
      AppCompatTextView tvPriceGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceGroup == null) {
        break missingId;
      }

      id = R.id.tvScanDate;
      AppCompatTextView tvScanDate = ViewBindings.findChildViewById(rootView, id);
      if (tvScanDate == null) {
        break missingId;
      }

      id = R.id.tvTurns;
      AppCompatTextView tvTurns = ViewBindings.findChildViewById(rootView, id);
      if (tvTurns == null) {
        break missingId;
      }

      return new LayoutScanResultBinding((LinearLayout) rootView, btnActiveMembership, layArticle,
          layDate, layExhibition, layExtraInfo1, layExtraInfo2, layExtraInfo3, layPriceGroup,
          layScanDate, layTurn, lblPriceGroup, tvArticleName, tvDate, tvExhibition, tvExtraInfo1,
          tvExtraInfo2, tvExtraInfo3, tvPlatformName, tvPriceGroup, tvScanDate, tvTurns);
    }
    // Turns the numeric ID into its resource name in package:type/entry form; for example, if
    // layDate is absent, id still holds R.id.layDate and the message ends with that name's
    // id/layDate part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
