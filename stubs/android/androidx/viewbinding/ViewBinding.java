// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding),
// not the real library: that artifact is not served here. Only what the binding classes use.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Implemented by every generated-style binding class; gives the root view of its layout.
 */
public interface ViewBinding {

    @NonNull
    View getRoot();
}
