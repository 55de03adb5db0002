/*
 * Lists downloadable files and tracks whether each exists in the app's private files directory.
 * Rows with a local copy show a delete icon and "READ OFFLINE"; the others show the online and
 * offline cards and "DOWNLOAD". Tapping the row or the status button opens the local copy through
 * `AdDialog`, or else downloads it with an AsyncTask into `localFile`. The open button views the
 * remote URL instead. `localFile` is shared state: a click assigns it before `downloadFile` writes
 * to it or `openFile` reads it. The context is cast to `OnlineFile` for deleting and refreshing.
 */
package com.welvofen.rsaggrawalmathsolution11th;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import ads.AdDialog;

public class OnlineFileAdapter extends RecyclerView.Adapter
{
    private final ArrayList names;
    private int[] images;
    final Context context;
    /**
     * Download URLs, parallel to `names`, so `urls[position]` belongs to the file named
     * `names.get(position)`.
     */
    String[] urls;
    /**
     * The file chosen by the latest row or status click; both the download task and `openFile` use
     * it.
     */
    File localFile;

    /**
     * Resolves the name inside the app's private files directory. A name containing a path
     * separator makes `getFileStreamPath` throw `IllegalArgumentException`.
     */
    private boolean isFileDownloaded(String fileName) {
        File file = context.getFileStreamPath(fileName);
        return file.exists();
    }

    /**
     * Asks for confirmation before deleting. DELETE passes the name to
     * `OnlineFile.deleteDownloadedFile`, which does the removal and any list refresh, and then
     * shows a toast. CANCEL only closes the dialog.
     */
    private void showDeleteDialog(final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Delete !");
        builder.setMessage("Are You Sure Want to Delete File? \n\n "+names.get(position));
        builder.setIcon(R.drawable.ic_delete);

        builder.setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((OnlineFile)context).deleteDownloadedFile((String) names.get(position));
                Toast.makeText(context, "DELETED - "+names.get(position), Toast.LENGTH_SHORT).show();
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Defines a local AsyncTask that captures `url` and `fileName`. It writes into whatever
     * `localFile` holds at the moment the background work runs.
     */
    final void downloadFile(String url,String fileName)
    {
        class DownloadFile extends AsyncTask<String, Integer, String>
        {
            private ProgressDialog progressDialog;

            /**
             * Runs off the UI thread. It first connects to read the content length, then opens a
             * separate stream for the bytes.
             */
            @Override
            protected String doInBackground(String... strings) {
                int count;
                try
                {
                    URL downloadUrl = new URL(url);
                    URLConnection connection = downloadUrl.openConnection();
                    connection.connect();


                    // `getContentLength` returns -1 when the server gives no length; progress is
                    // then never published and the bar stays at 0.
                    int lengthOfFile = connection.getContentLength();


                    byte data[] = new byte[1024];

                    int total = 0;
                    // Try-with-resources closes both streams even when a read or write throws. The
                    // 8192-byte buffered stream is read in 1024-byte chunks.
                    try (InputStream input = new BufferedInputStream(downloadUrl.openStream(), 8192);
                         OutputStream output = new FileOutputStream(localFile))
                    {
                        // Progress uses a long product so `total * 100` cannot overflow int on
                        // large files. For example, 512000 of 1024000 bytes gives 50.
                        while ((count = input.read(data)) != -1)
                        {
                            total += count;
                            output.write(data, 0, count);
                            // Publish the progress, when the server tells the length....
                            if (lengthOfFile > 0)
                                publishProgress((int) ((total * 100L) / lengthOfFile));
                        }
                    }

                    return "Download Complete";
                }
                catch (MalformedURLException e)
                {
                    e.printStackTrace();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                // Reached only after an exception. Deleting the partial file keeps
                // `isFileDownloaded` from reporting it as present.
                localFile.delete();
                return "Download Failed";
            }

            /**
             * Runs on the UI thread through `onPostExecute`. It closes the dialog, asks
             * `OnlineFile` to rebind the list, and picks the toast prefix by exact match on the
             * result string.
             */
            protected void onDownloadComplete(String message)
            {
                progressDialog.dismiss();
                ((OnlineFile)context).refreshAdapter();
                Toast.makeText(context, ("Download Complete".equals(message) ? "DOWNLOADED - " : "DOWNLOAD FAILED - ") + fileName, Toast.LENGTH_SHORT).show();
            }

            /**
             * `values[0]` is a percentage from 0 to 100, matching `setMax(100)`.
             */
            protected void updateProgress(Integer... values) {
                super.onProgressUpdate(values);
                progressDialog.setProgress(values[0]);
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog=new ProgressDialog(context);
                progressDialog.setTitle("Downloading in Progress...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setMax(100);
                progressDialog.setIcon(R.drawable.ic_download);
                progressDialog.setProgress(0);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }

            @Override
            protected void onPostExecute(String message) {
                onDownloadComplete(message);
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                updateProgress(values);
            }
        }

        // `AsyncTask.execute` runs tasks on a single serial executor on modern Android, so a
        // second download waits for the first.
        new DownloadFile().execute();
    }

    public void bindItem(final OnlineFileHolder holder, final int position)
    {
        // Both branches set all four views, because reused holders would otherwise keep the state
        // of an earlier row. INVISIBLE keeps the delete icon's space, while GONE removes the cards
        // from the layout.
        if (isFileDownloaded((String) names.get(position)))
        {
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.onlineCard.setVisibility(View.GONE);
            holder.offlineCard.setVisibility(View.GONE);
            holder.statusView.setText("READ OFFLINE");

        }
        else
        {
            holder.deleteIcon.setVisibility(View.INVISIBLE);
            holder.onlineCard.setVisibility(View.VISIBLE);
            holder.offlineCard.setVisibility(View.VISIBLE);
            holder.statusView.setText("DOWNLOAD");
        }

        // Color resources used as the item's image
        int[] material = {R.color.icon_background,
                R.color.material_red,R.color.material_pink,R.color.material_deep_purple,
                R.color.material_indigo,R.color.material_blue,
                R.color.material_red,R.color.status_button};

        Random random = new Random();
        // Picks a new color on every bind; `material_red` appears twice among the eight entries.
        int colorIndex = random.nextInt(material.length);

        holder.nameView.setText((String) names.get(position));

        holder.imageView.setImageResource(material[colorIndex]);

        holder.numberView.setText(Integer.toString(position + 1));

        holder.statusView.setBackgroundResource(R.color.status_button);
        holder.openView.setBackgroundResource(R.color.open_button);

        // Sets `localFile` from this row's name before branching. If the file exists it opens
        // through `AdDialog`; otherwise it downloads when the network is available, or shows the
        // no-network message. Any exception, including a bad name or URL, ends in a toast.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {

                    localFile = context.getFileStreamPath((String) names.get(position));
                    if (localFile.exists())
                    {
                        new AdDialog(() -> openFile(position)).show((Activity) context,true);
                    }
                    else
                    {
                        if (NetworkUtils.isNetworkAvailable(context))
                        {
                            downloadFile(urls[position], (String) names.get(position));
                        }
                        else
                        {
                            NetworkUtils.showNoNetworkMessage(context);
                        }
                    }

                } catch (Exception e)
                {
                    Toast.makeText(context, "URL or File Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same behavior as tapping the row, so the status button and the row act alike.
        holder.statusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                try
                {
                    localFile = context.getFileStreamPath((String) names.get(position));
                    if (localFile.exists())
                    {
                        new AdDialog(() -> openFile(position)).show((Activity) context,true);
                    }
                    else
                    {
                        if (NetworkUtils.isNetworkAvailable(context))
                        {
                            downloadFile(urls[position], (String) names.get(position));
                        }
                        else
                        {
                            NetworkUtils.showNoNetworkMessage(context);
                        }
                    }

                } catch (Exception e)
                {
                    Toast.makeText(context, "URL or File Not Found", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Does not touch `localFile`. It needs network access and sends the remote URL with ID
        // "300" so that `ChildActivity` reads the file online.
        holder.openView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (NetworkUtils.isNetworkAvailable(context))
                {
                    Intent intent = new Intent(context, ChildActivity.class);
                    intent.putExtra("ID", "300");
                    intent.putExtra("Path", urls[position]);
                    intent.putExtra("FileName", (String) names.get(position));
                    context.startActivity(intent);
                }
                else
                {
                    NetworkUtils.showNoNetworkMessage(context);
                }
            }
        });
    }

    /**
     * Sends ID "200" with the path of `localFile`. It relies on the preceding click having set
     * `localFile` to this position's file.
     */
    public void openFile(int position)
    {
        Intent intent = new Intent(context, ChildActivity.class);
        intent.putExtra("ID", "200");
        intent.putExtra("FileName", (String) names.get(position));
        intent.putExtra("Path", localFile.getPath());

        context.startActivity(intent);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because `onCreateViewHolder` only creates `OnlineFileHolder` instances.
        bindItem((OnlineFileHolder) holder, position);
    }

    @Override
    public OnlineFileHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_file_item, parent, false);
        return new OnlineFileHolder(v);
    }

    public class OnlineFileHolder extends RecyclerView.ViewHolder {

        private final CircleImageView imageView;
        private final TextView nameView,statusView,openView;
        private final TextView numberView;
        private final CardView onlineCard;
        private final CardView offlineCard;
        private final ImageView deleteIcon;
        LinearLayout layout;

        public OnlineFileHolder(View v) {
            super(v);

            nameView = v.findViewById(R.id.listTextView);
            openView = v.findViewById(R.id.open_button);
            statusView = v.findViewById(R.id.statusButton);
            numberView=v.findViewById(R.id.number);
            offlineCard=v.findViewById(R.id.offline_card);
            onlineCard=v.findViewById(R.id.online_card);

            layout=v.findViewById(R.id.linearLayoutOnline);

            // Creates one typeface per holder and shares it across three text views.
            Typeface typeface= Typeface.createFromAsset(context.getApplicationContext().getAssets(), String.format(Locale.US, "fonts/%s", "Alatsi-Regular.ttf"));

            nameView.setTypeface(typeface);
            openView.setTypeface(typeface);
            statusView.setTypeface(typeface);

            RelativeLayout bookLayout = v.findViewById(R.id.layoutBook);

            deleteIcon= v.findViewById(R.id.delete_icon);

            imageView =  v.findViewById(R.id.profile_image);

            // The position is read when the icon is tapped, so the dialog names the row as it
            // currently stands.
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    showDeleteDialog(getAdapterPosition());
                }
            });
        }
    }

    /**
     * `urls` must line up with `names` by index, since clicks read both at the same position.
     */
    public OnlineFileAdapter(ArrayList names, int[] images, Context context, String[] urls) {
        this.names = names;
        this.images = images;
        this.context = context;
        this.urls=urls;
    }
}
