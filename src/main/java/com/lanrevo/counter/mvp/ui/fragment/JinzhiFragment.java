/*
 * Converts one non-negative integer between bases 2, 8, 10 and 16, one row per base. The on-screen
 * keypad edits whichever row last had focus, tracked as an index into edits and radixes, which
 * must stay in the same order. Each change goes through convert(), which parses the focused row's
 * text in its own base and rewrites every other row from that BigInteger.
 */
package com.lanrevo.counter.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrevo.computer.R;
import com.hardlove.common.base.MBaseFragment;

import java.math.BigInteger;

/**
 * 进制转换: binary, octal, decimal and hexadecimal rows. The keypad types into the row that has
 * focus (decimal at first); the other rows show the same number in their base.
 */
public class JinzhiFragment extends MBaseFragment {
    @BindView(R.id.two_edit)
    EditText twoEdit;
    @BindView(R.id.eight_edit)
    EditText eightEdit;
    @BindView(R.id.ten_edit)
    EditText tenEdit;
    @BindView(R.id.sixteen_edit)
    EditText sixteenEdit;

    private EditText[] edits;
    private final int[] radixes = {2, 8, 10, 16};
    /**
     * Index into edits/radixes, so 2 is the decimal row that initUIData focuses.
     */
    private int current = 2;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jinzhi, container, false);
    }

    @Override
    protected void initWidgets(View rootView) {
        edits = new EditText[]{twoEdit, eightEdit, tenEdit, sixteenEdit};
        for (int i = 0; i < edits.length; i++) {
            final int index = i;
            // The rows take no soft keyboard; the keypad below types into the focused row.
            edits[i].setShowSoftInputOnFocus(false);
            edits[i].setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) current = index;
            });
        }
    }

    @Override
    protected void initListener(View rootView) {

    }

    @Override
    protected void initUIData(Bundle savedInstanceState) {
        tenEdit.requestFocus();
    }

    @OnClick({R.id.but_0, R.id.but_1, R.id.but_2, R.id.but_3, R.id.but_4, R.id.but_5, R.id.but_6, R.id.but_7,
            R.id.but_8, R.id.but_9, R.id.but_a, R.id.but_b, R.id.but_c, R.id.but_d, R.id.but_e, R.id.but_f})
    public void onDigitClicked(View view) {
        // Upper-cased so hex keys compare and display the same as BigInteger output after
        // toUpperCase.
        String digit = ((Button) view).getText().toString().toUpperCase();
        // A digit the focused row's base doesn't have (e.g. 2 in binary) is ignored.
        if (Character.digit(digit.charAt(0), radixes[current]) < 0) return;
        String text = edits[current].getText().toString();
        // A lone "0" is replaced rather than extended, so typing 5 after 0 gives "5", not "05".
        convert(text.equals("0") ? digit : text + digit);
    }

    @OnClick(R.id.backspace)
    public void onBackspaceClicked() {
        String text = edits[current].getText().toString();
        // Backspace on an empty row passes "", which clears all rows just like clean_all.
        convert(text.isEmpty() ? "" : text.substring(0, text.length() - 1));
    }

    @OnClick(R.id.clean_all)
    public void onCleanClicked() {
        convert("");
    }

    /**
     * The focused row keeps the user's text; the others get the converted value. Typing 1 then F
     * in the hex row gives 31, 37 and 11111 in the decimal, octal and binary rows. The cursor is
     * moved to the end because setText resets it.
     */
    private void convert(String text) {
        BigInteger value = text.isEmpty() ? null : new BigInteger(text, radixes[current]);
        for (int i = 0; i < edits.length; i++) {
            edits[i].setText(value == null ? "" : i == current ? text : value.toString(radixes[i]).toUpperCase());
        }
        edits[current].setSelection(edits[current].length());
    }
}
