/*
 * Supplies the pages of a guide pager, one inflated guide_item view for each entry of the images
 * array. Each page shows that image and a looping Lottie animation loaded from a numbered asset
 * folder. It also has a tappable text that reports its page index to an optional
 * ViewPositionListener. Pages are added to the container when created and removed when destroyed,
 * and each page view is also the key object the pager matches against.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.listener.ViewPositionListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuidePagerAdapter extends PagerAdapter {
    private Button button;
    private Context context;
    private int[] images;
    /**
     * Package-private and may stay null; a tap is then only tracked by the analytics helper and
     * goes no further.
     */
    ViewPositionListener listener;

    public void setListener(ViewPositionListener listener) {
        this.listener = listener;
    }

    /**
     * The length of images fixes the page count, and each index selects that page's image.
     */
    public GuidePagerAdapter(Context context, int[] images,Button button){
        this.context = context;
        this.button = button;
        this.images = images;
    }
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {return arg0 == arg1;}

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = ViewGroup.inflate(context, R.layout.guide_item, null);
        ImageView img = (ImageView) v.findViewById(R.id.iv_guide);
        TextView tv_open = (TextView) v.findViewById(R.id.tv_open);
        try {
            LottieAnimationView lottieAnimationView = (LottieAnimationView) v.findViewById(R.id.lav_guide);
            // Asset paths are one-based, so page 0 reads "1/images" and "1/data.json", and page 2
            // reads "3/images" and "3/data.json".
            lottieAnimationView.setImageAssetsFolder((position+1)+"/images");
            lottieAnimationView.setAnimation((position+1)+"/data.json");
            lottieAnimationView.loop(true);
            lottieAnimationView.playAnimation();
        }catch (Exception e){
            e.printStackTrace();
        }
        img.setImageResource(images[position]);
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (listener != null) {
                    // position is the final parameter captured when the page was built, so each
                    // page reports its own index.
                    listener.onViewPosition(v,position);
                }
            }
        });
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
