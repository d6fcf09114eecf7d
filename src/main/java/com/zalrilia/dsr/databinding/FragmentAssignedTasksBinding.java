/*
 * Binds the fragment_assigned_tasks layout, finding a back button, a designationTitle text, a
 * loading container, a list and an optional Lottie animation by ID and keeping them as final
 * fields. inflate builds the view tree and hands its root to bind. bind checks the required views
 * in field order and throws on the first one that is absent, while paperPlane is allowed to be
 * null.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrilia.dsr.R;

public final class FragmentAssignedTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton Back;

  @NonNull
  public final TextView designationTitle;

  @NonNull
  public final RelativeLayout loading;

  /**
   * Null when the inflated layout has no paperPlane view, so callers must check it before starting
   * or stopping the animation.
   */
  @Nullable
  public final LottieAnimationView paperPlane;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAssignedTasksBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton Back, @NonNull TextView designationTitle,
      @NonNull RelativeLayout loading, @Nullable LottieAnimationView paperPlane,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.Back = Back;
    this.designationTitle = designationTitle;
    this.loading = loading;
    this.paperPlane = paperPlane;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssignedTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssignedTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it on the next line. That
    // step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_assigned_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssignedTasksBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID most recently tried, and the error after this block reports that ID.
    missingId: {
      id = R.id.Back;
      AppCompatButton Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.designationTitle;
      TextView designationTitle = ViewBindings.findChildViewById(rootView, id);
      if (designationTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      id = R.id.paperPlane;
      // No null check here: a missing paperPlane does not stop binding, and the search goes on to
      // recyclerView.
      LottieAnimationView paperPlane = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentAssignedTasksBinding((LinearLayout) rootView, Back, designationTitle,
          loading, paperPlane, recyclerView);
    }
    // getResourceName turns the numeric ID into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
