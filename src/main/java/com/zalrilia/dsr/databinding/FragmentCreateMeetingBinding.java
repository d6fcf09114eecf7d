/*
 * Binds the fragment_create_meeting form: title, description and venue inputs, start and end date
 * buttons with their text views, an organizer spinner, a participants multi-selection spinner,
 * their container layouts and a save button. inflate creates the tree and delegates to bind. bind
 * finds all fifteen child views by ID and either returns a binding holding every one of them or
 * throws. No field is nullable, so code using this binding can use each view directly.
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

public final class FragmentCreateMeetingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout AssignToLayout;

  @NonNull
  public final TextInputEditText Description;

  @NonNull
  public final ImageButton EndDate;

  @NonNull
  public final LinearLayout EndDateLayout;

  @NonNull
  public final TextView EndDateText;

  @NonNull
  public final CustomSearchableSpinner Organizer;

  @NonNull
  public final LinearLayout OrganizerLayout;

  @NonNull
  public final AppCompatButton Save;

  @NonNull
  public final ImageButton StartDate;

  @NonNull
  public final LinearLayout StartDateLayout;

  @NonNull
  public final TextView StartDateText;

  @NonNull
  public final TextInputEditText Title;

  @NonNull
  public final TextInputEditText Venue;

  @NonNull
  public final LinearLayout generalLayout;

  @NonNull
  public final MultiSelectionSpinner participants;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private FragmentCreateMeetingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout AssignToLayout, @NonNull TextInputEditText Description,
      @NonNull ImageButton EndDate, @NonNull LinearLayout EndDateLayout,
      @NonNull TextView EndDateText, @NonNull CustomSearchableSpinner Organizer,
      @NonNull LinearLayout OrganizerLayout, @NonNull AppCompatButton Save,
      @NonNull ImageButton StartDate, @NonNull LinearLayout StartDateLayout,
      @NonNull TextView StartDateText, @NonNull TextInputEditText Title,
      @NonNull TextInputEditText Venue, @NonNull LinearLayout generalLayout,
      @NonNull MultiSelectionSpinner participants) {
    this.rootView = rootView;
    this.AssignToLayout = AssignToLayout;
    this.Description = Description;
    this.EndDate = EndDate;
    this.EndDateLayout = EndDateLayout;
    this.EndDateText = EndDateText;
    this.Organizer = Organizer;
    this.OrganizerLayout = OrganizerLayout;
    this.Save = Save;
    this.StartDate = StartDate;
    this.StartDateLayout = StartDateLayout;
    this.StartDateText = StartDateText;
    this.Title = Title;
    this.Venue = Venue;
    this.generalLayout = generalLayout;
    this.participants = participants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form: the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentCreateMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is a separate step on the next
    // line and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_create_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateMeetingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to that view's
    // ID. A layout missing both Venue and participants therefore reports only Venue.
    missingId: {
      id = R.id.AssignToLayout;
      LinearLayout AssignToLayout = ViewBindings.findChildViewById(rootView, id);
      if (AssignToLayout == null) {
        break missingId;
      }

      id = R.id.Description;
      TextInputEditText Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.EndDate;
      ImageButton EndDate = ViewBindings.findChildViewById(rootView, id);
      if (EndDate == null) {
        break missingId;
      }

      id = R.id.EndDateLayout;
      LinearLayout EndDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (EndDateLayout == null) {
        break missingId;
      }

      id = R.id.EndDateText;
      TextView EndDateText = ViewBindings.findChildViewById(rootView, id);
      if (EndDateText == null) {
        break missingId;
      }

      id = R.id.Organizer;
      // findChildViewById is generic, so its result is cast to CustomSearchableSpinner on
      // assignment. If the XML declares a different class under this ID, this line throws
      // ClassCastException rather than returning null.
      CustomSearchableSpinner Organizer = ViewBindings.findChildViewById(rootView, id);
      if (Organizer == null) {
        break missingId;
      }

      id = R.id.OrganizerLayout;
      LinearLayout OrganizerLayout = ViewBindings.findChildViewById(rootView, id);
      if (OrganizerLayout == null) {
        break missingId;
      }

      id = R.id.Save;
      AppCompatButton Save = ViewBindings.findChildViewById(rootView, id);
      if (Save == null) {
        break missingId;
      }

      id = R.id.StartDate;
      ImageButton StartDate = ViewBindings.findChildViewById(rootView, id);
      if (StartDate == null) {
        break missingId;
      }

      id = R.id.StartDateLayout;
      LinearLayout StartDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (StartDateLayout == null) {
        break missingId;
      }

      id = R.id.StartDateText;
      TextView StartDateText = ViewBindings.findChildViewById(rootView, id);
      if (StartDateText == null) {
        break missingId;
      }

      id = R.id.Title;
      TextInputEditText Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.Venue;
      TextInputEditText Venue = ViewBindings.findChildViewById(rootView, id);
      if (Venue == null) {
        break missingId;
      }

      id = R.id.generalLayout;
      LinearLayout generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }

      id = R.id.participants;
      // The same assignment-cast rule applies here to MultiSelectionSpinner.
      MultiSelectionSpinner participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; getRoot later
      // returns that same object.
      return new FragmentCreateMeetingBinding((LinearLayout) rootView, AssignToLayout, Description,
          EndDate, EndDateLayout, EndDateText, Organizer, OrganizerLayout, Save, StartDate,
          StartDateLayout, StartDateText, Title, Venue, generalLayout, participants);
    }
    // Building the message needs the root's Resources; an ID they do not know raises
    // Resources.NotFoundException instead of this NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
