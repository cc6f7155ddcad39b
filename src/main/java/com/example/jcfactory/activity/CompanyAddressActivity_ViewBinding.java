/*
 * Binds CompanyAddressActivity's six annotated view fields to the views found by their ids, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view,
 * and unbind may run only once.
 */
package com.example.jcfactory.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.jcfactory.R;
import com.example.jcfactory.helper.TopTitleView;

public class CompanyAddressActivity_ViewBinding implements Unbinder {
    private CompanyAddressActivity target;

    @UiThread
    public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyAddressActivity_ViewBinding(CompanyAddressActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name goes into that error.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.companyAddress_top_title, "field 'mTopTitle'", TopTitleView.class);
        target.mTextCityShow = Utils.findRequiredViewAsType(source, R.id.companyAddress_text_cityShow, "field 'mTextCityShow'", TextView.class);
        target.mRelativeCitySelect = Utils.findRequiredViewAsType(source, R.id.companyAddress_relative_citySelect, "field 'mRelativeCitySelect'", RelativeLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.companyAddress_map_view, "field 'mMapView'", MapView.class);
        target.mEditAddressShow = Utils.findRequiredViewAsType(source, R.id.companyAddress_edit_addressShow, "field 'mEditAddressShow'", EditText.class);
        target.mImageLocation = Utils.findRequiredViewAsType(source, R.id.companyAddress_image_location, "field 'mImageLocation'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyAddressActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mTopTitle = null;
        target.mTextCityShow = null;
        target.mRelativeCitySelect = null;
        target.mMapView = null;
        target.mEditAddressShow = null;
        target.mImageLocation = null;
    }
}
