/*
 * Shows task cards in a RecyclerView and lets the user narrow them by a case-insensitive title
 * search. The adapter keeps the full list and a filtered list; binding, item count and every
 * button tap read only the filtered one. A Filter builds the matches off the main thread and then
 * swaps the filtered list in on the main thread and redraws. The Update, Download, Details and
 * Forward buttons each pass the tapped task and its filtered position to the listener supplied by
 * the caller.
 */
package com.zalrilia.dsr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrilia.dsr.Models.TaskModel;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.MyViewHolder> implements Filterable {
    private static final int FADE_DURATION = 300;
    /**
     * Source for every search; it is held by reference and never changed here.
     */
    private List<TaskModel> listItems;
    /**
     * Starts as the very same list object as listItems, so before any search both show the same
     * rows.
     */
    private List<TaskModel> listItemsFiltered;
    private Context context;
    /**
     * Called from the button handlers without a null check, so it must be non-null whenever a row
     * can be tapped.
     */
    private TaskAdapterListener listener;

    public MyTaskAdapter(List<TaskModel> listItems, Context activity, TaskAdapterListener listener) {
        this.listItems = listItems;
        context = activity;
        this.listener = listener;
        this.listItemsFiltered = listItems;
    }

    /**
     * Click handlers are attached once per holder, not once per bind, and look the task up at tap
     * time, so a recycled holder always reports its current row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView Title;
        public TextView Designation;
        public TextView Description;
        public TextView Status;
        public TextView DueDate;
        public LinearLayout LinearLayout;
        public CardView cardView;
        public LinearLayout AttachmentsLayout;
        public Button Download;
        public Button Details;
        public Button Update;
        public Button Forward;

        public MyViewHolder(View view) {
            super(view);
            Title = view.findViewById(R.id.Title);
            Description = view.findViewById(R.id.Description);
            Designation = view.findViewById(R.id.Designation);
            Status = view.findViewById(R.id.Status);
            cardView = view.findViewById(R.id.cardView);
            AttachmentsLayout = view.findViewById(R.id.AttachmentsLayout);
            Download = view.findViewById(R.id.Download);
            Details = view.findViewById(R.id.Details);
            Update = view.findViewById(R.id.Update);
            DueDate = view.findViewById(R.id.DueDate);
            Forward = view.findViewById(R.id.Forward);

            // A tap while the row is being removed or refiltered has no position, and does nothing.
            Update.setOnClickListener(v -> { int position = getBindingAdapterPosition(); if (position != RecyclerView.NO_POSITION) listener.onTaskSelected(listItemsFiltered.get(position), position); });
            // The item and position come from the filtered list, so after a search the position
            // refers to the filtered order, not to the full list.
            Download.setOnClickListener(v -> { int position = getBindingAdapterPosition(); if (position != RecyclerView.NO_POSITION) listener.onTaskDownloadSelected(listItemsFiltered.get(position), position); });
            Details.setOnClickListener(v -> { int position = getBindingAdapterPosition(); if (position != RecyclerView.NO_POSITION) listener.onTaskDetailsSelected(listItemsFiltered.get(position), position); });
            Forward.setOnClickListener(v -> { int position = getBindingAdapterPosition(); if (position != RecyclerView.NO_POSITION) listener.onForwardSelected(listItemsFiltered.get(position), position); });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_status_display, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        TaskModel item = listItemsFiltered.get(position);

        if (item.getTitle() != null)
            holder.Title.setText(item.getTitle() + "");
        if (item.getDescription() != null)
            holder.Description.setText(item.getDescription() + "");
        if (item.getDesignation() != null)
            holder.Designation.setText(item.getDesignation() + "");
        if (item.getTaskStatus() != null)
            holder.Status.setText(item.getTaskStatus() + "");
        if (item.getDueDate() != null) {
            // Joda builds a date-time in the default time zone from the stored value, and longDate
            // formats it for the device locale.
            DateTime dateTime = new DateTime(item.getDueDate());
            holder.DueDate.setText(dateTime.toString(DateTimeFormat.longDate()));
        }
        // Both branches set the visibility, because a recycled row keeps its last state. A null or
        // zero-length attachment hides the button; one or more bytes shows it.
        if (item.getAttachment() != null && item.getAttachment().length > 0)
            holder.Download.setVisibility(View.VISIBLE);
        else holder.Download.setVisibility(View.GONE);

        // Runs on every bind, so rows scrolled back into view animate again.
        setBubbleAnimation(holder.itemView);
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the RecyclerView only ever asks for positions that exist in
        // it.
        return listItemsFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter, but every one of them reads listItems and writes
        // listItemsFiltered on this adapter.
        return new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Runs on a worker thread, so the list that the RecyclerView reads is only
                // replaced in publishResults, on the main thread.
                String charString = constraint.toString();
                List<TaskModel> filtered;
                if (charString.isEmpty()) {
                    // An empty query hands back the full list object itself instead of a copy.
                    filtered = listItems;
                } else {
                    List<TaskModel> filteredList = new ArrayList<>();
                    // Walks the full list in order, so the matches keep their original relative
                    // order.
                    for (TaskModel row : listItems) {

                        // case-insensitive match on the title
                        if (row.getTitle() != null && row.getTitle().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    filtered = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the list object switches bind, count and the click handlers to the new
                // rows together; notifyDataSetChanged then rebinds every visible row, because no
                // per-item changes are worked out.
                listItemsFiltered = (ArrayList<TaskModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    private void setBubbleAnimation(View viewToAnimate) {
        Animation bounce = AnimationUtils.loadAnimation(context, R.anim.bubble_animation);
        // Use bounce interpolator with amplitude 0.1 and frequency 5
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 5);
        bounce.setInterpolator(interpolator);
        // Each bind loads the animation again, so every row gets its own animation object.
        viewToAnimate.startAnimation(bounce);
    }

    /**
     * The caller implements this; each callback gets the tapped task and its position in the
     * filtered list.
     */
    public interface TaskAdapterListener {
        public void onTaskDownloadSelected(TaskModel item, int pos);

        public void onTaskDetailsSelected(TaskModel item, int pos);

        public void onTaskSelected(TaskModel item, int pos);

        public void onForwardSelected(TaskModel item, int pos);
    }
}
