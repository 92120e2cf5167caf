/*
 * ButterKnife binding for Update_App. The constructor looks up the five views in the inflated
 * layout by resource id and assigns them to the activity's package-visible fields. unbind clears
 * the activity fields again and can succeed only once per binding instance.
 */
package evergreen.hindi.old.songs.util;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import evergreen.hindi.old.songs.R;

public class Update_App_ViewBinding implements Unbinder {
  private Update_App target;

  public Update_App_ViewBinding(Update_App target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the given
    // description, when the id is absent or the view has a different type.
    target.updateText = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'updateText'", TextView.class);
    target.updateLaterLV = Utils.findRequiredViewAsType(source, R.id.updateLaterView, "field 'updateLaterLV'", LinearLayout.class);
    target.updateLaterBTN = Utils.findRequiredViewAsType(source, R.id.updateLater, "field 'updateLaterBTN'", Button.class);
    target.updateNow = Utils.findRequiredViewAsType(source, R.id.updateNow, "field 'updateNow'", Button.class);
    target.forceUpdate = Utils.findRequiredViewAsType(source, R.id.forupdateBtn, "field 'forceUpdate'", Button.class);
  }

  @Override
  public void unbind() {
    Update_App target = this.target;
    // A second unbind call fails here, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before nulling the activity's fields.
    this.target = null;

    target.updateText = null;
    target.updateLaterLV = null;
    target.updateLaterBTN = null;
    target.updateNow = null;
    target.forceUpdate = null;
  }
}
