/*
 * Routes clicks on mall exchange items to the adapter's MallExchangeView: a view with id preview
 * asks for a preview, any other view asks for the exchange detail. Both cast the clicked view's
 * tag to MallExchangeEntity, so every view using this listener must carry such a tag.
 */
package com.jd.lib.intelligentassistance.view.chat;

import android.view.View;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;

/**
 * 商城兑换项的点击处理
 */

final class MallExchangeClickListener implements View.OnClickListener{
    final MallSystemAdapter adapter;
    MallExchangeClickListener(MallSystemAdapter adapter){
        this.adapter=adapter;
    }
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.preview){
            adapter.callback.showPreview((MallExchangeEntity)v.getTag());
        }else {
            adapter.callback.showExchangeDetail((MallExchangeEntity)v.getTag());
        }
    }

}
