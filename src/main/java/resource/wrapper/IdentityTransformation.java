/*
 * Glide transformation that returns every resource unchanged, whatever width and height are
 * requested. One shared instance is handed out by get.
 */
package resource.wrapper;

import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransformation implements Transformation<Object> {

  private static final IdentityTransformation INSTANCE = new IdentityTransformation();

  private IdentityTransformation() {
    // Do nothing.
  }

  public static IdentityTransformation get() {
    return INSTANCE;
  }

  @Override
  public Resource<Object> transform(
          Context context, Resource<Object> resource, int outWidth, int outHeight) {
    return resource;
  }

  /**
   * Adds nothing to the cache key, because the output is always identical to the input.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Do nothing.
  }
}
