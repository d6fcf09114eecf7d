/*
 * Provides typed access to a task popup layout. inflate creates the view tree from the layout
 * resource, optionally adds it to a parent, and calls bind. bind resolves eight child views by id
 * in a fixed order, including two CustomSearchableSpinner fields. Only when all eight are found
 * does it call the private constructor; otherwise it throws, naming the first id that could not be
 * found.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrilia.dsr.R;
import com.zalrilia.dsr.utils.CustomSearchableSpinner;

public final class TaskPopupLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it receives to LinearLayout before storing
   * it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomSearchableSpinner AssignTo;

  @NonNull
  public final LinearLayout AssignToLayout;

  @NonNull
  public final AppCompatButton Negative;

  @NonNull
  public final AppCompatButton Positive;

  @NonNull
  public final CustomSearchableSpinner Priority;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final LinearLayout priorityLayout;

  @NonNull
  public final TextView title;

  private TaskPopupLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CustomSearchableSpinner AssignTo, @NonNull LinearLayout AssignToLayout,
      @NonNull AppCompatButton Negative, @NonNull AppCompatButton Positive,
      @NonNull CustomSearchableSpinner Priority, @NonNull LottieAnimationView animation,
      @NonNull LinearLayout priorityLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.AssignTo = AssignTo;
    this.AssignToLayout = AssignToLayout;
    this.Negative = Negative;
    this.Positive = Positive;
    this.Priority = Priority;
    this.animation = animation;
    this.priorityLayout = priorityLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so LayoutInflater gives the root no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout's root, which bind expects.
    // The parent is used only to generate the root's layout parameters.
    View root = inflater.inflate(R.layout.task_popup_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskPopupLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this labeled block and past its return, so the lines after the
    // block run only when a view is absent.
    missingId: {
      id = R.id.AssignTo;
      CustomSearchableSpinner AssignTo = ViewBindings.findChildViewById(rootView, id);
      if (AssignTo == null) {
        break missingId;
      }

      id = R.id.AssignToLayout;
      LinearLayout AssignToLayout = ViewBindings.findChildViewById(rootView, id);
      if (AssignToLayout == null) {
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

      id = R.id.Priority;
      CustomSearchableSpinner Priority = ViewBindings.findChildViewById(rootView, id);
      if (Priority == null) {
        break missingId;
      }

      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.priorityLayout;
      LinearLayout priorityLayout = ViewBindings.findChildViewById(rootView, id);
      if (priorityLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the view handed to bind is not a LinearLayout, even if every
      // child id was found.
      return new TaskPopupLayoutBinding((LinearLayout) rootView, AssignTo, AssignToLayout, Negative,
          Positive, Priority, animation, priorityLayout, title);
    }
    // id still holds the failed lookup's id; getResourceName turns it into a readable resource
    // name for the message. Example: if AssignTo, AssignToLayout and Negative resolve but Positive
    // does not, id is R.id.Positive here, and Priority onward are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
