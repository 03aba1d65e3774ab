package com.quaterio.ynyn.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import com.quaterio.ynyn.AppTest;
import com.quaterio.ynyn.R;
import com.quaterio.ynyn.module.main.JDCMainBottomActivity;
import com.quaterio.ynyn.module.welcome.JDCWelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (README): the stand-in server, then the app as Android launches it (the
 * manifest's Application and its MAIN/LAUNCHER activity), walked from the welcome screen to the
 * main screen; each screen reached is rendered to target/start-app/NN-name.png.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {
    private static final File OUT = new File("target/start-app");

    @Test
    public void walkWelcomeToMainScreen() throws IOException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.quaterio.ynyn", JDCWelcomeActivity.class.getName());
        JDCWelcomeActivity welcome = Robolectric.buildActivity(JDCWelcomeActivity.class, launcher).setup().get();
        // The splash advert's cover comes from the server (Glide fits it to the view) while the
        // countdown runs.
        ImageView splash = welcome.findViewById(R.id.splash_holder);
        waitFor(() -> splash.getDrawable() != null && splash.getDrawable().getIntrinsicWidth() == splash.getWidth());
        save(welcome, null, "01-welcome");

        waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(welcome).getNextStartedActivity();
        assertEquals(JDCMainBottomActivity.class.getName(), toMain.getComponent().getClassName());
        JDCMainBottomActivity main = Robolectric.buildActivity(JDCMainBottomActivity.class, toMain).setup().get();
        waitFor(() -> main.findViewById(R.id.shop_btn).getVisibility() == View.VISIBLE);
        Dialog protocol = ShadowDialog.getLatestDialog();
        save(main, protocol, "02-main-protocol");

        protocol.findViewById(R.id.tv_sure).performClick();
        waitFor(() -> !protocol.isShowing());
        save(main, null, "03-main-home");
        assertTrue(new File(OUT, "03-main-home.png").length() > 0);
    }

    /** Draws the activity's window, and the dialog's over it, into one PNG. */
    private static void save(Activity activity, Dialog dialog, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        if (dialog != null) {
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        OUT.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(OUT, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: saved " + new File(OUT, name + ".png").getPath());
    }
}
