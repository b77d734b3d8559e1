/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, read
 * from an InputStream or a ByteBuffer. Each method returns the first answer that is not unknown,
 * and returns unknown if the input is null, the list is empty or no parser answers. The stream
 * methods mark the stream once and reset it after each parser, so every parser reads from the same
 * starting byte.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {

  /**
   * Parsers are tried in list order; the first result other than UNKNOWN_ORIENTATION wins, else
   * UNKNOWN_ORIENTATION.
   */
  public static int a(
      List<ImageHeaderParser> imageHeaderParsers,
      InputStream is,
      ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    // The reset after each parser needs mark support, so a plain stream is wrapped in a buffered
    // stream that takes its buffers from the pool.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // 5 MB mark limit
    is.mark(5242880);
    final int size = imageHeaderParsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = imageHeaderParsers.get(i);
      try {
        int orientation = parser.getOrientation(is, byteArrayPool);
        if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
          return orientation;
        }
      } finally {
        // This runs in finally, so the stream is rewound even when a parser throws or returns
        // early. If a parser reads past the 5 MB mark limit, the reset may fail.
        is.reset();
      }
    }

    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }

  public static ImageHeaderParser.ImageType b(
      List<ImageHeaderParser> imageHeaderParsers, InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // 5 MB mark limit
    is.mark(5242880);
    final int size = imageHeaderParsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = imageHeaderParsers.get(i);
      try {
        ImageHeaderParser.ImageType type = parser.getType(is);
        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
          return type;
        }
      } finally {
        is.reset();
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType c(
      List<ImageHeaderParser> imageHeaderParsers, ByteBuffer buffer) throws IOException {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    // Unlike the stream methods, nothing is marked or reset between parsers here. Each parser is
    // handed the same buffer object.
    final int size = imageHeaderParsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser parser = imageHeaderParsers.get(i);
      ImageHeaderParser.ImageType type = parser.getType(buffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
