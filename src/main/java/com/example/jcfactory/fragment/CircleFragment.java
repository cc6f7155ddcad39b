/*
 * Runs the circle screen: three pages in a ViewPager under a custom tab row, a button to write a
 * post and a button to open the user's circle profile. Instead of setupWithViewPager, two
 * listeners keep the tabs and the pager in step. On every resume the circle profile is fetched,
 * and while its nickname is empty the user is asked to complete it; the post button checks the
 * same nickname. A receiver registered on the host activity jumps to the topic tab when it gets
 * the "com.zt.circle" broadcast. It is registered when the view is set up and removed in
 * onDestroyView.
 */
package com.example.jcfactory.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.jcfactory.R;
import com.example.jcfactory.activity.CirclePersonActivity;
import com.example.jcfactory.activity.CirclePostActivity;
import com.example.jcfactory.activity.PersonInfoActivity;
import com.example.jcfactory.adapter.CirclePageAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.DensityUtil;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.helper.MyShowDialog;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.common.Callback;

public class CircleFragment extends BaseFragment {
    public static final String FLAG = "CircleFragment";

    @BindView(R.id.circle_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.circle_info_image)
    ImageView mInfoImage;
    @BindView(R.id.circle_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.circle_image_postMessage)
    ImageView mImagePostMessage;
    private List<String> titleList = new ArrayList<>();
    private CirclePageAdapter pageAdapter;
    private View inflate;
    Unbinder unbinder;
    private MyxUtilsHttp xUtils;
    /**
     * Title of the page being shown, passed to CirclePostActivity when writing a post; it starts
     * as the first page's title.
     */
    private String type = "同城";
    /**
     * Nickname from the last successful profile fetch; null or empty means the profile is not
     * complete.
     */
    private String circleNickName;
    private RefreshPostCount refreshReceive;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_circle, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: setView creates the HTTP helper that judgeCircleInfo uses on resume,
        // and it builds the tabs that setListener attaches to.
        setView();
        setData();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching again on every resume picks up a nickname saved on another screen, and shows
        // the prompt again while the nickname is still empty.
        judgeCircleInfo();
    }

    private void setView() {
        xUtils = MyxUtilsHttp.getInstance(getActivity());
        // The view is made again each time the tab is shown, so the titles start empty each time.
        titleList.clear();
        titleList.add("同城");
        titleList.add("求职墙");
        titleList.add("话题");

        // The topic tab's index is found by its title, so the receiver still picks the right tab
        // if the titles are reordered; with the current three titles it is 2.
        for (int i = 0; i < titleList.size(); i++) {
            if ("话题".equals(titleList.get(i))) {
                MyApplication.CircleIndex = i;
            }
        }

        pageAdapter = new CirclePageAdapter(getChildFragmentManager(), titleList);
        mViewPager.setAdapter(pageAdapter);
        setTabAndView();

        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zt.circle");
        refreshReceive = new RefreshPostCount();
        // The receiver is registered on the activity, not on this view, so onDestroyView has to
        // unregister it; every new view registers a new receiver.
        getActivity().registerReceiver(refreshReceive, filter);
    }

    private void judgeCircleInfo() {
        // The map is empty, so this request sends no fields of its own.
        HashMap<String, Object> map = new HashMap<>();
        xUtils.requestPostHttp(HttpUrl.getInstance().getCircleUserInfo(), map, User.class, new HttpInterface() {
            @Override
            public void getDataList(Object object) {
                User user = (User) object;
                User.CircleUserInfoBean circleUserInfo = user.getCircleUserInfo();
                circleNickName = circleUserInfo.getNickName();
                // The prompt appears only when the fetched nickname is empty.
                isPerfectHint();
            }

            @Override
            public void getSuccess(String success) {

            }

            // Failure and cancel do nothing, so the nickname keeps its previous value until a
            // later fetch succeeds.
            @Override
            public void getError(Throwable throwable, boolean b) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cancelledException) {

            }
        });
    }

    private void setTabAndView() {
        // Clearing first keeps exactly one tab per title.
        mTabLayout.removeAllTabs();
        for (int i = 0; i < titleList.size(); i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View inflate = View.inflate(getActivity(), R.layout.item_work_tab, null);
            TextView mTitleText = (TextView) inflate.findViewById(R.id.workTab_title_text);
            TextView mLineText = (TextView) inflate.findViewById(R.id.workTab_line_text);
            mTitleText.setText(titleList.get(i));
            // The first tab is drawn as selected to match the pager's first page, and the others
            // get the unselected style.
            if (i == 0) {
                mLineText.setVisibility(View.VISIBLE);
                mTitleText.setTextColor(getResources().getColor(R.color.black_text));
                // The size comes from DensityUtil.dp2px and is set with the pixel unit, so
                // TextView does not scale it again.
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 20));
            } else {
                mLineText.setVisibility(View.GONE);
                mTitleText.setTextColor(getResources().getColor(R.color.gray_normal));
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 18));
            }
            tab.setCustomView(inflate);
            mTabLayout.addTab(tab);

        }
    }

    private void setListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView mTitleText = (TextView) tab.getCustomView().findViewById(R.id.workTab_title_text);
                TextView mLineText = (TextView) tab.getCustomView().findViewById(R.id.workTab_line_text);
                mLineText.setVisibility(View.VISIBLE);
                mTitleText.setTextColor(getResources().getColor(R.color.black_text));
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 20));
                // Selecting a tab moves the pager. When the selection came from onPageSelected the
                // pager is already on that page, so the two listeners don't call each other in a
                // loop.
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Restores the unselected style, using the same values setTabAndView gives every
                // tab except the first.
                TextView mTitleText = (TextView) tab.getCustomView().findViewById(R.id.workTab_title_text);
                TextView mLineText = (TextView) tab.getCustomView().findViewById(R.id.workTab_line_text);
                mLineText.setVisibility(View.GONE);
                mTitleText.setTextColor(getResources().getColor(R.color.gray_normal));
                mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dp2px(getActivity(), 18));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //viewPage滑动监听
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page on the left of the scroll, so type follows the drag and
                // settles on the shown page's title once scrolling stops.
                type = titleList.get(position);
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row on the page reached by swiping; through the tab listener this
                // also restyles the tabs.
                mTabLayout.getTabAt(position).select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mImagePostMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A post needs a nickname; without one the prompt is shown instead of opening the
                // editor.
                if (TextUtils.isEmpty(circleNickName)) {
                    isPerfectHint();
                } else {
                    CirclePostActivity.actionStart(getContext(), type, "");
                }
            }
        });

        mInfoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CirclePersonActivity.actionStart(getContext());
            }
        });
    }

    private void setData() {

    }

    /**
     * PersonInfoActivity is started on the host activity (request 20125), which hands its result
     * on to this fragment: a saved profile refreshes the nickname the post button checks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit leaves the nickname unchanged until the next resume fetches it again.
        if (requestCode == HttpUrl.CIRCLE_INFO_EDIT && resultCode == Activity.RESULT_OK) {
            judgeCircleInfo();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with registerReceiver in setView; it runs before unbind so no broadcast can reach
        // the tab row after its fields are cleared.
        getActivity().unregisterReceiver(refreshReceive);
        unbinder.unbind();
    }

    /**
     * 判断是否完善用户资料
     */
    private void isPerfectHint() {
        // Does nothing when a nickname exists, so callers can run it whenever they need to check.
        if (TextUtils.isEmpty(circleNickName)) {
            MyShowDialog.getCustomDialog(getActivity(), 250, 220, R.layout.dialog_perfect_hint, new MyShowDialog.BottomDialogInterface() {
                @Override
                public void getLayout(View inflate, final Dialog dialog) {
                    ImageView mClose = (ImageView) inflate.findViewById(R.id.perfectHint_close_image);
                    mClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    TextView mPerfect = (TextView) inflate.findViewById(R.id.perfectHint_perfect_text);
                    mPerfect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The prompt closes and the profile editor opens; the new nickname is
                            // read back by onActivityResult or by the fetch on the next resume.
                            PersonInfoActivity.actionStart(getActivity());
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    public class RefreshPostCount extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Selecting the topic tab also moves the pager through onTabSelected; the index was
            // set in setView before this receiver was registered.
            mTabLayout.getTabAt(MyApplication.CircleIndex).select();
        }
    }
}
