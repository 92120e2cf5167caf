/*
 * Screen that only inflates the privacy_policy layout into the given container, without attaching
 * it there, and adds no behaviour of its own.
 */
package evergreen.hindi.old.songs.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import evergreen.hindi.old.songs.R;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;

public class PrivacyPolicyFrag extends AndroidFragment {

	@Override
	protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.privacy_policy, container, false);
	}
}
