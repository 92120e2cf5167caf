/*
 * Fills a promotion row holder's image, description text and action button from the promoImg,
 * promoDesc and downloadNow views of the inflated row. Each view is checked for presence and type,
 * with an error that names the field. unbind sets target to null first and then clears all three,
 * so a second call throws IllegalStateException.
 */
package evergreen.hindi.old.songs.views;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class More_adapter$ViewHolderMain_ViewBinding implements Unbinder {
    private More_adapter.ViewHolderMain target;

    public More_adapter$ViewHolderMain_ViewBinding(More_adapter.ViewHolderMain target, View source) {
        this.target = target;

        target.promoImg = Utils.findRequiredViewAsType(source, R.id.promoImg, "field 'promoImg'", ImageView.class);
        target.promoDesc = Utils.findRequiredViewAsType(source, R.id.promoDesc, "field 'promoDesc'", TextView.class);
        target.downloadNow = Utils.findRequiredViewAsType(source, R.id.downloadNow, "field 'downloadNow'", Button.class);
    }

    @Override
    public void unbind() {
        More_adapter.ViewHolderMain target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.promoImg = null;
        target.promoDesc = null;
        target.downloadNow = null;
    }
}
