/* Stand-in for the app runtime's ImageViewWrapper: a wrapper of an ImageView. */
package anywheresoftware.b4a.objects;

import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
}
