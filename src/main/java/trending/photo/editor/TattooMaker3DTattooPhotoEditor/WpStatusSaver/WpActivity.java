/*
 * Reads the status folder once in onCreate and keeps the image files, chosen by extension, in
 * statusPaths sorted by path. It passes that list to ImageGridAdapter in a two-column grid.
 * Whether the grid or a message shows depends on what was found.
 */
package trending.photo.editor.TattooMaker3DTattooPhotoEditor.WpStatusSaver;

import base.BaseActivity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import adapters.ImageGridAdapter;

import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * Shows the status pictures of WhatsApp's status folder; a tap saves a copy into the app's folder.
 */
public class WpActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public TextView message;
    public ArrayList<String> statusPaths = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp);
        recyclerView = findViewById(R.id.wp_statuses);
        message = findViewById(R.id.wp_message);

        // listFiles returns null when the folder is missing or cannot be read, which the message
        // below tells apart from an empty result.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses").listFiles();
        if (files != null) {
            for (File file : files) {
                // Lower-cased so extensions match in any case, for example "IMG.JPG"; files with
                // any other extension are skipped.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")) {
                    statusPaths.add(file.toString());
                }
            }
            // Sorts by full path, which within one folder is file-name order.
            Collections.sort(statusPaths);
        }

        if (statusPaths.isEmpty()) {
            // A null from listFiles shows wp_no_folder; a folder with no matching images shows
            // wp_no_statuses.
            message.setText(files == null ? R.string.wp_no_folder : R.string.wp_no_statuses);
            message.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            message.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter is set even for an empty list, where the grid stays hidden.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(new ImageGridAdapter(this, statusPaths, true));
    }
}
