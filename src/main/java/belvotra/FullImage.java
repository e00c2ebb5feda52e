/*
 * Shows an image with an optional caption, both read from the launching intent's extras, and can
 * open a link when the main layout is tapped. onCreate reads the "photoUrl", "msg", "url" and
 * "fromHandler" extras. The cancel view routes through onBackPressed, which uses the stored
 * fromHandler flag to choose between starting the menu screen and simply finishing.
 */
package belvotra;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.torlalin.urdu.activity.R;
import com.torlalin.urduactivity_book_free.BaseActivity;
import com.torlalin.urduactivity_book_free.MenuActivity;

public class FullImage extends BaseActivity {
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    ImageView iv;
    TextView tv;
    DisplayImageOptions options;
    ProgressBar pb;
    RelativeLayout rlCancel;
    RelativeLayout rl;
    /**
     * Set only from the "fromHandler" extra, so it stays false when the activity starts without
     * extras.
     */
    boolean isFromHandler = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_image);
        pb = findViewById(R.id.pb);
        rlCancel = findViewById(R.id.rlCancel);
        rl = findViewById(R.id.rl);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String value = extras.getString("msg");
            String photoUrl = extras.getString("photoUrl");
            isFromHandler = extras.getBoolean("fromHandler");
            iv = findViewById(R.id.imgFull);
            tv = findViewById(R.id.tv);
            // A missing or empty photo URL leaves the image view as the layout defines it.
            if (photoUrl != null && photoUrl.length() > 0)
                Globals.setImage(FullImage.this, iv, photoUrl, pb);
            if (value != null && value.length() > 0)
                tv.setText(value);
            final String url = extras.getString("url");
            // The tap listener is attached only for a non-empty url; otherwise tapping rl does
            // nothing.
            if (url != null && url.length() > 0) {
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }
                });
            }
        }
        rlCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reuses back handling so both exits apply the same fromHandler choice.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first in both cases; when launched with fromHandler true, the
        // menu activity is then started through intentCallNext instead of calling finish.
        if (isFromHandler)
            intentCallNext(FullImage.this, MenuActivity.class);
        else
            finish();
    }

}
