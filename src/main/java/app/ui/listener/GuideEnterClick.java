/*
 * Enter button on the guide: sets hasStarted on the activity, opens MainActivity and finishes the
 * guide so it leaves the back stack.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.veldato.nanming.activity.GuideActivity;
import com.veldato.nanming.activity.MainActivity;

public class GuideEnterClick implements android.view.View.OnClickListener {
    public final GuideActivity owner;

    public GuideEnterClick(GuideActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.hasStarted = true;
        owner.startActivity(new Intent(owner, MainActivity.class));
        owner.finish();
    }
}
