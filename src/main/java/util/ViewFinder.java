package util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * The view lookup the binding classes use: like androidx.viewbinding.ViewBindings.findChildViewById,
 * it searches the children of rootView (and their descendants) for the id, never rootView itself,
 * and returns null when rootView is not a ViewGroup or no child holds the id.
 */
public class ViewFinder {

    protected ViewFinder() {
    }

    @Nullable
    public static View findChildViewById(@Nullable View rootView, @IdRes int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    /**
     * The same lookup as findChildViewById, under the name some bindings call.
     */
    @Nullable
    public static View findView(@Nullable View rootView, @IdRes int id) {
        return findChildViewById(rootView, id);
    }
}
