/*
 * Shows how one posting is doing: three totals and a line chart of daily views. newInstance stores
 * a list position. initView uses that position to look up the post id in MyApplication.posts, and
 * setData posts that id to the server. The response callback fills the three text views, keeps the
 * 7-day and 30-day lists, and copies the 7-day list into chartList. chartList is the one source
 * the chart reads: setLine turns it into points, and the x-axis formatter maps each x index back
 * to a date. Picking a radio button refills chartList from the other list and redraws. The
 * inflated view is cached, so all of this setup runs once per fragment instance.
 */
package com.example.jcfactory.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.jcfactory.R;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.HttpUrl;
import com.example.jcfactory.http.HttpInterface;
import com.example.jcfactory.http.MyxUtilsHttp;
import com.example.jcfactory.model.ChartModel;
import com.example.jcfactory.model.InviteEffectModel;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;

//发布者对帖子招聘的效果
public class InviteEffectFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    TextView mTextLook;
    TextView mTextAward;
    TextView mTextAccount;
    LineChart mLineChart;
    RadioGroup mRadioGroup;
    private View inflate;
    private String postId;
    private MyxUtilsHttp xUtils;
    /**
     * Position of this post in MyApplication.posts, read from the arguments set by newInstance.
     */
    private int index;
    /**
     * Replaced by the response lists. Until the response arrives both lists are empty, so
     * switching tabs earlier draws an empty chart.
     */
    private List<InviteEffectModel.DataBean.SeeList7Bean> sevenList = new ArrayList<>();
    private List<InviteEffectModel.DataBean.SeeList30Bean> thirtyList = new ArrayList<>();
    /**
     * Rows currently drawn. Point i has x value i, and the x-axis formatter looks up the same
     * index here.
     */
    private List<ChartModel> chartList = new ArrayList<>();
    /**
     * Total views from the response. It is also passed as the left axis label count.
     */
    private int seeNum = 0;

    //配置fragment
    public static InviteEffectFragment newInstance(int index) {
        // initView reads the index key back from these arguments, so the fragment needs to be
        // created through this method.
        Bundle args = new Bundle();
        args.putInt("index", index);

        InviteEffectFragment fragment = new InviteEffectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated and set up only on the first call. Later calls return the same
        // view, which onDestroyView has detached from its old container. initView must run before
        // setData, because setData needs xUtils and postId.
        if (inflate == null) {
            inflate = LayoutInflater.from(getContext()).inflate(R.layout.fragment_invite_effect, container, false);
            mTextLook = (TextView) inflate.findViewById(R.id.inviteEffectFragment_text_lookCount);
            mTextAward = (TextView) inflate.findViewById(R.id.inviteEffectFragment_text_awardCount);
            mTextAccount = (TextView) inflate.findViewById(R.id.inviteEffectFragment_text_accountCount);
            mLineChart = (LineChart) inflate.findViewById(R.id.inviteEffectFragment_line_chart);
            mRadioGroup = (RadioGroup) inflate.findViewById(R.id.inviteEffectFragment_radio_group);
            initView();
            setData();
            setListener();
        }
        return inflate;
    }

    //初始化
    private void initView() {
        xUtils = MyxUtilsHttp.getInstance(getContext());
        Bundle arguments = getArguments();
        index = arguments.getInt("index");
        // index must be a valid position in MyApplication.posts when the view is first created.
        postId = MyApplication.posts.get(index).getPostId();
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    //获取数据
    private void setData() {
        Map<String, Object> params = new HashMap<>();
        params.put("postId", "" + postId);
        xUtils.requestPostHttp(HttpUrl.getInstance().getInviteData(), params, InviteEffectModel.class, new HttpInterface() {
            @Override
            public void getDataList(Object data) {
                // Runs with the response already parsed into InviteEffectModel. Counts are joined
                // with "" so setText receives a String; an int argument would be taken as a string
                // resource id.
                InviteEffectModel effectModel = (InviteEffectModel) data;
                InviteEffectModel.DataBean effectModel1 = effectModel.getData();
                seeNum = effectModel1.getSeeNum();
                mTextLook.setText("" + seeNum);
                mTextAward.setText("" + effectModel1.getSendNum());
                mTextAccount.setText("" + effectModel1.getHaveNum());
                sevenList = effectModel.getData().getSeeList7();
                thirtyList = effectModel.getData().getSeeList30();
                // Cleared first so the response's rows replace any earlier ones instead of being
                // appended. The chart starts on the 7-day data, the same rows the seven-day button
                // loads.
                chartList.clear();
                for (int i = 0; i < sevenList.size(); i++) {
                    ChartModel chartModel = new ChartModel();
                    chartModel.setDate(sevenList.get(i).getDate2());
                    chartModel.setNum(sevenList.get(i).getNum());
                    chartList.add(chartModel);
                }
                setLineChart();
            }

            @Override
            public void getSuccess(String string) {

            }

            // Errors and cancellations change nothing, so the text views and chart keep whatever
            // they showed before.
            @Override
            public void getError(Throwable ex, boolean isJson) {

            }

            @Override
            public void getCancelled(Callback.CancelledException cex) {

            }
        });

    }

    //设置监听
    private void setListener() {

    }

    //销毁
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A view that still has a parent cannot be added to another container, so the cached view
        // is removed here for the next onCreateView to reuse.
        if (inflate != null) {
            ViewGroup parent = (ViewGroup) inflate.getParent();
            parent.removeView(inflate);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other id leaves chartList unchanged, but the chart is still redrawn below.
        switch (checkedId) {
            case R.id.inviteEffectFragment_seven_button://七天数据列表
                chartList.clear();
                for (int i = 0; i < sevenList.size(); i++) {
                    ChartModel chartModel = new ChartModel();
                    chartModel.setDate(sevenList.get(i).getDate2());
                    chartModel.setNum(sevenList.get(i).getNum());
                    chartList.add(chartModel);
                }
                break;
            case R.id.inviteEffectFragment_thirty_button://三十天数据列表
                chartList.clear();
                for (int i = 0; i < thirtyList.size(); i++) {
                    ChartModel chartModel = new ChartModel();
                    chartModel.setDate(thirtyList.get(i).getDate2());
                    chartModel.setNum(thirtyList.get(i).getNum());
                    chartList.add(chartModel);
                }
                break;
        }
        //更新图表
        setLineChart();
    }

    //设置折线图表
    private void setLineChart() {
        //图表边框
        mLineChart.setDrawBorders(true);

        //将集合传入集合对象中 ，一个集合代表一条线
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        // One data set, drawn as one white line. Its label is not shown because the legend is
        // disabled further down.
        LineDataSet dataSet = setLine("\u62db\u8058\u6570\u636e", mLineChart.getContext().getResources().getColor(R.color.white));
        lineDataSets.add(dataSet);

        //构成正式要显示的数据对象
        LineData data = new LineData(lineDataSets);
        mLineChart.setData(data);

        // A fresh matrix on each call, so switching back to 7 days resets the zoom. With more than
        // 7 points, x is scaled 4 times: of 30 points about 7 or 8 show at once, and dragging
        // scrolls through the rest.
        Matrix matrix = new Matrix();
        //数据多于7个时x轴放大4倍
        if (chartList.size() > 7) {
            matrix.postScale(4f, 1f);
        }
        mLineChart.getViewPortHandler().refresh(matrix, mLineChart, false);
        // Both axes animate over 1400 ms, which also redraws the chart with the new data and zoom.
        mLineChart.animateXY(1400, 1400);

        //支持滑动
        mLineChart.setDragEnabled(true);
        //允许触摸
        mLineChart.setTouchEnabled(true);
        //将双击缩放设置为关闭
        mLineChart.setDoubleTapToZoomEnabled(false);
        //关闭网格背景
        mLineChart.setDrawGridBackground(false);
        //禁用绘制边框
        mLineChart.setDrawBorders(false);
        //设置背景
        Drawable drawable = mLineChart.getContext().getResources().getDrawable(R.drawable.fade_blue);
        mLineChart.setBackground(drawable);

        //图表内容与图表边缘的偏移量
        mLineChart.setViewPortOffsets(60f, 40f, 40f, 50f);

        //设置x轴
        XAxis xAxis = mLineChart.getXAxis();
        //激活操作x轴网格线
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //设置网格线的类型
        xAxis.enableGridDashedLine(10, 10, 0);
        //将x轴上的值范围设置为0开始
        xAxis.setAxisMinimum(0f);
        //设置x轴刻度线和网格垂直线之间的间距粒度
        xAxis.setGranularity(1f);
        //设置x轴标签的数量
        xAxis.setLabelCount(chartList.size(), false);
        //设置标签文字颜色
        xAxis.setTextColor(Color.BLACK);
        //设置x轴颜色
        xAxis.setAxisLineColor(Color.BLACK);
        //启用粒度操作
        xAxis.setGranularityEnabled(true);
        //设置x轴上的标签项，由图表绘制器渲染
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // value is an x position, and points sit at 0 to size-1. The cast truncates, so
                // 2.0 gives the third row's date. Positions past the last row get an empty label.
                if (value < chartList.size()) {
                    return chartList.get((int) value).getDate();
                } else {
                    return "";
                }
            }
        });


        //设置图表右侧y轴
        YAxis yAxis_right = mLineChart.getAxisRight();
        //关闭网格线
        yAxis_right.setDrawGridLines(false);
        //不激活右侧y轴
        yAxis_right.setEnabled(false);

        //设置图表左侧y轴
        YAxis yAxis_left = mLineChart.getAxisLeft();
        //激活网格线
        yAxis_left.setDrawGridLines(true);
        //设置网格线的类型
        yAxis_left.enableGridDashedLine(10, 10, 0);
        //将y轴上的值范围设置为0开始
        yAxis_left.setAxisMinimum(0f);
        //设置y轴刻度线和网格垂直线之间的间距粒度
        yAxis_left.setGranularity(5f);
        //设置y轴标签的数量
        yAxis_left.setLabelCount(seeNum, false);
        //启用粒度操作
        yAxis_left.setGranularityEnabled(true);
        //设置标签文字颜色
        yAxis_left.setTextColor(Color.BLACK);
        //设置y轴颜色
        yAxis_left.setAxisLineColor(Color.BLACK);
        //设置y轴上的标签项，由图表绘制器渲染
        yAxis_left.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Labels show the float form, for example 5.0 rather than 5.
                return String.valueOf(value);
            }
        });

        //创建限制线
        LimitLine limitLine = new LimitLine(100f, "Y\u8f74\u9650\u5236\u7ebf");
        limitLine.setLineWidth(1f);
        limitLine.setTextSize(10f);
        limitLine.setTextColor(Color.BLACK);
        limitLine.setLineColor(Color.RED);

        //图例，做成注释图案
        Legend legend = mLineChart.getLegend();
        //字体颜色
        legend.setTextColor(Color.BLACK);
        //垂直对齐放置在底部的图例
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //水平居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //将图例方向设置为水平
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        // Hides the legend, so the legend settings above have no visible effect.
        legend.setEnabled(false);

        //右下角描述文字
        Description description = new Description();
        // Fixed caption drawn in the chart's corner, under the x axis labels.
        description.setEnabled(true);
        description.setText("\u65e5\u671f");
        description.setTextColor(Color.BLACK);
        mLineChart.setDescription(description);

        //将自定义视图设置显示
        MyMarkerView markerView = new MyMarkerView(mLineChart.getContext(), R.layout.activity_chart_line_item);
        // A new marker is created on every redraw. It appears over the point the user taps.
        mLineChart.setMarker(markerView);

    }

    private LineDataSet setLine(String lineName, int color) {
        //Entry 一个点
        ArrayList<Entry> values = new ArrayList<>();
        for (int i = 0; i < chartList.size(); i++) {
            // x is the row index and y is the count. For rows ("a",3),("b",5) this gives points
            // (0,3) and (1,5).
            values.add(new Entry(i, chartList.get(i).getNum()));
        }

        //将数据设置给线对象
        LineDataSet lineDataSet = new LineDataSet(values, lineName);
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Point labels use the same float form as the axis, so a count of 3 is drawn as
                // 3.0.
                return String.valueOf(value);
            }
        });
        lineDataSet.setColor(color);
        // A transparent highlight means a tap shows only the marker, with no crosshair lines.
        lineDataSet.setHighLightColor(Color.TRANSPARENT);
        //设置图例形状参数
        lineDataSet.setFormLineWidth(1f);
        // Form width and size only affect the legend symbol.
        lineDataSet.setFormSize(25f);
        return lineDataSet;
    }

    //自定义点击坐标点显示的信息
    public class MyMarkerView extends MarkerView {
        /**
         * The layout passed to the constructor must contain a TextView with id line_chart_marker.
         */
        private TextView mMarkerText;

        /**
         * 构造函数，用作此标记视图的布局。
         *
         * @param context
         * @param layoutResource the layout resource to use for the MarkerView
         */
        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            mMarkerText = (TextView) findViewById(R.id.line_chart_marker);
        }

        //每次Marker被重绘到图表 或不再有高亮，都将调用此方法。
        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            super.refreshContent(e, highlight);
            // The y value is truncated to an int and followed by a fixed suffix. For example, 12.0
            // shows as 12 plus the suffix.
            mMarkerText.setText((int) e.getY() + "\u4eba\u6d4f\u89c8");
        }

        @Override
        public MPPointF getOffset() {
            // Centres the marker over the point and lifts it 10 px above the point. For a 80x40
            // marker the offset is (-40, -50); the width is halved with integer division.
            return new MPPointF(-(getWidth() / 2), -getHeight() - 10);
        }
    }

}
