/*
 * DataStore corruption handler that supplies no replacement data and rethrows the
 * CorruptionException, so the read fails instead.
 */
package datastore.handler;

import androidx.datastore.core.CorruptionException;
import androidx.datastore.core.CorruptionHandler;

import kotlin.coroutines.Continuation;

public final class CorruptionRethrower implements CorruptionHandler<Object> {
    @Override
    public Object handleCorruption(CorruptionException exception, Continuation<Object> continuation) {
        // sneakyThrow never returns, and this throw exists only to satisfy the compiler.
        throw CorruptionRethrower.<RuntimeException>sneakyThrow(exception);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
