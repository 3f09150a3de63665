/*
 * Drives a mixed-number fraction calculator screen in which keypad presses build two operands,
 * each held as integer, numerator and denominator digit buffers, with an operator between them.
 * isSetNum1 decides which operand receives digits, and canSetCenterOperator decides whether an
 * operator key is accepted. After each press, onViewClicked rewrites the operand and operator
 * views from the buffers. The equals key checks that every numerator and denominator pair is
 * complete, then computes on a worker thread through Fraction, saves the result to history as
 * JSON, and hands it to handler, which fills the result views on the main thread. Vibration and
 * AutoCalc settings are read when the UI is first set up and again on every resume.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.app.Service;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanrevo.computer.R;
import com.lanrevo.counter.bean.CalculatorScoreBean;
import com.lanrevo.counter.core.AutoCalc;
import com.lanrevo.counter.mvp.ui.view.AutofitTextView;
import com.lanrevo.counter.util.CalculatorSpHelper;
import com.lanrevo.counter.util.Fraction;
import com.hardlove.common.base.MBaseFragment;
import com.evlavo.basicdemo.helper.CommonAdvertHelper;
import com.jess.arms.di.component.AppComponent;
import com.mengpeng.mphelper.ToastUtils;
import com.teldano.w.ChannelBus;
import com.teldano.w.calculator5.CalcEvent;
import com.teldano.w.calculator5.CalcHistory;
import com.teldano.w.calculator5.CommonKt;

/**
 * 分数计算器里面的ui操作界面
 */
public class ScoreCalculatorFragment extends MBaseFragment {
    /**
     * Views for the first operand; onViewClicked overwrites them from integerBuffer1, fenziBuffer1
     * and fenmuBuffer1 after every key press.
     */
    @BindView(R.id.tv_integer1)
    TextView tvInteger1;
    @BindView(R.id.tv_integer2)
    TextView tvInteger2;
    @BindView(R.id.tv_integer3)
    TextView tvInteger3;
    @BindView(R.id.tv_fenzi1)
    TextView tvFenzi1;
    @BindView(R.id.tv_fenzi2)
    TextView tvFenzi2;
    @BindView(R.id.tv_fenzi3)
    TextView tvFenzi3;
    @BindView(R.id.tv_fenmu1)
    TextView tvFenmu1;
    @BindView(R.id.tv_fenmu2)
    TextView tvFenmu2;
    @BindView(R.id.tv_fenmu3)
    TextView tvFenmu3;
    /**
     * Shows the current operator, and is hidden whenever operator is null or empty.
     */
    @BindView(R.id.tv_operator)
    TextView tvOperator;
    /**
     * Stays hidden until a result arrives in handler, and is hidden again by the AC key.
     */
    @BindView(R.id.tv_equal)
    TextView tvEqual;
    /**
     * Starts null and is set by the four operator keys, cleared to "" by AC or by deleting past
     * the start of the second operand. ObjectUtils.isEmpty treats null and "" alike, so the
     * operator view stays hidden until an operator is accepted.
     */
    private String operator;
    /**
     * Shows the decimal form of the last result (dotNumResult), filled only by handler.
     */
    @BindView(R.id.text_main_pre_result)
    AutofitTextView resultTv;

    /**
     * Holds calculator settings that loadSettings fills through CommonKt.loadConfig; the equals
     * key passes it to Fraction.calcDotNum to produce the decimal result.
     */
    private AutoCalc autoCalc = new AutoCalc();

    /**
     * Scrolled fully right once a result arrives, so the result at the end of the expression is in
     * view.
     */
    @BindView(R.id.score_scrollview)
    HorizontalScrollView scoreScrollview;
    /**
     * False while digits go to the first operand's buffers and true once an operator key has been
     * accepted, after which they go to the second operand's buffers.
     */
    private boolean isSetNum1 = false;
    /**
     * Set by any nonzero integer digit, or by a fraction digit once the first operand has both a
     * numerator and a denominator; reset only by AC.
     */
    private boolean canSetCenterOperator = false;//控制+ - x ÷是否允许设置符号
    /**
     * Digit text for each part of each operand: suffix 1 is the first operand, suffix 2 the
     * second. An integer buffer may start with "-" from the sign key. Zero keys append only to a
     * non-empty buffer, so no part ever starts with 0.
     */
    private StringBuilder integerBuffer1 = new StringBuilder();
    private StringBuilder integerBuffer2 = new StringBuilder();
    private StringBuilder fenziBuffer1 = new StringBuilder();
    private StringBuilder fenziBuffer2 = new StringBuilder();
    private StringBuilder fenmuBuffer1 = new StringBuilder();
    private StringBuilder fenmuBuffer2 = new StringBuilder();

    /**
     * Replaced by the saved vibration setting in loadSettings; when false, key presses give no
     * haptic feedback.
     */
    private boolean useTouchVibrator = true;
    /**
     * Obtained in initUIData; vibratorVibrate reads it only when useTouchVibrator is true.
     */
    private Vibrator vibrator;

    /**
     * Returns a fresh fragment with all buffers empty and no operator.
     */
    public static Fragment getInstance() {
        return new ScoreCalculatorFragment();
    }

    /**
     * Settings are reloaded on every resume so that vibration or calculation options changed
     * elsewhere take effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadSettings();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Shows the guide mask layer only on the first ever opening and hides it when tapped.
     */
    @Override
    protected void initWidgets(View view) {
        RelativeLayout rl = view.findViewById(R.id.mask_rl);
        boolean calculatorFirst = CalculatorSpHelper.getScoreCalculatorFirst(mContext);//分数计算器是否第一次打开
        if (calculatorFirst){
            rl.setVisibility(View.VISIBLE);
            // The flag is saved as soon as the mask is shown, so leaving before tapping it still
            // prevents it from appearing again.
            CalculatorSpHelper.setScoreCalculatorFirst(mContext);//已经显示过引导图后不再显示
        }
        // The listener is attached whether or not the mask is visible.
        rl.setOnClickListener(v -> {
            rl.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initListener(View view) {

    }

    /**
     * vibrator is fetched here, before any key can be pressed, because vibratorVibrate uses it
     * without a null check.
     */
    @Override
    protected void initUIData(Bundle savedInstanceState) {
        vibrator = (Vibrator) getActivity().getSystemService(Service.VIBRATOR_SERVICE);
        loadSettings();
    }

    /**
     * Applies the stored calculator configuration to autoCalc, which shapes the decimal result,
     * and reads whether key presses should vibrate.
     */
    private void loadSettings() {
        CommonKt.loadConfig(autoCalc,requireContext());
        useTouchVibrator = CommonKt.loadCalcConfig(requireContext()).getVibratorShake();
    }

    /**
     * Gives a 30 millisecond vibration for a key press, only when the setting allows it.
     */
    private void vibratorVibrate() {
        if (useTouchVibrator) {
            vibrator.vibrate(30);
        }
    }


    /**
     * Inflates the calculator layout; the BindView fields refer to views inside it.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score_calculator, container, false);
    }


    /**
     * Single handler for every keypad button and the history icon. Each branch first changes the
     * buffers or state, and the shared code at the end then rewrites the operand and operator
     * views. The equals branch is the only one that can return early and skip that refresh. For
     * example, pressing 1, then numerator 2, then denominator 3 fills integerBuffer1 "1",
     * fenziBuffer1 "2", fenmuBuffer1 "3", and the views show the mixed number 1 2/3.
     */
    @OnClick({R.id.btn_fenzi_zero, R.id.btn_fenzi_one, R.id.btn_fenzi_two, R.id.btn_fenzi_three, R.id.btn_fenzi_four
            , R.id.btn_fenzi_five, R.id.btn_fenzi_six, R.id.btn_fenzi_seven, R.id.btn_fenzi_eight, R.id.btn_fenzi_nine
            , R.id.btn_fenzi_del, R.id.btn_fenmu_zero, R.id.btn_fenmu_one, R.id.btn_fenmu_two, R.id.btn_fenmu_three
            , R.id.btn_fenmu_four, R.id.btn_fenmu_five, R.id.btn_fenmu_six, R.id.btn_fenmu_seven, R.id.btn_fenmu_eight
            , R.id.btn_fenmu_nine, R.id.btn_fenmu_del, R.id.btn_integer_zero, R.id.btn_integer_one, R.id.btn_integer_two
            , R.id.btn_integer_three, R.id.btn_integer_four, R.id.btn_integer_five, R.id.btn_integer_six, R.id.btn_integer_seven
            , R.id.btn_integer_eight, R.id.btn_integer_nine, R.id.btn_integer_addorsub, R.id.btn_integer_del
            , R.id.btn_pad_ac, R.id.btn_pad_mul, R.id.btn_pad_div, R.id.btn_pad_plus, R.id.btn_pad_minus, R.id.btn_pad_equal, R.id.iv_history})
    public void onViewClicked(View view) {
        // Feedback is given before the key is handled, so even rejected presses such as a zero on
        // an empty buffer or a blocked operator still vibrate.
        vibratorVibrate();
        switch (view.getId()) {
            // A zero is added only after an earlier digit, so the integer part never starts with
            // 0. It also does not set canSetCenterOperator, so an operand of just zero cannot be
            // followed by an operator.
            case R.id.btn_integer_zero:
                if (isSetNum1) {
                    if (integerBuffer2.length() != 0) {
                        integerBuffer2.append("0");
                    }
                } else {
                    if (integerBuffer1.length() != 0) {
                        integerBuffer1.append("0");
                    }
                }
                break;
            // Nonzero integer digits unlock the operator keys right away, because a whole number
            // is a complete operand by itself.
            case R.id.btn_integer_one:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("1");
                } else {
                    integerBuffer1.append("1");
                }
                break;
            case R.id.btn_integer_two:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("2");
                } else {
                    integerBuffer1.append("2");
                }
                break;
            case R.id.btn_integer_three:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("3");
                } else {
                    integerBuffer1.append("3");
                }
                break;
            case R.id.btn_integer_four:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("4");
                } else {
                    integerBuffer1.append("4");
                }
                break;
            case R.id.btn_integer_five:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("5");
                } else {
                    integerBuffer1.append("5");
                }
                break;
            case R.id.btn_integer_six:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("6");
                } else {
                    integerBuffer1.append("6");
                }
                break;
            case R.id.btn_integer_seven:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("7");
                } else {
                    integerBuffer1.append("7");
                }
                break;
            case R.id.btn_integer_eight:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("8");
                } else {
                    integerBuffer1.append("8");
                }
                break;
            case R.id.btn_integer_nine:
                canSetCenterOperator = true;
                if (isSetNum1) {
                    integerBuffer2.append("9");
                } else {
                    integerBuffer1.append("9");
                }
                break;
            // Toggles the sign of the integer part of the operand being edited. It inserts a
            // leading "-", or removes the first character when a "-" is present, which is always
            // that leading sign. It works even on an empty buffer, giving "-" alone.
            case R.id.btn_integer_addorsub:
                if (isSetNum1) {
                    if (integerBuffer2.toString().contains("-")) {
                        integerBuffer2.replace(0, 1, "");
                    } else {
                        integerBuffer2.insert(0, "-");
                    }
                } else {
                    if (integerBuffer1.toString().contains("-")) {
                        integerBuffer1.replace(0, 1, "");
                    } else {
                        integerBuffer1.insert(0, "-");
                    }
                }
                break;
            // Deletes the last integer digit. When the second operand's integer part is already
            // empty and its numerator and denominator are empty too, the press removes the
            // operator instead and returns input to the first operand.
            case R.id.btn_integer_del:
                if (isSetNum1) {
                    if (integerBuffer2.length() > 0) {
                        integerBuffer2.deleteCharAt(integerBuffer2.length() - 1);
                    } else {
                        // The three empty checks ensure the operator is dropped only when the
                        // whole second operand is empty. If a numerator or denominator digit
                        // remains, the press does nothing.
                        if (ObjectUtils.isEmpty(fenziBuffer2) && ObjectUtils.isEmpty(fenmuBuffer2) && ObjectUtils.isEmpty(integerBuffer2)) {
                            operator = "";
                            tvOperator.setText("");
                            isSetNum1 = false;
                        }
                    }
                } else {
                    if (integerBuffer1.length() > 0) {
                        integerBuffer1.deleteCharAt(integerBuffer1.length() - 1);
                    }
                }
                break;
            // Same rule as the integer zero: a zero is added only after an existing numerator
            // digit, and never unlocks the operator keys.
            case R.id.btn_fenzi_zero:
                if (isSetNum1) {
                    if (fenziBuffer2.length() != 0) {
                        fenziBuffer2.append("0");
                    }
                } else {
                    if (fenziBuffer1.length() != 0) {
                        fenziBuffer1.append("0");
                    }
                }
                break;
            // After a numerator digit, operators are unlocked once the first operand's numerator
            // and denominator are both non-empty. The check always looks at the first operand's
            // buffers, whichever operand was just edited.
            case R.id.btn_fenzi_one:
                if (isSetNum1) {
                    fenziBuffer2.append("1");
                } else {
                    fenziBuffer1.append("1");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_two:
                if (isSetNum1) {
                    fenziBuffer2.append("2");
                } else {
                    fenziBuffer1.append("2");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_three:
                if (isSetNum1) {
                    fenziBuffer2.append("3");
                } else {
                    fenziBuffer1.append("3");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_four:
                if (isSetNum1) {
                    fenziBuffer2.append("4");
                } else {
                    fenziBuffer1.append("4");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_five:
                if (isSetNum1) {
                    fenziBuffer2.append("5");
                } else {
                    fenziBuffer1.append("5");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_six:
                if (isSetNum1) {
                    fenziBuffer2.append("6");
                } else {
                    fenziBuffer1.append("6");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_seven:
                if (isSetNum1) {
                    fenziBuffer2.append("7");
                } else {
                    fenziBuffer1.append("7");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_eight:
                if (isSetNum1) {
                    fenziBuffer2.append("8");
                } else {
                    fenziBuffer1.append("8");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenzi_nine:
                if (isSetNum1) {
                    fenziBuffer2.append("9");
                } else {
                    fenziBuffer1.append("9");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            // Same deletion rule as the integer delete key, applied to the numerator: when the
            // second operand is completely empty, the operator is removed instead.
            case R.id.btn_fenzi_del:
                if (isSetNum1) {
                    if (fenziBuffer2.length() > 0) {
                        fenziBuffer2.deleteCharAt(fenziBuffer2.length() - 1);
                    } else {
                        if (ObjectUtils.isEmpty(fenziBuffer2) && ObjectUtils.isEmpty(fenmuBuffer2) && ObjectUtils.isEmpty(integerBuffer2)) {
                            operator = "";
                            tvOperator.setText("");
                            isSetNum1 = false;
                        }
                    }
                } else {
                    if (fenziBuffer1.length() > 0) {
                        fenziBuffer1.deleteCharAt(fenziBuffer1.length() - 1);
                    }
                }

                break;
            // A denominator zero needs an existing digit before it, so a denominator can never
            // start with or equal 0 through the keypad.
            case R.id.btn_fenmu_zero:
                if (isSetNum1) {
                    if (fenmuBuffer2.length() != 0) {
                        fenmuBuffer2.append("0");
                    }
                } else {
                    if (fenmuBuffer1.length() != 0) {
                        fenmuBuffer1.append("0");
                    }
                }
                break;
            // Denominator digits unlock operators under the same both-parts-present rule as
            // numerator digits, for example numerator "3" and then denominator "4".
            case R.id.btn_fenmu_one:
                if (isSetNum1) {
                    fenmuBuffer2.append("1");
                } else {
                    fenmuBuffer1.append("1");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_two:
                if (isSetNum1) {
                    fenmuBuffer2.append("2");
                } else {
                    fenmuBuffer1.append("2");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_three:
                if (isSetNum1) {
                    fenmuBuffer2.append("3");
                } else {
                    fenmuBuffer1.append("3");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_four:
                if (isSetNum1) {
                    fenmuBuffer2.append("4");
                } else {
                    fenmuBuffer1.append("4");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_five:
                if (isSetNum1) {
                    fenmuBuffer2.append("5");
                } else {
                    fenmuBuffer1.append("5");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_six:
                if (isSetNum1) {
                    fenmuBuffer2.append("6");
                } else {
                    fenmuBuffer1.append("6");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_seven:
                if (isSetNum1) {
                    fenmuBuffer2.append("7");
                } else {
                    fenmuBuffer1.append("7");
                }
                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_eight:
                if (isSetNum1) {
                    fenmuBuffer2.append("8");
                } else {
                    fenmuBuffer1.append("8");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            case R.id.btn_fenmu_nine:
                if (isSetNum1) {
                    fenmuBuffer2.append("9");
                } else {
                    fenmuBuffer1.append("9");
                }

                if (fenziBuffer1.length() > 0 && fenmuBuffer1.length() > 0) {
                    canSetCenterOperator = true;
                }
                break;
            // Same deletion rule for the denominator; when the whole second operand is empty, the
            // operator is dropped and input goes back to the first operand.
            case R.id.btn_fenmu_del:
                if (isSetNum1) {
                    if (fenmuBuffer2.length() > 0) {
                        fenmuBuffer2.deleteCharAt(fenmuBuffer2.length() - 1);
                    } else {
                        if (ObjectUtils.isEmpty(fenziBuffer2) && ObjectUtils.isEmpty(fenmuBuffer2) && ObjectUtils.isEmpty(integerBuffer2)) {
                            operator = "";
                            tvOperator.setText("");
                            isSetNum1 = false;
                        }
                    }
                } else {
                    if (fenmuBuffer1.length() > 0) {
                        fenmuBuffer1.deleteCharAt(fenmuBuffer1.length() - 1);
                    }
                }
                break;
            // Resets everything. The operand views are cleared by the shared refresh at the end of
            // the method, but the result views are not part of that refresh, so they are cleared
            // here.
            case R.id.btn_pad_ac:
                integerBuffer1.setLength(0);
                integerBuffer2.setLength(0);
                fenziBuffer1.setLength(0);
                fenmuBuffer1.setLength(0);
                fenziBuffer2.setLength(0);
                fenmuBuffer2.setLength(0);
                tvFenmu3.setText("");
                tvInteger3.setText("");
                tvFenzi3.setText("");
                operator = "";
                // Locks the operator keys again until a new first operand becomes complete.
                canSetCenterOperator = false;
                isSetNum1 = false;
                tvEqual.setVisibility(View.GONE);
                resultTv.setVisibility(View.GONE);
                break;
            // Each operator key is ignored until canSetCenterOperator is true. A second operator
            // press only replaces the symbol and keeps any digits already in the second operand.
            // isSetNum1 becoming true sends later digits to the second operand.
            case R.id.btn_pad_mul:
                if (canSetCenterOperator) {
                    isSetNum1 = true;
                    operator = "x";
                }
                break;
            case R.id.btn_pad_div:
                if (canSetCenterOperator) {
                    isSetNum1 = true;
                    operator = "÷";
                }
                break;
            case R.id.btn_pad_plus:
                if (canSetCenterOperator) {
                    isSetNum1 = true;
                    operator = "+";
                }
                break;
            case R.id.btn_pad_minus:
                if (canSetCenterOperator) {
                    isSetNum1 = true;
                    operator = "-";
                }
                break;
            // Calculates the expression. Each operand's numerator and denominator must be both
            // filled or both empty; otherwise a toast is shown and the method returns before the
            // view refresh, leaving the buffers untouched.
            case R.id.btn_pad_equal:
                // The buffers are copied into strings before the worker thread starts, so later
                // key presses cannot change the values being calculated.
                String interger1 = integerBuffer1.toString();
                String interger2 = integerBuffer2.toString();
                String fenzi1 = fenziBuffer1.toString();
                String fenzi2 = fenziBuffer2.toString();
                String fenmu1 = fenmuBuffer1.toString();
                String fenmu2 = fenmuBuffer2.toString();

                // Example: numerator "2" with an empty denominator meets the second condition,
                // shows the error toast and stops. Both empty is allowed, so an operand can be a
                // whole number.
                if (ObjectUtils.isEmpty(fenzi1) && ObjectUtils.isNotEmpty(fenmu1)) {
                    ToastUtils.onShowToast("表达式不正确", 0, R.drawable.btn_calculate_n);
                    return;
                } else if (ObjectUtils.isNotEmpty(fenzi1) && ObjectUtils.isEmpty(fenmu1)) {
                    ToastUtils.onShowToast("表达式不正确", 0, R.drawable.btn_calculate_n);
                    return;
                } else if (ObjectUtils.isEmpty(fenzi2) && ObjectUtils.isNotEmpty(fenmu2)) {
                    ToastUtils.onShowToast("表达式不正确", 0, R.drawable.btn_calculate_n);
                    return;
                } else if (ObjectUtils.isNotEmpty(fenzi2) && ObjectUtils.isEmpty(fenmu2)) {
                    ToastUtils.onShowToast("表达式不正确", 0, R.drawable.btn_calculate_n);
                    return;
                }

                // Fraction work and history saving run off the main thread, and the result comes
                // back through handler. The advert call just after this block runs at once,
                // without waiting for the result.
                new Thread(() -> {
                    // Empty parts are passed as "0". For 1 2/3 + 5 the call receives "1", "2",
                    // "3", "5", "0", "0", "+", so a whole-number operand reaches Fraction with
                    // numerator and denominator both "0".
                    CalculatorScoreBean calculatorScoreBean = Fraction.fractionOper(ObjectUtils.isEmpty(interger1) ? "0" : interger1, ObjectUtils.isEmpty(fenzi1) ? "0" : fenzi1
                            , ObjectUtils.isEmpty(fenmu1) ? "0" : fenmu1,
                            ObjectUtils.isEmpty(interger2) ? "0" : interger2, ObjectUtils.isEmpty(fenzi2) ? "0" : fenzi2
                            , ObjectUtils.isEmpty(fenmu2) ? "0" : fenmu2, operator);
                    // Adds the decimal form of the fraction result, using the settings loaded into
                    // autoCalc.
                    calculatorScoreBean.dotNumResult = Fraction.calcDotNum(autoCalc, calculatorScoreBean);//得出小数结果
                    String json = GsonUtils.toJson(calculatorScoreBean);
                    // Stores the result as JSON under history category 2, the same value the
                    // history icon sends with ShowHistory, so both refer to the same category.
                    CalcHistory.INSTANCE.addHistory(json, 2);
                    // The result travels to the main thread inside the message's Bundle as a
                    // Serializable under the key "calculatorScoreBean", which handler reads back
                    // by the same key.
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("calculatorScoreBean", calculatorScoreBean);
                    message.setData(bundle);
                    handler.sendMessage(message);
                }).start();
                //显示广告
                CommonAdvertHelper.showMainNewPageAdvert((AppCompatActivity) getContext());
                break;
            // Asks for the history view of category 2 through ChannelBus; this fragment's buffers
            // are not changed.
            case R.id.iv_history:
                ChannelBus.Companion.getInstance().send(new CalcEvent.ShowHistory(2),false);
                break;
        }

        // Runs after every branch except a rejected equals press, so the operand views always
        // match the buffers.
        tvInteger1.setText(integerBuffer1.toString());
        tvInteger2.setText(integerBuffer2.toString());
        tvFenzi1.setText(fenziBuffer1.toString());
        tvFenmu1.setText(fenmuBuffer1.toString());
        tvFenzi2.setText(fenziBuffer2.toString());
        tvFenmu2.setText(fenmuBuffer2.toString());
        // Hides the operator view for both null and "" so no empty gap remains where the symbol
        // would be.
        if (ObjectUtils.isEmpty(operator)) {
            tvOperator.setVisibility(View.GONE);
        } else {
            tvOperator.setVisibility(View.VISIBLE);
            tvOperator.setText(operator);
        }

    }

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that builds
     * the fragment and runs handleMessage on that thread. The equals worker sends its result here
     * so the views are changed off the worker thread.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            CalculatorScoreBean calculatorScoreBean = (CalculatorScoreBean) bundle.getSerializable("calculatorScoreBean");
            // A message without the bean changes nothing. Otherwise the reduced result's integer,
            // numerator and denominator go into the third set of views.
            if (calculatorScoreBean != null) {
                tvInteger3.setText(calculatorScoreBean.getFenInterger());
                tvFenzi3.setText(calculatorScoreBean.getFenzi());
                tvFenmu3.setText(calculatorScoreBean.getFenfenmu());
                tvEqual.setVisibility(View.VISIBLE);
                // The scroll is posted so it runs after the new result text has been laid out;
                // scrolling at once could stop short of the new right edge.
                scoreScrollview.post(()->{
                    scoreScrollview.fullScroll(View.FOCUS_RIGHT);
                });
                // The decimal result appears together with the equals sign, and both stay visible
                // until AC hides them.
                resultTv.setVisibility(View.VISIBLE);
                resultTv.setText(calculatorScoreBean.dotNumResult);
            }
        }
    };


}
