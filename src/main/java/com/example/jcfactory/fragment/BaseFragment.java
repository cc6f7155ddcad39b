/*
 * Base for the app's fragments; it logs the concrete fragment's class name each time one is
 * attached.
 */
package com.example.jcfactory.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.jcfactory.helper.LogUtil;

public class BaseFragment extends Fragment {
    /**
     * 打印fragment名称
     *
     * @param context 当前活动
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getClass returns the subclass, so a CircleFragment logs "CircleFragment".
        LogUtil.getInstance().e("当前打开的Fragment页面=" + this.getClass().getSimpleName());
    }
}
