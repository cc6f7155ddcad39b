/*
 * RecyclerView adapter for selectable hot-post filters, where each row is one TextView from
 * item_base_benefit showing a dictionary name. On every bind, the selected look follows each
 * bean's isSelect flag. Taps go to an OnFiltrateItemListener with the position and the TextView,
 * and updateData swaps in new beans and redraws all rows.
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

public class HotPostAdapter extends RecyclerView.Adapter<HotPostAdapter.ViewHolder> {

    /**
     * The constructor replaces this with the caller's list, so the adapter and the caller share
     * one list object.
     */
    private List<HotPostModel.DataBean.HotPostsBean> mJob = new ArrayList<>();

    public HotPostAdapter(List<HotPostModel.DataBean.HotPostsBean> mJob) {
        this.mJob = mJob;
    }

    private OnFiltrateItemListener filtrateItemListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_base_benefit,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        String mIndustry = mJob.get(position).getDictName();
        holder.mBtn.setText(mIndustry);
        // Both branches set the state, so a recycled holder drops the previous row's selection.
        if(mJob.get(position).isSelect()){
            holder.mBtn.setSelected(true);
        }else {
            holder.mBtn.setSelected(false);
        }
        holder.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed, so rows must be rebound after
                // inserts or removals; updateData does this through notifyDataSetChanged.
                filtrateItemListener.setItemListener(position,holder.mBtn);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mJob.size();
    }

    public void setItemClick(OnFiltrateItemListener listener){
        this.filtrateItemListener = listener;
    }
    public interface OnFiltrateItemListener{
        void setItemListener(int position,TextView textView);

    }

    public void updateData(List<HotPostModel.DataBean.HotPostsBean> mList){
        // Clears the shared list before copying, so passing that same list object empties it and
        // leaves zero rows.
        mJob.clear();
        mJob.addAll(mList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mBtn;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mBtn = itemView.findViewById(R.id.item_two_text);
        }
    }
}
