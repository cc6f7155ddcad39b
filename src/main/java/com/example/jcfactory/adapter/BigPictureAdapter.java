/*
 * ViewPager adapter over a ready-made list of PhotoViews, one view per page. instantiateItem adds
 * the view at that position to the container and returns it as the page key. isViewFromObject
 * therefore compares identity, and destroyItem removes the same view. A tap on any page calls one
 * listener that takes no arguments.
 */
package com.example.jcfactory.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class BigPictureAdapter extends PagerAdapter {
    List<PhotoView> views = new ArrayList<>();
    OnPictureClickListener pictureClickListener;

    public BigPictureAdapter(List<PhotoView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // Each view must not already have a parent when it is added, so the pager must remove it
        // in destroyItem before adding it again.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setPictureClickListener must be called before a
                // page is tapped.
                pictureClickListener.pictureClickListener();
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    public interface OnPictureClickListener {
        void pictureClickListener();
    }

    public void setPictureClickListener(OnPictureClickListener listener) {
        this.pictureClickListener = listener;
    }
}
