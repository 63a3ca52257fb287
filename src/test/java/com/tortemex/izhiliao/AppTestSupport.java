package com.tortemex.izhiliao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.robolectric.RuntimeEnvironment;

import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.JsonParser;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.tortemex.izhiliao.application.MyApplication;
import com.tortemex.izhiliao.bean.MyBean;
import com.tortemex.izhiliao.config.AppGlobals;
import com.tortemex.izhiliao.json.JsonUtils;
import com.tortemex.izhiliao.utils.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Test helpers: the stand-in server (one per test class loader, on a free port, which the app's
 * server setting points at), main-thread waiting, and screen starting.
 */
public final class AppTestSupport {
    private static StubServer server;

    private AppTestSupport() {
    }

    /**
     * The running stand-in server, its state fresh from the seeds on every call. Process-wide
     * state that outlives an application (the chat stand-in's login, AppGlobals) is cleared too.
     */
    public static synchronized StubServer server() {
        EMClient.getInstance().logout(true);
        AppGlobals.appUpdate = null;
        // A ButterKnife click disables clicks until the looper runs again; a test that ended
        // right after one must not leave the next test's clicks off.
        try {
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // The APK helper keeps the application it was made with.
            java.lang.reflect.Field helper = MyApplication.class.getDeclaredField("appHelper");
            helper.setAccessible(true);
            helper.set(null, null);
            // FileProvider keeps the folders of the application that first used it.
            java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            if (server == null) {
                server = new StubServer(Store.seeded()).start(0);
                System.setProperty(AppConfig.SERVER_SETTING, server.url());
            } else {
                server.reset();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** The seeded agent: verified, with a plan. */
    public static final String AGENT = "13800000001";
    /** The seeded agent whose identity is not verified. */
    public static final String UNVERIFIED_AGENT = "13800000002";

    /** Logs the agent in as the app does after agent/login and ucenter/detail. */
    public static JsonObject loginAs(String mobile) {
        JsonObject agent = server.store.find("agents", "mobile", mobile);
        app().setSessionSecret(server.store.openSession(agent));
        app().setMyBean(JsonUtils.fromJson(agent.get("profile").toString(), MyBean.class));
        return agent;
    }

    /** Logs the agent into the chat stand-in and keeps its chat name, as LoginHelper does. */
    public static void loginToChat(JsonObject agent) {
        String name = agent.getAsJsonObject("im").get("username").getAsString();
        EMClient.getInstance().login(name, agent.getAsJsonObject("im").get("password").getAsString(), new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        app().setToken(name);
        waitUntil(() -> EMClient.getInstance().isLoggedInBefore());
    }

    /** The chat network's side: the server's archived texts to the logged-in chat user reach it. */
    public static void deliverArchivedChat() {
        String me = EMClient.getInstance().getCurrentUser();
        for (JsonElement e : server.store.list("imMessages")) {
            JsonObject archived = e.getAsJsonObject();
            if (me.equals(archived.get("to").getAsString())) {
                EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
                message.setFrom(archived.get("from").getAsString());
                message.addBody(new EMTextMessageBody(archived.get("content").getAsString()));
                message.setMsgTime(archived.get("time").getAsLong() * 1000);
                JsonParser.parseString(archived.get("ext").getAsString()).getAsJsonObject().entrySet()
                        .forEach(ext -> message.setAttribute(ext.getKey(), ext.getValue().getAsString()));
                EMClient.getInstance().chatManager().deliver(message);
            }
        }
    }

    /**
     * The first chat message the server archived to the chat user with the content, or null; a
     * null recipient or content matches any (a message without the field matches no value).
     */
    public static JsonObject archived(String to, String content) {
        for (JsonElement e : server.store.list("imMessages")) {
            JsonObject message = e.getAsJsonObject();
            if ((to == null || new JsonPrimitive(to).equals(message.get("to")))
                    && (content == null || new JsonPrimitive(content).equals(message.get("content")))) {
                return message;
            }
        }
        return null;
    }

    /** The text of the latest toast, the app's own (ToastUtils) or a plain one. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null && toast.getView().findViewById(R.id.tv_toast) != null) {
            return ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    public static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds (network
     * replies arrive on other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static <T extends Activity> T start(Class<T> activity) {
        return start(activity, new Intent(app(), activity));
    }

    public static <T extends Activity> T start(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return Shadows.shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the next started activity and checks its class. */
    public static Intent awaitStarted(Class<? extends Activity> expected) {
        Intent[] found = new Intent[1];
        waitUntil(() -> (found[0] = nextStarted()) != null);
        if (!expected.getName().equals(found[0].getComponent().getClassName())) {
            throw new AssertionError("started " + found[0].getComponent().getClassName() + ", expected " + expected.getName());
        }
        return found[0];
    }

    /** Clicks the view with the id in the dialog shown last (e.g. a ConfirmDialog's tv_confirm). */
    public static void clickInLatestDialog(int id) {
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * Refuses a view a finger could not hit: not shown, without width or height, or outside its
     * window once it has been scrolled into view.
     */
    public static void touchable(View view) {
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        if (!view.isShown()) {
            throw new AssertionError(name + " is not shown");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        if (!view.getGlobalVisibleRect(new Rect())) {
            throw new AssertionError(name + " is off screen");
        }
    }

    /**
     * Clicks a view a finger can hit and runs the main looper once: ButterKnife's click debounce is process-wide
     * and re-arms only from a posted task, which a test ending before it runs would leave off.
     */
    public static void click(View view) {
        touchable(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a row of a list (an AdapterView, or a RecyclerView's item) once the row is shown. */
    public static void clickRow(ViewGroup list, int position) {
        waitUntil(() -> list.getChildCount() > position);
        touchable(list.getChildAt(position));
        if (list instanceof AdapterView) {
            ((AdapterView<?>) list).performItemClick(list.getChildAt(position), position, 0);
        } else {
            list.getChildAt(position).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** The code the stand-in SMS gateway last sent to the mobile. */
    public static String smsCode(String mobile) {
        return server.store.find("smsCodes", "mobile", mobile).get("code").getAsString();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        Shadows.shadowOf(caller).receiveResult(started, Shadows.shadowOf(finished).getResultCode(), Shadows.shadowOf(finished).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps a day of the month the calendar shows, as a finger would: the calendar stand-in lays
     * the month out in rows of seven from Sunday over its whole size.
     */
    public static void tapCalendarDay(com.haibin.calendarview.CalendarView calendar, java.time.LocalDate day) {
        android.view.View month = calendar.getChildAt(0);
        int lead = day.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
        int index = lead + day.getDayOfMonth() - 1;
        int width = month.getWidth() / 7;
        int height = month.getHeight() / ((lead + day.lengthOfMonth() + 6) / 7);
        month.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP,
                index % 7 * width + width / 2f, index / 7 * height + height / 2f, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
