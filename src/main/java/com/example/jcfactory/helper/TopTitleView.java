/*
 * A title bar view that inflates a fixed layout into itself and binds its child views once, in the
 * constructor. Screens then call the setters to fill in the centre title, the back icon, up to
 * three right-hand icons, two right-hand text areas and a divider line. Setters that set an icon
 * or text also make that view visible, so calling them is how an optional item is shown. The
 * listener setters leave visibility unchanged, so they only take effect on a view that is already
 * visible.
 */
package com.example.jcfactory.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.jcfactory.R;

/**
 * <p> 描述：自定义可变 Title实体 </p>
 */
public class TopTitleView extends RelativeLayout {
    private TextView mTopTitle;
    private ImageView mTopBack;
    private ImageView mTopRightOne;
    private TextView mRightTextOne;
    private ImageView mTopRightTwo;
    private ImageView mTopRightThree;
    private LinearLayout mRightLinearTwo;
    private TextView mRightTextTwo;
    private View lineView;

    public TopTitleView(Context context) {
        this(context, null);
    }

    /**
     * This constructor inflates the layout and binds the views; the one-argument constructor
     * delegates here, so every field is set either way.
     */
    public TopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children directly under this
        // RelativeLayout, so findViewById below searches them.
        LayoutInflater.from(context).inflate(R.layout.layout_top_title, this);
        // Every id must exist in layout_top_title, because findViewById returns null when it does
        // not, and the matching setter would then throw a NullPointerException.
        mTopTitle = (TextView) findViewById(R.id.top_text_title);
        mTopBack = (ImageView) findViewById(R.id.top_image_back);
        mTopRightOne = (ImageView) findViewById(R.id.top_image_right);
        mTopRightTwo = (ImageView) findViewById(R.id.top_image_right_one);
        mTopRightThree = (ImageView) findViewById(R.id.top_image_right_two);
        mRightTextOne = (TextView) findViewById(R.id.top_text_right_one);
        mRightLinearTwo = (LinearLayout) findViewById(R.id.top_linear_right_two);
        mRightTextTwo = (TextView) findViewById(R.id.top_text_right_two);
        lineView = (View) findViewById(R.id.top_view_line);
    }

    /************以下方法为设置Tiele 中心内容********************/
    public void setBackGone() {
        // GONE removes the back icon from layout entirely, so it no longer takes up space the way
        // INVISIBLE would.
        mTopBack.setVisibility(GONE);
    }

    public void setTitleValue(String str) {
        mTopTitle.setText(str);
    }
    //设置returnBack 的背景
    public void setBackValue(int Id) {
        mTopBack.setImageResource(Id);
    }
    //设置返回键的显示和隐藏
    public void setBackVisibility(int Id) {
        // Despite the parameter name, this expects a visibility constant such as View.VISIBLE,
        // View.INVISIBLE or View.GONE, not a resource id.
        mTopBack.setVisibility(Id);
    }

    public void setBackListener(OnClickListener listener) {
        mTopBack.setOnClickListener(listener);
    }
    //为右边RightImageone设置背景
    public void setRightImageOneValue(int Id) {
        // Setting any right-hand icon also makes it visible, so a screen only needs this one call
        // to show an icon.
        mTopRightOne.setVisibility(View.VISIBLE);
        mTopRightOne.setImageResource(Id);
    }

    public void setRightImageOneListener(OnClickListener listener) {
        mTopRightOne.setOnClickListener(listener);
    }
    //为右边RightImageTwo 设置背景
    public void setRightImageTwoValue(int Id) {
        mTopRightTwo.setVisibility(View.VISIBLE);
        mTopRightTwo.setImageResource(Id);
    }

    public void setRightImageTwoListener(OnClickListener listener) {
        mTopRightTwo.setOnClickListener(listener);
    }
    //为右边RightImageThree 设置背景
    public void setRightImageThreeValue(int Id) {
        mTopRightThree.setVisibility(View.VISIBLE);
        mTopRightThree.setImageResource(Id);
    }

    public void setRightImageThreeListener(OnClickListener listener) {
        mTopRightThree.setOnClickListener(listener);
    }

    //隐藏右上角TextView
    public void setRightTextGone() {
        // Undoes setRightTextValue, which makes the text visible again the next time it is called.
        mRightTextOne.setVisibility(GONE);
    }

    //设置TextView的显示内容
    public void setRightTextValue(String str) {
        mRightTextOne.setVisibility(View.VISIBLE);
        mRightTextOne.setText(str);
    }

    public void setRightTextListener(OnClickListener listener) {
        mRightTextOne.setOnClickListener(listener);
    }

    /**给右上角内容添加注释文字*/
    public void setRightLinearTwoValue(String str) {
        // Sets the label text first and then shows the whole LinearLayout, so the click area set
        // by setRightLinearTwoListener covers the container as well as the text.
        mRightTextTwo.setText(str);
        mRightLinearTwo.setVisibility(View.VISIBLE);
    }

    public void setRightLinearTwoListener(OnClickListener listener) {
        mRightLinearTwo.setOnClickListener(listener);
    }

    /**
     * 隐藏分隔线
     */
    public void setLineGone() {
        // Hides the divider line below the bar, and setLineShow brings it back.
        lineView.setVisibility(GONE);
    }

    /**
     * 显示分隔线
     */
    public void setLineShow() {
        lineView.setVisibility(View.VISIBLE);
    }


}
