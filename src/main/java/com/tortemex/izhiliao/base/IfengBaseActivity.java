/*
 * Sets up a base screen. It lays out the content with an optional header bar and loading or error
 * pages, connects a presenter and model chosen by the subclass's type arguments, and then hands
 * control to processData. onCreate fixes the order of steps: setLayout, where a subclass can call
 * setView to assign headerLayout and toolbar, then view binding, presenter and model creation,
 * toolbar setup, and processData last. The header, page-state, toast, navigation and dialog
 * helpers all delegate to headerLayout, ToastUtils or loadingDialog. The helpers that go through
 * headerLayout do nothing when no header was built. The class also runs the app-update download
 * with its install-permission round trip, and a profile check that shows dialogs before it runs a
 * refresh callback.
 */
package com.tortemex.izhiliao.base;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.api.ApiService;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.config.RequestCodes;
import com.tortemex.izhiliao.core.ApkDownloader;
import com.tortemex.izhiliao.core.LogHelper;
import com.tortemex.izhiliao.core.RxEventHub;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.listener.RefreshListener;
import com.tortemex.izhiliao.listener.TitleBarListener;
import com.tortemex.izhiliao.net.ResponseListener;
import com.tortemex.izhiliao.net.ResultSubscriber;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.net.RetryTransformers;
import com.tortemex.izhiliao.tabmy.mydetail.MyDetailActivity;
import com.tortemex.izhiliao.utils.AppConfig;
import com.tortemex.izhiliao.utils.GenericTypeUtils;
import com.tortemex.izhiliao.utils.InstallPermissionUtils;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.tortemex.izhiliao.utils.ToastUtils;
import com.tortemex.izhiliao.view.IfengHeaderLayout;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;
import com.tortemex.izhiliao.view.dialog.LoadingDialog;
import com.tortemex.izhiliao.view.dialog.UpdateDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;

/**
 * When the presenter lookup yields null, setVM is skipped and mPresenter stays null, so every
 * presenter use in subclasses has to tolerate a null value.
 */
public abstract class IfengBaseActivity<T extends BasePresenter, E extends BaseModel> extends AppCompatActivity implements BaseView {

	/**
	 * 无标题
	 */
	protected static final int TYPE_NORMAL = 0;
	/**
	 * 标题布局
	 */
	protected static final int TYPE_HEADER = 1;
	/**
	 * 等待框
	 */
	protected static final int TYPE_PROGRESS = 2;
	/**
	 * 标题+等待框
	 */
	protected static final int TYPE_HEADER_PROGRESS = 3;
	/**
	 * 统一的回调事件
	 */
	private TitleBarListener onHeaderClickListener = new TitleBarListener() {
		@Override
		public void onClickLeftButton() {
			IfengBaseActivity.this.onLeftButtonClick();
		}

		@Override
		public void onClickRightButton() {
			IfengBaseActivity.this.onRightButtonClick();

		}

		@Override
		public void onClickReLoadButton() {
			IfengBaseActivity.this.onReLoadButtonClick();

		}
	};

	/**
	 * 头部和等待加载框
	 */
	private IfengHeaderLayout headerLayout;
	protected FragmentTransaction transaction;
	/**
	 * Assigned by setView from the header layout; onCreate calls setToolbar only when this is
	 * non-null and an action bar is installed.
	 */
	public Toolbar toolbar;
	protected Context mContext = this;
	protected LoadingDialog loadingDialog;
	protected Gson gson;
	protected Activity mActivity;
	/**
	 * Read from MyApplication once, when the activity object is constructed, not in onCreate.
	 */
	protected MyApplication mApp = MyApplication.getInstance();
	/**
	 * Null until onCreate runs, and set back to null in onDestroy.
	 */
	public T mPresenter;
	public E mModel;

	protected IfengBaseActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mActivity = this;
		// setLayout has to run before ButterKnife.bind, because binding looks up views in the
		// content view that the subclass has just set.
		setLayout();
		ButterKnife.bind(this);
		gson  = new Gson();
		// The presenter comes from index 0 and the model from index 1, and both casts to T and E
		// are unchecked.
		mPresenter = (T) GenericTypeUtils.getGenericInstance(this, 0);
		mModel = (E) GenericTypeUtils.getGenericInstance(this, 1);
		// The instanceof test always holds because this class implements BaseView, so the null
		// presenter is the only case that skips setVM.
		if (mPresenter != null && this instanceof BaseView) {
			mPresenter.setVM(this, mModel);
		}
		// Needs both a toolbar from setView and an installed action bar, so a screen laid out with
		// TYPE_NORMAL never reaches setToolbar.
		if(toolbar !=null&&getSupportActionBar()!=null){
			setToolbar();
		}

		// Runs last so that subclasses find bound views, the presenter and the model already in
		// place.
		processData();

	}

	/**
	 * Must set the content view, for example through setView. It runs before view binding and
	 * presenter creation, so it cannot use mPresenter.
	 */
	protected abstract void setLayout() ;

	/**
	 * 用于子类继承覆写的初始化函数
	 */
	protected abstract void processData();


	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Logs the header title joined to the class name, or an empty string when there is no
		// header; onPause logs the same text at error level.
		LogHelper.debug(headerLayout == null ? "" : headerLayout.getTitle()+this.getClass().getSimpleName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		LogHelper.error(headerLayout == null ? "" : headerLayout.getTitle()+this.getClass().getSimpleName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the profile request held by profileHub before the presenter is torn down.
		profileHub.release();
		if (mPresenter != null) {
			AppConfig.logInfo("super:onDestroy:"+mPresenter.getClass().getSimpleName());
			// The presenter gets its own onDestroy hook, and then the reference is dropped so that
			// this activity no longer holds it.
			mPresenter.onDestroy();
			mPresenter = null;
			System.gc();
		}
	}

	/**
	 * Hook left empty for subclasses; onCreate calls it only when a toolbar and an action bar both
	 * exist.
	 */
	protected void setToolbar(){
	}

	/**
	 * 设置布局
	 *
	 * @param childLayoutId
	 *            子布局id
	 * @param headerType
	 *            标题样式类型
	 */
	protected void setView(int childLayoutId, int headerType) {
		// Any headerType other than TYPE_NORMAL (0) is handed unchanged to IfengHeaderLayout.
		// TYPE_NORMAL inflates the child layout directly and leaves headerLayout unset, so every
		// header and page-state helper then does nothing.
		if (headerType != TYPE_NORMAL) {
			headerLayout = new IfengHeaderLayout(this, childLayoutId, headerType);
			setContentView(headerLayout);
			toolbar = headerLayout.getToolBar();
			if(toolbar!=null){
				// Installing the header's toolbar as the action bar is what routes the home button
				// to onOptionsItemSelected.
				setSupportActionBar(toolbar);
				if (getSupportActionBar() != null) {
					// The title is set on headerLayout through setHeaderBar, so the action bar's
					// own title is turned off.
					getSupportActionBar().setDisplayShowTitleEnabled(false);
				}
			}
		} else {
			setContentView(childLayoutId);
		}
		if (headerLayout != null) {
			// The shared listener forwards the left, right and reload clicks to the overridable
			// onLeftButtonClick, onRightButtonClick and onReLoadButtonClick hooks.
			headerLayout.setHeaderClickListener(onHeaderClickListener);
		}
	}

	/**
	 * 设置头部栏标题
	 *
	 * @param title
	 */
	public void setHeaderBar(String title) {
		if (headerLayout != null) {
			headerLayout.setHeaderBar(title);
		}
	}

	/**
	 * 设置头部栏标题与右边文字
	 *
	 * @param title
	 * @param right_text
	 */
	public void setHeaderBar(String title, String right_text) {
		if (headerLayout != null) {
			headerLayout.setTitleAndRightText(title, right_text);
		}
	}
	public void setHeaderBar(String left, String title,String right) {
		if (headerLayout != null) {
			headerLayout.setLeftTitleAndRightText(left, title, right);
		}
	}
	/**
	 * 设置头部栏标题与右边图标
	 *
	 * @param title
	 * @param right_icon
	 */
	protected void setHeaderBarIcon(String title, int right_icon) {
		if (headerLayout != null) {
			headerLayout.setTitleAndRightIcon(title, right_icon);
		}
	}

	/**
	 * 隐藏头部左边的返回箭头
	 */
	public void hideHeaderLeftArrow() {
		if (headerLayout != null) {
			headerLayout.hideLeftIcon();
		}
	}

	public void hideHeaderLeftButtom(){
		if (headerLayout != null) {
			headerLayout.hideLeftIconView();
		}
	}

	public void showHeaderLeftArrow(){

		if (headerLayout != null) {
			headerLayout.showLeftLayout();
		}
	}
	public void setHeaderLeftIcon(int leftIcon){
		if(headerLayout != null){
			headerLayout.setHeaderLeftIcon(leftIcon);
		}
	}
	/**
	 * 加载框
	 */
	public void showLoadingPage() {
		if (headerLayout != null) {
			headerLayout.showDefaultLoading();
		}
	}

	@Override
	public void showLoadingPage(String message) {
		if (headerLayout != null) {
			headerLayout.showLoading(message);
		}
	}

	/**
	 * 网络加载框隐藏
	 */
	@Override
	public void hideLoadingPageDialog() {
		if (headerLayout != null) {
			headerLayout.hideDialog();
		}
	}

	@Override
	public void dismissLoadingPage() {
		if (headerLayout != null) {
			headerLayout.hideProgressPage();
		}
	}

	@Override
	public void showErrorPage() {
		// The showErrorPage forms go to the header's no-data views, and the showNoDatasPage forms
		// go to its load-error views; the message-only forms pass 0 as the resId.
		if (headerLayout != null) {
			headerLayout.showDefaultNoData();
		}
	}

	@Override
	public void showErrorToast(String msg) {
		// An empty message falls back to ToastError(), which shows the network_busy string
		// resource.
		if (StringUtils2.isEmpty(msg)) {
			ToastError();
		} else {
			ToastError(msg);
		}
	}

	@Override
	public void showErrorPage(String message) {
		if (headerLayout != null) {
			headerLayout.showNoData(0, message);
		}
	}

	@Override
	public void showErrorPage(int resId, String message) {
		if (headerLayout != null) {
			headerLayout.showNoData(resId, message);
		}
	}

	@Override
	public void showNoDatasPage() {
		if (headerLayout != null) {
			headerLayout.showDefaultLoadError();
		}
	}

	@Override
	public void showNoDatasPage(String message) {
		if (headerLayout != null) {
			headerLayout.showLoadError(0, message);
		}
	}

	@Override
	public void showNoDatasPage(int resId, String message) {
		if (headerLayout != null) {
			headerLayout.showLoadError(resId, message);
		}
	}

	/*******
	 * 网络数据加载框
	 ********/
	protected void showLoadingDialog() {
		// The cached dialog is reused only when its context is the same object as mContext;
		// otherwise a new LoadingDialog replaces it.
		if (loadingDialog == null || loadingDialog.getContext() != mContext) {
			loadingDialog = new LoadingDialog(mContext);
		}
		loadingDialog.showMessage("正在加载...");
	}

	protected void showLoadingDialog(String msg) {
		if (loadingDialog == null || loadingDialog.getContext() != mContext) {
			loadingDialog = new LoadingDialog(mContext);
		}
		loadingDialog.showMessage(msg);
	}

	protected void dismissLoadingDialog() {
		if (loadingDialog != null) {
			// The field is not cleared after hiding, so the next showLoadingDialog can reuse the
			// same instance.
			loadingDialog.hide();
		}
	}

	/**
	 * 统一的ToastBar信息显示事件
	 *
	 * @param msg
	 *            显示信息的内容
	 */
	protected void Toast(String msg) {
		// Empty messages are dropped. runOnUiThread lets background callbacks call this method
		// directly.
		if (StringUtils2.isEmpty(msg)) {
			return;
		}
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn)
				.showMessage(msg));
	}

	/**
	 * 统一的ToastBar信息显示事件
	 *
	 * @param msgId
	 */
	protected void Toast(int msgId) {
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn)
				.showMessageRes(msgId));
	}

	@Override
	public void ToastSuc(String msg) {
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_suc)
				.showMessage(msg));
	}

	@Override
	public void ToastSuc(int msgId) {
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_suc)
				.showMessageRes(msgId));
	}

	@Override
	public void ToastError() {
		ToastError(R.string.network_busy);
	}

	@Override
	public void ToastError(String msg) {
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_error)
				.showMessage(msg));
	}

	@Override
	public void ToastError(int msgId) {
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_error)
				.showMessageRes(msgId));
	}

	@Override
	public void ToastWar(int msgId) {
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn)
				.showMessageRes(msgId));
	}

	@Override
	public void showLoading(String msg) {
		// BaseView's showLoading uses the floating loadingDialog, whereas showLoadingPage uses the
		// header's full-page loading view; the two are independent and each needs its own dismiss
		// call.
		showLoadingDialog(msg);
	}

	@Override
	public void dismissLoading() {
		dismissLoadingDialog();
	}

	@Override
	public void go(Class targetActivity) {
		Intent intent = new Intent(this, targetActivity);
		startActivity(intent);
	}

	@Override
	public void go(Class targetActivity, Bundle options) {
		Intent intent = new Intent(this, targetActivity);
		intent.putExtras(options);
		startActivity(intent);
	}

	@Override
	public void goForResult(Class targetActivity, int requestCode) {
		Intent intent = new Intent(this, targetActivity);
		startActivityForResult(intent, requestCode);
	}
	@Override
	public void goForResult(Class targetActivity, int requestCode, Bundle options) {
		Intent intent = new Intent(this, targetActivity);
		intent.putExtras(options);
		// The same bundle is passed both as the intent's extras and as the start-options argument.
		startActivityForResult(intent, requestCode,options);
	}

	@Override
	public void goService(Class service) {
		startService(new Intent(this,service));
	}

	@Override
	public void setResultOK() {
		// Sets only the result code, with no data intent; the screen stays open until exit or
		// finish is called.
		mActivity.setResult(Activity.RESULT_OK);
	}

	@Override
	public void exit() {
		finish();
	}

	@Override
	public void goForResult(Intent intent, int requestCode) {
		startActivityForResult(intent, requestCode);
	}

	@Override
	public void toast(String msg) {
		if (StringUtils2.isEmpty(msg)) {
			return;
		}
		runOnUiThread(() -> ToastUtils.getInstance().setImage(R.mipmap.toast_warn)
				.showMessage(msg));
	}

	@Override
	public void go(Intent intent, Class targetActivity) {
		// setClass replaces any component already on the caller's intent and keeps its extras and
		// flags.
		intent.setClass(this, targetActivity);
		startActivity(intent);
	}

	@Override
	public void goForResult(Intent intent, Class targetActivity, int requestCode) {
		intent.setClass(this, targetActivity);
		startActivityForResult(intent, requestCode);
	}
	@Override
	public void noCancleDialog(boolean isTouch){
		// Requires loadingDialog to have been created by showLoadingDialog first; before that the
		// field is null and this call throws NullPointerException.
		loadingDialog.setCanceledOnTouchOutside(isTouch);
	}


	@Override
	@SensorsDataInstrumented
	public boolean onOptionsItemSelected(MenuItem item) {
		SensorsDataAutoTrackHelper.trackMenuItem(this,item);
		int id = item.getItemId();
		// The home button pops the whole fragment back stack in one step when it has entries, and
		// falls back to onBackPressed only when the stack is empty. For example, with two
		// fragments pushed, one tap clears both and stays on this screen.
		if (id == android.R.id.home) {
			FragmentManager manager =getSupportFragmentManager();

			if (manager!=null && manager.getBackStackEntryCount() > 0) {

				manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
			} else {

				onBackPressed();

			}
			// Returning true marks the item as consumed, so the superclass never sees the home
			// item.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * 左边按钮的回调方法
	 */
	protected void onLeftButtonClick() {
	}

	/**
	 * 右边按钮的回调方法
	 */
	protected void onRightButtonClick() {
	}

	/**
	 * 重新加载按钮回调方法
	 */
	public void onReLoadButtonClick() {
	}

	/**
	 * Stays null until the user taps update; the permission and activity-result handlers skip
	 * installation while it is null.
	 */
	protected ApkDownloader downloader;

	/**
	 * The update dialog for AppGlobals.appUpdate (about and the start's check): its button
	 * downloads the package; without the install permission the install asks for it by name (1001),
	 * and on refusal sends the agent to the setting that allows it (1002).
	 */
	protected void showUpdateDialog() {
		final String forceUpdate = AppGlobals.appUpdate.forceUpdate;
		final UpdateDialog updateDialog = new UpdateDialog(mContext);
		// detail is appended only when non-empty, so the dialog gets an empty string instead of
		// null.
		StringBuffer sb = new StringBuffer();
		if (!StringUtils2.isEmpty(AppGlobals.appUpdate.detail)) {
			sb.append(AppGlobals.appUpdate.detail);
		}
		updateDialog.setContentText(sb.toString());
		// Only a forceUpdate value of exactly "1" makes the dialog non-cancelable; any other
		// value, including null, leaves it cancelable.
		if ("1".equals(forceUpdate)) {
			updateDialog.setCancelable(false);
		}
		updateDialog.setListener(new UpdateDialog.OnUpdateListener() {
			@Override
			public void onUpdate() {
				// The install permission is requested up front when missing, but the download
				// starts either way.
				if (!InstallPermissionUtils.hasInstallPermission(mContext)) {
					InstallPermissionUtils.requestInstallPermission(mContext);
				}
				Toast.makeText(mContext, mContext.getString(R.string.download_hint), Toast.LENGTH_LONG).show();

				// The shared downloader is kept in the field so that the later permission and
				// settings callbacks can finish the install.
				downloader = MyApplication.getAppHelper();
				String publishUrl = AppGlobals.appUpdate.url;
				downloader.startDownload(publishUrl,
						mContext.getResources().getString(R.string.download_hint));
				//处理权限问题
				downloader.setPermissionCallback(new ApkDownloader.InstallPermissionCallback() {
					@Override
					public void onInstallPermissionDenied() {
						ActivityCompat.requestPermissions(IfengBaseActivity.this, new String[]{android.Manifest.permission.REQUEST_INSTALL_PACKAGES},
								RequestCodes.REQUEST_CODE_1001);
					}
				});
				updateDialog.dismiss();
			}
		});
		updateDialog.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		if (requestCode == RequestCodes.REQUEST_CODE_1001) {
			try {
				// Only the first grant result is read, because a single permission was requested.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					if (downloader != null)
						downloader.installApk();
				} else {
					// The settings intent is scoped to this app's package URI, so the user lands
					// on this app's own entry.
					Uri packageURI = Uri.parse("package:" + getPackageName());
					Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
					startActivityForResult(intent, RequestCodes.REQUEST_CODE_1002);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any result other than RESULT_OK, or any other request code, leaves the downloaded
		// package as it is.
		if (RequestCodes.REQUEST_CODE_1002 == requestCode && Activity.RESULT_OK == resultCode) {
			if (downloader != null)
				downloader.installIfAllowed();
		}
	}

	/**
	 * Stored by verifyRefresh and run by verifyId only when the check passes; it stays set across
	 * calls until it is replaced.
	 */
	RefreshListener myInfoListener;
	/** Holds verifyRefresh's profile request, released when the screen is destroyed. */
	private final RxEventHub profileHub = new RxEventHub();
	public void verifyRefresh(RefreshListener listener){
		this.myInfoListener =listener;
		// The profile is fetched again unless the cached one exists and has authInfo.idcardState
		// exactly "1". For example, a cached state of "1" skips the network and runs verifyId on
		// the cache at once.
		if(mApp.getMyBean()==null||mApp.getMyBean().authInfo==null ||!"1".equals(mApp.getMyBean().authInfo.idcardState)){
			// The request is registered with profileHub so that onDestroy can release it.
			profileHub.addSubscription(
					RetrofitFactory.createService(ApiService.class).getUserDetail()
							.compose(RetryTransformers.retryTransformer())
							.subscribe(new ResultSubscriber(new ResponseListener() {
								@Override
								public void onResponse(String request, String response) {
									// The anonymous TypeToken keeps the full Result<MyBean>
									// generic type, so JsonUtils can fill the typed data field.
									Type type = new TypeToken<Result<MyBean>>() {
									}.getType();
									Result<MyBean> result = JsonUtils.fromJson(response, type);
									// A null result or a missing data field leaves the cached
									// profile unchanged and skips verifyId, so the listener does
									// not run.
									if(result!=null && result.data!=null){
										MyBean myBean =result.data;
										MyApplication.getInstance().setMyBean(myBean);
										verifyId();
									}
								}
								@Override
								public void onFailure(String request, String message) {
									// On failure the message is only shown as a warning toast, and
									// verifyId is not called.
									ToastUtils.getInstance().setImage(R.mipmap.toast_warn).showMessage(message);
								}
							}, "")));
		}else {
			verifyId();
		}

	}

	/**
	 * 验证id
	 * @return
	 */
	public boolean verifyId() {
		// With no cached profile this returns false and shows no dialog. It also returns false
		// when authInfo is missing, or when idcardStatus is "0", "2" or "3", each with a dialog.
		// Any other status, including null, passes as true and calls the listener that
		// verifyRefresh was given.
		if(mApp.getMyBean()== null){
			return false;
		}
		boolean isSuccess =true;
		if(mApp.getMyBean().authInfo == null){
			noVerify();
			isSuccess = false;
		}else {
			// This branch reads the profile's own idcardStatus field, which is separate from the
			// authInfo.idcardState that verifyRefresh uses to decide whether to fetch again.
			if("3".equals(mApp.getMyBean().idcardStatus)){
				ConfirmDialog myDialog = new ConfirmDialog(mContext);
				myDialog.setMessageText("\u60a8\u7684\u8d26\u53f7\u6b63\u5728\u5ba1\u6838\u4e2d<br/>\u5ba1\u6838\u901a\u8fc7\u540e\u624d\u53ef\u4ee5\u8fdb\u884c\u64cd\u4f5c\u54e6");
				myDialog.setConfirmAction("\u786e\u5b9a",
						new ConfirmDialog.OnConfirmListener() {
							@Override
							public void onYesClick() {
								myDialog.dismiss();

							}
						});
				myDialog.show();
				myDialog.hideButtons();

				isSuccess = false;

			}else if("0".equals(mApp.getMyBean().idcardStatus) || "2".equals(mApp.getMyBean().idcardStatus)){
				noVerify();
				isSuccess = false;
			}

		}
		// The listener is never cleared, so one stored by an earlier verifyRefresh call also runs
		// here when verifyId is called on its own.
		if (isSuccess && myInfoListener != null) {
			myInfoListener.onRefresh();
		}

		return isSuccess;

	}
	/**
	 * Shows a two-button dialog and returns at once. The cancel button only dismisses it, and the
	 * confirm button opens MyDetailActivity and then dismisses.
	 */
	private void noVerify(){

		ConfirmDialog myDialog = new ConfirmDialog(mContext);
		myDialog.setMessageText("\u5b8c\u5584\u4e2a\u4eba\u4fe1\u606f\u540e\u624d\u53ef\u4ee5\u53d1\u5e03\u623f\u6e90\u54e6<br/>\u662f\u5426\u73b0\u5728\u5b8c\u5584\uff1f");
		myDialog.setCancelButton("\u5148\u770b\u770b", new ConfirmDialog.OnCancelListener() {
			@Override
			public void onNoClick() {
				myDialog.dismiss();

			}
		});
		myDialog.setConfirmButton("\u7acb\u5373\u524d\u5f80",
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
