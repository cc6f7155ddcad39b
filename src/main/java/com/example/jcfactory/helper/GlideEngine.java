/*
 * Supplies PictureSelector with an image loader in which every load goes through Glide straight
 * into the given ImageView with default options: the full picture, the folder cover and the grid
 * thumbnail alike.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * 相册的图片加载引擎：PictureSelector 2.7 起相册必须给出一个，这里用 Glide 加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created once when the class loads. The engine keeps no fields, so createGlideEngine hands
     * the same instance to every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    // Long pictures are shown in the plain image view as well.
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
