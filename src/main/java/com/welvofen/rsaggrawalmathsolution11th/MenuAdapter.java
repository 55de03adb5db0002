/*
 * Builds the main menu as numbered rows, each with a random color circle. A tap routes by
 * position. Positions 0 to 2 open `MainActivity`, position 9 opens `MoreAppActivity`, and every
 * other position opens `OnlineFile`. `MainActivity` and `OnlineFile` receive the position as the
 * string extra "EXTRA_SESSION_ID".
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

public class MenuAdapter extends RecyclerView.Adapter {

    private final ArrayList names;
    private int[] images;
    private Context context;

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only creates `MenuItemHolder` instances.
        bindItem((MenuItemHolder) holder, position);
    }

    public void bindItem(MenuItemHolder holder, final int position)
    {
        // Color resources used as the item's image
        int[] material = {R.color.material_pink, R.color.material_deep_purple, R.color.material_blue, R.color.material_indigo, R.color.material_teal, R.color.material_cyan, R.color.material_green, R.color.material_lime, R.color.material_purple, R.color.material_amber};
        Random random = new Random();
        // Draws from ten distinct colors on every bind, so a row's color can differ each time it
        // is shown.
        int colorIndex = random.nextInt(material.length);

        holder.nameView.setText((String) names.get(position));
        holder.imageView.setImageResource(material[colorIndex]);
        // Shown numbers start at 1, so position 4 is labeled "5".
        holder.numberView.setText(Integer.toString(position + 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent;
                // Routing examples: position 1 starts `MainActivity` with "1", position 9 starts
                // `MoreAppActivity` with no extra, and position 5 starts `OnlineFile` with "5".
                if (position==0 || position==1  || position==2)
                {
                    intent = new Intent(context, MainActivity.class);
                    intent.putExtra("EXTRA_SESSION_ID", ""+position);
                }
                else if (position==9)
                {
                    intent = new Intent(context, MoreAppActivity.class);
                }
                else
                {
                    intent = new Intent(context, OnlineFile.class);
                    intent.putExtra("EXTRA_SESSION_ID", ""+position);
                }

                // No `FLAG_ACTIVITY_NEW_TASK` is set, so the stored context has to be an Activity
                // for this start to succeed.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public MenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        return new MenuItemHolder(v);
    }

    public class MenuItemHolder extends RecyclerView.ViewHolder {

        private final CircleImageView imageView;
        private final TextView nameView,numberView;
        LinearLayout layout;

        /**
         * Finds the row views and applies the font to the name; the number and the image are set
         * in `bindItem`.
         */
        public MenuItemHolder(View v) {
            super(v);

            nameView = v.findViewById(R.id.listTextView);

            numberView=v.findViewById(R.id.number);

            layout=v.findViewById(R.id.linearLayoutMenu);

            nameView.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf")));

            imageView =  v.findViewById(R.id.profile_image);
        }
    }

    /**
     * Item count follows `names.size()`, and the routing assumes the menu positions match the
     * order of `names`.
     */
    public MenuAdapter(ArrayList names, int[] images, Context context) {
        this.names = names;
        this.images = images;
        this.context = context;
    }
}
