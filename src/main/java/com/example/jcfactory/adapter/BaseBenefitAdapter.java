/*
 * RecyclerView adapter that shows each benefit name in a text view. The view's selected state
 * follows the model's isSelect flag. A tap passes the position and that text view to the listener.
 * The adapter never changes the selection itself; that is left to the listener. The constructor
 * keeps the caller's list rather than a copy, so edits to that list appear after a notify call.
 */
package com.example.jcfactory.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.model.BaseBenefitModel;

import java.util.ArrayList;
import java.util.List;

public class BaseBenefitAdapter extends RecyclerView.Adapter<BaseBenefitAdapter.ViewHolder> {
    /**
     * The empty list here is replaced in the constructor by the caller's list.
     */
    private List<BaseBenefitModel> mJob = new ArrayList<>();
    private OnFiltrateItemListener filtrateItemListener;

    public BaseBenefitAdapter(List<BaseBenefitModel> mJob) {
        this.mJob = mJob;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_benefit, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
        String type = mJob.get(position).getName();
        viewHolder.textView.setText(type);
        // Selection is set in both branches, so a recycled holder never keeps the previous item's
        // state.
        if (mJob.get(position).isSelect()) {
            viewHolder.textView.setSelected(true);
        } else {
            viewHolder.textView.setSelected(false);
        }
        // A new listener is attached on each bind, replacing the one left from the holder's
        // previous item.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setItemClick must be called
                // before any tap.
                filtrateItemListener.setItemListener(position, viewHolder.textView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mJob.size();
    }

    public void setItemClick(OnFiltrateItemListener listener) {
        this.filtrateItemListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.item_two_text);
        }
    }

    public interface OnFiltrateItemListener {
        void setItemListener(int position, TextView textView);
    }
}
