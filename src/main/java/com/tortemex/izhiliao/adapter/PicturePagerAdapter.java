/*
 * Shows a list of Picture entries as pager pages, loading each picture's trimmed imgPath through
 * GlideHelper with a placeholder. Tapping a page opens PhotoActivity with the whole list under
 * "pictures" and the tapped position under "index". Page views are added on instantiate, removed
 * on destroy, and serve as their own key objects.
 */
package com.tortemex.izhiliao.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.Picture;
import com.tortemex.izhiliao.core.GlideHelper;
import com.tortemex.izhiliao.tabhouse.photo.PhotoActivity;
import com.tortemex.izhiliao.utils.StringUtils2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class PicturePagerAdapter extends PagerAdapter {
    private Context context;
    List<Picture> pictures;

    public PicturePagerAdapter(Context context, List<Picture>pictures) {
        this.context = context;
        this.pictures = pictures;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = ViewGroup.inflate(context, R.layout.img_item, null);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_img);
        //加载图片
        final Picture picture = pictures.get(position);
        // A null entry or an empty path leaves the image view as inflated, while the page is still
        // added and clickable.
        if (picture != null && !StringUtils2.isEmpty(picture.imgPath)) {
            GlideHelper.loadWithPlaceholder(context, picture.imgPath.trim(),imageView, R.mipmap.bg_big);
        }
        container.addView(v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = new Intent(context, PhotoActivity.class);
                // The cast needs the list passed to the constructor to be an ArrayList of
                // Parcelable elements; any other List type throws ClassCastException at tap time.
                intent.putParcelableArrayListExtra("pictures", (ArrayList<? extends Parcelable>) pictures);
                // position is captured when the page is built, so the viewer opens on the page
                // that was tapped.
                intent.putExtra("index", position);
                context.startActivity(intent);
            }
        });
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
