package com.tortemex.izhiliao.tabhouse.publish;

import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** Drives the publish screens' pickers and reads listings back through the app's own service. */
public final class Pickers {
    private Pickers() {
    }

    public static PopupWindow popup() {
        return Shadows.shadowOf(app()).getLatestPopupWindow();
    }

    /** A view of the latest popup, once the popup is on screen (as it is when a user taps it). */
    public static <T extends View> T inPopup(int id) {
        waitUntil(() -> popup().getContentView().isAttachedToWindow());
        return popup().getContentView().findViewById(id);
    }

    /** Taps a row of one of the popup's lists. */
    public static void pick(int listId, int position) {
        ListView list = inPopup(listId);
        clickRow(list, position);
    }

    public static void next() {
        click(inPopup(R.id.tv_next));
        ShadowLooper.idleMainLooper();
    }

    /** A list picker: the row, then next. */
    public static void choose(int position) {
        pick(R.id.lv_filter, position);
        next();
    }

    /** An input picker: the value, then next. */
    public static void enter(String value) {
        EditText input = inPopup(R.id.et_value);
        input.setText(value);
        next();
    }

    /** The view of a list row, once the list shows it, or of a view inside it. */
    public static View row(RecyclerView list, int position, int childId) {
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? item : item.findViewById(childId);
    }

    /** Taps the add slot of a picture section and answers the album with a new photo file. */
    public static void addPhoto(Activity activity, int sectionId, String name) throws IOException {
        RecyclerView section = activity.findViewById(sectionId);
        int count = section.getAdapter().getItemCount();
        click(row(section, count - 1, R.id.iv_pic));
        click(inPopup(R.id.photo));
        awaitStarted(AlbumActivity.class);
        File photo = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(("photo " + name).getBytes());
        }
        AlbumFile file = new AlbumFile();
        file.setPath(photo.getAbsolutePath());
        ArrayList<AlbumFile> chosen = new ArrayList<>();
        chosen.add(file);
        AlbumActivity.sResult.onAction(chosen);
        waitUntil(() -> ((RecyclerView) activity.findViewById(sectionId)).getAdapter().getItemCount() == count + 1);
    }

    /** The agent's listings of a type (1 sale, 2 rental) and status code, from house/list. */
    public static JsonObject listed(String type, String status) {
        Object reply = RetrofitFactory.createService(HouseService.class)
                .getHouseList(type, status, "20", "1", "1", "", null, null, null).toBlocking().first();
        return JsonParser.parseString(reply.toString()).getAsJsonObject().getAsJsonObject("data");
    }

    /** The envelope of house/view for a listing. */
    public static JsonObject viewed(String id, String type) {
        Object reply = RetrofitFactory.createService(HouseService.class).viewHouse(id, type).toBlocking().first();
        return JsonParser.parseString(reply.toString()).getAsJsonObject();
    }
}
