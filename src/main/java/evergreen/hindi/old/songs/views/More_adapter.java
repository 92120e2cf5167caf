/*
 * Lists promoted apps, each with an image, a description and a button. The button opens the app
 * when it is on the device and otherwise shows its store page. The adapter keeps the given
 * SongSummary list and a PackageManager taken from the context. isAppInstalled asks that manager
 * for package info to decide which case applies, both when the label is set and when the button is
 * tapped.
 */
package evergreen.hindi.old.songs.views;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import evergreen.hindi.old.songs.R;
import evergreen.hindi.old.songs.model.SongSummary;

import java.util.List;

public class More_adapter extends RecyclerView.Adapter<More_adapter.ViewHolderMain> {
    List<SongSummary> apps;
    Context context;
    PackageManager packageManager;


    public More_adapter(Context context, List<SongSummary> promoApps) {
        this.context = context;
        this.apps = promoApps;
        packageManager = context.getPackageManager();
    }


    @Override
    public More_adapter.ViewHolderMain onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_more_apps, parent, false);
        ViewHolderMain vh = new ViewHolderMain(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final More_adapter.ViewHolderMain holder, final int position) {
        holder.promoDesc.setText(apps.get(position).getDescription());
        Glide.with(context)
                .load(apps.get(position).getImageUrl())
                .into(holder.promoImg);
        // The button label shows the install state at the moment of binding only.
        if (isAppInstalled(apps.get(position).getPackageName(), packageManager)) {
            holder.downloadNow.setText("Open Application");
        } else {
            holder.downloadNow.setText("Download");
        }

        holder.downloadNow.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Install state is checked again on each tap, so an app installed or
                        // removed after the row was bound still gets the matching action, even if
                        // the label is out of date.
                        if (isAppInstalled(apps.get(position).getPackageName(), packageManager)) {
                            Intent launch = packageManager.getLaunchIntentForPackage(apps.get(position).getPackageName());
                            // A package with no launch entry gives a null intent, and the tap then
                            // does nothing.
                            if (launch != null)
                                context.startActivity(launch);
                        } else {
                            // For an app that is not installed, a VIEW intent opens the store
                            // details page built from the package name.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + apps.get(position).getPackageName())));
                        }
                    }
                });
    }

    /**
     * Returns true only when getPackageInfo finds the package, with flags 0 so no extra detail is
     * requested. A NameNotFoundException is the one case that yields false.
     */
    private boolean isAppInstalled(String packageName, PackageManager pm) {
        boolean installed = false;
        try {
            pm.getPackageInfo(packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


    @Override
    public int getItemCount() {
        return apps.size();
    }


    public class ViewHolderMain extends RecyclerView.ViewHolder {


        ImageView promoImg;
        TextView promoDesc;
        Button downloadNow;

        public ViewHolderMain(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
