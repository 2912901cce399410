// Stands in for android-gif-drawable's pl.droidsonroids.gif.GifImageView. The served AAR (1.2.28)
// cannot run on the JVM: every setImageResource/android:src goes through GifDrawable, whose native
// libpl_droidsonroids_gif.so cannot load under Robolectric (ReLinker MissingLibraryException, then
// NoClassDefFoundError for GifInfoHandle). This plain ImageView shows the image's first frame, and
// starts the drawable if the platform decoded it as an animation.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        startAnimation(getDrawable());
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        startAnimation(getDrawable());
    }

    /**
     * The library also loads GIFs through setImageURI; this stub leaves that to plain ImageView.
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        startAnimation(getDrawable());
    }

    private static void startAnimation(Drawable drawable) {
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
