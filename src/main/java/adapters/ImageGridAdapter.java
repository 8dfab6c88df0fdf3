/*
 * Binds each file path to a grid cell by decoding the file straight into the image view. Taps
 * branch on statusSaver. In saver mode, saveCopy copies the file into the folder under external
 * storage named after the app. Otherwise, the path goes into the shared EditorState.imagePath
 * before ImageviewActivity starts. Delete removes both the file and the list entry, and tells the
 * host when the list is empty.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import callbacks.AdStateListener;
import editor.EditorState;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.Activities.ImageviewActivity;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * A grid of image files. For My creations (statusSaver false) a tap opens ImageviewActivity on the
 * picture and delete removes its file; for the status saver (true) a tap saves a copy into the
 * app's folder.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageHolder> {

    public final Context context;
    public final ArrayList<String> paths;
    public final boolean statusSaver;

    public ImageGridAdapter(Context context, ArrayList<String> paths, boolean statusSaver) {
        this.context = context;
        this.paths = paths;
        this.statusSaver = statusSaver;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_image_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        final String path = paths.get(position);
        // Decodes the whole file at full size on the main thread; a file that can't be decoded
        // gives null, which leaves the cell blank.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path));
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (statusSaver) {
                    saveCopy(path);
                } else {
                    // Set before the activity starts, since the path travels through the static
                    // field and not through the intent.
                    EditorState.imagePath = path;
                    context.startActivity(new Intent(context, ImageviewActivity.class));
                }
            }
        });
        // Deleting is offered only for My creations.
        holder.delete.setVisibility(statusSaver ? View.GONE : View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new File(path).delete();
                // The path leaves the list whether or not the file delete above succeeded;
                // notifyDataSetChanged then rebinds every cell.
                paths.remove(path);
                notifyDataSetChanged();
                // Only a host that implements AdStateListener hears that the grid is empty; other
                // contexts get nothing.
                if (paths.isEmpty() && context instanceof AdStateListener) {
                    ((AdStateListener) context).showEmptyState();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Copies the picture into external storage / app_name, the folder My creations lists.
     */
    public void saveCopy(String path) {
        File source = new File(path);
        File folder = new File(Environment.getExternalStorageDirectory(), context.getString(R.string.app_name));
        // The result is not checked: if the folder can't be made, the output stream fails and the
        // not-saved toast shows.
        folder.mkdirs();
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(new File(folder, source.getName()))) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at the end of the stream, which ends the loop. Each pass writes only
            // the bytes actually read, so a 20000-byte file goes out as 8192, 8192 and 3616.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            Toast.makeText(context, R.string.status_saved, Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(context, R.string.status_not_saved, Toast.LENGTH_SHORT).show();
        }
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView delete;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grid_image);
            delete = itemView.findViewById(R.id.grid_delete);
        }
    }
}
