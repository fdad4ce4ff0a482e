/*
 * Binds Word items to deleted-word rows. The title and translation go into the two labels, and the
 * word's stored image goes into the image view, which is hidden when the word has no image.
 */
package app.deleted.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.book.Word;
import app.ui.list.RecyclerAdapter;
import app.ui.util.ViewUtil;

import java.util.List;

public final class DeletedWordsAdapter extends RecyclerAdapter {
    public DeletedWordsAdapter(int i, Context context, List list) {
        super(i, context, list);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DeletedWordViewHolder deletedWordViewHolder = (DeletedWordViewHolder) viewHolder;
        bindCommon(deletedWordViewHolder, i);
        Word word = (Word) items.get(i);
        deletedWordViewHolder.titleLabel.setText(word.title);
        deletedWordViewHolder.subtitleLabel.setText(word.translation);
        // loadImage is called again for the visibility check. A null bitmap both clears the
        // picture left from a reused row and hides the view.
        Bitmap bitmap = word.loadImage();
        ImageView imageView = deletedWordViewHolder.imageView;
        imageView.setImageBitmap(bitmap);
        ViewUtil.setHidden(imageView, word.loadImage() == null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new DeletedWordViewHolder(inflateItemView());
    }
}
