/*
 * Fills meeting cards in a RecyclerView, inflating one card layout per row and writing title,
 * description, organizer, venue and a long-format start date. The caller's list is read directly
 * by position for both binding and item count. Each bind also starts a bounce animation loaded
 * from a resource, with its timing replaced by MyBounceInterpolator.
 */
package com.zalrilia.dsr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrilia.dsr.Models.MeetingModel;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MyMeetingAdapter extends RecyclerView.Adapter<MyMeetingAdapter.MyViewHolder> {
    private static final int FADE_DURATION = 300;
    /**
     * Held by reference, not copied, so after changing it the caller must call a notify method or
     * the count and the shown rows will disagree.
     */
    private List<MeetingModel> listItems;
    private Context context;

    public MyMeetingAdapter(List<MeetingModel> listItems, Context activity) {
        this.listItems = listItems;
        context = activity;
    }

    /**
     * Looks up every child view once when the holder is created, so later binds only set text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Title;
        public TextView organizer;
        public TextView Description;
        public TextView venue;
        public TextView Date;
        public LinearLayout LinearLayout;
        public CardView cardView;
        public LinearLayout AttachmentsLayout;
        public Button Details;
        public Button Update;
        public Button Download;

        public MyViewHolder(View view) {
            super(view);
            Title = view.findViewById(R.id.Title);
            Description = view.findViewById(R.id.Description);
            organizer = view.findViewById(R.id.organizer);
            venue = view.findViewById(R.id.venue);
            cardView = view.findViewById(R.id.cardView);
            AttachmentsLayout = view.findViewById(R.id.AttachmentsLayout);
            Download = view.findViewById(R.id.Download);
            Details = view.findViewById(R.id.Details);
            Update = view.findViewById(R.id.Update);
            Date = view.findViewById(R.id.Date);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's size parameters take effect.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_details_display, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        MeetingModel item = listItems.get(position);

        // A recycled row still shows the previous meeting, so a missing value clears its field.
        if (item.getTitle() != null)
            holder.Title.setText(item.getTitle() + "");
        else holder.Title.setText("");
        if (item.getDescription() != null)
            holder.Description.setText(item.getDescription() + "");
        else holder.Description.setText("");
        if (item.getOrganizer() != null)
            holder.organizer.setText(item.getOrganizer() + "");
        else holder.organizer.setText("");
        if (item.getVenue() != null)
            holder.venue.setText(item.getVenue() + "");
        else holder.venue.setText("");
        if (item.getStartDateTime() != null) {
            // Joda builds a date-time in the default time zone from the stored value, and longDate
            // formats it for the device locale.
            DateTime dateTime = new DateTime(item.getStartDateTime());
            holder.Date.setText(dateTime.toString(DateTimeFormat.longDate()));
        } else holder.Date.setText("");

        // Runs on every bind, so rows scrolled back into view animate again.
        setBubbleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    private void setBubbleAnimation(View viewToAnimate) {
        Animation bounce = AnimationUtils.loadAnimation(context, R.anim.bubble_animation);
        // Use bounce interpolator with amplitude 0.1 and frequency 5
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 5);
        // The small amplitude makes the wobble die out fast: at t=0.1 the output is 1 −
        // e^(−1)·cos(0.5) ≈ 0.68, and at t=0.5 it is about 1.005, already close to rest.
        bounce.setInterpolator(interpolator);
        viewToAnimate.startAnimation(bounce);
    }

}
