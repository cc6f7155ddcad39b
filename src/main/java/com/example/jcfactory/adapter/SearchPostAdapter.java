/*
 * RecyclerView adapter that shows hot-post names as selectable text items. Each row's text view
 * reflects the item's isSelect flag. A tap passes the position and the text view to the
 * OnFiltrateItemListener. updateData replaces the list contents in place and then rebinds every
 * row.
 */
package com.example.jcfactory.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.model.HotPostModel;

import java.util.ArrayList;
import java.util.List;

public class SearchPostAdapter extends RecyclerView.Adapter<SearchPostAdapter.ViewHolder> {

    /**
     * Holds the same list object given to the constructor, so updateData clears and refills the
     * caller's list.
     */
    private List<HotPostModel.DataBean.HotPostsBean> mJob = new ArrayList<>();
    private OnFiltrateItemListener filtrateItemListener;

    public SearchPostAdapter(List<HotPostModel.DataBean.HotPostsBean> mJob) {
        this.mJob = mJob;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_base_benefit,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String str = mJob.get(position).getDictName();
        holder.textView.setText(str);
        // The selected state is written both ways because ViewHolders are reused for other items.
        if (mJob.get(position).isSelect()) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }

        // The position is the one captured at bind time; notifyDataSetChanged in updateData
        // rebinds every visible row, which refreshes it.
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filtrateItemListener.setItemListener(position, holder.textView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mJob.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Looks up item_two_text in the item_base_benefit layout once per holder, so binding
            // does no view lookups.
            textView = (TextView) itemView.findViewById(R.id.item_two_text);
        }
    }

    public void setItemClick(OnFiltrateItemListener filtrateItemListener) {
        this.filtrateItemListener = filtrateItemListener;
    }

    /**
     * Clears and refills the held list, then notifyDataSetChanged rebinds all rows.
     */
    public void updateData(List<HotPostModel.DataBean.HotPostsBean> data) {
        mJob.clear();
        mJob.addAll(data);
        notifyDataSetChanged();
    }

    public interface OnFiltrateItemListener {
        void setItemListener(int position, TextView textView);
    }
}
