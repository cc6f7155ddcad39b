/*
 * Shows pictures from a list of strings, loaded through CommonUtils.setPicture, and reports taps
 * by position. The count passed to the constructor picks the layout and the placeholder for every
 * item. A count of 1 gives the one-picture layout and the big placeholder; any other value gives
 * the regular layout and the small placeholder. The number of rows comes from the list size, not
 * from count.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.jcfactory.R;
import com.example.jcfactory.helper.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerPictureAdapter extends RecyclerView.Adapter<RecyclerPictureAdapter.ViewHolder>{

    private List<String> mPicture = new ArrayList<>();
    private Context context;
    /**
     * Fixed at construction. Adding or removing pictures from the list does not change the layout
     * that was chosen.
     */
    private int count;

    private OnImageClickListener imageClickListener;

    public RecyclerPictureAdapter(List<String> mPicture,Context context,int count) {
        this.mPicture = mPicture;
        this.context = context;
        this.count = count;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        int layout;
        // Every holder uses the same layout, so the view type argument is not consulted.
        if (count == 1){
            layout = R.layout.item_picture_one;
        }else {
            layout = R.layout.item_picture;
        }
        View mView = LayoutInflater.from(parent.getContext())
                .inflate(layout,parent,false);
        return new ViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        String picture = mPicture.get(position);
        int errorId;
        // The placeholder size is chosen with the same test as the layout, so the two always
        // match.
        if (count == 1){
            errorId = R.drawable.circle_big_placeholder;
        }else {
            errorId = R.drawable.circle_small_holder;
        }
        CommonUtils.newInstance().setPicture(picture,errorId,viewHolder.headerPicture);
        viewHolder.headerPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is used without a check, so setImageClick has to be called before a
                // picture is tapped.
                imageClickListener.imageClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mPicture.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView headerPicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerPicture = itemView.findViewById(R.id.item_picture_show_image);
        }
    }

    public void setImageClick(OnImageClickListener imageClick){
        this.imageClickListener = imageClick;
    }

    public interface OnImageClickListener{
        void imageClickListener(int position);
    }
}
