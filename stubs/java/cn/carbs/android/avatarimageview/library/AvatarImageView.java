// Stand-in for AvatarImageView (cn.carbs.android:AvatarImageView; not the real library): the app
// uses it only as an ImageView for avatars, so it is one, with no text-avatar drawing of its own.
package cn.carbs.android.avatarimageview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImageView extends ImageView {

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
