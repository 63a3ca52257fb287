/*
 * Runs a looping Lottie animation and a scrolling text overlay fed by the strings passed to
 * showWinners. setLoading picks between two animation sets by AppGlobals.currentPage; with the
 * begin set, animatorListener turns playback progress into frameIndex, which the start set uses to
 * pick one of its numbered data files. showWinners starts DanmakuTimer, which pushes one text per
 * tick through showDanmaku into the view prepared by initDanmaku. Taps request a start, open a
 * rule popup or open AwardActivity, and the first focus gain may raise a salesman dialog from an
 * Intent status bean.
 */
package com.tortemex.izhiliao.tabhouse.ufasoft;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.base.IfengBaseActivity;
import com.tortemex.izhiliao.bean.UfasoftStatusBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.tabmy.award.AwardActivity;
import com.tortemex.izhiliao.utils.SystemUtils;
import com.tortemex.izhiliao.utils.UIUtils;
import com.tortemex.izhiliao.view.popupwindow.InflatedPopupWindow;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.IDanmakus;

public class UfasoftActivity extends IfengBaseActivity<UfasoftPresenter, UfasoftModel> implements UfasoftContract.UfasoftView {
    @BindView(R.id.cl_root)
    ConstraintLayout cl_root;
    @BindView(R.id.lav_ufasoft)
    LottieAnimationView lav_ufasoft;
    @BindView(R.id.sv_danmaku)
    IDanmakuView mDanmakuView;
    @BindView(R.id.btn)
    View btn;

    /**
     * Last frame worked out by animatorListener, 0 to 3; setLoading uses it to pick the start
     * animation data file.
     */
    int frameIndex = 0;
    double progress = 0;
    /**
     * One cycle is a third of the animation's progress, so a full 0-to-1 run holds three cycles,
     * each split into eight steps of 1/24.
     */
    double cycleLength = 1d / 3;
    double[] frameThresholds = new double[]{1d / 24, 2d / 24, 3d / 24, 4d / 24, 5d / 24, 6d / 24, 7d / 24, 8d / 24};
    // Maps the looping animation progress onto a frame index that rises 0..3 and falls back to 0
    ValueAnimator.AnimatorUpdateListener animatorListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            try {
                double progress = 0;
                if (animation != null && animation.getAnimatedValue() != null) {
                    // The animated value is turned into text and parsed, so any boxed numeric type
                    // is accepted; a missing value leaves progress at 0.
                    progress = Double.valueOf("" + animation.getAnimatedValue());
                }

                UfasoftActivity.this.progress = progress;
                // Folds progress into the range up to cycleLength; for example 0.9 minus two
                // thirds leaves about 0.233, which lies between 5/24 and 6/24 and gives frame 2.
                while (UfasoftActivity.this.progress > cycleLength) {
                    UfasoftActivity.this.progress -= cycleLength;
                }

                // Steps rise 0, 1, 2, 3 then fall 3, 2, 1, 0 over eight slices; a value exactly
                // equal to 8/24 matches no branch, so frameIndex keeps its previous value.
                if (UfasoftActivity.this.progress < frameThresholds[0]) {
                    frameIndex = 0;
                } else if (UfasoftActivity.this.progress < frameThresholds[1]) {
                    frameIndex = 1;
                } else if (UfasoftActivity.this.progress < frameThresholds[2]) {
                    frameIndex = 2;
                } else if (UfasoftActivity.this.progress < frameThresholds[3]) {
                    frameIndex = 3;
                } else if (UfasoftActivity.this.progress < frameThresholds[4]) {
                    frameIndex = 3;
                } else if (UfasoftActivity.this.progress < frameThresholds[5]) {
                    frameIndex = 2;
                } else if (UfasoftActivity.this.progress < frameThresholds[6]) {
                    frameIndex = 1;
                } else if (UfasoftActivity.this.progress < frameThresholds[7]) {
                    frameIndex = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Set by showWinners and read by DanmakuTimer on every tick.
     */
    List<String> danmakuTexts;
    DanmakuContext danmakuContext;
    /**
     * Kept so onDestroy can cancel it.
     */
    DanmakuTimer danmakuTimer;
    private master.flame.danmaku.danmaku.parser.BaseDanmakuParser danmakuParser;
    UfasoftStatusBean statusBean;

    @Override
    protected void setLayout() {
        setView(R.layout.ufasoft, TYPE_HEADER);
        setHeaderBar("知了挖掘机");
    }

    @Override
    protected void processData() {
        // The danmaku context is built before the request is made, because showWinners leads to
        // showDanmaku, which reads danmakuContext.
        setLoading(true);
        initDanmaku();
        mPresenter.requestWinners();
    }

    @Override
    public void setLoading(boolean loading) {
        try {
            if (1 == AppGlobals.currentPage) {
                if (loading) {
                    // Math.random() times 4 cast to int gives 0, 1, 2 or 3, one of the numbered
                    // start data files; with loading false the frameIndex already held is reused.
                    frameIndex = (int) (Math.random() * 4);
                }
                lav_ufasoft.setImageAssetsFolder("ufasoft/start/images");
                lav_ufasoft.setAnimation("ufasoft/start/data" + frameIndex + ".json");
                btn.setVisibility(View.INVISIBLE);
            } else {
                lav_ufasoft.setImageAssetsFolder("ufasoft/begin/images");
                lav_ufasoft.setAnimation("ufasoft/begin/data.json");
                btn.setVisibility(View.VISIBLE);
                // The listener is added only in this branch; the button tap removes it, and onStop
                // does so under the same currentPage condition.
                lav_ufasoft.addAnimatorUpdateListener(animatorListener);
            }
            // Both branches loop the chosen animation and start playing right away.
            lav_ufasoft.loop(true);
            lav_ufasoft.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWinners(List<String> list) {
        danmakuTexts = list;
        // Integer.MAX_VALUE milliseconds is about 24.8 days, so the timer in practice never
        // finishes and ticks every 360 ms.
        danmakuTimer = new DanmakuTimer(Integer.MAX_VALUE, 360);
        danmakuTimer.start();
    }

    // Shows the next text on every tick and starts over after the last one
    class DanmakuTimer extends CountDownTimer {
        int index = 0;

        public DanmakuTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // When index reaches the end the tick only resets it, so one empty tick separates
            // rounds; with 3 texts ticks show 0, 1, 2, nothing, then 0 again, and an empty list
            // never shows anything.
            if (index < danmakuTexts.size()) {
                String text = danmakuTexts.get(index);
                showDanmaku(false, text);
                index++;
            } else {
                index = 0;
            }

        }

        @Override
        public void onFinish() {

        }
    }

    @OnClick({R.id.btn, R.id.iv_rule, R.id.iv_award})
    protected void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Removing the listener first freezes frameIndex at the frame reached when the
                // button was tapped, before the start request.
                lav_ufasoft.removeUpdateListener(animatorListener);
                showLoadingDialog();
                mPresenter.requestStart();
                break;

            case R.id.iv_rule:
                // Dims the window to 0.6 while the rule popup shows; the close button restores
                // full opacity before dismissing it.
                setWindowAlpha(0.6f);
                InflatedPopupWindow popupWindow = new InflatedPopupWindow(mContext);
                popupWindow.showLayout(R.layout.ufasoft_rule, false);
                popupWindow.showAtLocation(cl_root, Gravity.CENTER, 0, 0);

                View v = popupWindow.getInflatedView().findViewById(R.id.iv_close);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        setWindowAlpha(1f);
                        popupWindow.dismiss();
                    }
                });
                break;

            case R.id.iv_award:
                startActivity(new Intent(mContext, AwardActivity.class));
                break;
        }
    }

    /**
     * The attributes must be written back with setAttributes; changing the returned params alone
     * would not update the window.
     */
    public void setWindowAlpha(float a) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = a;
        window.setAttributes(layoutParams);
    }

    private void initDanmaku() {
        // Key 1 is the danmaku type created in showDanmaku, so that type is limited to 4 lines
        // and, through the overlap map, kept from overlapping.
        HashMap<Integer, Integer> maxLinesMap = new HashMap<>(16);
        maxLinesMap.put(1, 4);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);

        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, new float[]{3.0f})
                .setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                .setScaleTextSize(1.2f)
                .setMaximumLines(maxLinesMap)
                .preventOverlapping(overlappingEnablePair)
                .setDanmakuMargin(40);

        // With no danmaku view the context is still built, so showDanmaku can create items and
        // then return at its null check.
        if (mDanmakuView != null) {
            danmakuParser = createParser();
            mDanmakuView.setCallback(new DrawHandler.Callback() {
                @Override
                public void drawingFinished() {

                }

                @Override
                public void prepared() {
                    // Drawing starts only once the view reports it is prepared, which follows the
                    // prepare call below.
                    mDanmakuView.start();
                }

                @Override
                public void danmakuShown(master.flame.danmaku.danmaku.model.BaseDanmaku danmaku) {

                }

                @Override
                public void updateTimer(master.flame.danmaku.danmaku.model.DanmakuTimer timer) {

                }
            });
            // The parser from createParser yields an empty collection, so the view begins blank
            // and every item arrives through addDanmaku.
            mDanmakuView.prepare(danmakuParser, danmakuContext);
            mDanmakuView.enableDanmakuDrawingCache(true);
        }
    }

    private void showDanmaku(boolean islive, String danmaku) {
        // Type 1 matches the keys configured in initDanmaku.
        master.flame.danmaku.danmaku.model.BaseDanmaku danmakuChat = danmakuContext.mDanmakuFactory.createDanmaku(1);
        if (danmakuChat == null || mDanmakuView == null) {
            return;
        }
        danmakuChat.text = danmaku;
        danmakuChat.padding = 5;
        danmakuChat.priority = 1;
        danmakuChat.isLive = islive;
        // Timed 1200 ms after the view's current playback time, so the item enters 1.2 s later
        // rather than at once.
        danmakuChat.setTime(mDanmakuView.getCurrentTime() + 1200);
        danmakuChat.textSize = UIUtils.dp2px(12);
        danmakuChat.textColor = getResources().getColor(R.color.grayD8);
        mDanmakuView.addDanmaku(danmakuChat);
    }

    public master.flame.danmaku.danmaku.parser.BaseDanmakuParser createParser() {
        return new master.flame.danmaku.danmaku.parser.BaseDanmakuParser() {
            @Override
            protected IDanmakus parse() {
                return new master.flame.danmaku.danmaku.model.android.Danmakus();
            }
        };
    }

    /**
     * Shows the salesman popup only when statusBean is present and its reward equals "0"; the
     * confirm button dials statusBean.saleMobile through SystemUtils.callPhone and the close
     * button dismisses the popup.
     */
    public void showSalesmanDialog() {
        //not reward
        if (statusBean != null && "0".equals(statusBean.reward)) {
            InflatedPopupWindow popupWindow = new InflatedPopupWindow(mContext);
            popupWindow.showLayout(R.layout.ufsoft_salesman, true);
            popupWindow.showAtLocation(cl_root, Gravity.CENTER, 0, 0);
            popupWindow.getInflatedView().findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    SystemUtils.callPhone(mContext, statusBean.saleMobile);
                }
            });
            popupWindow.getInflatedView().findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    popupWindow.dismiss();
                }
            });
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The AppGlobals.updateChecked flag limits this to the first focus gain while the flag is
        // false; the bean is read from the UFASOFTSTATUS extra just before the dialog needs it.
        if (hasFocus && !AppGlobals.updateChecked) {
            statusBean = getIntent().getParcelableExtra("UFASOFTSTATUS");
            showSalesmanDialog();
            AppGlobals.updateChecked = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The update listener is attached only when currentPage is not 1, so it is detached under
        // the same condition.
        if (1 != AppGlobals.currentPage) {
            lav_ufasoft.removeUpdateListener(animatorListener);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from calling showDanmaku after the danmaku view is released and
        // nulled below.
        if (danmakuTimer != null) {
            danmakuTimer.cancel();
        }

        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Releasing here and nulling the field lets onDestroy skip a second release through its
        // null check.
        if (mDanmakuView != null) {
            mDanmakuView.release();
            mDanmakuView = null;
        }
    }
}
