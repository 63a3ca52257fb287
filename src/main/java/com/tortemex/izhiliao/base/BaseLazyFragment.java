/*
 * Turns several separate Android signals into three hooks: onFragmentFirstVisible,
 * onFragmentResume and onFragmentPause. Those signals are the view becoming ready, ViewPager
 * visibility hints, show/hide transactions and resume/pause. Every path goes through
 * dispatchUserVisibleHint, which uses currentVisibleState to drop repeated signals. It also
 * refuses to show a fragment whose lazy parent is invisible, and it passes visibility changes down
 * to visible lazy child fragments. isViewCreated gates hint changes that arrive before the view
 * exists.
 */
package com.tortemex.izhiliao.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tortemex.izhiliao.utils.AppConfig;

import java.util.List;

/**
 * 处理懒加载
 */

public abstract class BaseLazyFragment<T extends BasePresenter, E extends BaseModel>
        extends BaseFragment<T, E> {
    private static final String TAG = "BaseLazyFragment";
    boolean isViewCreated = false;
    boolean currentVisibleState = false;
    /**
     * Cleared on first visibility and reset in onDestroyView, so onFragmentFirstVisible runs once
     * per created view.
     */
    boolean mIsFirstVisible = true;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        AppConfig.logInfo("onCreateView: ");
        // The first dispatch happens here once the view exists. The hint is true by default, and a
        // pager sets it true only on its current page, so off-screen pages wait for
        // setUserVisibleHint.
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppConfig.logInfo("setUserVisibleHint: " + isVisibleToUser);
        // Hints that arrive before the view exists are ignored here; onActivityCreated reads the
        // current hint once the view is ready.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isVisible) {
        AppConfig.logInfo("dispatchUserVisibleHint: " + isVisible);
        // A child cannot become visible while its lazy parent is invisible. A state already
        // reached is a no-op, so resume, hint and hidden signals arriving together fire each hook
        // only once.
        if (isVisible && isParentInvisible()) return;
        if (currentVisibleState == isVisible) return;
        this.currentVisibleState = isVisible;
        if (isVisible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibleState(true);
        } else {
            onFragmentPause();
            dispatchChildVisibleState(false);
        }
    }

    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // Only a BaseLazyFragment parent can block; any other parent, or none, counts as visible.
        if (parentFragment instanceof BaseLazyFragment) {
            BaseLazyFragment fragment = (BaseLazyFragment) parentFragment;
            return !fragment.isSupportVisible();
        }
        return false;
    }

    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments != null) {
            for (Fragment child : fragments) {
                // Only children that are shown and hint-visible follow the parent. Hidden or
                // off-page children keep their own state.
                if (child instanceof BaseLazyFragment
                        && !child.isHidden()
                        && child.getUserVisibleHint()) {
                    ((BaseLazyFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        AppConfig.logInfo("onHiddenChanged: " + hidden);
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 第一次可见的时候调用
     */

    protected abstract void onFragmentFirstVisible();

    /**
     * 可见的时候调用
     */
    protected void onFragmentResume() {
        AppConfig.logInfo("onFragmentResume  真正的resume,开始相关操作耗时");
    }

    /**
     * 不可见的时候调用
     */
    protected void onFragmentPause() {
        AppConfig.logInfo("onFragmentPause 真正的Pause,结束相关操作耗时");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.logInfo("onResume: ");
        // The first show is dispatched from onActivityCreated, so this path only re-shows a
        // fragment after a pause, for example when its activity returns to the foreground.
        if (!mIsFirstVisible) {
            if (!isHidden() && !currentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppConfig.logInfo("onPause: ");
        // Skipped for fragments already invisible or off-page, so onFragmentPause does not fire
        // twice.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        AppConfig.logInfo("onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppConfig.logInfo("onDestroyView");
        // Hint changes are ignored again until the next view reaches onActivityCreated.
        isViewCreated = false;
        mIsFirstVisible = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
