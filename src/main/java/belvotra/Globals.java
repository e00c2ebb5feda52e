/*
 * Shows a remote image through the shared Universal Image Loader instance and ties a progress
 * bar's visibility to that load. The loader must already be initialised, which
 * MyApplication.onCreate does before any screen opens.
 */
package belvotra;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class Globals {

    /**
     * Loads the image at the URL into the ImageView, with the progress bar shown until the load
     * completes or fails.
     */
    public static void setImage(Context context, ImageView imageView, String url, final ProgressBar progressBar) {
        // The loader puts the bitmap into imageView itself, and the listener only drives the
        // progress bar.
        ImageLoader.getInstance().displayImage(url, imageView, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // Hiding the bar on failure as well keeps the spinner from running forever on a
                // bad or unreachable URL.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
