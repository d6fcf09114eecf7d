/*
 * Binds the largest task display layout here, with twelve child views, to typed fields. The
 * inflate overloads create the view tree from the layout resource, attach it to a parent when
 * asked, and then call bind. bind checks each id in a fixed order and calls the private
 * constructor only after all twelve are found. A binding therefore exists only with every field
 * non-null; the first missing view causes an exception naming its id.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilia.dsr.R;

import me.grantland.widget.AutofitTextView;

public final class TaskStatusDisplayBinding implements ViewBinding {
  /**
   * Returned by getRoot; its LinearLayout type is enforced by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AttachmentsLayout;

  @NonNull
  public final AutofitTextView Description;

  @NonNull
  public final AutofitTextView Designation;

  @NonNull
  public final AppCompatButton Details;

  @NonNull
  public final AppCompatButton Download;

  @NonNull
  public final AutofitTextView DueDate;

  @NonNull
  public final AppCompatButton Forward;

  /**
   * This field shares its name with its type, so code outside this class must reach it through a
   * binding instance, or it reads as the class.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final AutofitTextView Status;

  @NonNull
  public final AutofitTextView Title;

  @NonNull
  public final AppCompatButton Update;

  @NonNull
  public final CardView cardView;

  /**
   * Only bind calls this, after all twelve references have passed their null checks.
   */
  private TaskStatusDisplayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AttachmentsLayout, @NonNull AutofitTextView Description,
      @NonNull AutofitTextView Designation, @NonNull AppCompatButton Details,
      @NonNull AppCompatButton Download, @NonNull AutofitTextView DueDate,
      @NonNull AppCompatButton Forward, @NonNull LinearLayout LinearLayout,
      @NonNull AutofitTextView Status, @NonNull AutofitTextView Title,
      @NonNull AppCompatButton Update, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.AttachmentsLayout = AttachmentsLayout;
    this.Description = Description;
    this.Designation = Designation;
    this.Details = Details;
    this.Download = Download;
    this.DueDate = DueDate;
    this.Forward = Forward;
    this.LinearLayout = LinearLayout;
    this.Status = Status;
    this.Title = Title;
    this.Update = Update;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStatusDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding: with no parent and attaching off, the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskStatusDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching off here, inflate returns this layout's root, not the parent, which is the
    // view bind expects. The parent only supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.task_status_display, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStatusDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A break anywhere inside skips the return at the block's end, so the lines after the block
    // run only when a lookup fails.
    missingId: {
      id = R.id.AttachmentsLayout;
      LinearLayout AttachmentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (AttachmentsLayout == null) {
        break missingId;
      }

      id = R.id.Description;
      AutofitTextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.Designation;
      AutofitTextView Designation = ViewBindings.findChildViewById(rootView, id);
      if (Designation == null) {
        break missingId;
      }

      id = R.id.Details;
      AppCompatButton Details = ViewBindings.findChildViewById(rootView, id);
      if (Details == null) {
        break missingId;
      }

      id = R.id.Download;
      AppCompatButton Download = ViewBindings.findChildViewById(rootView, id);
      if (Download == null) {
        break missingId;
      }

      id = R.id.DueDate;
      AutofitTextView DueDate = ViewBindings.findChildViewById(rootView, id);
      if (DueDate == null) {
        break missingId;
      }

      id = R.id.Forward;
      AppCompatButton Forward = ViewBindings.findChildViewById(rootView, id);
      if (Forward == null) {
        break missingId;
      }

      id = R.id.LinearLayout;
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.Status;
      AutofitTextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.Title;
      AutofitTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.Update;
      AppCompatButton Update = ViewBindings.findChildViewById(rootView, id);
      if (Update == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // A local named LinearLayout is in scope, but the cast is still read as the widget type, so
      // bind requires a LinearLayout root and throws ClassCastException for any other view.
      return new TaskStatusDisplayBinding((LinearLayout) rootView, AttachmentsLayout, Description,
          Designation, Details, Download, DueDate, Forward, LinearLayout, Status, Title, Update,
          cardView);
    }
    // Lookups stop at the first null: if Details and Update are both missing, id is R.id.Details
    // here, so only Details is named and the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
