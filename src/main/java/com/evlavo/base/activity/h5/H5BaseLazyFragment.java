/*
 * Base fragment that inflates a layout chosen by a subclass, runs the subclass setup hooks, and
 * waits to load data until the fragment resumes with a created view. onCreateView sets
 * isViewCreated and captures the host activity and context. onResume calls tryLoadData, which
 * reads and sets isDataLoaded, and onDestroyView clears both flags so a rebuilt view loads again.
 * It also turns runtime permission requests into onGranted and onDenied callbacks, and offers
 * short methods that start activities from the host activity. The other lifecycle overrides only
 * log and call super.
 */
package com.evlavo.base.activity.h5;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evlavo.utils.Lg;

import java.util.ArrayList;
import java.util.List;

public abstract class H5BaseLazyFragment extends Fragment {

    private static final String TAG = "H5BaseLazyFragment";
    /**
     * Request code used both when asking for permissions and to pick out the answer in
     * requestPermissionResult; results that arrive with any other code are ignored.
     */
    private final static int REQUEST_CODE_PERMISSION = 1002;

    /**
     * 是否加载完成
     */
    protected boolean isViewCreated = false;
    /**
     * Set only after startLazyLoad has run and reset in onDestroyView; together with isViewCreated
     * it decides whether the next resume loads data or calls stopLoad.
     */
    protected boolean isDataLoaded = false;

    private View root;

    /**
     * Both context fields are filled in onCreateView and are null before it, so readyGo,
     * readyGoThenKill, readyGoForResult and requestRuntimePermission need the view to have been
     * created first.
     */
    protected FragmentActivity mContext;
    protected Context context;

    /**
     * 获取布局
     *
     * @return layout id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void initView(View root);

    /**
     * 初始化监听事件
     */
    protected abstract void initListener();

    /**
     * 数据实现
     */
    protected abstract void startLazyLoad();

    /**
     * is to reload data or not
     *
     * @return boolean
     */
    protected boolean isNeedReload() {
        // Returning true makes every resume with a live view call startLazyLoad again instead of
        // stopLoad.
        return false;
    }

    /**
     * 停止加载
     */
    protected void stopLoad() {

    }

    @Override
    public void onAttach(Context context) {
        Lg.d("onAttach :" + this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Lg.d("onCreate :" + this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Lg.d("onCreateView:" + this);
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        root = inflater.inflate(getLayoutId(), container, false);
        isViewCreated = true;
        mContext = getActivity();
        context = getContext();
        // initView runs before initListener, so listeners can be attached to views that initView
        // has already looked up.
        initView(root);
        initListener();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Lg.d("onViewCreated:" + this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Lg.d("setUserVisibleHint");
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * 返回 fragment 的跟布局
     *
     * @return root view
     */
    protected View getContentView() {
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Lg.d("onActivityCreated:" + this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        Lg.d("onStart:" + this);
        super.onStart();
    }

    @Override
    public void onResume() {
        Lg.d("onResume:" + this);
        super.onResume();
        // Loading is started only from onResume; setUserVisibleHint just logs, so visibility hints
        // never trigger a load.
        tryLoadData();
    }

    /**
     * 视图已创建时懒加载数据
     */
    private void tryLoadData() {
        Lg.d("tryLoadData:" + this);
        if (!isViewCreated) {
            return;
        }
        // Example: the first resume after the view is created finds isDataLoaded false, so
        // startLazyLoad runs and the flag is set; a later resume, for instance after returning
        // from another activity, takes the else branch and calls stopLoad, unless isNeedReload
        // returns true.
        if (isViewCreated && (isNeedReload() || !isDataLoaded)) {
            startLazyLoad();
            isDataLoaded = true;
        } else if (isDataLoaded) {
            stopLoad();
        }
    }


    @Override
    public void onPause() {
        Lg.d("onPause:" + this);
        super.onPause();
    }

    @Override
    public void onStop() {
        Lg.d("onStop:" + this);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        Lg.d("onDestroyView:" + this);
        super.onDestroyView();
        // Clearing both flags makes the next onCreateView and onResume treat the fragment as never
        // loaded, so startLazyLoad runs again for the new view.
        isViewCreated = false;
        isDataLoaded = false;
    }

    @Override
    public void onDestroy() {
        Lg.d("onDestroy:" + this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Lg.d("onDetach:" + this);
        super.onDetach();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every result on, including results for other request codes, which
        // requestPermissionResult filters out.
        requestPermissionResult(requestCode, permissions, grantResults);
    }

    /**
     * main request permission
     *
     * @param runtimePermissions required permissions
     */
    protected void requestRuntimePermission(String[] runtimePermissions) {
        // A null or empty array leaves nothing to ask for and counts as granted, so onGranted is
        // called at once.
        if (runtimePermissions == null || runtimePermissions.length == 0) {
            onGranted();
            return;
        }
        List<String> shouldRequestPermissions = new ArrayList<>();
        // Only permissions not yet granted are requested; for example, asking for camera and
        // storage when camera is already granted sends a request for storage alone.
        for (String permission : runtimePermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                    PackageManager.PERMISSION_GRANTED) {
                shouldRequestPermissions.add(permission);
            }
        }
        if (shouldRequestPermissions.isEmpty()) {
            // already all permissions granted
            onGranted();
        } else {
            String[] permissions = shouldRequestPermissions.toArray(
                    new String[shouldRequestPermissions.size()]);
            // The answer arrives later through onRequestPermissionsResult, not as a return value,
            // so callers must act in onGranted or onDenied.
            requestPermissions(permissions, REQUEST_CODE_PERMISSION);
        }
    }

    /**
     * get Permission result
     *
     * @param requestCode  code
     * @param permissions  permissions
     * @param grantResults results
     */
    protected void requestPermissionResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Other request codes and an empty result array call neither onGranted nor onDenied.
        if (requestCode == REQUEST_CODE_PERMISSION && grantResults.length > 0) {
            List<String> deniedPermissions = new ArrayList<>();
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                // permissions and grantResults are paired by index; for example, results granted
                // and then denied pass only the second permission to onDenied.
                String permission = permissions[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    deniedPermissions.add(permission);
                }
            }
            if (deniedPermissions.isEmpty()) {
                onGranted();
            } else {
                onDenied(deniedPermissions);
            }
        }
    }

    /**
     * callback when permission granted
     */
    protected void onGranted() {
    }

    /**
     * callback when permission denied
     */
    protected void onDenied(List<String> deniedPermissions) {
    }

    // start activity

    protected void readyGo(Class<?> clazz) {
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void readyGoThenKill(Class<?> clazz) {
        readyGoThenKill(clazz, null);
    }

    protected void readyGoThenKill(Class<?> clazz, Bundle bundle) {
        readyGo(clazz, bundle);
        // Finishes the host activity right after starting the new one, so it is removed from the
        // back stack.
        mContext.finish();
    }

    // start activity and get results

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(mContext, clazz);
        // Started through the fragment, so the result comes back to this fragment's
        // onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
