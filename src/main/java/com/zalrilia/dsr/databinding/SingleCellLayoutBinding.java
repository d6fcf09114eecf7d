/*
 * Binds the views of single_cell_layout to final fields: two TextViews and an inner LinearLayout
 * looked up by id, plus mainLayout, which is the root itself. Instances come only from bind,
 * reached directly or through the inflate overloads, and exist only when all three lookups
 * succeed.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrilia.dsr.R;

public final class SingleCellLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarDateId;

  @NonNull
  public final TextView eventId;

  @NonNull
  public final LinearLayout eventWrapper;

  /**
   * The same object as rootView and as getRoot's result, not a separate child view.
   */
  @NonNull
  public final LinearLayout mainLayout;

  private SingleCellLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarDateId, @NonNull TextView eventId,
      @NonNull LinearLayout eventWrapper, @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.calendarDateId = calendarDateId;
    this.eventId = eventId;
    this.eventWrapper = eventWrapper;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCellLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCellLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_cell_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCellLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase, so a missing date view is
      // reported as package:id/calendar_date_id, not calendarDateId.
      id = R.id.calendar_date_id;
      TextView calendarDateId = ViewBindings.findChildViewById(rootView, id);
      if (calendarDateId == null) {
        break missingId;
      }

      id = R.id.event_id;
      TextView eventId = ViewBindings.findChildViewById(rootView, id);
      if (eventId == null) {
        break missingId;
      }

      id = R.id.event_wrapper;
      LinearLayout eventWrapper = ViewBindings.findChildViewById(rootView, id);
      if (eventWrapper == null) {
        break missingId;
      }

      // mainLayout is the root view itself, so it is cast rather than looked up. This step cannot
      // reach the missing-view error, but a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new SingleCellLayoutBinding((LinearLayout) rootView, calendarDateId, eventId,
          eventWrapper, mainLayout);
    }
    // Only the three looked-up ids can reach this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
