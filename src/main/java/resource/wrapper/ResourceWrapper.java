package resource.wrapper;

/**
 * A resource that wraps an object directly and always reports a size of 1.
 *
 * @param <T> The type of the wrapped object.
 */
public abstract class ResourceWrapper<T> implements w1.c_2<T> {
  protected final T data;

  public ResourceWrapper(T data) {
    this.data = q2.j_2.d(data);
  }

  @Override
  @SuppressWarnings("unchecked")
  public Class<T> c() {
    // Runtime class of the wrapped object, which may be a subclass of T.
    return (Class<T>) data.getClass();
  }

  @Override
  public final T get() {
    return data;
  }

  @Override
  public final int b() {
    return 1;
  }

  @Override
  public void a() {
    // Do nothing.
  }
}
