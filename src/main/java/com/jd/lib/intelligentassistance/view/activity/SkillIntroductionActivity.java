/*
 * Screen that lists the assistant's skills. onCreate turns off status-bar transparency and tint
 * before the base setup. It then binds the back button and the list, adds a transparent item
 * divider, and asks the presenter to load the guide. When the view callback showSkills runs, it
 * fills the list from the presenter's skill list. The progress callbacks do nothing.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.mvp.navigator.SkillIntroductionNavigator;
import com.jd.lib.intelligentassistance.presenter.SmartGuidePresenter;
import com.jd.lib.intelligentassistance.view.LoadingView;
import com.jd.lib.intelligentassistance.view.chat.ItemDivider;
import com.jd.lib.intelligentassistance.view.chat.SkillIntroductionAdapter;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;

public class SkillIntroductionActivity extends MvpBaseActivity<SmartGuidePresenter, SkillIntroductionNavigator> implements LoadingView {

	/**
	 * Replaced by a new adapter each time showSkills runs.
	 */
	private SkillIntroductionAdapter adapter;
	private RecyclerView recyclerView;
	private ImageView backButton;

	@Override
	protected BaseNavigator createNavigator() {
		return new SkillIntroductionNavigator();
	}

	@Override
	protected BasePresenter createPresenter() {
		// The presenter gets this activity as its view, which is how showSkills and the progress
		// callbacks are reached.
		return new SmartGuidePresenter(this);
	}

	@Override
	protected int createLayout() {
		return R.layout.skill_introduction_activity;
	}

	@Override
	public boolean isRetain() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		statusBarTransparentEnable = false;
		statusBarTintEnable = false;
		super.onCreate(savedInstanceState);

		setPageId("JDAI_SKILLINTRODUCTION");

		backButton = findViewById(R.id.back);
		recyclerView = findViewById(R.id.recyclerView);

		// Puts a transparent divider drawable between list items.
		ItemDivider divider = new ItemDivider(this, 0, R.drawable.divider_transparent_width_ten);
		recyclerView.addItemDecoration(divider);
		backButton.setOnClickListener(new SkillIntroCloseListener(this));
		// The views must be bound before this call, because showSkills uses recyclerView to
		// build the list.
		getPresenter().loadSmartGuide();
	}

	@Override
	public void showProgress() {

	}

	@Override
	public void hideProgress() {

	}

	/**
	 * Can run more than once. Each call replaces the layout manager, adapter and header, so the
	 * list rebuilds from the presenter's current skill list.
	 */
	@Override
	public final void showSkills() {
		// create the layout manager of this view
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);

		adapter = new SkillIntroductionAdapter(getPresenter().getSkillList());

		// set a space for the header of list
		View header = new View(this);
		// The header spans the full width and starts with a height of 0.
		header.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		header.setBackgroundResource(R.drawable.divider_transparent_width_ten);
		adapter.setHeader(header);

		recyclerView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
}
