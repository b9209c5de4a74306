/*
 * The exchange-mall page. onCreate binds the views and listeners and calls loadData, and the
 * presenter then calls showWallet to fill the bean count and build the item list. Tapping an item
 * that has not been bought opens a confirm dialog, and its buttons go to CancelPurchaseListener
 * and ApplyPurchaseListener. The purchase result reaches showExchangeResult, which logs it,
 * refreshes beans, reloads data and shows a success dialog or an error toast. The presenter's
 * selected entity and result fields are shared state read there. A preview overlay shows an item
 * image, and the back key closes it before the page itself.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.MallExchangeEntity;
import com.jd.lib.intelligentassistance.mvp.navigator.MallSystemNavigator;
import com.jd.lib.intelligentassistance.presenter.MallSystemPresenter;
import com.jd.lib.intelligentassistance.view.MallExchangeView;
import com.jd.lib.intelligentassistance.view.chat.ItemDivider;
import com.jd.lib.intelligentassistance.view.chat.MallSystemAdapter;
import com.jd.lib.intelligentassistance.view.listener.MallClickListener;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.common.utils.JDImageUtils;
import com.weltetia.jdsdk.mta.JDMtaUtils;
import com.weltetia.jdsdk.widget.ToastUtils;

/**
 * JDAI_MALL-换购商城
 */
public class MallSystemActivity extends MvpBaseActivity<MallSystemPresenter, MallSystemNavigator> implements MallExchangeView {

    private ImageView backButton;
    private Button exchangeButton;
    private TextView beanText;
    private RecyclerView itemList;
    private RelativeLayout previewLayout;
    private SimpleDraweeView previewImage;
    private Button closePreviewButton;
    private MallSystemAdapter adapter;
    private MallClickListener clickListener;
    /**
     * Three title backgrounds handed to MallSystemAdapter. How rows use them is up to the adapter.
     */
    private int[] titleDrawables = {R.drawable.mall_item_title_purple, R.drawable.mall_item_title_yellow, R.drawable.mall_item_title_pink};
    @Override
    protected BaseNavigator createNavigator() {
        // The navigator is given this activity, so toExchangeRecord can open the record page from
        // here.
        return new MallSystemNavigator(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_MALL");
        backButton = findViewById(R.id.back);
        exchangeButton = findViewById(R.id.exchange);
        beanText = findViewById(R.id.mallBean);
        previewLayout = findViewById(R.id.preview_layout);
        closePreviewButton = findViewById(R.id.close_preview);
        previewImage = findViewById(R.id.preview_background);

        itemList = findViewById(R.id.exchangeRecyclerView);
        // The divider height is 0, and its look comes from the ten-height divider drawable.
        ItemDivider divider = new ItemDivider(this, 0, R.drawable.table_divider_color_height_ten);
        itemList.addItemDecoration(divider);
        clickListener = new MallClickListener(this);
        backButton.setOnClickListener(clickListener);
        exchangeButton.setOnClickListener(clickListener);
        closePreviewButton.setOnClickListener(clickListener);

        // Data is requested after all listeners are set. The list has no adapter until showWallet
        // runs.
        getPresenter().loadData();
    }

    @Override
    protected int createLayout() {
        return R.layout.mall_system_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MallSystemPresenter(this);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public final void openExchangeRecords() {
        navigator.toExchangeRecord();
        JDMtaUtils.onClickWithPageId(this, "JDAI_MALL_PurchaseRecord", MallSystemActivity.class.getName(), "", "JDAI_MALL");
    }

    @Override
    public final void closePage() {
        finish();
    }

    @Override
    public final void showWallet() {
        // Each call sets the bean text and builds a new layout manager and adapter from the
        // presenter's exchange list, so a later call replaces the list rather than updating it.
        beanText.setText(getPresenter().getWallet().getBean());
        //展示换购商品和价格的list
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        itemList.setLayoutManager(layoutManager);
        adapter = new MallSystemAdapter(this, getPresenter().getExchangeList(), titleDrawables);
        itemList.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public final void showExchangeDetail(MallExchangeEntity exchangeEntity) {
        //当前商品还未购买才可以点击
        if (!exchangeEntity.isHasBought()) {
            // isFree becomes 1 or 0 and goes into the label as wid_price_flag. Wid 42, price 100
            // and free give "42_100_1". The flag and entity are also passed to both dialog
            // listeners.
            int freeFlag = exchangeEntity.isFree() ? 1 : 0;
            //报送Mta
            JDMtaUtils.onClickWithPageId(this, "JDAI_MALL_ClickItem",
                    MallSystemActivity.class.getName(),
                    exchangeEntity.getWid() + "_" + exchangeEntity.getPrice() + "_" + freeFlag, "JDAI_MALL");
            //拿到话术
            JDDialog buyTipsDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this,
                    exchangeEntity.getBuyTips(),
                    getResources().getString(R.string.cancel),
                    getResources().getString(R.string.ok));
            //点击取消——取消弹框
            buyTipsDialog.setOnLeftButtonClickListener(new CancelPurchaseListener(this, buyTipsDialog, exchangeEntity, freeFlag));
            //点击确认——发起兑换
            buyTipsDialog.setOnRightButtonClickListener(new ApplyPurchaseListener(this, buyTipsDialog, exchangeEntity, freeFlag));
            buyTipsDialog.show();
        }

    }

    @Override
    public final void showExchangeResult() {
        // Unlike showExchangeDetail, this reads the presenter's selected entity, so the presenter
        // must hold one before this is called. The label adds the result code, as in "42_100_1_0".
        int freeFlag = getFreeFlag();
        //兑换完成之后报送Mta
        JDMtaUtils.onClickWithPageId(this, "JDAI_MALL_PurchaseResultAuto",
                MallSystemActivity.class.getName(),
                getPresenter().getSelectedEntity().getWid() + "_"
                        + getPresenter().getSelectedEntity().getPrice() + "_" + freeFlag + "_" + getPresenter().getResultCode(), "JDAI_MALL");
        //刷新豆数并重新请求数据
        beanText.setText(getPresenter().getWallet().getBean());
        // The bean text is refreshed from the current wallet before loadData is requested again,
        // whether or not the exchange succeeded.
        getPresenter().loadData();
        //查看返回码是否是0
        if ("0".equals(getPresenter().getResultCode())) {
            //类型为2时提供去使用入口
            if ("2".equals(getPresenter().getReceiveType())) {
                JDDialog goToSetDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, getString(R.string.exchange_success), getResources().getString(R.string.ok), getResources().getString(R.string.go_to_use));
                goToSetDialog.setOnLeftButtonClickListener(new MallOkListener(this, goToSetDialog));
                goToSetDialog.setOnRightButtonClickListener(new MallToSetListener(this, goToSetDialog));
                goToSetDialog.show();
            } else {
                JDDialog buySuccessDialog = JDDialogFactory.getInstance().createJdDialogWithStyle5(this,
                        getString(R.string.exchange_success),
                        getString(R.string.defaultAdoptBuyHint),
                        getResources().getString(R.string.iKnow));
                buySuccessDialog.setOnLeftButtonClickListener(new MallGotItListener(this, buySuccessDialog));
                buySuccessDialog.show();
            }

        } else {
            ToastUtils.showToastInCenter(this, (byte) 1, getPresenter().getResultMessage(), 0);
        }
    }

    /**
     * The same 1/0 mapping as in showExchangeDetail, but read from the presenter's selected
     * entity.
     */
    final int getFreeFlag() {
        return getPresenter().getSelectedEntity().isFree() ? 1 : 0;
    }

    /**
     * Hands the value to the static MallSystemNavigator.jumpTo with this activity as the context.
     */
    public final void jumpTo(String rightsAndInterest) {
        MallSystemNavigator.jumpTo(this, rightsAndInterest);
    }

    @Override
    public final void showPreview(MallExchangeEntity exchangeEntity) {
        // The preview is logged with the item's wid as the label. The overlay is then made visible
        // and the image loaded into it.
        JDMtaUtils.onClickWithPageId(this, "JDAI_MALL_Preview",
                MallSystemActivity.class.getName(),
                exchangeEntity.getWid(),
                "JDAI_MALL");
        previewLayout.setVisibility(View.VISIBLE);
        JDImageUtils.displayImage(exchangeEntity.getImage(), previewImage, null, false);
    }

    @Override
    public final void hidePreview() {
        previewLayout.setVisibility(View.GONE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean dealWithBack = false;
        // Back while the preview is visible only hides it and returns true, so super.onKeyDown is
        // skipped and the page stays. In every other case the base activity handles the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && previewLayout.getVisibility() == View.VISIBLE) {
            hidePreview();
            dealWithBack = true;
        }
        return dealWithBack || super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean isRetain() {
        return false;
    }
}
