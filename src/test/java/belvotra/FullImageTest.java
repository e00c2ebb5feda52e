/*
 * Robolectric tests of the FullImage screen, driven only by its intent extras. With a message, a
 * local photo, a link and a flag, the tests check the text, the progress bar during the image
 * load, the link click and cancel. With no extras, only cancel does anything.
 */
package belvotra;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torlalin.urdu.activity.R;
import com.torlalin.urduactivity_book_free.MenuActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FullImageTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsMessageAndPhotoOpensLinkAndCancelGoesToMenu() throws Exception {
        File photo = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullImage.class)
                .putExtra("msg", "Well done!")
                .putExtra("photoUrl", "file://" + photo.getAbsolutePath())
                .putExtra("url", "https://example.com/offer")
                .putExtra("fromHandler", true);
        // Pausing the loader holds the load back, so the progress bar can be seen visible before
        // the load completes.
        ImageLoader.getInstance().pause();
        FullImage screen = Robolectric.buildActivity(FullImage.class, intent).setup().get();

        assertEquals("Well done!", ((TextView) screen.findViewById(R.id.tv)).getText().toString());
        View pb = screen.findViewById(R.id.pb);
        assertEquals(View.VISIBLE, pb.getVisibility());
        ImageLoader.getInstance().resume();
        ImageView image = screen.findViewById(R.id.imgFull);
        // Polls up to 500 times, 10 ms apart (about 5 s), and runs the posted main-thread
        // callbacks on each pass, since the bar is hidden only through those callbacks.
        for (int i = 0; i < 500 && pb.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(View.GONE, pb.getVisibility());
        assertNotNull(image.getDrawable());

        // With url set, clicking this layout is expected to start a VIEW intent for that link.
        screen.findViewById(R.id.rl).performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://example.com/offer"), view.getData());

        // Cancel is expected to open MenuActivity and finish this screen.
        screen.findViewById(R.id.rlCancel).performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutExtrasOnlyCancelWorksAndOnlyFinishes() {
        FullImage screen = Robolectric.buildActivity(FullImage.class).setup().get();
        screen.findViewById(R.id.rl).performClick();
        screen.findViewById(R.id.rlCancel).performClick();
        // Without extras, neither click may start a screen; cancel still finishes.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(screen.isFinishing());
    }
}
