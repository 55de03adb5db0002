/*
 * Lists files as numbered rows, each with a randomly colored circle. Tapping a row hands
 * navigation to `AdDialog` as a callback, which opens `ChildActivity` with the file's name, its
 * path and ID "100". `names` and `paths` are parallel lists. The stored context is cast to
 * Activity, so it must be one.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import ads.AdDialog;

public class FileListAdapter extends RecyclerView.Adapter
{
    private final ArrayList names;
    private int[] images;
    private Context context;
    private final ArrayList paths;

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only creates `FileItemHolder` instances.
        bindItem((FileItemHolder) holder, position);
    }

    public void bindItem(FileItemHolder holder, final int position)
    {
        // Color resources used as the item's image
        int[] material = {R.color.icon_background,
                R.color.material_red,R.color.material_pink,R.color.material_deep_purple,
                R.color.material_indigo,R.color.material_blue,
                R.color.material_red,R.color.status_button};

        Random random = new Random();
        // A new color is drawn on every bind, so a row can change color when it scrolls back into
        // view. `material_red` appears twice, so red has a 2 in 8 chance.
        final int colorIndex = random.nextInt(material.length);

        holder.nameView.setText((String) names.get(position));
        holder.imageView.setImageResource(material[colorIndex]);
        // Numbering is 1-based: position 0 shows "1".
        holder.numberView.setText(Integer.toString(position + 1));

        // The listener is replaced on each bind and captures that bind's position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // `ChildActivity` starts only if `AdDialog` invokes the callback. `show` receives
                // the context cast to Activity, so a non-Activity context throws
                // `ClassCastException`.
                new AdDialog(() ->
                {
                    Intent intent = new Intent(context, ChildActivity.class);
                    // Concatenating with "" turns the element into a String and gives "null" for a
                    // null element.
                    intent.putExtra("FileName",""+names.get(position));
                    intent.putExtra("Path",""+paths.get(position));
                    // The other adapters send "200" for a downloaded copy and "300" for an online
                    // URL.
                    intent.putExtra("ID","100");

                    context.startActivity(intent);
                }).show((Activity) context,true);
            }
        });
    }

    @Override
    public FileItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
        return new FileItemHolder(v);
    }

    public class FileItemHolder extends RecyclerView.ViewHolder {

        private CircleImageView imageView;
        private final TextView nameView,numberView;

        /**
         * Looks up the views and loads the font once per holder; the image view is filled in later
         * by `bindItem`.
         */
        public FileItemHolder(View v) {
            super(v);


            nameView = v.findViewById(R.id.listTextView);

            numberView=v.findViewById(R.id.number);

            nameView.setTypeface(Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf")));

            imageView =  v.findViewById(R.id.profile_image);
        }
    }

    /**
     * `names` and `paths` must have matching order and length, since the click reads both at the
     * same position.
     */
    public FileListAdapter(ArrayList names,ArrayList paths, int[] images, Context context) {
        this.names = names;
        this.paths=paths;
        this.images = images;
        this.context = context;
    }
}
