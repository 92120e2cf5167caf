/*
 * Shows the promoted apps held in MainActivity.promoApps as a vertical list through More_adapter.
 * onCreateContentView inflates the layout, binds it and sets up the list and its adapter;
 * onDestroyView releases the binding.
 */
package evergreen.hindi.old.songs.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import evergreen.hindi.old.songs.MainActivity;
import evergreen.hindi.old.songs.R;

import kr.pe.burt.android.lib.fragmentnavigationcontroller.AndroidFragment;

public class More extends AndroidFragment {

    View rootView;
    Unbinder unbinder;

    RecyclerView recMore;

    More_adapter adapter;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.more_apps, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        recMore = rootView.findViewById(R.id.recMore);
        final LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext());
        recMore.setLayoutManager(manager);

        // The adapter keeps the shared promoApps list it is given here, so its rows are whatever
        // that list holds.
        adapter = new More_adapter(getActivity(), MainActivity.promoApps);
        recMore.setAdapter(adapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
