/*
 * Routes a share request either through the platform SDK helpers or through an explicit Android
 * send intent, and supplies the bitmap and intent helpers those paths use. The SDK path in the
 * first share method builds a web-page message for the WeChat and PYQ cases, or a Bundle for the
 * QQ and Qzone cases, and hands it to WechatHelper or TencentHelper, whose callbacks only log.
 * WEIBO and the non-SDK path fall through to the Activity share method, which builds a text/plain
 * ACTION_SEND intent via getShareTextIntent and points it at a fixed activity of the target app.
 * changeColor flattens the launcher icon onto white for the WeChat thumbnail, and
 * originalShareImage offers several image files through the system chooser.
 */
package com.evlavo.basicdemo.helper;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.evlavo.basicdemo.R;
import com.luck.picture.lib.tools.BitmapUtils;
import com.teldano.w.api.bean.ClientTye;
import com.teldano.w.api.bean.response.ShareInfo;
import com.teldano.w.api.util.MLogger;
import com.st.tencentutils.TencentHelper;
import com.st.tencentutils.TencentListener;
import com.st.wechatutils.WXchatListener;
import com.st.wechatutils.WechatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.util.ArrayList;

/**
 * 调用系统自带图标分享
 */
public class ShareHelper {

    /**
     * 调起分享
     *
     * @param context 上下文
     */
    public static void share(FragmentActivity context, ClientTye clientTye, ShareInfo shareInfo, boolean isUseSDK) {
        // When isUseSDK is false, every client type goes to the intent-based share with
        // shareInfo.getShareContent(). When it is true, each enum case picks its own route, and
        // any type not listed in the switch does nothing.
        if (isUseSDK) {
            switch (clientTye){
                case WeChat://微信
                    // The message is built inside toShare, so it is only created once WechatHelper
                    // hands back an IWXAPI. Success and failure are only logged, and nothing is
                    // reported back to the caller of share.
                    WechatHelper.toWechatShare(context.getSupportFragmentManager(), new WXchatListener() {
                        @Override
                        public void toShare(IWXAPI iwxapi) {
                            //创建 WXWebpageObject 对象
                            WXWebpageObject webPage = new WXWebpageObject();
                            webPage.webpageUrl = shareInfo.getUrl();
                            //创建 WXMediaMessage 对象并用 WXWebpageObject 对象初始化
                            WXMediaMessage msg = new WXMediaMessage(webPage);
                            msg.title = shareInfo.getTitle();//分享的標題
                            msg.description = shareInfo.getDescription();//分享的簡介
                            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);//圖標
                            // changeColor composites each pixel over white and returns an opaque
                            // bitmap, so transparent parts of the icon become white in the
                            // thumbnail. It returns null only if decodeResource gave null.
                            Bitmap bmp = changeColor(thumb);//改變圖標的背景為白色
                            msg.setThumbImage(bmp);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            // Both WeChat cases send this same fixed transaction string on every
                            // request.
                            req.transaction = "supplier";//用於唯一标识一个请求
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneSession;//WXSceneSession对应微信会话（聊天界面）， WXSceneTimeline对应微信朋友圈，WXSceneFavorite对应微信收藏
                            iwxapi.sendReq(req);
                        }

                        @Override
                        public void onSuccess(String result) {
                            MLogger.d("分享成功");
                        }

                        @Override
                        public void onFailed(Exception e) {
                            MLogger.d("分享失败");
                        }
                    });
                    break;
                case PYQ://朋友圈
                    // Builds the same message as the WeChat case; the only difference is the scene
                    // set below, WXSceneTimeline instead of WXSceneSession.
                    WechatHelper.toWechatShare(context.getSupportFragmentManager(), new WXchatListener() {
                        @Override
                        public void toShare(IWXAPI iwxapi) {
                            //创建 WXWebpageObject 对象
                            WXWebpageObject webPage = new WXWebpageObject();
                            webPage.webpageUrl = shareInfo.getUrl();
                            //创建 WXMediaMessage 对象并用 WXWebpageObject 对象初始化
                            WXMediaMessage msg = new WXMediaMessage(webPage);
                            msg.title = shareInfo.getTitle();//分享的標題
                            msg.description = shareInfo.getDescription();//分享的簡介
                            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);//圖標
                            Bitmap bmp = changeColor(thumb);//改變圖標的背景為白色
                            msg.setThumbImage(bmp);

                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = "supplier";//用於唯一标识一个请求
                            req.message = msg;
                            req.scene = SendMessageToWX.Req.WXSceneTimeline;//WXSceneSession对应微信会话（聊天界面）， WXSceneTimeline对应微信朋友圈，WXSceneFavorite对应微信收藏
                            iwxapi.sendReq(req);
                        }

                        @Override
                        public void onSuccess(String result) {
                            MLogger.d("分享成功");
                        }

                        @Override
                        public void onFailed(Exception e) {
                            MLogger.d("分享失败");
                        }
                    });
                    break;
                case QQ://QQ
                    // This bundle variable is also used by the Qzone case below, which is legal
                    // because switch cases share one scope. Qzone assigns a fresh Bundle before
                    // filling it.
                    Bundle bundle = new Bundle();
                    //分享的标题。注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的。
                    bundle.putInt("req_type", 1);
                    // The QQ and Qzone bundles carry the same keys and values except cflag, which
                    // is 2 here and 1 for Qzone. imageUrl takes shareInfo.getIcon(), a URL, not
                    // the launcher bitmap used for the WeChat thumbnail.
                    bundle.putString("title", shareInfo.getTitle());
                    //分享的消息摘要。 注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的。
                    bundle.putString("summary", shareInfo.getDescription());
                    //分享的内容跳转url
                    bundle.putString("targetUrl", shareInfo.getUrl());
                    //这条分享消息缩略图的URL。 注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的。
                    bundle.putString("imageUrl", shareInfo.getIcon());
                    // APP_NAME为选传参数
                    bundle.putString("appName", context.getString(R.string.app_name));
                    //分享额外选项
                    bundle.putInt("cflag", 2);
                    //分享到QQ
                    TencentHelper.toTencentShare(context,bundle, new TencentListener() {
                        @Override
                        public void onSuccess(String data) {
                            MLogger.d("分享成功");
                        }

                        @Override
                        public void onFailed(Exception e) {
                            MLogger.d("分享失败");
                        }
                    });
                    break;
                case Qzone://Qzone
                    // A new Bundle is assigned so that no keys put by another case carry over into
                    // this request.
                    bundle = new Bundle();
                    //分享的标题。注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的。
                    bundle.putInt("req_type", 1);
                    bundle.putString("title", shareInfo.getTitle());
                    //分享的消息摘要。 注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的。
                    bundle.putString("summary", shareInfo.getDescription());
                    //分享的内容跳转url
                    bundle.putString("targetUrl", shareInfo.getUrl());
                    //这条分享消息缩略图的URL。 注：PARAM_TITLE、PARAM_IMAGE_URL、PARAM_SUMMARY不能全为空，最少必须有一个是有值的。
                    bundle.putString("imageUrl", shareInfo.getIcon());
                    // APP_NAME为选传参数
                    bundle.putString("appName", context.getString(R.string.app_name));
                    //分享额外选项
                    bundle.putInt("cflag", 1);
                    //分享到qqzone
                    TencentHelper.toTencentShare(context,bundle, new TencentListener() {
                        @Override
                        public void onSuccess(String data) {
                            MLogger.d("分享成功");
                        }

                        @Override
                        public void onFailed(Exception e) {
                            MLogger.d("分享失败");
                        }
                    });
                    break;
                case WEIBO://微博走系统分享
                    // WEIBO has no SDK route here and is sent to the intent-based share with the
                    // share text.
                    share(context, clientTye, shareInfo.getShareContent());
                    break;
                default:
                    break;
            }
        } else {
            share(context, clientTye, shareInfo.getShareContent());
        }
    }

    /**
     * 調起分享
     * @param context 上下文
     * @param clientTye 分享平臺
     * @param content 分享内容
     */
    public static void share(Activity context, final ClientTye clientTye, String content) {
        // Any exception in this block ends in the catch below, which always reports the platform
        // as not installed. This includes ActivityNotFoundException when the named component is
        // missing.
        try {
            Drawable drawable = ContextCompat.getDrawable(context, R.mipmap.ic_launcher);
            // On every call the launcher icon is written to share_logo.png in the app-specific
            // external pictures directory, before the intent is built. The intent built below
            // carries text only.
            File path = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_logo.png");
            BitmapUtils.saveBitmapFile(ConvertUtils.drawable2Bitmap(drawable), path);
            //调用系统分享
            Intent intent = getShareTextIntent(ObjectUtils.isEmpty(content) ? context.getString(R.string.share_content) : content);
            // The text was chosen just above: null or empty content is replaced by the
            // share_content string resource. The intent already has FLAG_ACTIVITY_NEW_TASK from
            // getShareTextIntent.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Each case pins the intent to one named activity of the target package with
            // setComponent, so no chooser is shown. If that component does not exist,
            // startActivity throws and the catch handles it.
            switch (clientTye) {
                case WeChat:
                    ComponentName comp = new ComponentName("com.tencent.mm"
                            , "com.tencent.mm.ui.tools.ShareImgUI");
                    intent.setComponent(comp);
                    context.startActivity(intent);
                    break;
                // PYQ only sets the component and shows a toast; no activity is started for it.
                case PYQ:
                    comp = new ComponentName("com.tencent.mm"
                            , "com.tencent.mm.ui.tools.ShareToTimeLineUI");
                    intent.setComponent(comp);
                    ToastUtils.showShort("对不起，该方式不支持分享到微信朋友圈，请使用SDK分享！");
                    break;
                case QQ:
                    comp = new ComponentName("com.tencent.mobileqq"
                            , "com.tencent.mobileqq.activity.JumpActivity");
                    intent.setComponent(comp);
                    context.startActivity(intent);
                    break;
                case WEIBO:
                    comp = new ComponentName("com.sina.weibo", "com.sina.weibo.composerinde.ComposerDispatchActivity");
                    intent.setComponent(comp);
                    context.startActivity(intent);
                    break;
                // Qzone and any type not listed above land here and only get a toast.
                default:
                    ToastUtils.showShort("对不起，暂不支持该平台分享！");
                    break;
            }
        } catch (Exception e) {
            // A null clientTye makes the switch throw, and getName here would then throw again
            // outside the try, so callers must pass a type.
            ToastUtils.showShort("您还没有安装" + clientTye.getName());
            e.printStackTrace();
        }
    }

    /**
     * 多圖跳轉分享
     * @param context 上下文
     * @param list 需要分享的圖片文件
     * @param body 分享内容
     * @param title 分享標題
     */
    public static void originalShareImage(Context context, ArrayList<File> list, String body, String title) {
        Intent intent = new Intent();
        ArrayList<Uri> imageUris = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 24) {
            for (File file : list) {
                Uri imageUri = UriUtils.file2Uri(file);
                imageUris.add(imageUri);
            }
        } else {
            for (File file : list) {
                Uri imageUri = Uri.fromFile(file);
                imageUris.add(imageUri);
            }
        }

        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/png");
        // The read grant lets the chosen app open the URIs placed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        // The same body goes under EXTRA_TEXT and two further keys, so receivers that read any one
        // of them get the text.
        intent.putExtra(Intent.EXTRA_TEXT, body);
        intent.putExtra("sms_body", body); // For sms
        intent.putExtra("Kdescription", body);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The user picks the target in the chooser. An empty file list still opens it, with an
        // empty stream list.
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * 改變圖片的背景色為白色
     * @param bitmap
     * @return 返回一個新圖片，背景色為白色
     */
    public static Bitmap changeColor(Bitmap bitmap){

        if(bitmap == null){
            return null;
        }

        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int result[] = new int[w*h];
        int count = 0;
        // Pixels are read row by row with getPixel(column, row), so count equals i*w+j. That
        // row-major order is the layout createBitmap expects for a stride of w.
        for(int i=0;i<h;i++){ //從第一行開始 從左至右依次讀取每個像素點
            for(int j=0;j<w;j++){
                int color = bitmap.getPixel(j, i);
                result[count] = getMixtureWhite(color); //修改點
                count++;
            }
        }
        // The result is a new ARGB_8888 bitmap in which every pixel is opaque, because
        // getMixtureWhite returns Color.rgb, which has alpha 255. The input bitmap is not
        // modified.
        Bitmap newBmp = Bitmap.createBitmap(result, w, h, Bitmap.Config.ARGB_8888);
        return newBmp;
    }

    //像素處理
    private static int getMixtureWhite(int color){
        //假設RGB三種顏色分別占的比例是R%  G%  B%    R+G+B=1，所以下面的白色比例是1-R%
        int alpha=Color.alpha(color);//透明度
        int red=Color.red(color);
        int green=Color.green(color);
        int blue=Color.blue(color);

        // Each channel is blended with white using the pixel's own alpha, and the alpha itself is
        // then dropped.
        red=getSingleMixtureWhite(red,alpha);
        green=getSingleMixtureWhite(green,alpha);
        blue=getSingleMixtureWhite(blue,alpha);

        return Color.rgb(red, green, blue);
    }

    //getSingleMixtureWhite(顏色R或者G或者B，效果顏色的透明度)  獲得新的值
    private static int getSingleMixtureWhite(int x,int alpha){
        // Blends x over white as alpha*x/255 + (255 - alpha), using integer division. For example,
        // x=100 and alpha=128 give 12800/255=50, plus 127, which is 177. alpha=255 keeps x, and
        // alpha=0 gives 255. The result is capped at 255.
        int result=alpha*x/255+255-alpha;
        return result<=255?result:255;
    }

    /**
     * 分享单个文本类型
     *
     * <p>Intent.ACTION_SEND<p/>
     * <p>设置要分享文本的内容<p/>
     * EXTRA_STREAM     设置要分享图片的地址
     * EXTRA_EMAIL      设置分享的邮件
     * EXTRA_CC         设置抄送人的邮件
     * EXTRA_BCC        设置密送人的邮件
     * EXTRA_SUBJECT    设置分享邮件的主题
     * EXTRA_KEY_EVENT  设置发送的键盘事件
     *
     * @param shareText 要分享的文本
     * @return share text intent
     */
    public static Intent getShareTextIntent(final String shareText) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, shareText);
        // getIntent adds FLAG_ACTIVITY_NEW_TASK, so the intent can also be started from a
        // non-Activity context.
        return getIntent(intent, true);
    }

    private static Intent getIntent(final Intent intent, boolean isNewTask) {
        // addFlags returns the same Intent, so the argument itself is modified and returned. With
        // isNewTask false, it is returned untouched.
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }
}
