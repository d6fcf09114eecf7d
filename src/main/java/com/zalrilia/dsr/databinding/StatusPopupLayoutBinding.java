/*
 * Gives typed access to the views of a status popup layout. Either inflate overload builds the
 * view tree from the layout resource, optionally adds it to a parent, and hands the root to bind.
 * bind looks up eleven child views by id, in a fixed order, and passes them with the root to the
 * private constructor. bind returns only once every lookup has succeeded, so each field of a
 * returned instance refers to a view that was found; the first absent view instead ends
 * construction with an exception naming its id.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.utils.CustomSearchableSpinner;

public final class StatusPopupLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; callers reach it only through getRoot, and bind casts
   * the passed view to this type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AssignToLayout;

  @NonNull
  public final ImageButton Attachments;

  @NonNull
  public final LinearLayout AttachmentsLayout;

  @NonNull
  public final TextInputEditText Comments;

  @NonNull
  public final AppCompatButton Negative;

  @NonNull
  public final AppCompatButton Positive;

  @NonNull
  public final CustomSearchableSpinner Status;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView attachText;

  @NonNull
  public final LinearLayout generalLayout;

  @NonNull
  public final TextView title;

  private StatusPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AssignToLayout, @NonNull ImageButton Attachments,
      @NonNull LinearLayout AttachmentsLayout, @NonNull TextInputEditText Comments,
      @NonNull AppCompatButton Negative, @NonNull AppCompatButton Positive,
      @NonNull CustomSearchableSpinner Status, @NonNull LottieAnimationView animation,
      @NonNull TextView attachText, @NonNull LinearLayout generalLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.AssignToLayout = AssignToLayout;
    this.Attachments = Attachments;
    this.AttachmentsLayout = AttachmentsLayout;
    this.Comments = Comments;
    this.Negative = Negative;
    this.Positive = Positive;
    this.Status = Status;
    this.animation = animation;
    this.attachText = attachText;
    this.generalLayout = generalLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater gives the inflated root no layout parameters from a
   * container; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static StatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: parent is passed only so the root
    // gets layout parameters suited to it, and inflate then returns the layout's own root, not the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.status_popup_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this labeled block; reaching the return at its end means all
    // eleven views were found, so the lines after the block run only on failure.
    missingId: {
      id = R.id.AssignToLayout;
      LinearLayout AssignToLayout = ViewBindings.findChildViewById(rootView, id);
      if (AssignToLayout == null) {
        break missingId;
      }

      id = R.id.Attachments;
      ImageButton Attachments = ViewBindings.findChildViewById(rootView, id);
      if (Attachments == null) {
        break missingId;
      }

      id = R.id.AttachmentsLayout;
      LinearLayout AttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (AttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.Comments;
      TextInputEditText Comments = ViewBindings.findChildViewById(rootView, id);
      if (Comments == null) {
        break missingId;
      }

      id = R.id.Negative;
      AppCompatButton Negative = ViewBindings.findChildViewById(rootView, id);
      if (Negative == null) {
        break missingId;
      }

      id = R.id.Positive;
      AppCompatButton Positive = ViewBindings.findChildViewById(rootView, id);
      if (Positive == null) {
        break missingId;
      }

      id = R.id.Status;
      CustomSearchableSpinner Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.attachText;
      TextView attachText = ViewBindings.findChildViewById(rootView, id);
      if (attachText == null) {
        break missingId;
      }

      id = R.id.generalLayout;
      LinearLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other view passed to bind, even one
      // containing all eleven ids, throws ClassCastException here.
      return new StatusPopupLayoutBinding((LinearLayout) rootView, AssignToLayout, Attachments,
          AttachmentsLayout, Comments, Negative, Positive, Status, animation, attachText,
          generalLayout, title);
    }
    // id still holds the id of the lookup that failed, and lookups run in a fixed order: if both
    // Comments and title are missing, the break happens at Comments, so the message carries
    // Comments' resource name and title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
