/*
 * Shows uploaded documents as carousel cards, each with a label, a preview and a remove button.
 * The list handed to the constructor is kept, not copied, and updateFiles changes it in place. It
 * must therefore be mutable, and the caller sees the changes. A remove tap does not change the
 * list itself; it only passes the item to RemoveListener, leaving removal to the owner.
 */
package ae.zalbenor.ui.propertyverification;

import ae.zalbenor.common.network.utils.GlideUtils;
import ae.zalbenor.data.model.UploadedFile;
import ae.zalbenor.manager.R;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.List;

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.DocumentViewHolder> {

    private final List<UploadedFile> files;
    private final Context context;
    private final RemoveListener listener;
    private final GlideUtils glideUtils;

    public DocumentAdapter(List<UploadedFile> files, RemoveListener listener, Context context, GlideUtils glideUtils) {
        this.files = files;
        this.context = context;
        this.listener = listener;
        this.glideUtils = glideUtils;
    }

    @Override
    public int getItemCount() {

        return files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        UploadedFile currentItem = files.get(position);

        String extension = currentItem.getExtension();
        // Holders are recycled, so every branch sets both the label and the preview, clearing the
        // preview where there is none. Any extension other than pdf or empty counts as an image,
        // for example jpg.
        switch (extension) {
            case "pdf":
                holder.documentName.setText(context.getString(R.string.document_pdf));
                holder.documentPreview.setImageDrawable(null);
                break;
            case "":
                // No extension: nothing is shown
                holder.documentName.setText("");
                holder.documentPreview.setImageDrawable(null);
                break;
            default:
                holder.documentName.setText(context.getString(R.string.document_image));
                // A file with a local path is decoded from disk. One without a local path is
                // loaded from its file path through GlideUtils.
                if (currentItem.getLocalFilePath() != null) {

                    Bitmap myBitmap = BitmapFactory.decodeFile(currentItem.getLocalFilePath());
                    holder.documentPreview.setImageBitmap(myBitmap);
                } else {
                    holder.loadImage(context, currentItem.getFilePath());
                }
                break;
        }


    }

    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new DocumentViewHolder(inflater.inflate(R.layout.marker_document_carousel, parent, false), listener);
    }

    public void updateFiles(UploadedFile file) {
        this.files.add(file);
        // The whole list is rebound, even when only one item was appended.
        notifyDataSetChanged();
    }

    public void updateFiles(List<UploadedFile> files) {
        // Replaces the contents of the shared list rather than the list reference.
        this.files.clear();
        this.files.addAll(files);

        notifyDataSetChanged();
    }

    // -----------------------------------------------------
    // Inner Types
    // -----------------------------------------------------

    interface RemoveListener {
        void onRemove(UploadedFile item);
    }


    public class DocumentViewHolder extends RecyclerView.ViewHolder {

        private final TextView documentName;
        private final ImageView documentPreview;
        /**
         * Weak, so a holder alone does not keep the listener alive. Once the listener is cleared,
         * taps are ignored.
         */
        private WeakReference<RemoveListener> listenerRef;

        DocumentViewHolder(View itemView, RemoveListener listener) {
            super(itemView);

            listenerRef = new WeakReference<>(listener);
            documentName = itemView.findViewById(R.id.document_name);
            documentPreview = itemView.findViewById(R.id.document_preview);
            View removeButton = itemView.findViewById(R.id.remove_btn);

            removeButton.setOnClickListener(view -> {
                // NO_POSITION is returned while the holder is detached, or after its item was
                // removed and before layout has run again; such taps are dropped. files is the
                // adapter's list, read at tap time.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && listenerRef.get() != null) {
                    listenerRef.get().onRemove(files.get(position));
                }
            });
        }

        protected void loadImage(Context context, String imageUrl) {
            glideUtils.loadImage(documentPreview, imageUrl, 0);
        }
    }

}
