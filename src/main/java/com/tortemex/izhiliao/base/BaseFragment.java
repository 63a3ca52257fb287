/*
 * Base fragment that builds a page from a subclass layout, optionally wrapped in a HeaderLayout
 * that adds a title bar and loading, error and empty page states. It implements BaseView so a
 * presenter can drive loading dialogs, toasts and navigation. On attach it takes the presenter and
 * model from the subclass's type arguments, and it takes the host activity as an
 * ObjectPositionListener. onCreateView then inflates the layout, binds ButterKnife, hands the view
 * and model to the presenter through setVM, and runs processData. onDestroy hides the loading
 * dialog and destroys the presenter. A profile check, verifyRefresh and then verifyId, can refresh
 * the user's data and show identity-verification dialogs before an action.
 */
package com.tortemex.izhiliao.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.core.LogHelper;
import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.listener.ObjectPositionListener;
import com.tortemex.izhiliao.listener.RefreshListener;
import com.tortemex.izhiliao.listener.TitleBarListener;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.GenericTypeUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ToastUtils;
import com.tortemex.izhiliao.view.HeaderLayout;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.dialog.LoadingDialog;

public abstract class BaseFragment<T extends BasePresenter, E extends BaseModel>
        extends Fragment implements BaseView {
    /**
     * Host activity. It is the context for HeaderLayout, the loading dialog and the confirm
     * dialogs, and onAttach sets it to the attaching activity.
     */
    protected Activity mContext;
    protected MyApplication mApp;
    public T mPresenter;
    public E mModel;
    /**
     * Root returned from onCreateView and bound by ButterKnife: the HeaderLayout for header types,
     * otherwise contentView.
     */
    protected View view;
    protected View contentView;
    /**
     * 0 普通样式
     * 1 带标题栏的样式
     * 2 带全屏loading的列表样式
     * 3 带标题栏的加载loading的列表样式
     */
    protected static int TYPE;
    protected static final int TYPE_NORMAL = 0;
    protected static final int TYPE_HEADER = 1;
    protected static final int TYPE_PROGRESS = 2;
    protected static final int TYPE_HEADER_PROGRESS = 3;
    //标题栏和loading页面
    protected HeaderLayout headerLayout;
    /**
     * Created lazily by showLoadingDialog and set to null in onDestroy, so it stays null until the
     * first loading dialog is shown.
     */
    private LoadingDialog loadingDialog;
    protected ObjectPositionListener mListener;
    protected Gson gson;

    /**
     * Uses the floating LoadingDialog. The showLoadingPage methods instead switch HeaderLayout's
     * in-page loading view.
     */
    @Override
    public void showLoading(String text) {
        showLoadingDialog(text);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    /**
     * 用type值标记页面样式
     */
    public int getType() {
        return TYPE;
    }

    /**
     * TYPE is static, so a value set here is shared by every BaseFragment instance and is read by
     * whichever fragment next runs onCreateView. Set it before that call for it to shape a page.
     */
    public void setType(int type) {
        TYPE = type;
    }


    /**
     * No host activity exists yet at construction, so onAttach fills mContext, and onCreate falls
     * back to getActivity() if it is still null.
     */
    protected BaseFragment() {
        mApp = MyApplication.getInstance();
        mContext = getActivity();
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        mContext = context;
        // The presenter and model come from the subclass's first and second type arguments (T and
        // E). They stay unconnected until onCreateView passes both to setVM.
        mPresenter = (T) GenericTypeUtils.getTypeArgument(this, 0);
        mModel = (E) GenericTypeUtils.getTypeArgument(this, 1);
        // The host activity has to implement ObjectPositionListener; otherwise attaching fails
        // with a ClassCastException.
        try {
            mListener = (ObjectPositionListener) mContext;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement OnArticleSelectedListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //数据解析
        gson = new Gson();
        if (mContext == null){
            mContext = getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //数据解析
        gson = new Gson();
        // Order matters here. The view must be built and bound before setVM, because setVM runs
        // the presenter's onStart. processData runs last, so both views and presenter are ready
        // when it starts.
        int bResId = setLayout();
        int type = getType();
        view = setView(inflater, bResId, type);
        ButterKnife.bind(this, view);
        if (mPresenter != null && this instanceof BaseView) {
            mPresenter.setVM(this, mModel);
        }
        processData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the header title followed by the class name, or only the class name on TYPE_NORMAL
        // pages that have no header. onPause logs the same at error level.
        LogHelper.debug((headerLayout == null ? "" : headerLayout.getTitle()) + getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.error((headerLayout == null ? "" : headerLayout.getTitle()) + getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is hidden and released first. Destroying the presenter then releases its
        // RxEventHub subscriptions and clears its view reference.
        if (loadingDialog != null) {
            loadingDialog.hide();
            loadingDialog = null;
        }
        if (mPresenter != null) {
            AppConfig.logInfo("super:onDestroy:" + mPresenter.getClass().getSimpleName());
            mPresenter.onDestroy();
            mPresenter = null;
            System.gc();
        }
    }

    /**
     * Layout resource inflated by setView. For header types it is passed to HeaderLayout together
     * with the type.
     */
    protected abstract int setLayout();

    /**
     * Subclass setup hook, called at the end of onCreateView after ButterKnife binding and
     * presenter wiring.
     */
    protected abstract void processData();

    protected View setView(LayoutInflater inflater, int resId, int type) {
        // Example: type 3 builds a HeaderLayout from resId and 3, which becomes the root and gets
        // the title bar listener. Type 0 inflates resId with no parent and returns it directly.
        if (type != TYPE_NORMAL) {
            headerLayout = new HeaderLayout(mContext, inflater, resId, type);
        } else {
            contentView = inflater.inflate(resId, null);
        }
        if (headerLayout != null) {
            headerLayout.setHeaderClickListener(onHeaderClickListener);
            return headerLayout;
        }
        return contentView;
    }

    /**
     * Routes the title bar's left, right and reload clicks to the three overridable hooks below,
     * which do nothing by default.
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

    protected void onLeftButtonClick() {
    }

    protected void onRightButtonClick() {
    }
    protected void onReLoadButtonClick() {
    }

    /**
     * 设置标题栏参数
     */
    public void setHeaderBar(String centerText) {
        // Like the other headerLayout methods below, this does nothing on TYPE_NORMAL pages, where
        // headerLayout is null.
        if (headerLayout != null) headerLayout.setHeaderBar(centerText);
    }

    /**
     * 设置标题栏参数 标题和右侧按钮
     */
    public void setHeaderBar(String centerText, String rightText) {
        if (headerLayout != null)
            headerLayout.setTitleAndRight(centerText, rightText);
    }

    /**
     * 设置标题栏参数 标题和两侧按钮
     */
    public void setHeaderBar(String centerText, String leftText, String rightText) {
        if (headerLayout != null)
            headerLayout.setHeaderTexts(centerText, leftText, rightText);
    }


    /**
     * 隐藏标题栏左侧返回键
     */
    public void hideHeaderLeftArrow() {
        if (headerLayout != null) headerLayout.hideLeftIcon();
    }

    /**
     * 隐藏标题栏左侧按钮
     */
    public void hideHeaderLeftButtom() {
        if (headerLayout != null) headerLayout.hideLeftIconOnly();
    }

    /**
     * 显示加载页面
     */
    public void showLoadingPage() {
        if (headerLayout != null) headerLayout.showLoadingDefault();
    }

    /**
     * 显示加载页面 带有提示文字
     */
    @Override
    public void showLoadingPage(String text) {
        if (headerLayout != null) headerLayout.showLoading(text);
    }

    /**
     * 隐藏加载对话框
     */
    @Override
    public void hideLoadingPageDialog() {
        if (headerLayout != null) headerLayout.hideLoadingDialog();
    }

    /**
     * 显示加载对话框
     */
    public void showLoadingPageDialog() {
        if (headerLayout != null) headerLayout.showLoadingDialogBox();
    }

    /**
     * 取消加载页面
     */
    @Override
    public void dismissLoadingPage() {
        if (headerLayout != null) headerLayout.hideProgressPage();
    }

    /**
     * 显示一个页面错误
     */
    @Override
    public void showErrorPage() {
        if (headerLayout != null) headerLayout.showNoDataDefault();
    }

    @Override
    public void showErrorToast(String text) {
        // Empty or missing text falls back to the generic network_busy error toast.
        if (StringUtils2.isEmpty(text)){
            ToastError();
        }else{
            ToastError(text);
        }
    }

    /**
     * 显示一个页面错误
     */
    @Override
    public void showErrorPage(String text) {
        if (headerLayout != null) headerLayout.showNoData(0, text);
    }

    /**
     * 显示一个页面错误
     */
    @Override
    public void showErrorPage(int drawableId, String text) {
        if (headerLayout != null) headerLayout.showNoData(drawableId, text);
    }

    /**
     * 显示一个无内容视图
     */
    @Override
    public void showNoDatasPage() {
        if (headerLayout != null) headerLayout.showNoDataHideTextDefault();
    }

    /**
     * 显示一个无内容视图
     */
    @Override
    public void showNoDatasPage(String text) {
        if (headerLayout != null) headerLayout.showNoDataHideText(0, text);
    }

    /**
     * 显示一个无内容视图
     */
    @Override
    public void showNoDatasPage(int drawableId, String text) {
        if (headerLayout != null) headerLayout.showNoDataHideText(drawableId, text);
    }

    /**********************************Dialog 方法************************************/

    protected void showLoadingDialog() {
        // A new dialog is made when none exists or when the old one was built for a context other
        // than the current mContext. Both showLoadingDialog overloads follow this rule.
        if (loadingDialog == null || loadingDialog.getContext() != mContext) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.showMessage("正在加载...");
    }

    protected void showLoadingDialog(String text) {
        if (loadingDialog == null || loadingDialog.getContext() != mContext) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.showMessage(text);
    }
    protected void dismissLoadingDialog() {
        // Only hides the dialog; the instance is kept for the next showLoadingDialog.
        if (loadingDialog != null) loadingDialog.hide();
    }

    protected void Toast(String text) {
        if (StringUtils2.isEmpty(text))return;
        ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage(text);
    }

    @Override
    public void ToastWar(int resId) {
        ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessageRes(resId);
    }

    protected void toast(int resId) {
        ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessageRes(resId);
    }

    @Override
    public void ToastSuc(String text) {
        ToastUtils.getInstance().setImage(R.mipmap.toast_suc).showMessage(text);
    }

    @Override
    public void ToastSuc(int resId) {
        ToastUtils.getInstance().setImage(R.mipmap.toast_suc).showMessageRes(resId);
    }

    @Override
    public void ToastError() {
        ToastError(R.string.network_busy);
    }

    @Override
    public void ToastError(String text) {
        ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessage(text);
    }
    @Override
    public void ToastError(int resId) {
        ToastUtils.getInstance().setImage(R.mipmap.toast_error).showMessageRes(resId);
    }


    /**********************************页面activity跳转************************************/
    @Override
    public void go(Class clazz) {
        // These navigation calls build intents from getActivity(), so the fragment must be
        // attached when they run.
        startActivity(new Intent(getActivity(), clazz));
    }

    @Override
    public void go(Class clazz, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void goForResult(Class clazz, int requestCode) {
        // Started from the fragment, so the result arrives in this fragment's onActivityResult.
        startActivityForResult(new Intent(getActivity(), clazz), requestCode);
    }

    @TargetApi(16)
    @Override
    public void goForResult(Class clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        // Unlike the other goForResult overloads, this starts from the host activity, so the
        // result arrives in the activity's onActivityResult. The bundle is sent both as intent
        // extras and as the options argument, an overload that needs API 16.
        getActivity().startActivityForResult(intent, requestCode, bundle);
    }

    @Override
    public void goForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void goService(Class clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        getActivity().startService(intent);
    }

    @Override
    public void setResultOK() {
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void exit() {
        getActivity().finish();
    }

    @Override
    public void toast(String text) {
        if (StringUtils2.isEmpty(text))return;
        ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage(text);
    }

    @Override
    public void go(Intent intent, Class clazz) {
        // setClass replaces any component already in the intent but keeps its extras and action.
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

    @Override
    public void goForResult(Intent intent, Class clazz, int requestCode) {
        intent.setClass(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }
    @Override
    public void noCancleDialog(boolean enable) {
        // Needs a loading dialog that already exists: loadingDialog is null until showLoading or
        // showLoadingDialog has run, and again after onDestroy.
        loadingDialog.setCanceledOnTouchOutside(enable);
    }
    /**
     * Set by verifyRefresh and fired by verifyId when verification passes. It stays set for later
     * verifyId calls.
     */
    RefreshListener myInfoListener;

    /**
     * 刷新我的信息
     */
    public void verifyRefresh(RefreshListener myInfoListener) {
        this.myInfoListener = myInfoListener;
        // Shortcut: when the cached profile already has authInfo.idcardState "1", no request is
        // made and verifyId decides at once from the cache.
        if (mApp.getMyBean() != null && mApp.getMyBean().authInfo != null
                && "1".equals(mApp.getMyBean().authInfo.idcardState)) {
            verifyId();
            return;
        }
        new RxEventHub().addSubscription(RetrofitFactory.createService(ApiService.class).getUserDetail()
                .compose(RetryTransformers.retryTransformer())
                .subscribe(new ResultSubscriber(new ResponseListener() {
                    @Override
                    public void onResponse(String oper, String response) {
                        Result<MyBean> myBeanResult = JsonUtils.fromJson(response,
                                new TypeToken<Result<MyBean>>() {
                                }.getType());
                        // If the parsed result or its data is null, nothing happens: no dialog and
                        // no toast.
                        if (myBeanResult != null && myBeanResult.data != null) {
                            MyBean data = myBeanResult.data;
                            // The fresh profile is cached before the isAdded check. The app state
                            // is therefore updated even when the fragment has left its activity;
                            // only verifyId and its dialogs are skipped then.
                            MyApplication.getInstance().setMyBean(data);
                            if (!BaseFragment.this.isAdded()) return;
                            verifyId();
                        }
                    }

                    @Override
                    public void onFailure(String oper, String msg) {
                        // On failure the message is only shown as a warning toast, and verifyId is
                        // not run.
                        ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage(msg);
                    }
                }, "")));
    }

    /**
     * 身份认证
     */
    public boolean verifyId() {
        // Returns true only when a cached profile with authInfo exists and idcardStatus is not
        // "3", "0" or "2", and only then fires myInfoListener. Example: status "1" gives true,
        // status "2" opens the noVerify prompt and gives false, and no cached profile gives false
        // with no dialog.
        if (mApp.getMyBean() != null) {
            if (mApp.getMyBean().authInfo != null) {
                //:state:3 审核中
                if ("3".equals(mApp.getMyBean().idcardStatus)) {
                    final ConfirmDialog myDialog = new ConfirmDialog(mContext);
                    myDialog.setMessageText("您的账号正在审核中<br/>审核通过后才可以进行操作哦");
                    myDialog.setConfirmAction("确定",
                            new ConfirmDialog.OnConfirmListener() {

                                @Override
                                public void onYesClick() {
                                    myDialog.dismiss();
                                }
                            });
                    myDialog.show();
                    myDialog.hideButtons();
                    return false;
                    //:state:0 未认证,:state:2 拒绝
                } else if ("0".equals(mApp.getMyBean().idcardStatus)
                        || "2".equals(mApp.getMyBean().idcardStatus)) {
                    noVerify();
                    return false;
                }
                if (myInfoListener != null) {
                    myInfoListener.onRefresh();
                }
                return true;
            } else {
                // A profile without authInfo gets the same prompt as an unverified one.
                noVerify();
                return false;
            }
        }
        return false;
    }

    private void noVerify() {
        // Two-button prompt. Cancel just dismisses; confirm opens MyDetailActivity from mContext
        // and then dismisses.
        final ConfirmDialog myDialog = new ConfirmDialog(mContext);
        myDialog.setMessageText("完善个人信息后才可以发布房源哦<br/>是否现在完善？");
        myDialog.setCancelButton("先看看",
                new ConfirmDialog.OnCancelListener() {

                    @Override
                    public void onNoClick() {
                        myDialog.dismiss();
                    }
                });
        myDialog.setConfirmButton("立即前往",
                new ConfirmDialog.OnConfirmListener() {

                    @Override
                    public void onYesClick() {
                        startActivity(new Intent(mContext, MyDetailActivity.class));
                        myDialog.dismiss();
                    }
                });
        myDialog.show();
    }
}
