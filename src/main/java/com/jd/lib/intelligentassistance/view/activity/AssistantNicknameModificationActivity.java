/*
 * Lets the user edit a nickname passed in through the "oldName" intent extra. Back, clear and save
 * clicks share one EditToolbarClickListener, and text edits go to a CharCountWatcher; both are
 * built around this activity. The view callbacks below then update the hint line, the clear button
 * and the save button, and NicknamePresenter.isNameValid decides whether the name is valid. A save
 * records an event and finishes with result code 100. Leaving records an exit event and finishes
 * without setting a result here.
 */
package com.jd.lib.intelligentassistance.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.intelligentassistance.R;
import com.jd.lib.intelligentassistance.mvp.navigator.NicknameNavigator;
import com.jd.lib.intelligentassistance.presenter.NicknamePresenter;
import com.jd.lib.intelligentassistance.view.AssistantView;
import com.jd.lib.intelligentassistance.view.listener.CharCountWatcher;
import com.jd.lib.intelligentassistance.view.listener.EditToolbarClickListener;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.cleanmvp.ui.MvpBaseActivity;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.jdsdk.mta.JDMtaUtils;

/**
 * 昵称修改页面
 */
public class AssistantNicknameModificationActivity extends MvpBaseActivity<NicknamePresenter, NicknameNavigator> implements AssistantView {

    EditText nicknameInput;
    private ImageView backButton;
    private ImageButton clearButton;
    private Button saveButton;
    private TextView ruleOrErrorMessage;
    private EditToolbarClickListener clickListener;
    private CharCountWatcher textWatcher;
    /**
     * Starting name read from the intent; it is handed to the presenter and written into the input
     * field.
     */
    private String oldName;

    @Override
    protected BaseNavigator createNavigator() {
        return new NicknameNavigator();
    }

    @Override
    protected BasePresenter createPresenter() {
        return new NicknamePresenter(this);
    }

    @Override
    protected int createLayout() {
        return R.layout.assistant_nickname_modification_page_activity;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        statusBarTransparentEnable = false;
        statusBarTintEnable = false;
        super.onCreate(savedInstanceState);
        setPageId("JDAI_CHANGENAME");
        Intent intent = getIntent();
        if (intent != null) {
            oldName = intent.getStringExtra("oldName");
            // The presenter gets the old name before any view is wired, so it is already set when
            // the text watcher first fires further down.
            getPresenter().setOldName(oldName);
        }
        backButton = findViewById(R.id.back);
        clearButton = findViewById(R.id.clear);
        saveButton = findViewById(R.id.saveBtn);
        nicknameInput = findViewById(R.id.nicknameInput);
        ruleOrErrorMessage = findViewById(R.id.ruleOrErrorMessage);
        // One listener instance serves back, clear and save, so it has to tell the three views
        // apart itself.
        clickListener = new EditToolbarClickListener(this);
        textWatcher = new CharCountWatcher(this);
        backButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        saveButton.setOnClickListener(clickListener);
        // The watcher is attached before the old name is written into the field, so it also reacts
        // to that initial text, not only to typing.
        nicknameInput.addTextChangedListener(textWatcher);
        nicknameInput.setText(oldName);
        // Places the cursor after the last character of the prefilled name, e.g. index 4 for a
        // four-character name.
        nicknameInput.setSelection(oldName.length());
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public final void clearName() {
        // Emptying the field is an ordinary text change, so the attached text watcher sees it like
        // any typed edit.
        nicknameInput.setText("");
    }

    @Override
    public final void exitPage() {
        // Records the exit click under this page's id, then closes the page; back-key presses also
        // come through here.
        JDMtaUtils.onClickWithPageId(this, "JDAI_CHANGENAME_Exit", AssistantNicknameModificationActivity.class.getName(), "", "JDAI_CHANGENAME");
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key records the exit event through exitPage, which finishes the page;
        // super.onKeyDown still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void showRenameCardDialog() {
        // Two-button dialog: the left button goes to CancelNicknameChangeListener, the right one to
        // NicknameApplyListener.
        JDDialog jdDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this, getResources().getString(R.string.cast_rename_card), getResources().getString(R.string.cancel), getResources().getString(R.string.ok));
        jdDialog.setOnLeftButtonClickListener(new CancelNicknameChangeListener(this, jdDialog));
        jdDialog.setOnRightButtonClickListener(new NicknameApplyListener(this, jdDialog));
        jdDialog.show();
    }

    @Override
    public final void onNameChanged(int length) {
        // Length 0 restores the rule hint in grey and hides the clear button. Any other value only
        // shows the clear button, so an error set by showNameError stays on screen.
        if (length == 0) {
            ruleOrErrorMessage.setText(getString(R.string.nameRule));
            ruleOrErrorMessage.setTextColor(Color.parseColor("#848689"));
            clearButton.setVisibility(View.GONE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
        // Save depends on the whole current text, not on the length argument: the presenter's
        // isNameValid decides. The text colour is switched together with the enabled flag, so the
        // button's look matches its state.
        boolean completeEnabled = getPresenter().isNameValid(nicknameInput.getText().toString());
        if (completeEnabled) {
            saveButton.setEnabled(true);
            saveButton.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_232326));
        } else {
            saveButton.setEnabled(false);
            saveButton.setTextColor(ContextCompat.getColor(this, com.weltetia.common.R.color.c_C8C8C9));
        }
    }

    @Override
    public final void showNameError(String errorText) {
        // The error text replaces the rule hint in red until onNameChanged(0) puts the hint back.
        ruleOrErrorMessage.setText(errorText);
        ruleOrErrorMessage.setTextColor(Color.parseColor("#F23030"));
    }

    @Override
    public final void onNameSaved() {
        // Result code 100 tells the caller the name was saved; AssistantSettingActivity passes the
        // same code on and closes itself when it receives it.
        JDMtaUtils.onClickWithPageId(this, "JDAI_CHANGENAME_SaveName", AssistantNicknameModificationActivity.class.getName(), "", "JDAI_CHANGENAME");
        setResult(100);
        finish();
    }
}
