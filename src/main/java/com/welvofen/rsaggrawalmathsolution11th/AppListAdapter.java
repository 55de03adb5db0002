/*
 * Shows a list of apps, each row with a name, an icon and a pulsing animation. Tapping a card
 * opens the app if it is installed, or else its store details page; the share button sends a
 * plain-text invitation. The lists `names`, `images`, `packageNames` and `appDescriptions` are
 * parallel and read by the same position, so each array needs at least `names.size()` entries.
 * Click listeners are attached once per holder and look up the position only when clicked.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

public class AppListAdapter extends RecyclerView.Adapter
{
    /**
     * Display names; its size sets the item count, and each element is cast to String when bound.
     */
    private final ArrayList names;
    private int[] images;
    private Context context;
    /**
     * Read at click time by `getAdapterPosition()`, both to look up the app and to build the store
     * address.
     */
    private final String[] packageNames; // Array of package names for each app
    private final String[] appDescriptions;

    /**
     * Treats a package as installed exactly when `PackageManager` can return its info;
     * `NameNotFoundException` maps to false.
     */
    private boolean isPackageInstalled(String packageName)
    {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds an `ACTION_SEND` text/plain intent whose text is the description at this position
     * followed by the store address for its package. It starts the intent directly, so Android
     * resolves the sharing target itself. The position must index both arrays.
     */
    public void shareApp(int position)
    {
        String packageName = packageNames[position];
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String str=appDescriptions[position]+",I am using this App,Must Install This!: https://play.google.com/store/apps/details?id=" + packageName;
        sendIntent.putExtra(Intent.EXTRA_TEXT,str);
        sendIntent.setType("text/plain");
        context.startActivity(sendIntent);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only ever creates `AppViewHolder` instances.
        bindItem((AppViewHolder) holder, position);
    }

    /**
     * Sets only the name and the icon; `images[position]` must be a drawable resource id.
     */
    public void bindItem(AppViewHolder holder, int position)
    {
        Random random = new Random();
        random.nextInt(8);

        holder.nameView.setText((String) names.get(position));
        holder.iconView.setImageResource(images[position]);
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item, parent, false);
        return new AppViewHolder(v);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView iconView;
        private TextView nameView,subtitleView;
        private final TextView numberView;

        private RelativeLayout shareButton,appCard;

        public AppViewHolder(View v)
        {
            super(v);

            nameView = v.findViewById(R.id.listTextView);

            numberView=v.findViewById(R.id.number);

            subtitleView=v.findViewById(R.id.subtitle);

            shareButton=v.findViewById(R.id.shareBtn);

            appCard=v.findViewById(R.id.layoutBook);

            // Tapping the card either launches the app or opens its store page.
            appCard.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    PackageManager pm = context.getPackageManager();
                    try
                    {
                        pm.getPackageInfo(packageNames[getAdapterPosition()], PackageManager.GET_ACTIVITIES);
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {

                    }

                    Intent intent;

                    // Open the app if installed, otherwise its store page
                    if (isPackageInstalled(packageNames[getAdapterPosition()]))
                    {
                        intent = context.getPackageManager().getLaunchIntentForPackage(packageNames[getAdapterPosition()]);
                        // `getLaunchIntentForPackage` returns null for a package with no launcher
                        // activity; the tap then does nothing.
                        if (intent == null)
                        {
                            return;
                        }
                    }
                    else
                    {
                        // An `ACTION_VIEW` on an https URI, which the store app or a browser can
                        // handle.
                        intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packageNames[getAdapterPosition()]));
                    }
                    context.startActivity(intent);

                }
            });

            shareButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    shareApp(getAdapterPosition());

                }
            });

            // The font is loaded from assets each time a holder is created, once for each of the
            // two text views.
            nameView.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf")));

            subtitleView.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf")));

            iconView =  v.findViewById(R.id.profile_image);

            // Started once at holder creation, so the animation keeps running while the row is
            // rebound to other positions.
            PulsatorLayout pulsator = v.findViewById(R.id.pulsator);
            pulsator.start();
        }
    }

    /**
     * Stores the given references as they are; the adapter does not copy them.
     */
    public AppListAdapter(ArrayList names, int[] images, Context context, String[] packageNames, String[] appDescriptions)
    {
        this.names = names;
        this.images = images;
        this.context = context;
        this.packageNames = packageNames;
        this.appDescriptions=appDescriptions;
    }
}
