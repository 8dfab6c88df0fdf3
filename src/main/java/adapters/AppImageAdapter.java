/*
 * Backs a RecyclerView of app images. Each bind sets the tap handler and clears the image. It then
 * downloads the banner or logo on a pool of three threads and posts the decoded bitmap back to the
 * main thread. The view's tag holds the link being loaded, so a recycled view only takes the
 * bitmap meant for its current app. The subclasses only choose between banner and logo.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.model.AppEntry;
import listeners.AppClickListener;
import trending.photo.editor.TattooMaker3DTattooPhotoEditor.R;

/**
 * The app lists of the main screen: one image per app, fetched from its link off the main thread;
 * a tap opens the app's link through the context (an AppClickListener).
 */
public class AppImageAdapter extends RecyclerView.Adapter<AppImageAdapter.ImageHolder> {
    /**
     * Static, so all adapter instances share it: at most three downloads run at once across every
     * list, and later binds wait in its queue.
     */
    private static final ExecutorService imageLoader = Executors.newFixedThreadPool(3);
    /**
     * Views may only be changed on the main thread, so finished downloads are posted through this
     * handler.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final ArrayList<AppEntry> apps;
    /**
     * Whether each item shows the app's banner (else its logo).
     */
    private final boolean banners;

    protected AppImageAdapter(Context context, ArrayList<AppEntry> apps, boolean banners) {
        this.context = context;
        this.apps = apps;
        this.banners = banners;
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout's root must be an ImageView, since ImageHolder casts the item view to one.
        return new ImageHolder(LayoutInflater.from(context).inflate(banners ? R.layout.applist_banner_item : R.layout.applist_logo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        final AppEntry app = apps.get(position);
        // The context must implement AppClickListener; otherwise the cast throws a
        // ClassCastException when the item is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AppClickListener) context).openLink(app.app_link);
            }
        });
        final ImageView image = holder.image;
        final String link = banners ? app.banner_link : app.logo_link;
        // The tag tells a late download that its view now shows another app.
        image.setTag(link);
        // Cleared so a recycled view does not show the previous app's picture while the new one
        // loads.
        image.setImageDrawable(null);
        imageLoader.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(link).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    // The placeholder background stays.
                    e.printStackTrace();
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: a view bound to link A and rebound to link B before A finishes
                        // has tag B, so A's bitmap is dropped.
                        if (link.equals(image.getTag())) {
                            image.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ImageHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
