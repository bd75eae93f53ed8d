package com.test.hotstarcricket021;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The app's start in its host, Robolectric (outside the default test set; see README): launches
 * HomeActivity as the launcher does, lets the database and ad callbacks arrive, then prints the
 * buttons and the banner and saves a picture of the screen to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchHome {

    @Test
    public void launch() throws IOException {
        // The launcher's own intent, so HomeActivity starts just as from the home screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
        // Five seconds of looper time let the database and ad callbacks, all posted to the main
        // looper, run first.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (int id : new int[]{R.id.bt_homeOne, R.id.bt_homeTwo, R.id.bt_homeThree, R.id.bt_homeFour}) {
            Button button = home.findViewById(id);
            System.out.println(button.getText() + ": " + (button.isEnabled() ? "enabled" : "disabled"));
        }
        ViewGroup ads = home.findViewById(R.id.adContainer);
        for (int i = 0; i < ads.getChildCount(); i++)
            System.out.println("Banner requested: " + ads.getChildAt(i).getClass().getName());
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's GraphicsMode NATIVE makes this draw real pixels.
        screen.draw(new Canvas(bitmap));
        // Relative to the working directory; a missing target folder makes this throw
        // FileNotFoundException.
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to target/home.png");
    }
}
