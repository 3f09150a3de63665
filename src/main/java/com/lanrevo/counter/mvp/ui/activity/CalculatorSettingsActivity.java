/*
 * Settings screen for the calculator, kept in the default SharedPreferences: two switches
 * (vibration and automatic scientific notation) and two bottom pickers (the size at which
 * scientific notation starts, and the computation accuracy). Each change is saved with apply() and
 * then announced by posting a CalculatorSettingEvt on the default EventBus. apply updates the
 * in-memory preferences at once, so a subscriber that reads them sees the new value. initData
 * builds both picker dialogs from the stored values, then sets the switches and the account rows.
 * Logout and account cancellation are passed to an activity-scoped MeVM.
 */
package com.lanrevo.counter.mvp.ui.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.lanrevo.computer.R;
import com.lanrevo.counter.adapter.CalculatorSettingListAdapter;
import com.lanrevo.counter.bean.CalculatorSettingEvt;
import com.lanrevo.counter.converter.FunctionsListItem;
import com.lanrevo.counter.util.AlertDialogTool;
import com.hardlove.common.base.MBaseActivity;
import com.evlavo.basicdemo.helper.CommonAdvertHelper;
import com.jess.arms.di.component.AppComponent;
import com.teldano.w.api.bean.base.BaseContent;
import com.teldano.w.api.bean.response.UserInfo;
import com.teldano.w.api.bean.response.UserInfoHelper;
import com.teldano.w.calculator5.me.MeVM;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CalculatorSettingsActivity extends MBaseActivity {

    @BindView(R.id.ad_container)
    FrameLayout adContainer;

    @BindView(R.id.cb_calc_use_vibrator)
    SuperTextView cbCalcUseVibratorCb;
    @BindView(R.id.cb_calc_auto_scientific_notation)
    SuperTextView calcAutoScientificNotationCb;
    /**
     * Stored scale in decimals; 8 matches the default used when reading
     * "calc_computation_accuracy".
     */
    private int calcScale = 8;//默认值
    /**
     * Row index in the accuracy list: rows 0–10 stand for that many decimals, and rows 11–14 stand
     * for 15, 20, 25 and 30.
     */
    private int calcScalePos = 8;
    /**
     * Default threshold of 100000, which is row 2 of the threshold list.
     */
    private long scientificNotationMax = (long) 100000;
    private int scientificNotationMaxPos = 2;

    @Override
    protected void initListener() {
        // Each switch writes its own boolean key and posts the event after the write, so listeners
        // read the updated setting.
        cbCalcUseVibratorCb.setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceManager.getDefaultSharedPreferences(CalculatorSettingsActivity.this)
                    .edit().putBoolean("calc_use_vibrator", isChecked).apply();
            EventBus.getDefault().post(new CalculatorSettingEvt());
        });
        calcAutoScientificNotationCb.setCheckBoxCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceManager.getDefaultSharedPreferences(CalculatorSettingsActivity.this)
                    .edit().putBoolean("calc_auto_scientific_notation", isChecked).apply();
            EventBus.getDefault().post(new CalculatorSettingEvt());
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        CommonAdvertHelper.loadBannerAd(this, adContainer, 1);
        SharedPreferences sp ;
        sp=PreferenceManager.getDefaultSharedPreferences(this);
        // Both dialogs are built once here; onClick only shows them.
        buildSelectCountDialog(sp);
        buildSelectValueDialog(sp);
        SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(this);

        // Both switches are off when their keys were never written.
        boolean useVibrator = sp2.getBoolean("calc_use_vibrator", false);
        boolean autoScientificNotation = sp2.getBoolean("calc_auto_scientific_notation", false);
        cbCalcUseVibratorCb.setCbChecked(useVibrator);
        calcAutoScientificNotationCb.setCbChecked(autoScientificNotation);

        initLoginData();
    }

    /**
     * The account rows appear only when BaseContent reports a login and a UserInfo is present;
     * otherwise both are hidden.
     */
    private void initLoginData() {
        UserInfo userInfo = UserInfoHelper.getInstance().getUserInfo();
        if (!BaseContent.getInstance().isLogin() || userInfo == null) {
            cancelAccount.setVisibility(View.GONE);
            loginOut.setVisibility(View.GONE);
        } else {
            cancelAccount.setVisibility(View.VISIBLE);
            loginOut.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null until buildSelectValueDialog runs from initData.
     */
    private AlertDialog chooseValueDialog;

    /**
     * Reads the stored threshold and turns it into a row index so the adapter highlights it, then
     * fills the list from the string array. Picking a row saves the matching power of ten and
     * closes the dialog.
     */
    private void buildSelectValueDialog(SharedPreferences sp) {

        scientificNotationMax = sp.getLong("calc_scientific_notation_max", (long) 100000);
        getScientificNotationMaxPos();
        List<FunctionsListItem> sourceDateList = new ArrayList<>();
        CalculatorSettingListAdapter adapter = new CalculatorSettingListAdapter(this, R.layout.item_function_left, sourceDateList, scientificNotationMaxPos);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_funs_list, null);
        chooseValueDialog = AlertDialogTool.buildCustomBottomPopupDialog(this, dialogView);
        ListView listFunctions = (ListView) dialogView.findViewById(R.id.list_all_functions);

        for (String name : getResources().getStringArray(R.array.scientific_notation_max_entries)) {
            sourceDateList.add(new FunctionsListItem(name, false));
        }

        listFunctions.setAdapter(adapter);
        // Rows 0 to 7 map to 10^3 through 10^10; for example, row 3 saves 1000000. A row past 7
        // keeps the 100000 default.
        listFunctions.setOnItemClickListener((parent, text, pos, id) -> {

            scientificNotationMaxPos = pos;
            long value = (long) 100000;
            if (pos == 0) {
                value = 1000;
            } else if (pos == 1) {
                value = 10000;
            } else if (pos == 2) {
                value = (long) 100000;
            } else if (pos == 3) {
                value = (long) 1000000;
            } else if (pos == 4) {
                value = (long) 10000000;
            } else if (pos == 5) {
                value = (long) 100000000;
            } else if (pos == 6) {
                value = (long) 1000000000;
            } else if (pos == 7) {
                // The L suffix is needed because 10^10 exceeds the int range.
                value = (long) 10000000000L;
            }

            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putLong("calc_scientific_notation_max", value).apply();

            // Moves the adapter's highlight to the picked row, so reopening the dialog shows it
            // without rebuilding.
            adapter.UpdatePos(pos);
            chooseValueDialog.dismiss();
            EventBus.getDefault().post(new CalculatorSettingEvt());
        });

        adapter.notifyDataSetChanged();

        TextView title = (TextView) dialogView.findViewById(R.id.text_title);
        title.setText("自动科学计数法开始大小");
        View subTitle = dialogView.findViewById(R.id.text_sub_title);
        subTitle.setVisibility(View.GONE);

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener((view) -> {
            chooseValueDialog.dismiss();
        });

    }

    /**
     * Inverse of the click mapping; a stored value not in the list keeps the previous index, which
     * starts at 2.
     */
    private void getScientificNotationMaxPos() {

        if (scientificNotationMax == 1000) {
            scientificNotationMaxPos = 0;
        } else if (scientificNotationMax == 10000) {
            scientificNotationMaxPos = 1;
        } else if (scientificNotationMax == 100000) {
            scientificNotationMaxPos = 2;
        } else if (scientificNotationMax == 1000000) {
            scientificNotationMaxPos = 3;
        } else if (scientificNotationMax == 10000000) {
            scientificNotationMaxPos = 4;
        } else if (scientificNotationMax == 100000000) {
            scientificNotationMaxPos = 5;
        } else if (scientificNotationMax == 1000000000) {
            scientificNotationMaxPos = 6;
        } else if (scientificNotationMax == 10000000000L) {
            scientificNotationMaxPos = 7;
        }
    }

    private AlertDialog chooseCountDialog;

    /**
     * Same structure as buildSelectValueDialog, but for the int key "calc_computation_accuracy".
     */
    private void buildSelectCountDialog(SharedPreferences sp) {
        calcScale = sp.getInt("calc_computation_accuracy", 8);
        getCalcScalePos();
        List<FunctionsListItem> sourceDateList = new ArrayList<>();
        CalculatorSettingListAdapter adapter = new CalculatorSettingListAdapter(this, R.layout.item_function_left, sourceDateList, calcScalePos);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_funs_list, null);
        chooseCountDialog = AlertDialogTool.buildCustomBottomPopupDialog(this, dialogView);
        ListView listFunctions = (ListView) dialogView.findViewById(R.id.list_all_functions);

        for (String name : getResources().getStringArray(R.array.computation_accuracy_count_entries)) {
            sourceDateList.add(new FunctionsListItem(name, false));
        }

        listFunctions.setAdapter(adapter);
        listFunctions.setOnItemClickListener((parent, text, pos, id) -> {

            calcScalePos = pos;
            // Rows up to 10 save their own index as the scale; for example, row 12 saves 20.
            int scale = pos;
            if (pos == 11) {
                scale = 15;
            } else if (pos == 12) {
                scale = 20;
            } else if (pos == 13) {
                scale = 25;
            } else if (pos == 14) {
                scale = 30;
            }

            PreferenceManager.getDefaultSharedPreferences(this)
                    .edit().putInt("calc_computation_accuracy", scale).apply();
            adapter.UpdatePos(pos);

            chooseCountDialog.dismiss();
            EventBus.getDefault().post(new CalculatorSettingEvt());
        });

        adapter.notifyDataSetChanged();

        TextView title = (TextView) dialogView.findViewById(R.id.text_title);
        title.setText("计算精度");
        View subTitle = dialogView.findViewById(R.id.text_sub_title);
        subTitle.setVisibility(View.GONE);

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener((view) -> {
            chooseCountDialog.dismiss();
        });

    }

    /**
     * Inverse of the click mapping: 15, 20, 25 and 30 go to rows 11–14, and any other stored scale
     * is used as the row directly, so 8 selects row 8.
     */
    private void getCalcScalePos() {

        if (calcScale == 15) {
            calcScalePos = 11;
        } else if (calcScale == 20) {
            calcScalePos = 12;
        } else if (calcScale == 25) {
            calcScalePos = 13;
        } else if (calcScale == 30) {
            calcScalePos = 14;
        } else {
            calcScalePos = calcScale;
        }

    }

    /**
     * Handles clicks for several bound views: the threshold and accuracy rows open a dialog, the
     * account rows ask the personal centre to log out or cancel the account.
     */
    @OnClick({2131297826, 2131297755, 2131297566, 2131297562, 2131296873})
    public void onClick(View view) {
        // The annotation lists numeric ids, but matching here uses R.id constants; an id with no
        // case does nothing.
        switch (view.getId()) {
            case R.id.scientific_notation_max_values:
                // Relies on initData having already built the dialog.
                chooseValueDialog.show();
                break;
            case R.id.stv_computation_accuracy_count:
                chooseCountDialog.show();
                break;
            case R.id.menu_login_out:
                // ViewModelProvider on this activity returns the same MeVM for logout and
                // cancellation for as long as the activity lives.
                new ViewModelProvider(this).get(MeVM.class).logout(view);
                break;
            case R.id.menu_cancel_account:
                new ViewModelProvider(this).get(MeVM.class).cancelUser(view);
                break;

            default:
                break;
        }
    }

    /**
     * Account rows whose visibility initLoginData sets.
     */
    @BindView(R.id.menu_cancel_account)
    SuperTextView cancelAccount;
    @BindView(R.id.menu_login_out)
    SuperTextView loginOut;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_calculator_settings;
    }

    /**
     * Empty: nothing is injected for this screen.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }
}
