package com.tortemex.izhiliao.tabhouse.publish;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.clickRow;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.adapter.PicAddRecyclerAdapter;
import com.tortemex.izhiliao.api.HouseService;
import com.tortemex.izhiliao.net.RetrofitFactory;
import com.tortemex.izhiliao.view.dialog.FullDialogFg;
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

    /**
     * A fresh stand-in server with the agent logged in and storage granted (the album asks for it).
     * The chosen cover is a static of the picture adapter; a new screen starts without one.
     */
    public static void prepare() {
        server();
        loginAs(AGENT);
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PicAddRecyclerAdapter.coverPicture = null;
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

    /** Taps the publish screen's 下一步/发布 (tv_right). */
    public static void tapRight(Activity screen) {
        click(screen.findViewById(R.id.tv_right));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the community picker and searches it, until its list answers. */
    public static void community(Activity screen, String search) {
        click(screen.findViewById(R.id.ll_loupan));
        ((EditText) inPopup(R.id.et_search)).setText(search);
        waitUntil(() -> ((ListView) inPopup(R.id.lv_filter)).getAdapter() != null);
    }

    /** The title popup: its text, then confirm. */
    public static void title(Activity screen, String text) {
        click(screen.findViewById(R.id.rl_title));
        ((EditText) inPopup(R.id.et_desc)).setText(text);
        click(inPopup(R.id.tv_confirm));
        ShadowLooper.idleMainLooper();
    }

    /** The description dialog on screen: its text, then confirm. */
    public static void describe(Activity screen, String dialogTag, String text) {
        FullDialogFg dialog = (FullDialogFg) screen.getFragmentManager().findFragmentByTag(dialogTag);
        dialog.getView().<EditText>findViewById(R.id.et_desc).setText(text);
        click(dialog.getView().findViewById(R.id.tv_confirm));
        ShadowLooper.idleMainLooper();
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
