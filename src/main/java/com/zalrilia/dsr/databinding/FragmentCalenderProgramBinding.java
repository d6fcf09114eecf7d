/*
 * Binds the fragment_calender_program layout, exposing a generic custom_view, the layoutCalender
 * container, a loading container and an optional lotie animation. inflate creates the tree without
 * attaching it and adds it to the parent only when asked. It then passes the root to bind, which
 * finds the four views and throws if any of the first three is missing.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalrilia.dsr.R;

public final class FragmentCalenderProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers must cast it to the widget class the layout declares before
   * using anything beyond View methods.
   */
  @NonNull
  public final View customView;

  @NonNull
  public final LinearLayout layoutCalender;

  @NonNull
  public final RelativeLayout loading;

  @Nullable
  public final LottieAnimationView lotie;

  private FragmentCalenderProgramBinding(@NonNull LinearLayout rootView,
      @NonNull View customView, @NonNull LinearLayout layoutCalender,
      @NonNull RelativeLayout loading, @Nullable LottieAnimationView lotie) {
    this.rootView = rootView;
    this.customView = customView;
    this.layoutCalender = layoutCalender;
    this.loading = loading;
    this.lotie = lotie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalenderProgramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalenderProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calender_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalenderProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The XML ID is custom_view while the field is customView; renaming the ID in the layout
      // breaks this reference.
      id = R.id.custom_view;
      View customView = ViewBindings.findChildViewById(rootView, id);
      if (customView == null) {
        break missingId;
      }

      id = R.id.layoutCalender;
      LinearLayout layoutCalender = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalender == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      id = R.id.lotie;
      // lotie is passed to the constructor even when null; only the three lookups above can stop
      // binding.
      LottieAnimationView lotie = ViewBindings.findChildViewById(rootView, id);

      return new FragmentCalenderProgramBinding((LinearLayout) rootView, customView,
          layoutCalender, loading, lotie);
    }
    // Reached only through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
