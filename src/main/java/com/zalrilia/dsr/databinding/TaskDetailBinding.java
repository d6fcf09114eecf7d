/*
 * Binds a task detail layout to typed fields. inflate turns the layout resource into a view tree
 * and can add it to a parent. bind then resolves seven child views by id and gives them, with the
 * root, to the private constructor. A failed lookup throws instead of returning, so a
 * TaskDetailBinding never holds a missing view.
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

public final class TaskDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AttachmentsLayout;

  @NonNull
  public final AutofitTextView Description;

  @NonNull
  public final AppCompatButton Download;

  /**
   * This field shares its name with its type; code outside this class must qualify it through a
   * binding instance to avoid reading it as the class.
   */
  @NonNull
  public final LinearLayout LinearLayout;

  @NonNull
  public final AutofitTextView Status;

  @NonNull
  public final AutofitTextView Title;

  @NonNull
  public final CardView cardView;

  private TaskDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AttachmentsLayout, @NonNull AutofitTextView Description,
      @NonNull AppCompatButton Download, @NonNull LinearLayout LinearLayout,
      @NonNull AutofitTextView Status, @NonNull AutofitTextView Title, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.AttachmentsLayout = AttachmentsLayout;
    this.Description = Description;
    this.Download = Download;
    this.LinearLayout = LinearLayout;
    this.Status = Status;
    this.Title = Title;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the result is
    // detached and its root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to size the root's layout parameters; attaching is left to the next
    // step, so inflate returns the layout's root.
    View root = inflater.inflate(R.layout.task_detail, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed check breaks past the return at the end of this block straight to the throw, so
    // success and failure never share a path.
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

      id = R.id.Download;
      AppCompatButton Download = ViewBindings.findChildViewById(rootView, id);
      if (Download == null) {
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

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Although a local named LinearLayout is in scope, the cast position is read as a type name,
      // so this still casts to android.widget.LinearLayout.
      return new TaskDetailBinding((LinearLayout) rootView, AttachmentsLayout, Description,
          Download, LinearLayout, Status, Title, cardView);
    }
    // Example: if AttachmentsLayout and Description were found but Download was not, id equals
    // R.id.Download here, so the message names Download and the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
