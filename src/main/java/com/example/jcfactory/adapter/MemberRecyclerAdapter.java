/*
 * Shows a list of members in a RecyclerView, one row per model with its name and icon resource,
 * and reports row taps as list positions. The constructor keeps the list it is given by reference,
 * so getItemCount and binding read that same list, and the caller must notify the adapter after
 * changing it. Taps go to the OnItemClickListener registered through setItemClickListener. The
 * listener is read only when a tap happens, so it may be set at any time.
 */
package com.example.jcfactory.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.model.MemberRecyclerModel;

import java.util.ArrayList;
import java.util.List;

public class MemberRecyclerAdapter extends RecyclerView.Adapter<MemberRecyclerAdapter.ViewHolder>{

    /**
     * Null until setItemClickListener is called; taps before that do nothing because of the check
     * in the click handler.
     */
    private OnItemClickListener onItemClickListener;
    private List<MemberRecyclerModel> mMember = new ArrayList<>();

    public MemberRecyclerAdapter(List<MemberRecyclerModel> mMember) {
        this.mMember = mMember;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_member_recycler,parent,false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        String name = mMember.get(position).getName();
        viewHolder.textView.setText(name);
        int icon = mMember.get(position).getIcon();
        viewHolder.imageView.setImageResource(icon);
        // The whole row layout takes the tap, not just the name or icon.
        viewHolder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mMember.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout linearLayout;
        TextView textView;
        ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three views are looked up once per holder, so rebinding a recycled row reuses
            // them instead of searching the view tree again.
            linearLayout = itemView.findViewById(R.id.memberRecycler_linear_layout);
            textView = itemView.findViewById(R.id.memberRecycler_text_name);
            imageView = itemView.findViewById(R.id.memberRecycler_image_icon);
        }
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void itemClickListener(int position);
    }
}
