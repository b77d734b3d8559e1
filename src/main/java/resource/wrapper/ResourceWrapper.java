package resource.wrapper;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * A resource that wraps an object directly and always reports a size of 1.
 *
 * @param <T> The type of the wrapped object.
 */
public abstract class ResourceWrapper<T> implements Resource<T> {
  protected final T data;

  public ResourceWrapper(T data) {
    this.data = Preconditions.checkNotNull(data);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<T> getResourceClass() {
    // Runtime class of the wrapped object, which may be a subclass of T.
    return (Class<T>) data.getClass();
  }

  @Override
  public final T get() {
    return data;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
