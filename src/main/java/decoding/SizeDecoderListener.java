package decoding;

import android.graphics.ImageDecoder;
import android.util.Size;

import com.bumptech.glide.load.Options;

/**
 * Header listener for ImageDecoder that asks for the requested size (a size of 0 or less on
 * either side keeps the image's own size) and decodes into software memory, so the result can be
 * drawn and read back.
 */
public final class SizeDecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final Options options;

    public SizeDecoderListener(int width, int height, Options options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        Size size = info.getSize();
        if (width > 0 && height > 0 && (size.getWidth() != width || size.getHeight() != height)) {
            decoder.setTargetSize(width, height);
        }
    }
}
