/*
 * Connects a task display layout to typed fields. inflate builds the view tree and can add it to a
 * parent, then defers to bind. bind finds seven child views by id and passes them with the root to
 * the private constructor. If any view is absent, bind throws before an instance exists, so each
 * field of every returned binding is non-null.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilia.dsr.R;

import me.grantland.widget.AutofitTextView;

public final class TaskDetailsDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other text fields in this class, this name matches a common library class; outside
   * this class, read it through the binding instance.
   */
  @NonNull
  public final AutofitTextView Date;

  @NonNull
  public final AutofitTextView Description;

  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final AutofitTextView Title;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutofitTextView organizer;

  @NonNull
  public final AutofitTextView venue;

  /**
   * Only bind calls this, after each argument has been checked against null.
   */
  private TaskDetailsDisplayBinding(@NonNull LinearLayout rootView, @NonNull AutofitTextView Date,
      @NonNull AutofitTextView Description, @NonNull LinearLayout LinearLayout,
      @NonNull AutofitTextView Title, @NonNull CardView cardView, @NonNull AutofitTextView organizer,
      @NonNull AutofitTextView venue) {
    this.rootView = rootView;
    this.Date = Date;
    this.Description = Description;
    this.LinearLayout = LinearLayout;
    this.Title = Title;
    this.cardView = cardView;
    this.organizer = organizer;
    this.venue = venue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailsDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent without attaching; the caller places getRoot in a hierarchy
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailsDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps inflate returning the layout's own root even when a parent is given;
    // the parent only shapes the root's layout parameters, and any attaching is done on the next
    // line.
    View root = inflater.inflate(R.layout.task_details_display, parent, false);
    if (attachToParent) {
      // An attachToParent of true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailsDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return at its end, so the lines after the block handle
    // only a missing view.
    missingId: {
      id = R.id.Date;
      AutofitTextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.Description;
      AutofitTextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.LinearLayout;
      LinearLayout LinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout == null) {
        break missingId;
      }

      id = R.id.Title;
      AutofitTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.organizer;
      AutofitTextView organizer = ViewBindings.findChildViewById(rootView, id);
      if (organizer == null) {
        break missingId;
      }

      id = R.id.venue;
      AutofitTextView venue = ViewBindings.findChildViewById(rootView, id);
      if (venue == null) {
        break missingId;
      }

      // bind accepts only a LinearLayout root; any other root view type makes this cast throw
      // ClassCastException.
      return new TaskDetailsDisplayBinding((LinearLayout) rootView, Date, Description,
          LinearLayout, Title, cardView, organizer, venue);
    }
    // Example: with Date present and Description absent, the second check breaks with id set to
    // R.id.Description, so the exception names Description and the last five views are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
