/*
 * Shows a list of pictures in a full-screen pager, opening at a given index with an "n/total"
 * counter. actionStart passes the list and the start position. setData creates one PhotoView per
 * picture up front, loads each through CommonUtils, and hands them to BigPictureAdapter. Tapping a
 * picture closes the screen.
 */
package com.example.jcfactory.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.BigPictureAdapter;
import com.example.jcfactory.helper.CommonUtils;
import com.example.jcfactory.helper.SlideViewPager;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigPictureActivity extends BaseActivity {


    @BindView(R.id.bigPicture_view_pager)
    SlideViewPager mViewPager;
    @BindView(R.id.bigPicture_text_page)
    TextView mTitleText;
    private int position;
    private List<String> pictures;
    private BigPictureAdapter pictureAdapter;
    private List<PhotoView> views = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        pictures = (List<String>) getIntent().getSerializableExtra("pictures");
        position = getIntent().getIntExtra("position", 0);
    }

    private void setData() {
        // The pictures extra must be present, since this loop reads it. Every page view is built
        // at once, before the pager is shown.
        for (int i = 0; i < pictures.size(); i++) {
            PhotoView photoView = new PhotoView(this);
            CommonUtils.newInstance().setBigPicture(pictures.get(i), photoView);
            views.add(photoView);
        }
        pictureAdapter = new BigPictureAdapter(views);
        mViewPager.setAdapter(pictureAdapter);
        mViewPager.setCurrentItem(position);
        // The position is 0-based, so position 0 of 5 pictures shows "1/5".
        mTitleText.setText(position + 1 + "/" + pictures.size());
    }

    private void setListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The counter is refreshed on every scroll step from the first page in view.
                // onPageSelected is left empty.
                mTitleText.setText(position + 1 + "/" + pictures.size());
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pictureAdapter.setPictureClickListener(new BigPictureAdapter.OnPictureClickListener() {
            @Override
            public void pictureClickListener() {
                finish();
            }
        });
    }

    /**
     * position is a 0-based index into picture. The list travels as a Serializable extra, so it
     * must be serializable at runtime.
     */
    public static void actionStart(Context context, int position, List<String> picture) {
        Intent intent = new Intent(context, BigPictureActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("pictures", (Serializable) picture);
        context.startActivity(intent);
    }
}
