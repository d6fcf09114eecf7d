/*
 * Binds the fragment_create_task form: AssignTo and Cc multi-selection spinners, a Priority
 * spinner, title and description inputs, a due date button with its text, a DoorImage button, an
 * attachText label, a save button and their container layouts. inflate creates the tree and passes
 * its root to bind, which finds the views by ID in field order. Fifteen lookups are required, and
 * the first missing one stops binding with an exception. PriorityLayout and priorityLayout are
 * optional and are null when absent.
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

import com.google.android.material.textfield.TextInputEditText;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.utils.CustomSearchableSpinner;
import com.zalrilia.dsr.utils.MultiSelectionSpinner;

public final class FragmentCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiSelectionSpinner AssignTo;

  @NonNull
  public final LinearLayout AssignToLayout;

  @NonNull
  public final LinearLayout CCLayout;

  @NonNull
  public final MultiSelectionSpinner Cc;

  @NonNull
  public final TextInputEditText Description;

  @NonNull
  public final ImageButton DoorImage;

  @NonNull
  public final LinearLayout DoorLayout;

  @NonNull
  public final ImageButton DueDate;

  @NonNull
  public final LinearLayout DueDateLayout;

  @NonNull
  public final TextView DueDateText;

  @NonNull
  public final CustomSearchableSpinner Priority;

  /**
   * PriorityLayout and priorityLayout are separate fields bound to two IDs that differ only in
   * case. Either, both or neither may be null, so check each one before use.
   */
  @Nullable
  public final LinearLayout PriorityLayout;

  @NonNull
  public final AppCompatButton Save;

  @NonNull
  public final TextInputEditText Title;

  @NonNull
  public final TextView attachText;

  @NonNull
  public final LinearLayout generalLayout;

  @Nullable
  public final LinearLayout priorityLayout;

  /**
   * Private, so a binding exists only after bind has checked all fifteen required views.
   */
  private FragmentCreateTaskBinding(@NonNull LinearLayout rootView,
      @NonNull MultiSelectionSpinner AssignTo, @NonNull LinearLayout AssignToLayout,
      @NonNull LinearLayout CCLayout, @NonNull MultiSelectionSpinner Cc,
      @NonNull TextInputEditText Description, @NonNull ImageButton DoorImage,
      @NonNull LinearLayout DoorLayout, @NonNull ImageButton DueDate,
      @NonNull LinearLayout DueDateLayout, @NonNull TextView DueDateText,
      @NonNull CustomSearchableSpinner Priority, @Nullable LinearLayout PriorityLayout,
      @NonNull AppCompatButton Save, @NonNull TextInputEditText Title,
      @NonNull TextView attachText, @NonNull LinearLayout generalLayout,
      @Nullable LinearLayout priorityLayout) {
    this.rootView = rootView;
    this.AssignTo = AssignTo;
    this.AssignToLayout = AssignToLayout;
    this.CCLayout = CCLayout;
    this.Cc = Cc;
    this.Description = Description;
    this.DoorImage = DoorImage;
    this.DoorLayout = DoorLayout;
    this.DueDate = DueDate;
    this.DueDateLayout = DueDateLayout;
    this.DueDateText = DueDateText;
    this.Priority = Priority;
    this.PriorityLayout = PriorityLayout;
    this.Save = Save;
    this.Title = Title;
    this.attachText = attachText;
    this.generalLayout = generalLayout;
    this.priorityLayout = priorityLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens on the next line and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateTaskBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being looked up, so the error names the first gap. For example, if AssignTo
    // and AssignToLayout exist but CCLayout does not, binding stops before Cc is searched and the
    // message names CCLayout.
    missingId: {
      id = R.id.AssignTo;
      MultiSelectionSpinner AssignTo = ViewBindings.findChildViewById(rootView, id);
      if (AssignTo == null) {
        break missingId;
      }

      id = R.id.AssignToLayout;
      LinearLayout AssignToLayout = ViewBindings.findChildViewById(rootView, id);
      if (AssignToLayout == null) {
        break missingId;
      }

      id = R.id.CCLayout;
      LinearLayout CCLayout = ViewBindings.findChildViewById(rootView, id);
      if (CCLayout == null) {
        break missingId;
      }

      id = R.id.Cc;
      MultiSelectionSpinner Cc = ViewBindings.findChildViewById(rootView, id);
      if (Cc == null) {
        break missingId;
      }

      id = R.id.Description;
      TextInputEditText Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.DoorImage;
      ImageButton DoorImage = ViewBindings.findChildViewById(rootView, id);
      if (DoorImage == null) {
        break missingId;
      }

      id = R.id.DoorLayout;
      LinearLayout DoorLayout = ViewBindings.findChildViewById(rootView, id);
      if (DoorLayout == null) {
        break missingId;
      }

      id = R.id.DueDate;
      ImageButton DueDate = ViewBindings.findChildViewById(rootView, id);
      if (DueDate == null) {
        break missingId;
      }

      id = R.id.DueDateLayout;
      LinearLayout DueDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (DueDateLayout == null) {
        break missingId;
      }

      id = R.id.DueDateText;
      TextView DueDateText = ViewBindings.findChildViewById(rootView, id);
      if (DueDateText == null) {
        break missingId;
      }

      id = R.id.Priority;
      // The generic lookup is cast to CustomSearchableSpinner on assignment, so a view of another
      // class under this ID throws ClassCastException here.
      CustomSearchableSpinner Priority = ViewBindings.findChildViewById(rootView, id);
      if (Priority == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      id = R.id.PriorityLayout;
      // A null is kept as is and lookup moves on to Save, so a layout without PriorityLayout still
      // binds as long as the later required views exist.
      LinearLayout PriorityLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.Save;
      AppCompatButton Save = ViewBindings.findChildViewById(rootView, id);
      if (Save == null) {
        break missingId;
      }

      id = R.id.Title;
      TextInputEditText Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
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

      // Optional view: not present in every layout variant
      id = R.id.priorityLayout;
      // Once generalLayout is found, no further null can stop binding; only a view or root of the
      // wrong class can still throw.
      LinearLayout priorityLayout = ViewBindings.findChildViewById(rootView, id);

      // The root must be a LinearLayout, because getRoot returns it with that type.
      return new FragmentCreateTaskBinding((LinearLayout) rootView, AssignTo, AssignToLayout,
          CCLayout, Cc, Description, DoorImage, DoorLayout, DueDate, DueDateLayout, DueDateText,
          Priority, PriorityLayout, Save, Title, attachText, generalLayout, priorityLayout);
    }
    // Reached only through a break; the resource name of the missing view is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
