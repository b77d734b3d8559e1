package resource.wrapper;

import android.content.Context;

import java.security.MessageDigest;

public final class IdentityTransformation implements t1.k_2 {

  private static final t1.k_2 INSTANCE = new IdentityTransformation();

  private IdentityTransformation() {
    // Do nothing.
  }

  public static IdentityTransformation get() {
    // Cast cannot fail; INSTANCE is this class.
    return (IdentityTransformation) INSTANCE;
  }

  @Override
  public w1.c_2 a(
          Context context, w1.c_2 resource, int outWidth, int outHeight) {
    // Returns the input unchanged, ignoring the requested size.
    return resource;
  }

  @Override
  public void b(MessageDigest messageDigest) {
    // Do nothing.
  }
}
