package com.tortemex.izhiliao;

import static com.tortemex.izhiliao.AppTestSupport.AGENT;
import static com.tortemex.izhiliao.AppTestSupport.app;
import static com.tortemex.izhiliao.AppTestSupport.awaitStarted;
import static com.tortemex.izhiliao.AppTestSupport.click;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.tortemex.izhiliao.tabmain.agreement.AgreementActivity;
import com.tortemex.izhiliao.tabmain.guide.GuideActivity;
import com.tortemex.izhiliao.tabmain.login.LoginActivity;
import com.tortemex.izhiliao.tabmain.maintab.MainTabActivity;
import com.tortemex.izhiliao.tabmain.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app (README: mvn -q test -Dtest=AppRun): the stand-in server in-process, then the
 * launcher activity through the real manifest and MyApplication. It lets the splash run on,
 * follows the screens it reaches (guide, login with the agreement and register screens, the
 * seeded agent's password login, the main screen) and saves a PNG of each to target/screens/.
 * Not a test: surefire's default includes skip it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    private final File dir = new File("target/screens");
    private int count;

    /** Starts the screen the app started and saves its picture. */
    private Activity show(Class<? extends Activity> expected) throws IOException {
        return save(AppTestSupport.launch(awaitStarted(expected)));
    }

    private Activity save(Activity screen) throws IOException {
        AppTestSupport.waitUntil(() -> true);
        View decor = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(dir, String.format("%02d-%s.png", ++count, screen.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png);
        return screen;
    }

    @Test
    public void run() throws IOException {
        dir.mkdirs();
        AppTestSupport.server();
        save(AppTestSupport.launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName())));
        Activity guide = show(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        AppTestSupport.waitUntil(() -> true);
        click(((View) pages.getChildAt(pages.getChildCount() - 1)).findViewById(R.id.tv_open));
        FragmentActivity login = (FragmentActivity) show(LoginActivity.class);
        View passwordTab = login.getSupportFragmentManager().getFragments().get(1).getView();
        login.<ViewPager>findViewById(R.id.vp_login).setCurrentItem(1, false); // swiped to the password tab
        AppTestSupport.waitUntil(() -> true);
        click(passwordTab.findViewById(R.id.tv_protocol));
        show(AgreementActivity.class);
        click(passwordTab.findViewById(R.id.tv_register));
        show(RegisterActivity.class);
        passwordTab.<EditText>findViewById(R.id.et_phone).setText(AGENT);
        passwordTab.<EditText>findViewById(R.id.et_pwd).setText("abc123");
        click(passwordTab.findViewById(R.id.tv_login));
        show(MainTabActivity.class);
    }
}
