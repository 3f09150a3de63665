/*
 * Shows AnyLayer dialogs for customer service, logout, app update, tips, icon choice and a general
 * confirm/cancel prompt. Each method builds a DialogLayer with a content layout, dim background
 * and gravity, wires button ids to click handlers, then shows it. Button presses reach the caller
 * through OnDialogClickListener, which receives the Layer so the caller can close or inspect it.
 * In showTipDialog and showCommonDialog, texts are set after show() by reading views from the
 * layer.
 */
package com.evlavo.basicdemo.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ObjectUtils;
import com.evlavo.basicdemo.R;
import com.teldano.w.api.bean.response.AppUpdateInfo;
import com.st.tencentutils.QQUserInfo;
import com.st.wechatutils.bean.WXUserInfo;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class DialogHelper {


    /**
     * 联系客服
     */
    public static void showContactServiceDialog(Context context,
                                                int layouResId,
                                                final OnDialogClickListener listener) {
        AnyLayer.dialog(context)
                .contentView(layouResId)
                .backgroundDimDefault()
                .animStyle(DialogLayer.AnimStyle.BOTTOM)
                .gravity(Gravity.BOTTOM)
                .onClick((layer1, v) -> {
                    // Only iv_cancel closes the dialog here. btn_ok just calls onConfirm, so the
                    // listener must dismiss layer1 itself if the dialog should close.
                    switch (v.getId()) {
                        case R.id.btn_ok:
                            //联系客服
                            if (listener != null) {
                                listener.onConfirm(null, layer1);
                            }
                            break;

                        case R.id.iv_cancel:
                            layer1.dismiss();
                            break;
                    }
                }, R.id.iv_cancel, R.id.btn_ok)
                .show();

    }

    public static void showLogOutDialog(FragmentActivity initView, OnDialogClickListener<Void> listener) {
        // btn_cancel only dismisses. bt_confirm calls onConfirm and is also registered to dismiss,
        // so the listener does not need to close the dialog.
        AnyLayer.dialog(initView)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .contentView(R.layout.dialog_logout)
                .onClickToDismiss(R.id.btn_cancel)
                .onClickToDismiss((layer, view) -> {

                    if (view.getId() == R.id.bt_confirm) {

                        if (listener != null) {
                            listener.onConfirm(null, layer);
                        }
                    }
                }, R.id.bt_confirm)
                .show();
    }
    public static void showUpdateDialog(Activity activity, AppUpdateInfo info, OnDialogClickListener<Void> listener) {
        AnyLayer.dialog(activity)
                .backgroundDimDefault()
                .gravity(Gravity.CENTER)
                .contentView(R.layout.dialog_update_version)
                .onInitialize(layer -> {
                    TextView tvVersion = layer.getView(R.id.tv_title);
                    TextView tvMsg = layer.getView(R.id.tv_msg);
                    tvVersion.setText("发现新版本\n版本号: " + info.getVersionName());
                    String description = info.getDescription();
                    // Each '|' in the description becomes a new line: "Fixes|New icons" shows as
                    // two lines.
                    tvMsg.setText(description.replace("|", "\n"));
                })
                .onClickToDismiss(R.id.btn_cancel)
                .onClickToDismiss((layer, view) -> {
                    if (view.getId() == R.id.bt_confirm) {

                        if (listener != null) {
                            listener.onConfirm(null, layer);
                        }
                    }
                }, R.id.bt_confirm)
                .show();
    }


    public static void showTipDialog(Context context, int layouResId,
                                     String title,
                                     String subTitle,
                                     String msg,
                                     String rightMsg,
                                     final OnDialogClickListener listener) {
        // The dismiss listener reports onCancel on every dismissal, including the one caused by
        // btn_ensure. onCancel is therefore the only callback this dialog sends, whatever closed
        // it.
        DialogLayer layer = AnyLayer.dialog(context);
        layer.contentView(layouResId)
                .gravity(Gravity.CENTER)
                .backgroundDimDefault()
                .onClickToDismiss(R.id.btn_ensure)
                .onDismissListener(new Layer.OnDismissListener() {
                    @Override
                    public void onDismissed(Layer layer) {
                        if (listener != null) {
                            listener.onCancel(null, layer);
                        }

                    }

                    @Override
                    public void onDismissing(Layer layer) {

                    }
                })
                .show();


        // The views are looked up only after show() has put the content view in place.
        TextView tvTitle = layer.getView(R.id.tv_title);
        TextView tvSubTitle = layer.getView(R.id.tv_sub_title);
        TextView tvContent = layer.getView(R.id.tv_content);
        Button btnEnsure = layer.getView(R.id.btn_ensure);

        tvTitle.setText(title);
        // An empty or null subtitle hides its view, so no blank line is left between title and
        // content.
        if (ObjectUtils.isNotEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        } else {
            tvSubTitle.setVisibility(View.GONE);
        }

        tvContent.setText(msg);
        btnEnsure.setText(rightMsg);
    }


    /**
     * Maps the tapped item to 1, 2 or 3 and sends that number through onItemClick. For example,
     * tapping item_2 calls onItemClick(2, layer). Without a listener, a tap only dismisses.
     */
    public static void showSelectIconDialog(Context context, final OnDialogClickListener<Integer> listener) {
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_select_icon)
                .backgroundDimDefault()
                .onClickToDismiss(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        if (listener != null) {
                            int cash;
                            switch (v.getId()) {
                                case R.id.item_1:
                                    cash = 1;

                                    break;
                                case R.id.item_2:
                                    cash = 2;

                                    break;
                                case R.id.item_3:
                                    cash = 3;

                                    break;
                                default:
                                    // Only item_1, item_2 and item_3 are registered with this
                                    // handler, so this branch is reached only if the registered
                                    // ids change.
                                    throw new IllegalStateException("Unexpected value: " + v.getId());
                            }
                            listener.onItemClick(cash, layer);
                        }
                    }
                }, R.id.item_1, R.id.item_2, R.id.item_3)
                .onClickToDismiss(R.id.iv_cancel)
                .show();
    }


    /**
     * 通用弹出框
     *
     * @param title     标题
     * @param msg       内容
     * @param rightMsg  确认按钮文本
     * @param leftMsg   取消按钮文本
     * @param oTListner 点击监听
     */
    public static void showCommonDialog(Context context,
                                        String title,
                                        String msg,
                                        String rightMsg,
                                        String leftMsg,
                                        final OnDialogClickListener<Integer> oTListner) {
        DialogLayer dialog = AnyLayer.dialog(context);
        dialog.contentView(R.layout.dialog_common);
        dialog.backgroundDimDefault();
        // Touches outside and the back key are both disabled. The dialog closes only through the
        // three registered buttons.
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnClickKeyBack(false);
        dialog.animStyle(DialogLayer.AnimStyle.BOTTOM);
        dialog.gravity(Gravity.BOTTOM);
        dialog.onClickToDismiss((layer, view) -> {
            switch (view.getId()) {
                //close
                case R.id.img_close:
                    // img_close and tv_cancel both call onCancel, so the listener cannot tell
                    // which was pressed. tv_sure calls onConfirm. The object passed is always
                    // null.
                    if (oTListner != null) {
                        oTListner.onCancel(null, layer);
                        layer.dismiss();
                    }
                    break;
                //cancel
                case R.id.tv_cancel:
                    if (oTListner != null) {
                        oTListner.onCancel(null, layer);
                        layer.dismiss();
                    }
                    break;
                //ok
                case R.id.tv_sure:
                    if (oTListner != null) {
                        oTListner.onConfirm(null, layer);
                        layer.dismiss();
                    }
                    break;
                // Only tv_sure, tv_cancel and img_close are registered, so this branch is reached
                // only if another id is added there.
                default:
                    layer.dismiss();
                    break;
            }
        }, R.id.tv_sure, R.id.tv_cancel, R.id.img_close);
        dialog.show();

        TextView tvInfo = (TextView) dialog.getView(R.id.tv_info);
        TextView tvSure = (TextView) dialog.getView(R.id.tv_sure);
        TextView tvCancel = (TextView) dialog.getView(R.id.tv_cancel);
        TextView tvTitle = (TextView) dialog.getView(R.id.tv_title);
        // An empty or null title hides the title view instead of showing a blank header.
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);

        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }
        tvSure.setText(rightMsg);
        tvCancel.setText(leftMsg);
        tvInfo.setText(msg);
    }

    /**
     * Every method has an empty default, so callers override only the events they need. T is the
     * type of the value passed, which is the item number for the icon picker and null everywhere
     * else.
     */
    public interface OnDialogClickListener<T> {
        default void onCancel(T o, Layer layer) {
        }

        default void onItemClick(T o, Layer layer) {
        }

        default void onConfirm(T o, Layer layer) {
        }
    }

    /**
     * Login listener with empty defaults for failure and for the WeChat and QQ results. The QQ
     * result also carries a token string.
     */
    public interface OnLoginDialogClickListener {

        default void onFailed() {

        }

        //微信回调
        default void onWxClick(WXUserInfo wxUserInfo) {
        }

        //qq 回调
        default void onQqClick(QQUserInfo qqUserInfo, String token) {

        }
    }

}
