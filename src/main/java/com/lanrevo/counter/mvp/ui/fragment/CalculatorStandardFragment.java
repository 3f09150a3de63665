/*
 * Runs a calculator keypad whose expression, evaluation, angle unit and settings all live in one
 * AutoCalc instance; the fragment only turns clicks into calls on it and redraws. Every key except
 * "=" and history follows the same path: call into autoCalc or flip a flag, vibrate, then
 * refresh(), which rewrites every display and label from autoCalc plus the fields second and
 * expanded. The mode argument decides whether the scientific rows start open and tags both history
 * entries and the history request. Settings are pushed into autoCalc on each resume before
 * redrawing.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evlavo.basicdemo.databinding.FragmentCalculatorStandardBinding;
import com.lanrevo.counter.core.AutoCalc;
import com.lanrevo.counter.core.AutoCalcException;
import com.lanrevo.counter.core.AutoCalcInfiniteException;
import com.teldano.w.ChannelBus;
import com.teldano.w.calculator5.AutoCalcFactory;
import com.teldano.w.calculator5.CalcEvent;
import com.teldano.w.calculator5.CalcHistory;
import com.teldano.w.calculator5.CommonKt;

/**
 * 标准计算器 (mode 0) and 科学计算器 (mode 1): one keypad; the scientific rows 1-3 are shown in mode 1
 * and folded away in mode 0 until the expand key opens them. "=" adds "expression=result" to the
 * history under the mode as pad type.
 */
public class CalculatorStandardFragment extends Fragment {

    private static final String ARG_MODE = "mode";

    private FragmentCalculatorStandardBinding binding;
    /**
     * Holds the typed expression and its evaluation for the fragment's whole life, so the
     * expression survives view recreation while the binding does not.
     */
    private final AutoCalc autoCalc = AutoCalcFactory.INSTANCE.invoke();
    private int mode;
    /**
     * Only changes the sin/cos/tan labels; token() reads those labels, so this flag reaches the
     * calculator through the button text.
     */
    private boolean second = false;
    /**
     * Starts true only in mode 1; the expand key toggles it afterwards.
     */
    private boolean expanded;

    public static Fragment newInstance(int mode) {
        CalculatorStandardFragment fragment = new CalculatorStandardFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCalculatorStandardBinding.inflate(inflater, container, false);
        // Missing arguments fall back to mode 0, the standard pad.
        mode = getArguments() == null ? 0 : getArguments().getInt(ARG_MODE);
        expanded = mode == 1;

        // Every key in this array is turned into its input text by token(v) on click, so a new
        // input key must be added both here and in token().
        Button[] tokenKeys = {binding.btnPadNumber0, binding.btnPadNumber1, binding.btnPadNumber2, binding.btnPadNumber3,
                binding.btnPadNumber4, binding.btnPadNumber5, binding.btnPadNumber6, binding.btnPadNumber7,
                binding.btnPadNumber8, binding.btnPadNumber9, binding.btnPadDot, binding.btnPadPlus, binding.btnPadMinus,
                binding.btnPadMul, binding.btnPadDiv, binding.btnPadPercent, binding.btnLeftP, binding.btnRightP,
                binding.btnLg, binding.btnLn, binding.btnSqrt, binding.btnPow, binding.btnFac, binding.btnRpc,
                binding.btnPi, binding.btnE, binding.btnSin, binding.btnCos, binding.btnTan};
        for (Button key : tokenKeys) {
            key.setOnClickListener(v -> {
                autoCalc.press(token(v));
                afterKey();
            });
        }
        binding.btnPadAc.setOnClickListener(v -> {
            autoCalc.clear();
            afterKey();
        });
        binding.btnPadDel.setOnClickListener(v -> {
            autoCalc.delete();
            afterKey();
        });
        // Vibrates directly because equal() does not go through afterKey().
        binding.btnPadEqual.setOnClickListener(v -> {
            CommonKt.vibratorShake(requireContext());
            equal();
        });
        binding.btn2nd.setOnClickListener(v -> {
            second = !second;
            afterKey();
        });
        binding.btnDegRad.setOnClickListener(v -> {
            autoCalc.setDegree(!autoCalc.isDegree());
            afterKey();
        });
        // Only toggles the three scientific rows; refresh() applies the visibility and relabels
        // this key.
        binding.btnPadExpandCollapse.setOnClickListener(v -> {
            expanded = !expanded;
            afterKey();
        });
        // Passes mode so the history request carries the same pad type that equal() stored entries
        // under.
        binding.ivHistory.setOnClickListener(v ->
                ChannelBus.Companion.getInstance().send(new CalcEvent.ShowHistory(mode), false));
        // Draws the initial state, including the opened or folded rows chosen above.
        refresh();
        return binding.getRoot();
    }

    /**
     * Settings are reloaded on every resume, so changes made in 设置 take effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Loaded before refresh() so the redraw already reflects the new settings.
        CommonKt.loadConfig(autoCalc, requireContext());
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the view can be collected; refresh() checks for null to cope with this.
        binding = null;
    }

    /**
     * Matches by object identity against the bound buttons, so it only works for views of the
     * current binding. Anything unmatched is treated as a trig key: with second on, btnSin reads
     * "sin⁻¹", giving "sin⁻¹(".
     */
    private String token(View key) {
        if (key == binding.btnPadNumber0) return "0";
        if (key == binding.btnPadNumber1) return "1";
        if (key == binding.btnPadNumber2) return "2";
        if (key == binding.btnPadNumber3) return "3";
        if (key == binding.btnPadNumber4) return "4";
        if (key == binding.btnPadNumber5) return "5";
        if (key == binding.btnPadNumber6) return "6";
        if (key == binding.btnPadNumber7) return "7";
        if (key == binding.btnPadNumber8) return "8";
        if (key == binding.btnPadNumber9) return "9";
        if (key == binding.btnPadDot) return ".";
        if (key == binding.btnPadPlus) return "+";
        if (key == binding.btnPadMinus) return "−";
        if (key == binding.btnPadMul) return "×";
        if (key == binding.btnPadDiv) return "÷";
        if (key == binding.btnPadPercent) return "%";
        if (key == binding.btnLeftP) return "(";
        if (key == binding.btnRightP) return ")";
        if (key == binding.btnLg) return "lg(";
        if (key == binding.btnLn) return "ln(";
        if (key == binding.btnSqrt) return "√(";
        if (key == binding.btnPow) return "^";
        if (key == binding.btnFac) return "!";
        if (key == binding.btnRpc) return "1/x";
        if (key == binding.btnPi) return "π";
        if (key == binding.btnE) return "e";
        // sin/cos/tan: the key's own text, which 2nd turns into the inverse
        return ((Button) key).getText() + "(";
    }

    private void afterKey() {
        CommonKt.vibratorShake(requireContext());
        refresh();
    }

    /**
     * An empty expression returns early, so "=" on a blank pad adds no history. The expression is
     * read before autoCalc.equal() so the entry pairs the typed text with its result, e.g.
     * "1+2=3". On success the preview line is blanked after refresh() fills it; on failure the
     * error text goes into the preview line instead.
     */
    private void equal() {
        String expression = autoCalc.getExpression();
        if (expression.isEmpty()) {
            return;
        }
        try {
            String result = autoCalc.equal();
            CalcHistory.INSTANCE.addHistory(expression + "=" + result, mode);
            refresh();
            binding.textMainPreResult.setText("");
        } catch (AutoCalcException e) {
            binding.textMainPreResult.setText(e.getMessage());
        } catch (AutoCalcInfiniteException e) {
            // Infinite results get a fixed "out of range" text instead of an exception message.
            binding.textMainPreResult.setText("超出范围");
        }
    }

    /**
     * Rebuilds all visible state from autoCalc and the two flags, so every handler can just change
     * state and call this; it is a no-op once the view is destroyed.
     */
    private void refresh() {
        if (binding == null) {
            return;
        }
        binding.textMain.setText(autoCalc.getExpression());
        binding.textMainPreResult.setText(autoCalc.preview());
        binding.btnSin.setText(second ? "sin⁻¹" : "sin");
        binding.btnCos.setText(second ? "cos⁻¹" : "cos");
        binding.btnTan.setText(second ? "tan⁻¹" : "tan");
        // The 2nd key is drawn with the calculator's held colour while active, otherwise with the
        // normal function-key colour.
        binding.btn2nd.setBackgroundColor(second ? autoCalc.getHoldedBackgroundColor() : requireContext().getColor(com.lanrevo.computer.R.color.calc_key_function));
        binding.btnDegRad.setText(autoCalc.isDegree() ? "deg" : "rad");
        int rows = expanded ? View.VISIBLE : View.GONE;
        binding.layoutRow1.setVisibility(rows);
        binding.layoutRow2.setVisibility(rows);
        binding.layoutRow3.setVisibility(rows);
        binding.btnPadExpandCollapse.setText(expanded ? "收起" : "科学");
    }
}
