/*
 * Base screen that feature activities extend to get a presenter and model wired in, a header and
 * page-state layout, loading dialogs, toasts and navigation helpers. onCreate runs in a fixed
 * order: the subclass's setLayout, ButterKnife binding, T and E taken from GenericTypeUtils for
 * type arguments 0 and 1, mPresenter.setVM with this view and the model, and last the subclass's
 * processData. Header and page-state calls only act after setView was called with a type other
 * than TYPE_NORMAL; otherwise headerLayout stays null and they do nothing. Header button clicks go
 * to overridable no-op hooks, and onDestroy releases the presenter.
 */
package com.tortemex.izhiliao.base;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.core.LogHelper;
import com.tortemex.izhiliao.listener.TitleBarListener;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.GenericTypeUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ToastUtils;
import com.tortemex.izhiliao.view.HeaderLayout;
import com.tortemex.izhiliao.view.dialog.LoadingDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements BaseView {
    /**
     * Set to this at construction and again in onCreate; showLoadingDialog compares the dialog's
     * context against it.
     */
    protected Context mContext = this;
    protected MyApplication mApp = MyApplication.getInstance();
    private HeaderLayout headerLayout;
    /**
     * Created lazily by showLoadingDialog and reused across later calls.
     */
    protected LoadingDialog loadingDialog;
    public T mPresenter;
    public E mModel;
    /**
     * Same object as this once onCreate has run; setResultOK goes through it.
     */
    protected Activity mActivity;
    protected Gson gson;
    protected FragmentTransaction transaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // The layout must be in place first, because ButterKnife.bind looks up views in the
        // content view that setLayout installs, for example through setView.
        setLayout();
        ButterKnife.bind(this);
        gson = new Gson();
        // Indexes 0 and 1 select the first and second type arguments, T and E; the returned
        // objects are cast unchecked.
        mPresenter = (T) GenericTypeUtils.getTypeArgument(this, 0);
        mModel = (E) GenericTypeUtils.getTypeArgument(this, 1);
        // This check always holds because the class implements BaseView, so the presenter always
        // receives this view and mModel.
        if (this instanceof BaseView) {
            mPresenter.setVM(this, mModel);
        }
        // Runs last so subclasses can already use bound views, mPresenter and mModel.
        processData();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking pairs this call with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this);
        LogHelper.debug(headerLayout == null ? "" : headerLayout.getTitle() + getClass().getSimpleName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        LogHelper.error(headerLayout == null ? "" : headerLayout.getTitle() + getClass().getSimpleName());
    }

    /**
     * Page types for setView: 0 uses the layout as it is, while 1 to 3 are passed to HeaderLayout
     * together with the layout.
     */
    protected static final int TYPE_NORMAL = 0;//正常页面
    protected static final int TYPE_HEADER = 1;//包含头部
    protected static final int TYPE_PROGRESS = 2;//进度条
    protected static final int TYPE_HEADER_PROGRESS = 3;//包含头部和进度条

    /**
     * Any type other than TYPE_NORMAL, including values outside 1 to 3, wraps layoutResId in a
     * HeaderLayout. headerLayout is only assigned here, so without this call the header and
     * page-state methods below do nothing.
     */
    protected void setView(int layoutResId, int type) {
        switch (type) {
            case TYPE_NORMAL:
                setContentView(layoutResId);
                break;
            default:
                headerLayout = new HeaderLayout(this, layoutResId, type);
                setContentView(headerLayout);
                break;
        }
        // onHeaderClickListener is already set here, because field initializers run at
        // construction, before onCreate.
        if (headerLayout != null)
            headerLayout.setHeaderClickListener(onHeaderClickListener);
    }

    /**
     * Each setHeaderBar overload, like the other header methods, is a no-op when no HeaderLayout
     * exists.
     */
    public void setHeaderBar(String title) {
        if (headerLayout != null)
            headerLayout.setHeaderBar(title);
    }

    public void setHeaderBar(String title, String rightStr) {
        if (headerLayout != null)
            headerLayout.setTitleAndRight(title, rightStr);
    }

    public void setHeaderBar(String title, String leftText, String rightStr) {
        if (headerLayout != null)
            headerLayout.setHeaderTexts(title, leftText, rightStr);
    }

    protected void setHeaderBarIcon(String title, int resId) {
        if (headerLayout != null)
            headerLayout.setTitleAndIcon(title, resId);
    }

    public void hideHeaderLeftArrow() {
        if (headerLayout != null)
            headerLayout.hideLeftIcon();
    }

    public void hideHeaderLeftButtom() {
        if (headerLayout != null)
            headerLayout.hideLeftIconOnly();
    }

    /**
     * 显示加载页
     */
    public void showLoadingPage() {
        if (headerLayout != null)
            headerLayout.showLoadingDefault();
    }

    /**
     * 显示加载页
     */
    @Override
    public void showLoadingPage(String msg) {
        if (headerLayout != null)
            headerLayout.showLoading(msg);
    }

    @Override
    public void hideLoadingPageDialog() {
        if (headerLayout != null)
            headerLayout.hideLoadingDialog();
    }

    @Override
    public void dismissLoadingPage() {
        if (headerLayout != null)
            headerLayout.hideProgressPage();
    }

    /**
     * 显示出错页面
     */
    @Override
    public void showErrorPage() {
        if (headerLayout != null)
            headerLayout.showNoDataDefault();
    }

    @Override
    public void showErrorToast(String message) {
        // When StringUtils2.isEmpty reports the message empty, this falls back to ToastError(),
        // which shows the R.string.network_busy resource.
        if (StringUtils2.isEmpty(new String[]{message}))
            ToastError();
        else
            ToastError(message);
    }

    @Override
    public void showErrorPage(String msg) {
        // Passes 0 as the image resource when only a message is given; showErrorPage(int, String)
        // lets callers choose one.
        if (headerLayout != null)
            headerLayout.showNoData(0, msg);
    }

    @Override
    public void showErrorPage(int resId, String msg) {
        if (headerLayout != null)
            headerLayout.showNoData(resId, msg);
    }

    @Override
    public void showNoDatasPage() {
        if (headerLayout != null)
            headerLayout.showNoDataHideTextDefault();
    }

    @Override
    public void showNoDatasPage(String text) {
        if (headerLayout != null)
            headerLayout.showNoDataHideText(0, text);
    }

    @Override
    public void showNoDatasPage(int resId, String text) {
        if (headerLayout != null)
            headerLayout.showNoDataHideText(resId, text);
    }

    //加载框
    protected void showLoadingDialog() {
        // Reuses the existing dialog unless none exists yet or it was built for a context other
        // than mContext.
        if (loadingDialog == null || loadingDialog.getContext() != mContext)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.showMessage("正在加载...");
    }

    //加载框
    protected void showLoadingDialog(String str) {
        if (loadingDialog == null || loadingDialog.getContext() != mContext)
            loadingDialog = new LoadingDialog(mContext);
        loadingDialog.showMessage(str);
    }

    protected void dismissLoadingDialog() {

        // hide keeps the Dialog instance, so showLoadingDialog can show it again without building
        // a new one.
        if (loadingDialog != null)
            loadingDialog.hide();

    }

    protected void Toast(String msg) {
        // Empty messages are dropped without a toast. ToastSuc and ToastError pass their strings
        // on without this check.
        if (StringUtils2.isEmpty(msg))
            return;
        // runOnUiThread lets presenters call this from background threads.
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage(msg));
    }

    protected void Toast(int msg) {
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessageRes(msg));
    }

    @Override
    public void ToastSuc(String msg) {
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_suc).showMessage(msg));
    }

    @Override
    public void ToastSuc(int msg) {
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_suc).showMessageRes(msg));
    }

    @Override
    public void ToastError() {
        // Used whenever no specific error text is available.
        ToastError(R.string.network_busy);
    }

    @Override
    public void ToastError(String msg) {
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage(msg));
    }

    @Override
    public void ToastError(int msg) {
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessageRes(msg));
    }


    @Override
    public void ToastWar(int msg) {
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessageRes(msg));
    }

    @Override
    public void showLoading(String msg) {
        showLoadingDialog(msg);
    }


    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void go(Class clas) {
        startActivity(new Intent(this, clas));
    }

    @Override
    public void go(Class clas, Bundle bundle) {
        Intent intent = new Intent(this, clas);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void goForResult(Class clas, int requestCode) {
        startActivityForResult(new Intent(this, clas), requestCode);
    }

    @Override
    public void goForResult(Class clas, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clas);
        intent.putExtras(bundle);
        // The bundle goes into the intent extras and is also passed as the options argument of
        // startActivityForResult.
        startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public void goService(Class clas) {
        startService(new Intent(this, clas));
    }

    @Override
    public void setResultOK() {
        // mActivity is this, so the result applies to the current activity and reaches the caller
        // when it finishes.
        mActivity.setResult(Activity.RESULT_OK);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Hides any loading dialog before the activity's own teardown runs.
        if (loadingDialog != null)
            loadingDialog.hide();
        super.onDestroy();
        if (mPresenter != null) {
            AppConfig.logInfo("super:onDestroy:" + mPresenter.getClass().getSimpleName());
            // Lets the presenter release its own resources, then drops the reference so later
            // checks find it null.
            mPresenter.onDestroy();
            mPresenter = null;
            System.gc();
        }
    }

    /**
     * Hooks for subclasses. The header listener below calls them, and they do nothing unless
     * overridden.
     */
    protected void onLeftButtonClick() {
    }

    protected void onRightButtonClick() {
    }

    public void onReLoadButtonClick() {
    }

    /**
     * Bridges HeaderLayout's callbacks to the overridable hooks; setView attaches it to the header
     * it builds.
     */
    private TitleBarListener onHeaderClickListener = new TitleBarListener() {

        @Override
        public void onClickLeftButton() {
            onLeftButtonClick();
        }

        @Override
        public void onClickRightButton() {
            onRightButtonClick();
        }

        @Override
        public void onClickReLoadButton() {
            onReLoadButtonClick();
        }
    };


    @Override
    public void goForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void toast(String msg) {
        // Behaves like Toast(String): empty text is skipped, and any other text shows a warning
        // toast on the UI thread.
        if (StringUtils2.isEmpty(msg))
            return;
        runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage(msg));
    }

    @Override
    public void go(Intent intent, Class clas) {
        // setClass replaces any component already on the intent while keeping its extras and
        // flags.
        intent.setClass(this, clas);
        startActivity(intent);
    }

    @Override
    public void goForResult(Intent intent, Class clas, int requestCode) {
        intent.setClass(this, clas);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Called first in onCreate and must install the content view, for example through setView.
     */
    protected abstract void setLayout();

    /**
     * Called last in onCreate, after views, presenter and model are ready.
     */
    protected abstract void processData();

    @Override
    public void noCancleDialog(boolean isCanc) {
        // Only affects a dialog that showLoadingDialog has already created.
        loadingDialog.setCanceledOnTouchOutside(isCanc);
    }

}
