/*
 * Lets the user edit the company photo album. The list passed in the "photos" extra is reduced to
 * path strings in mPicture, and an empty string is appended as a trailing placeholder. In the
 * click handler the last grid position acts as the add tile: it opens the picker up to selectCount
 * photos, while any other position opens BigPictureActivity. Save drops the placeholder and
 * returns the remaining paths as "photos" with RESULT_OK.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.SelectPictureAdapter;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.model.CompanyHomeModel;
import com.example.jcfactory.helper.HttpUrl;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompanyPhotoActivity extends BaseActivity {
    @BindView(R.id.companyPhoto_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.companyPhoto_recycler_show)
    RecyclerView mRecyclerView;

    /**
     * Real photo paths come first; this class's own code keeps an empty string as the last element
     * while the screen is open.
     */
    private List<String> mPicture = new ArrayList<>();
    private SelectPictureAdapter pictureAdapter;
    /**
     * Upper limit on real photos; with the placeholder, the grid can hold selectCount + 1 items.
     */
    private int selectCount = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_photo);
        ButterKnife.bind(this);

        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("企业相册");
        mTopTitle.setRightTextValue("保存");

        // Expects the list that actionStart stored under "photos".
        List<CompanyHomeModel.DataBean.CompanyBean.PhotosBean> list = (List<CompanyHomeModel.DataBean.CompanyBean.PhotosBean>)
                getIntent().getSerializableExtra("photos");

        for (int i = 0; i < list.size(); i++) {
            mPicture.add(list.get(i).getPhotoPath());
        }
        mPicture.add("");

        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        pictureAdapter = new SelectPictureAdapter(mPicture, this, mPicture.size());
        mRecyclerView.setAdapter(pictureAdapter);
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mTopTitle.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Removes the placeholder so the result holds only real paths; the result is a
                // list of strings, not the PhotosBean list that came in.
                mPicture.remove(mPicture.size() - 1);
                intent.putExtra("photos", (Serializable) mPicture);
                CompanyPhotoActivity.this.setResult(RESULT_OK, intent);
                finish();
            }
        });

        pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
            @Override
            public void imageClick(int position) {
                //添加图片
                if (position == pictureAdapter.getItemCount() - 1) {
                    // With a limit of 5, three photos plus the placeholder give 4 items, which is
                    // below 6, so the picker opens; five photos give 6 items and show the limit
                    // message instead.
                    if (pictureAdapter.getItemCount() < selectCount + 1) {
                        // The picker is offered the full limit rather than the remaining room; the
                        // loop below stops once mPicture reaches selectCount. For example, 3
                        // existing photos and 4 picked add only 2, then the placeholder is
                        // appended again for 6 items.
                        selectPic(selectCount, new OnSelectPicInterface() {
                            @Override
                            public void selectPic(List<LocalMedia> selectList) {
                                // Takes off the trailing placeholder so new paths go before it; it
                                // is added back after the loop.
                                mPicture.remove(pictureAdapter.getItemCount() - 1);
                                for (int i = 0; i < selectList.size(); i++) {
                                    if (mPicture.size() < selectCount) {
                                        // The compressed file is preferred whenever the picker
                                        // produced one.
                                        if (selectList.get(i).isCompressed()) {
                                            mPicture.add(selectList.get(i).getCompressPath());
                                        } else {
                                            mPicture.add(selectList.get(i).getPath());
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                mPicture.add("");
                                pictureAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        ToastUtil.showShort("最多选择" + selectCount + "张图片");
                    }
                }
                //查看图片
                else {
                    // Copies every element except the placeholder, so the viewer sees only real
                    // photos; position needs no shift because the placeholder is last.
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < mPicture.size() - 1; i++) {
                        list.add(mPicture.get(i));
                    }
                    BigPictureActivity.actionStart(CompanyPhotoActivity.this, position, list);
                }
            }

            @Override
            public void closeImage(int position) {
                // Removal is left to the adapter.
                pictureAdapter.removeItem(position);
            }
        });
    }

    /**
     * The list and its elements must be Serializable to travel as an intent extra; the result
     * comes back under request code HttpUrl.COMPANY_PHOTO.
     */
    public static void actionStart(Activity activity, List<CompanyHomeModel.DataBean.CompanyBean.PhotosBean> list) {
        Intent intent = new Intent(activity, CompanyPhotoActivity.class);
        intent.putExtra("photos", (Serializable) list);
        activity.startActivityForResult(intent, HttpUrl.COMPANY_PHOTO);
    }

    private void setData() {
    }
}
