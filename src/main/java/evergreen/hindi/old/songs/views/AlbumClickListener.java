/*
 * Handles a tap on one album of the Home adapter. It puts the album id into the navigation
 * controller's arguments as "a_id", titles the activity with the album name, shows an interstitial
 * before presenting, and logs the selection. Each step reads the album again using the position
 * captured when the listener was built.
 */
package evergreen.hindi.old.songs.views;

import android.os.Bundle;
import android.view.View;

import evergreen.hindi.old.songs.MainActivity;
import evergreen.hindi.old.songs.util.AdManager;

class AlbumClickListener implements View.OnClickListener {
	final Home.Album_adap adapter;
	final int             position;

	AlbumClickListener(Home.Album_adap adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {

		Bundle bundle = new Bundle();
		bundle.putInt("a_id", adapter.albums.get(position).getId());
		adapter.navigationController.setArguments(bundle);
		adapter.home.getActivity().setTitle(adapter.albums.get(position).getName());
		AdManager.showInterstitialThenPresent(adapter.navigationController);
		((MainActivity) adapter.home.getActivity()).logSelectContent(adapter.albums.get(position).getName());
	}
}
