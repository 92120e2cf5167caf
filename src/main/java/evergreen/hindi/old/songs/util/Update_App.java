/*
 * Activity that shows an update message taken from its starting Intent, with one of two button
 * layouts. When the boolean extra "force" is true, only the forced-update button shows; otherwise
 * the later/now row shows. ButterKnife fills the five view fields before any of them are used, and
 * a click listener is then attached to each of the three buttons.
 */
package evergreen.hindi.old.songs.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import evergreen.hindi.old.songs.R;

public class Update_App extends AppCompatActivity {

    TextView updateText;

    LinearLayout updateLaterLV;

    Button updateLaterBTN;

    Button updateNow;

    Button forceUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update__app);
        // Binding must follow setContentView, because the lookups search the inflated layout;
        // before this line all five view fields are null.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing "force" extra defaults to false, so the optional layout with the later button
        // is shown.
        boolean force = intent.getBooleanExtra("force", false);
        String msg = intent.getStringExtra("msg");

        // Exactly one of the two button areas is visible in either branch.
        if (force) {
            updateLaterLV.setVisibility(View.GONE);
            forceUpdate.setVisibility(View.VISIBLE);
        } else {
            updateLaterLV.setVisibility(View.VISIBLE);
            forceUpdate.setVisibility(View.GONE);
        }

        updateNow.setOnClickListener(new UpdateNowClickListener(this));

        forceUpdate.setOnClickListener(new ForceUpdateClickListener(this));


        // A missing "msg" extra gives null, which a TextView shows as empty text.
        updateText.setText(msg);
        updateLaterBTN.setOnClickListener( new FinishOnClickListener(this));

    }
}
