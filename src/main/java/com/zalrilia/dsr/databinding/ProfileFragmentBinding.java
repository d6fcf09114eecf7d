/*
 * Binds the views of the profile_fragment layout to typed, final fields so callers reach them
 * without their own lookups. Both inflate overloads inflate the layout and hand its root to bind,
 * and callers that already hold an inflated root can call bind directly. bind looks up the eleven
 * required ids under the root in a fixed order and only then calls the private constructor. An
 * instance therefore exists only when every view was found and the root is a LinearLayout, and the
 * first id not found is named in a NullPointerException.
 */
package com.zalrilia.dsr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ProfileFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Adhoc;

  @NonNull
  public final AppCompatButton Back;

  @NonNull
  public final TextView Contract;

  @NonNull
  public final TextView Regular;

  @NonNull
  public final TextView Sanctioned;

  @NonNull
  public final TextView Vacant;

  @NonNull
  public final ImageView hfImage;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final LottieAnimationView paperPlane;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind builds instances. Six parameters are TextViews taken by position, so
   * reordering them without matching the call in bind still compiles but binds views to the wrong
   * fields.
   */
  private ProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView Adhoc,
      @NonNull AppCompatButton Back, @NonNull TextView Contract, @NonNull TextView Regular,
      @NonNull TextView Sanctioned, @NonNull TextView Vacant, @NonNull ImageView hfImage,
      @NonNull RelativeLayout loading, @NonNull LottieAnimationView paperPlane,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.Adhoc = Adhoc;
    this.Back = Back;
    this.Contract = Contract;
    this.Regular = Regular;
    this.Sanctioned = Sanctioned;
    this.Vacant = Vacant;
    this.hfImage = hfImage;
    this.loading = loading;
    this.paperPlane = paperPlane;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned, and parent only supplies layout
    // params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    missingId: {
      id = R.id.Adhoc;
      // A view of another class under this id fails the implicit cast to TextView with
      // ClassCastException, not the missing-view error.
      TextView Adhoc = ViewBindings.findChildViewById(rootView, id);
      if (Adhoc == null) {
        break missingId;
      }

      // If Back is missing, id still holds R.id.Back at the break, so the message names Back even
      // when later views such as title are also absent.
      id = R.id.Back;
      AppCompatButton Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Contract;
      TextView Contract = ViewBindings.findChildViewById(rootView, id);
      if (Contract == null) {
        break missingId;
      }

      id = R.id.Regular;
      TextView Regular = ViewBindings.findChildViewById(rootView, id);
      if (Regular == null) {
        break missingId;
      }

      id = R.id.Sanctioned;
      TextView Sanctioned = ViewBindings.findChildViewById(rootView, id);
      if (Sanctioned == null) {
        break missingId;
      }

      id = R.id.Vacant;
      TextView Vacant = ViewBindings.findChildViewById(rootView, id);
      if (Vacant == null) {
        break missingId;
      }

      id = R.id.hfImage;
      ImageView hfImage = ViewBindings.findChildViewById(rootView, id);
      if (hfImage == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.paperPlane;
      LottieAnimationView paperPlane = ViewBindings.findChildViewById(rootView, id);
      if (paperPlane == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed.
      return new ProfileFragmentBinding((LinearLayout) rootView, Adhoc, Back, Contract, Regular,
          Sanctioned, Vacant, hfImage, loading, paperPlane, recyclerView, title);
    }
    // getResourceName turns the failing id into text of the form package:id/Back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
