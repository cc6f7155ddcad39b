/*
 * Lets the user tick welfare benefits from the dictionary cached in MyApplication and returns the
 * choice to the caller. actionStart passes the ids already chosen under "welfares" and starts the
 * screen for HttpUrl.SELECT_BENEFIT. initView builds one BaseBenefitModel per dictionary entry,
 * marks those ids as selected, and shows the models in a four-column grid. Tapping an item toggles
 * its model and view. Save joins the selected names and ids with ';' into the "benefit" and
 * "benefitId" extras.
 */
package com.example.jcfactory.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.jcfactory.R;
import com.example.jcfactory.adapter.BaseBenefitAdapter;
import com.example.jcfactory.application.MyApplication;
import com.example.jcfactory.helper.ToastUtil;
import com.example.jcfactory.helper.TopTitleView;
import com.example.jcfactory.model.BaseBenefitModel;
import com.example.jcfactory.model.DictionaryModel;
import com.example.jcfactory.helper.HttpUrl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseBenefitActivity extends BaseActivity {

    @BindView(R.id.baseBenefit_top_title)
    TopTitleView mTopTitle;
    @BindView(R.id.baseBenefit_recycler_show)
    RecyclerView mRecyclerShow;
    private BaseBenefitAdapter benefitAdapter;
    private List<DictionaryModel.DataBean.WelfaresBean> welfares;
    /**
     * Backs the adapter. The selection flags held here are what save reads.
     */
    private List<BaseBenefitModel> mData = new ArrayList<>();
    private List<String> idList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_benefit);
        ButterKnife.bind(this);
        initView();
        setData();
        setListener();
    }

    private void initView() {
        mTopTitle.setTitleValue("基本福利");
        mTopTitle.setRightTextValue("保存");
        // The ids arrive as strings and are compared as numbers with each dictionary id below. The
        // extra must be present, since the inner loop reads its size.
        idList = (List<String>) getIntent().getSerializableExtra("welfares");
        // With no cached dictionary the grid stays empty, and save then always shows the prompt.
        if (MyApplication.dictionaryModel!=null){
            welfares = MyApplication.dictionaryModel.getData().getWelfares();
            for (int i =0;i<welfares.size();i++){
                BaseBenefitModel model =new BaseBenefitModel();
                model.setName(welfares.get(i).getDictName());
                model.setId(welfares.get(i).getId());
                // For example, ids ["3","7"] mark the entries whose id is 3 or 7. The loop keeps
                // checking the remaining ids even after a match.
                for (int n =0;n<idList.size();n++){
                    if (welfares.get(i).getId()== Integer.valueOf(idList.get(n))){
                        model.setSelect(true);
                    }
                }
               mData.add(model);
            }
        }
        GridLayoutManager manager =new GridLayoutManager(this,4);
        mRecyclerShow.setLayoutManager(manager);
        benefitAdapter =new BaseBenefitAdapter(mData);
        mRecyclerShow.setAdapter(benefitAdapter);
        // Nested scrolling is turned off so the grid moves with its scrolling parent.
        mRecyclerShow.setNestedScrollingEnabled(false);
    }

    private void setData() {
    }

    private void setListener() {
        mTopTitle.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // For example, selecting A (id 2) and B (id 5) builds "A;B;" and "2;5;", which are trimmed
        // to "A;B" and "2;5". With nothing selected, the screen stays open and shows a prompt.
        mTopTitle.setRightTextListener(v -> {
            StringBuilder name =new StringBuilder();
            StringBuilder id =new StringBuilder();
            for (int i =0;i<mData.size();i++){
                if (mData.get(i).isSelect()){
                    name.append(mData.get(i).getName()+";");
                    id.append(mData.get(i).getId()+";");
                }
            }
            if (name.length()>0){
                String nameS =name.toString().substring(0,name.toString().length()-1);
                String idS =id.toString().substring(0,id.toString().length()-1);
                Intent intent =new Intent();
                intent.putExtra("benefit",nameS);
                intent.putExtra("benefitId",idS);
                setResult(RESULT_OK,intent);
                finish();
            }else {
                ToastUtil.showShort("请选择基本福利");
            }

        });
        benefitAdapter.setItemClick(new BaseBenefitAdapter.OnFiltrateItemListener() {
            @Override
            public void setItemListener(int position, TextView textView) {
                // The view's selected state and the model are flipped together, so the grid
                // matches what save reads.
                if (mData.get(position).isSelect()){
                    textView.setSelected(false);
                    mData.get(position).setSelect(false);
                }else {
                    textView.setSelected(true);
                    mData.get(position).setSelect(true);
                }
            }
        });
    }
    /**
     * The caller receives the result in onActivityResult under HttpUrl.SELECT_BENEFIT. idList must
     * be Serializable at runtime for the cast to succeed.
     */
    public static void actionStart(Activity context,List<String> idList){
        Intent intent =new Intent(context,BaseBenefitActivity.class);
        intent.putExtra("welfares", (Serializable) idList);
        context.startActivityForResult(intent,HttpUrl.SELECT_BENEFIT);
    }
}
