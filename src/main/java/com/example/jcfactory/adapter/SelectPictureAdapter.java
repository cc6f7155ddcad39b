/*
 * Shows picture paths in a RecyclerView, one cell per entry holding the image and a close button,
 * and reports taps back to the host through OnImageClickListener. The adapter works directly on
 * the list passed to its constructor. removeItem deletes from that list and then redraws every
 * row, so the position each row's click handlers captured at bind time is renewed. An entry that
 * is an empty string shows only the placeholder and hides its close button.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter<SelectPictureAdapter.ViewHolder> {
    private List<String> mPicture = new ArrayList<>();
    private Context context;
    private OnImageClickListener imageClickListener;

    public SelectPictureAdapter(List<String> mPicture, Context context, int type) {
        // The caller's list is kept by reference, so the caller and removeItem both change the
        // same list that getItemCount and onBindViewHolder read.
        this.mPicture = mPicture;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_show_picture, viewGroup, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        String data = mPicture.get(i);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.photo_select);
        // Loading with the application context ties the request to the app's lifetime rather than
        // to the current screen; the placeholder drawable shows until the image arrives.
        Glide.with(MyApplication.getContext()).load(data).apply(options).into(viewHolder.headerPicture);

        // A blank entry has nothing to remove, so its close button is hidden; since row views are
        // recycled, the else branch has to make it visible again.
        if (TextUtils.isEmpty(data)) {
            viewHolder.closePicture.setVisibility(View.GONE);
        } else {
            viewHolder.closePicture.setVisibility(View.VISIBLE);
        }

        viewHolder.headerPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // i is the position at bind time; it stays current because removeItem rebinds
                // every row after a removal.
                imageClickListener.imageClick(i);
            }
        });

        viewHolder.closePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageClickListener.closeImage(i);
            }
        });
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position; RecyclerView only uses it when stable ids are turned on.
        return i;
    }

    @Override
    public int getItemCount() {
        return mPicture.size();
    }

    public void removeItem(int position) {
        mPicture.remove(position);
        // A full refresh rebinds all rows so each click handler gets its new position; for
        // example, removing entry 1 of 3 makes the old entry 2 report position 1.
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView headerPicture, closePicture;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            headerPicture = (ImageView) itemView.findViewById(R.id.itemCircle_image_show);
            closePicture = (ImageView) itemView.findViewById(R.id.item_show_picture_close);
        }
    }

    public void setImageClickListener(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    /**
     * Both callbacks receive the adapter position of the row that was tapped.
     */
    public interface OnImageClickListener {
        void imageClick(int i);

        void closeImage(int i);
    }
}
