/*
 * Wraps an inflated R.layout.layout_markdown tree in typed fields. inflate builds the tree and
 * passes it to bind, which finds each required child by ID and casts the root; the private
 * constructor then stores the results. A missing child makes bind throw rather than return a
 * partial binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellavio.admission.R;

public final class LayoutMarkdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etMarkDowns;

  @NonNull
  public final AppCompatImageView ivDecrease;

  @NonNull
  public final AppCompatImageView ivIncrease;

  /**
   * Same object that getRoot returns: bind assigns the root view itself to this field, not a child
   * found by ID.
   */
  @NonNull
  public final LinearLayout layMarkdown;

  @NonNull
  public final AppCompatTextView tvAddBulk;

  private LayoutMarkdownBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etMarkDowns, @NonNull AppCompatImageView ivDecrease,
      @NonNull AppCompatImageView ivIncrease, @NonNull LinearLayout layMarkdown,
      @NonNull AppCompatTextView tvAddBulk) {
    this.rootView = rootView;
    this.etMarkDowns = etMarkDowns;
    this.ivDecrease = ivDecrease;
    this.ivIncrease = ivIncrease;
    this.layMarkdown = layMarkdown;
    this.tvAddBulk = tvAddBulk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarkdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarkdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is left to the next step so bind
    // sees the same root either way; attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.layout_markdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarkdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it at the first child not found and later
    // children are never checked; if ivIncrease and tvAddBulk were both missing, only ivIncrease
    // is reported.
    missingId: {
      id = R.id.etMarkDowns;
      AppCompatEditText etMarkDowns = ViewBindings.findChildViewById(rootView, id);
      if (etMarkDowns == null) {
        break missingId;
      }

      id = R.id.ivDecrease;
      AppCompatImageView ivDecrease = ViewBindings.findChildViewById(rootView, id);
      if (ivDecrease == null) {
        break missingId;
      }

      id = R.id.ivIncrease;
      AppCompatImageView ivIncrease = ViewBindings.findChildViewById(rootView, id);
      if (ivIncrease == null) {
        break missingId;
      }

      LinearLayout layMarkdown = (LinearLayout) rootView;

      id = R.id.tvAddBulk;
      AppCompatTextView tvAddBulk = ViewBindings.findChildViewById(rootView, id);
      if (tvAddBulk == null) {
        break missingId;
      }

      return new LayoutMarkdownBinding((LinearLayout) rootView, etMarkDowns, ivDecrease, ivIncrease,
          layMarkdown, tvAddBulk);
    }
    // getResourceName turns the integer ID into its package:type/name string, so the message names
    // the missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
