/*
 * A paged list of exchange records. onCreate builds the RecyclerView on the local records list and
 * asks the presenter for page 1. The presenter then calls showRecords, which appends the page it
 * holds and moves pageNumber forward when more pages exist. A footer click calls loadMoreRecords,
 * which requests pageNumber. The shared pageNumber is what ties each request to the page shown
 * next. Footer state 2 is set whenever no further page exists or the list is empty.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.model.entity.ExchangeRecordEntity;
import com.jd.lib.intelligentassistance.mvp.navigator.MallExchangeRecordNavigator;
import com.jd.lib.intelligentassistance.presenter.MallExchangeRecordPresenter;
import com.jd.lib.intelligentassistance.view.SignInView;
import com.jd.lib.intelligentassistance.view.chat.ExchangeRecordAdapter;
import com.jd.lib.intelligentassistance.view.chat.ItemDivider;
import com.jd.lib.intelligentassistance.view.listener.ExchangeRecordClickListener;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.jdsdk.mta.JDMtaUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * JDAI_PURCHASERECORD-兑换记录页
 */
public class MallExchangeRecordActivity extends MvpBaseActivity<MallExchangeRecordPresenter, MallExchangeRecordNavigator> implements SignInView {

    private RecyclerView recordView;
    private LinearLayout emptyView;
    private ImageView backButton;
    private Button toMallButton;
    /**
     * The same list object the adapter was built on. showRecords only appends to it, so it grows
     * page by page and is never cleared here.
     */
    private List<ExchangeRecordEntity> records;
    private ExchangeRecordAdapter adapter;
    private ExchangeRecordClickListener clickListener;
    //页码，从1开始
    private int pageNumber = 1;

    @Override
    protected BaseNavigator createNavigator() {
        return new MallExchangeRecordNavigator();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_PURCHASERECORD");
        records = new ArrayList<>();
        adapter = new ExchangeRecordAdapter(this, records);
        recordView = findViewById(R.id.recyclerView);
        // The divider takes a height of 0 and a drawable id for its look.
        ItemDivider divider = new ItemDivider(this, 0, R.drawable.table_divider_color_height_one);
        recordView.addItemDecoration(divider);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recordView.setLayoutManager(manager);
        recordView.setAdapter(adapter);
        emptyView = findViewById(R.id.noRecord);
        backButton = findViewById(R.id.back);
        toMallButton = findViewById(R.id.toMall);

        clickListener = new ExchangeRecordClickListener(this);
        backButton.setOnClickListener(clickListener);
        toMallButton.setOnClickListener(clickListener);
        // Asks for page 1 last, once the adapter and listeners exist, because the result comes
        // back through showRecords.
        getPresenter().loadRecords(pageNumber);
    }

    @Override
    public final void closePage() {
        finish();
    }

    @Override
    protected int createLayout() {
        return R.layout.mall_exchange_record_activity;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new MallExchangeRecordPresenter(this);
    }

    /**
     * 数据处理和展示
     */
    @Override
    public final void showRecords() {
        // Null records leave the list, footer and pageNumber as they were.
        if (getPresenter().getRecords() == null) {
            return;
        }

        // The empty view is shown only for an empty first page with no more to load. An empty
        // later page goes through the append path below and adds nothing.
        if (!getPresenter().hasMore()
                && getPresenter().getRecords().isEmpty()
                && (pageNumber == 1)) {
            emptyView.setVisibility(View.VISIBLE);
            recordView.setVisibility(View.GONE);
            adapter.setFooterState(2);
            return;
        }
        // Example: page 1 comes back with hasMore true, so pageNumber becomes 2 and the footer is
        // set to 0. A last page with hasMore false sets the footer to 2 and keeps pageNumber as it
        // is.
        if (getPresenter().hasMore()) {
            pageNumber++;
            adapter.setFooterState(0);
        } else {
            adapter.setFooterState(2);
        }
        emptyView.setVisibility(View.GONE);
        recordView.setVisibility(View.VISIBLE);
        // Appended, not replaced, so rows from earlier pages stay on screen.
        records.addAll(getPresenter().getRecords());
        adapter.notifyDataSetChanged();
    }

    /**
     * The footer's "look for more" click lands here (a failed load does not): pageNumber, already
     * advanced past the pages shown, is requested, the footer is set to state 1 (loading) and the
     * More event is logged.
     */
    @Override
    public final void loadMoreRecords() {
        getPresenter().loadRecords(pageNumber);
        adapter.setFooterState(1);
        JDMtaUtils.onClickWithPageId(this, "JDAI_PURCHASERECORD_More", MallExchangeRecordActivity.class.getName(), "", "JDAI_PURCHASERECORD");
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public boolean isRetain() {
        return false;
    }
}
