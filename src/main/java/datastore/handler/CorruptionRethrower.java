package datastore.handler;

import androidx.datastore.core.CorruptionException;

import l3.d_2;

public final class CorruptionRethrower implements b0.a_2 {
    @Override
    public Object a(CorruptionException exception, d_2 continuation) {
        // Always throws the original exception unwrapped; this method never returns a value.
        throw CorruptionRethrower.<RuntimeException>sneakyThrow(exception);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
