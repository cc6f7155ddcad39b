/*
 * Lists map POI results in a dialog, showing each PoiItem's title and snippet in two TextViews. It
 * reuses the gambitDialog row ids, so the layout passed in needs both of them.
 */
package com.example.jcfactory.adapter;

import android.content.Context;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.jcfactory.R;
import com.example.jcfactory.helper.TeachBaseAdapter;

import java.util.List;

public class DialogAddressAdapter extends TeachBaseAdapter<PoiItem> {

    private Context context;

    public DialogAddressAdapter(Context mContext, List<PoiItem> mList, int res_layout) {
        super(mContext, mList, res_layout);
        context = mContext;
    }

    @Override
    protected void bindData(ViewHolder viewHolder, PoiItem poiItem, int position) {

        // Unlike DialogGambitAdapter, the content view is never hidden here, so both lines show
        // for every POI.
        TextView mTextTitle = (TextView) viewHolder.getView(R.id.gambitDialog_text_title);
        TextView mTextContent = (TextView) viewHolder.getView(R.id.gambitDialog_text_content);
        mTextContent.setText(poiItem.getSnippet());
        mTextTitle.setText(poiItem.getTitle());

    }

}
