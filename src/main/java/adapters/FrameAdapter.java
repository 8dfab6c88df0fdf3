/*
 * Lists frame resources as square thumbnails built in code. Binding loads the resource at the
 * position and reports taps to the listener given at construction.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The frames of FaceActivity as a list of thumbnails; a tap tells the listener its position.
 */
public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameHolder> {
    public final Context context;
    public final int[] frames;
    public final OnItemSelectedListener listener;

    public FrameAdapter(Context context, int[] frames, OnItemSelectedListener listener) {
        this.context = context;
        this.frames = frames;
        this.listener = listener;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 72 dp turned into pixels: on a density of 2.0, each thumbnail is 144 by 144 pixels.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new FrameHolder(imageView);
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, final int position) {
        // frames holds drawable resource ids, so each entry must name an image resource.
        holder.imageView.setImageResource(frames[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this item was bound, an index into frames.
                listener.onSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return frames.length;
    }

    public static class FrameHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public FrameHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
