/*
 * Binds the bookings screen's FrameLayout root to the RecyclerView it contains, giving callers
 * typed access to the list. Both inflate forms go through bind, which needs that one child and
 * throws, naming bookingsRecyclerView, when it is absent.
 */
package au.com.callafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import au.com.callafen.R;

public final class FragmentBookingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bookingsRecyclerView;

  private FragmentBookingsBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView bookingsRecyclerView) {
    this.rootView = rootView;
    this.bookingsRecyclerView = bookingsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the root returned to bind is this layout's
    // FrameLayout, not the parent. Attaching then happens below when requested.
    View root = inflater.inflate(R.layout.fragment_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, so reaching the return means the list
    // was found.
    missingId: {
      id = R.id.bookingsRecyclerView;
      RecyclerView bookingsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookingsRecyclerView == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here.
      return new FragmentBookingsBinding((FrameLayout) rootView, bookingsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
