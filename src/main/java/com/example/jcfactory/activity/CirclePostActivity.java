/*
 * Lets the user write a circle post with text, an optional title, up to three pictures, a topic
 * and a nearby place, then sends it to the server. onCreate binds the views, reads the type and
 * topicId extras, requests the topic list and starts a one-shot location fix, and that fix feeds a
 * POI search whose results fill the address dialog. Sending goes straight to postMessageTwo, or
 * first through postMessageOne when pictures are chosen, which uploads them and passes the
 * returned path on. mPicture is shared by the picture grid and the send path and ends with an
 * empty entry drawn as the add slot, except while a send is in progress.
 */
package com.example.jcfactory.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.jcfactory.R;
import com.example.jcfactory.adapter.DialogAddressAdapter;
import com.example.jcfactory.adapter.DialogGambitAdapter;
import com.example.jcfactory.adapter.DialogReportAdapter;
import com.example.jcfactory.adapter.SelectPictureAdapter;
import com.example.jcfactory.helper.CustomProgressDialog;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.LogUtil;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.helper.SPUtils;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.http.NormalInterface;
import com.example.jcfactory.http.UploadPictureInterface;
import com.example.jcfactory.model.HotGambitModel;
import com.example.jcfactory.model.SelectPictureModel;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;

/**
 * 发帖子
 */
public class CirclePostActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMapLocationListener {

  @BindView(R.id.circlePost_top_title)
  TopTitleView mTopTitle;
  @BindView(R.id.circlePost_edit_content)
  EditText mEditContent;
  @BindView(R.id.circlePost_recycler_view)
  RecyclerView mRecyclerView;
  @BindView(R.id.circlePost_text_gambit)
  TextView mTextGambit;
  @BindView(R.id.circlePost_text_location)
  TextView mTextLocation;
  @BindView(R.id.circlePost_text_label)
  TextView mTextLabel;
  @BindView(R.id.circlePost_text_title)
  TextView mTextTitle;
  @BindView(R.id.circlePost_linear_title)
  LinearLayout mLinearTitle;
  @BindView(R.id.circlePost_edit_title)
  EditText mEditTitle;

  private MyxUtilsHttp xUtils;
  private CustomProgressDialog progressDialog;
  /**
   * Holds the extra as passed in until initView replaces it with the post type code that is sent
   * as postType and stored under circle_refresh.
   */
  private String type;
  private String topicId;//话题id
  private SelectPictureAdapter pictureAdapter;
  /**
   * Image paths in grid order plus a trailing empty string that the adapter shows as the add slot,
   * so a size of 1 means no picture has been chosen.
   */
  private List<String> mPicture = new ArrayList<>();
  /**
   * Choices for the label dialog; nothing in this class adds to it.
   */
  private List<String> mLabel = new ArrayList<>();
  /**
   * Topics from getGambit, empty until that request succeeds; the topic dialog lists whatever this
   * holds when it opens.
   */
  private List<HotGambitModel.DataBean> mGambit = new ArrayList<>();
  public AMapLocationClient mLocationClient = null; //定位发起端
  public AMapLocationClientOption mLocationOption = null; //定位参数
  /**
   * Set by onLocationChanged and used as the centre of the POI search.
   */
  private double latitude, longitude;
  private PoiSearch poiSearch;
  private PoiSearch.Query query;
  /**
   * Places from the last accepted POI search; the address dialog reads this field when it opens,
   * so it lists nothing until a search has returned.
   */
  private ArrayList<PoiItem> poiList = new ArrayList<>();
  /**
   * mEditValue is the trimmed content captured on send; locationCity starts as
   * HttpUrl.CIRCLE_CITY, is overwritten by the located city, and sets the city of the POI query.
   */
  private String mEditValue, locationCity = HttpUrl.CIRCLE_CITY;
  /**
   * Sent as postTopic; set either by matching the topicId extra in getGambit or by a pick in the
   * topic dialog.
   */
  private String selectGambitId = "";//选中的话题Id
  private String selectLocation = "";//选中的地址
  /**
   * Sent as informationId; nothing here sets it, so it goes out empty.
   */
  private String informationId = "";//内容id

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_circle_post);
    // Views must be bound before initView, which uses them.
    ButterKnife.bind(this);
    initView();
    // Must follow initView, since it adds the add-slot entry and notifies the adapter created
    // there.
    setData();
    // Listeners come last because they need pictureAdapter.
    setListener();
  }

  private void initView() {
    xUtils = MyxUtilsHttp.getInstance(this);
    progressDialog = new CustomProgressDialog(this);
    type = getIntent().getStringExtra("type");
    topicId = getIntent().getStringExtra("topicId");
    // Maps the incoming label to the post type code: "同城" gives "682", while "求职墙" and any other
    // label give "184".
    switch (type) {
      case "同城": {
        type = "682";
      }
      break;
      case "求职墙": {
        type = "184";
      }
      break;
      default: {
        type = "184";
      }
      break;
    }
    //头部
    mTopTitle.setTitleValue("发帖子");
    mTopTitle.setRightLinearTwoValue(getResources().getString(R.string.circle_send));
    //添加话题
    mTextGambit.setText(Html.fromHtml("<font color = #5E8FFF> 添加话题 </font> <font color = #FE7A40> （获取更多积分）</font>"));
    //图片选择
    GridLayoutManager manager = new GridLayoutManager(this, 3);
    manager.setOrientation(GridLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(manager);
    // The adapter is built on mPicture, and the grid changes by editing that list and then
    // notifying.
    pictureAdapter = new SelectPictureAdapter(mPicture, this, mPicture.size());
    mRecyclerView.setAdapter(pictureAdapter);
    // Both requests are asynchronous; their callbacks later fill mGambit and poiList.
    getGambit();
    getMapInfo();
  }

  //获取地址
  private void getMapInfo(){
    //初始化定位
    mLocationClient = new AMapLocationClient(this);
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置定位监听
    mLocationClient.setLocationListener(this);
    //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置是否只定位一次,默认为false
    mLocationOption.setOnceLocation(true);
    //设置定位参数
    mLocationClient.setLocationOption(mLocationOption);
    //启动定位
    mLocationClient.startLocation();
  }
  //请求话题列表
  private void getGambit() {
    // The request carries an empty parameter map.
    HashMap<String, Object> params = new HashMap<>();
    xUtils.requestPostHttp(HttpUrl.getInstance().getGambitList(), params, HotGambitModel.class, new HttpInterface() {
      @Override
      public void getSuccess(String result) {
      }

      @Override
      public void getDataList(Object dataList) {
        // Replaces the list that the topic dialog reads.
        mGambit = ((HotGambitModel) dataList).getData();
        // Looks for the topic whose id, as a string, equals the topicId extra; a match shows its
        // name and preselects it. With a null or unmatched topicId nothing is preselected and the
        // label keeps its prompt.
        for (int i = 0; i < mGambit.size(); i++) {
          if (!(mGambit.get(i).getTopicId() + "").equals(topicId)) {
            continue;
          }
          mTextGambit.setText(mGambit.get(i).getTopic());
          selectGambitId = topicId;
          break;
        }
      }

      // Failures are ignored, which leaves mGambit empty and the topic dialog without entries.
      @Override
      public void getError(Throwable ex, boolean isOnCallback) {
      }

      @Override
      public void getCancelled(Callback.CancelledException cex) {
      }
    });
  }

  private void setData() {
    // Seeds the list with the empty entry that the grid shows as the add slot.
    mPicture.add("");
    pictureAdapter.notifyDataSetChanged();
  }

  private void setListener() {
    //标题-返回
    mTopTitle.setBackListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    //标题-发帖
    mTopTitle.setRightLinearTwoListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Kept in a field because postMessageTwo sends it later, after any upload.
        mEditValue = mEditContent.getText().toString().trim();
        // Blocks only when there is neither text nor a picture (size 1 is just the add slot).
        // Empty text with pictures passes, since length 0 is under 51, while content of 51 or more
        // characters gets the too-long toast.
        if (TextUtils.isEmpty(mEditValue) && mPicture.size() <= 1) {
          Toast.makeText(CirclePostActivity.this, getResources().getString(R.string.hint_send_content), Toast.LENGTH_SHORT).show();
        } else if (mEditValue.length() < 51) {
          progressDialog.show();
          // More than one entry means at least one real picture, which must be uploaded first so
          // its path can go into the post.
          if (mPicture.size() > 1) { //获取图片值
            postMessageOne();
          } else { //不含图片值
            postMessageTwo("");
          }
        } else {
          Toast.makeText(CirclePostActivity.this, "标题字数过长", Toast.LENGTH_SHORT).show();
        }
      }
    });
    //图片监听
    pictureAdapter.setImageClickListener(new SelectPictureAdapter.OnImageClickListener() {
      @Override
      public void imageClick(int position) {
        // Picking is offered only while the grid has fewer than four items; with three pictures
        // plus the add slot the limit toast is shown instead.
        if (pictureAdapter.getItemCount() < 4) {
          if (position == pictureAdapter.getItemCount() - 1) { //默认图片（“+”）是最后一位
            // Asks for at most three images; selectPic is inherited from BaseActivity.
            selectPic(3,new OnSelectPicInterface() {
              @Override
              public void selectPic(List<LocalMedia> selectList) {
                LogUtil.getInstance().e("选择的图片="+new Gson().toJson(selectList));
                // Drops the add slot so new paths land after the existing pictures, then re-adds
                // it at the end. Example: ["a", ""] with three picks becomes ["a"], then
                // ["a","b","c"] as the loop stops at three, then ["a","b","c",""].
                mPicture.remove(pictureAdapter.getItemCount() - 1);
                for (int i = 0; i < selectList.size() && mPicture.size() < 3; i++) {
                  // Uses the compressed file when the picker produced one, otherwise the original
                  // path.
                  if (selectList.get(i).isCompressed()) {
                    mPicture.add(selectList.get(i).getCompressPath());
                  }else {
                    mPicture.add(selectList.get(i).getPath());
                  }
                }
                mPicture.add("");
                pictureAdapter.notifyDataSetChanged();
              }
            });
          }
        } else {
          Toast.makeText(CirclePostActivity.this, getResources().getString(R.string.hint_select_count), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void closeImage(int position) {
        //删除选中的图片
        pictureAdapter.removeItem(position);
      }
    });
  }

  //选择图片之后提交内容
  private void postMessageOne() {
    // Removes the add slot so only real paths are uploaded; onError here and restorePlaceholder
    // after a failed post put it back.
    mPicture.remove(pictureAdapter.getItemCount() - 1); //除去添加图片
    Map<String, Object> params = new HashMap<>();
    params.put("folder", "CC");
    xUtils.uploadPicture(params, mPicture, new UploadPictureInterface() {
      @Override
      public void onSuccess(String picPath, SelectPictureModel pictureModel) {
        // The path returned by the upload becomes picturePath for the post itself.
        postMessageTwo(picPath);
      }

      @Override
      public void onError(Throwable ex, boolean isOnCallback) {
        // Restores the add slot removed above so the grid can be used again.
        mPicture.add("");
        Toast.makeText(CirclePostActivity.this, getResources().getString(R.string.hint_picture_fail), Toast.LENGTH_SHORT).show();
        progressDialog.dismiss();
      }

      @Override
      public void onFinished() {

      }

      @Override
      public void onCancelled(Callback.CancelledException cex) {

      }
    });
  }
  //提交发帖内容
  private void postMessageTwo(String picturePath) {
    Map<String, Object> params = new HashMap<>();
    // All fields go in one request; topic, address and informationId are empty strings when
    // nothing was set.
    params.put("postContent", mEditValue);
    params.put("postType", type);
    params.put("picturePath", picturePath);
    params.put("postTitle", mEditTitle.getText().toString().trim());
    params.put("postTopic", selectGambitId);
    params.put("postAddress", selectLocation);
    params.put("informationId", informationId);
    params.put("postCity", HttpUrl.CIRCLE_CITY);
    xUtils.circlePostHttp(HttpUrl.getInstance().postCircleMessage(), params, new NormalInterface() {
      @Override
      public void getSuccess(String result) {
        try {
          JSONObject jsonObject = new JSONObject(result);
          String code = jsonObject.getString("code");
          // A code of "0" counts as success: the server message is shown, type is saved under
          // circle_refresh, and the screen closes.
          if ("0".equals(code)) {
            Toast.makeText(CirclePostActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
            SPUtils.putString("circle_refresh", type);
            finish();
          } else {
            // On a rejected post the add slot comes back so the user can edit and retry.
            restorePlaceholder();
            Toast.makeText(CirclePostActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
          }
          progressDialog.dismiss();
        } catch (JSONException e) {
          e.printStackTrace();
          restorePlaceholder();
          progressDialog.dismiss();
        }
      }
      @Override
      public void getError(Throwable ex, boolean isOnCallback) {
        restorePlaceholder();
        progressDialog.dismiss();
      }
    });
  }

  // Puts the trailing "+" entry back if it was taken off for an upload.
  private void restorePlaceholder() {
    // The contains check keeps a post without pictures, whose slot was never removed, from getting
    // a second empty entry.
    if (!mPicture.contains("")) {
      mPicture.add("");
      pictureAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Starts this screen; type chooses the post type in initView, and topicId preselects a topic
   * once the list loads.
   */
  public static void actionStart(Context context, String type, String topicId) {
    Intent intent = new Intent(context, CirclePostActivity.class);
    intent.putExtra("type", type);
    intent.putExtra("topicId", topicId);
    context.startActivity(intent);
  }

  @OnClick({R.id.circlePost_text_gambit, R.id.circlePost_text_location, R.id.circlePost_text_label,
    R.id.circlePost_text_title})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.circlePost_text_gambit: { //添加/选择话题
        // Bottom dialog listing mGambit as it is when the dialog opens.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_gambit_layout, 500, new MyShowDialog.BottomDialogInterface() {
          @Override
          public void getLayout(View view, Dialog dialog) {
            //取消
            ImageView image_cancel = view.findViewById(R.id.dialogGambit_image_cancel);
            image_cancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dialog.dismiss();
              }
            });
            //话题
            ListView list_gambit = view.findViewById(R.id.dialogGambit_list_show);
            DialogGambitAdapter gambitAdapter = new DialogGambitAdapter(CirclePostActivity.this, mGambit, R.layout.item_gambit_dialog);
            list_gambit.setAdapter(gambitAdapter);
            //选择话题
            list_gambit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The id is kept as a string for postTopic. The label shows the whole topic name.
                selectGambitId = mGambit.get(position).getTopicId() + "";
                mTextGambit.setText(mGambit.get(position).getTopic());
                dialog.dismiss();
              }
            });
          }
        });
      }
      break;
      case R.id.circlePost_text_location: { //添加地址
        // Reuses the topic dialog layout, retitled, to list the places from the POI search.
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_gambit_layout, 500, new MyShowDialog.BottomDialogInterface() {
          @Override
          public void getLayout(View view, Dialog dialog) {
            //标题
            TextView text_title = view.findViewById(R.id.dialogGambit_text_title);
            text_title.setText("添加地址");
            //取消
            ImageView image_cancel = view.findViewById(R.id.dialogGambit_image_cancel);
            image_cancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dialog.dismiss();
              }
            });
            //地址
            ListView list_gambit = view.findViewById(R.id.dialogGambit_list_show);
            DialogAddressAdapter gambitAdapter = new DialogAddressAdapter(CirclePostActivity.this, poiList, R.layout.item_gambit_dialog);
            list_gambit.setAdapter(gambitAdapter);
            //选择地址
            list_gambit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The place title is both shown and sent as postAddress.
                selectLocation = poiList.get(position).getTitle();
                mTextLocation.setText(poiList.get(position).getTitle());
                dialog.dismiss();
              }
            });
          }
        });
      }
      break;
      case R.id.circlePost_text_label: { //选择标签
        MyShowDialog.getVariableDialogFromBottom(this, R.layout.dialog_report_layout, 1, new MyShowDialog.BottomDialogInterface() {
          @Override
          public void getLayout(View view, Dialog dialog) {
            //取消
            TextView text_cancel = view.findViewById(R.id.dialog_report_text_cancel);
            text_cancel.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                dialog.dismiss();
              }
            });
            //标签
            ListView list_show = view.findViewById(R.id.dialog_report_list_show);
            //选择标签
            DialogReportAdapter reportAdapter = new DialogReportAdapter(CirclePostActivity.this, mLabel, R.layout.item_text_layout);
            list_show.setAdapter(reportAdapter);
            list_show.setOnItemClickListener(new AdapterView.OnItemClickListener() {
              @Override
              public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the label text changes; the chosen label is not among the fields
                // postMessageTwo sends.
                mTextLabel.setText(mLabel.get(position));
                dialog.dismiss();
              }
            });
          }
        });
      }
      break;
      case R.id.circlePost_text_title:  //添加标题
        // Swaps the prompt for the title editor, whose text goes out as postTitle and is empty if
        // it was never opened.
        mTextTitle.setVisibility(View.GONE);
        mLinearTitle.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }
  @Override
  public void onLocationChanged(AMapLocation aMapLocation) {
    // Only a fix with error code 0 updates the city and coordinates and starts the POI search;
    // otherwise locationCity keeps its default and poiList stays empty.
    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
      locationCity = aMapLocation.getCity();
      latitude = aMapLocation.getLatitude();
      longitude = aMapLocation.getLongitude();
      setPoiBound();
    }
    // Stops the client after each callback, success or not, since the option set one fix only.
    mLocationClient.stopLocation();
  }
  private void setPoiBound() {
    //第一个参数表示搜索字符串，第二个表示poi搜索类型，第三个表示poi搜索区域（空字符串代表全国）
    query = new PoiSearch.Query("", "", locationCity);
    //设置每页最多返回多少条poi item
    query.setPageSize(100);
    //设置查第一页
    query.setPageNum(0);
    poiSearch = new PoiSearch(this, query);
    //设置搜索区域
    poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 10000));
    poiSearch.searchPOIAsyn();//开始搜索
    poiSearch.setOnPoiSearchListener(this);
  }
  @Override
  public void onPoiSearched(PoiResult poiResult, int rCode) {
    // Only result code 1000 replaces poiList; any other code leaves the previous list in place.
    if (rCode == 1000) {
      poiList = poiResult.getPois();
    }
  }
  @Override
  public void onPoiItemSearched(PoiItem poiItem, int rCode) {

  }
  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the location client created in getMapInfo.
    mLocationClient.onDestroy();
  }
}
