/*
 * Robolectric tests of reporting a customer to new-home projects, run while logged in as the
 * agent. The report screen is reached either from the project list's report button or directly
 * through open(), which passes project 501 as "houseDetail"; submit() then fills the name and
 * mobile and taps submit. The tests assert on the "xfReports" array taken from the stub server's
 * store in setUp, and they expect each accepted report to appear in that same array. The cases
 * cover a two-project report built with the ReportAddActivity picker, ticks on recycled rows of
 * that picker, local validation, and refusal within the protection period.
 */
package com.tortemex.izhiliao.tabhouse.reportcustomer;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;
import static com.tortemex.izhiliao.AppTestSupport.latestToast;
import static com.tortemex.izhiliao.AppTestSupport.launch;
import static com.tortemex.izhiliao.AppTestSupport.loginAs;
import static com.tortemex.izhiliao.AppTestSupport.server;
import static com.tortemex.izhiliao.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tortemex.izhiliao.AppTestSupport;
import com.tortemex.izhiliao.R;
import com.tortemex.izhiliao.bean.XfListBean;
import com.tortemex.izhiliao.tabhouse.reportadd.ReportAddActivity;
import com.tortemex.izhiliao.tabhouse.xflist.XfListActivity;
import com.tortemex.izhiliao.view.dialog.ConfirmDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: report a customer to new-home projects. */
@RunWith(RobolectricTestRunner.class)
public class ReportCustomerTest {
    private JsonArray reports;

    @Before
    public void setUp() {
        // The array is fetched once, before any screen opens, and is read again after submits. The
        // tests rely on the store appending to this same instance rather than replacing it.
        reports = server().store.list("xfReports");
        // The stored reports checked below carry agentId "10001", the id this login gives.
        loginAs(AGENT);
    }

    /** The report screen as a list item's report button opens it, for the first project. */
    private static ReportCustomerActivity open() {
        // Only id and name are set. The id becomes the stored houseId, and the name is what the
        // refusal toast quotes.
        XfListBean project = new XfListBean();
        project.id = "501";
        project.name = "海悦府";
        // The cast selects the Parcelable overload of putExtra, which is how the screen reads
        // "houseDetail".
        return AppTestSupport.start(ReportCustomerActivity.class,
                new Intent(app(), ReportCustomerActivity.class).putExtra("houseDetail", (Parcelable) project));
    }

    /**
     * No waiting happens here, so callers wait on a toast, a dialog or the store themselves.
     */
    private static void submit(ReportCustomerActivity report, String name, String mobile) {
        report.<EditText>findViewById(R.id.et_name).setText(name);
        report.<EditText>findViewById(R.id.et_mobile).setText(mobile);
        click(report.findViewById(R.id.tv_submit));
    }

    @Test
    public void aCustomerReportedToTwoProjectsIsStoredAndTheirProtectionShown() {
        XfListActivity list = AppTestSupport.start(XfListActivity.class);
        // The rows come from the server asynchronously, so the report button exists only after the
        // first row is bound.
        waitUntil(() -> list.findViewById(R.id.tv_report) != null);
        click(list.findViewById(R.id.tv_report));
        // The click only records an intent; launch builds the activity from it so the test can
        // drive it.
        ReportCustomerActivity report = (ReportCustomerActivity) launch(awaitStarted(ReportCustomerActivity.class));

        click(report.findViewById(R.id.tv_add));
        // The intent is kept so the picker's result can later be delivered as the answer to this
        // exact request.
        Intent toAdd = awaitStarted(ReportAddActivity.class);
        ReportAddActivity add = (ReportAddActivity) launch(toAdd);
        add.<EditText>findViewById(R.id.et_search).setText("云城");
        RecyclerView found = add.findViewById(R.id.rv_recycler);
        // Typing "云城" must narrow the list to exactly one project, and that row must be bound
        // before its checkbox can be clicked.
        waitUntil(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1
                && found.findViewHolderForAdapterPosition(0) != null);
        click(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_house));
        click(add.findViewById(R.id.tv_submit));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(add).getResultCode());
        // Robolectric does not return results between activities by itself. receiveResult hands
        // the picker's result intent to the report screen, which then holds 501 plus the picked
        // project.
        Shadows.shadowOf(report).receiveResult(toAdd, Activity.RESULT_OK, Shadows.shadowOf(add).getResultIntent());

        // Choosing the lady button is what makes every stored report carry gender "2".
        report.<RadioButton>findViewById(R.id.rb_lady).setChecked(true);
        submit(report, "王五", "13912345678");
        // The confirm dialog appears only after the server has answered, so the store is complete
        // once it shows.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertEquals(2, reports.size());
        for (int i = 0; i < 2; i++) {
            JsonObject stored = reports.get(i).getAsJsonObject();
            // One report is stored per project, in order: the project from the intent (501) first,
            // then the picked one (502).
            assertEquals(i == 0 ? "501" : "502", stored.get("houseId").getAsString());
            assertEquals("10001", stored.get("agentId").getAsString());
            assertEquals("王五", stored.get("name").getAsString());
            assertEquals("13912345678", stored.get("mobile").getAsString());
            assertEquals("2", stored.get("gender").getAsString());
        }
        String shown = ((ConfirmDialog) ShadowDialog.getLatestDialog()).messageView.getText().toString();
        // The dialog lists each project with its own remaining protection period, here 30 days and
        // 15 days.
        assertTrue(shown, shown.contains("海悦府 的保护期还有30天") && shown.contains("云城花园 的保护期还有15天"));
    }

    @Test
    public void aTickedProjectLeavesNoTickOnOtherRowsAsTheListScrolls() {
        ReportAddActivity add = AppTestSupport.start(ReportAddActivity.class);
        RecyclerView found = add.findViewById(R.id.rv_recycler);
        waitUntil(() -> found.getAdapter() != null && found.findViewHolderForAdapterPosition(0) != null);
        click(found.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_house));
        // The loop scrolls 100 px at a time, for at most 50 steps, until the last row is bound.
        int last = found.getAdapter().getItemCount() - 1;
        for (int i = 0; i < 50 && found.findViewHolderForAdapterPosition(last) == null; i++) {
            found.scrollBy(0, 100);
        }
        // Row 0 must be off screen, so every row still shown was bound after the tick. A checked
        // state left on a recycled holder would then fail the loop below.
        assertNull(found.findViewHolderForAdapterPosition(0));
        for (int i = 0; i < found.getChildCount(); i++) {
            assertFalse(((CheckBox) found.getChildAt(i).findViewById(R.id.cb_house)).isChecked());
        }
    }

    @Test
    public void aMissingNameOrABadMobileIsRefusedBeforeAnyRequest() {
        ReportCustomerActivity report = open();
        // A blank name and a 7-digit mobile are each refused with a toast, and the empty store
        // shows no request was sent.
        submit(report, "", "13912345678");
        assertEquals("请输入姓名", latestToast());
        submit(report, "王五", "1391234");
        assertEquals("请输入正确的手机号", latestToast());
        assertEquals(0, reports.size());
    }

    @Test
    public void aCustomerStillProtectedAtAProjectIsRefused() {
        submit(open(), "王五", "13912345678");
        waitUntil(() -> reports.size() == 1);
        // The second report uses a different name but the same mobile and the same project 501. It
        // is refused with a toast naming the project, and the count stays at 1.
        submit(open(), "赵六", "13912345678");
        waitUntil(() -> "该客户已报备过海悦府，保护期内不能重复报备".equals(latestToast()));
        assertEquals(1, reports.size());
    }
}
