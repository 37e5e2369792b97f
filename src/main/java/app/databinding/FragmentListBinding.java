/*
 * Abstract holder for a list page: an empty-state box, a second box, a RecyclerView and two text
 * views, stored as passed; the two boxes are also kept under their layout-id names.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import binding.ViewBindingHolder;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBinding extends ViewBindingHolder {
    public final LinearLayout emptyLayout;
    public final LinearLayout listLayout;
    public final RecyclerView recyclerView;
    public final TextView countText;
    public final TextView titleText;

    /**
     * The empty and warning boxes under their ids in fragment_recovered_list, the names the album
     * page uses.
     */
    public final LinearLayout lnNoFile;
    public final LinearLayout lnWarning;

    public FragmentListBinding(Object component, View root, LinearLayout emptyLayout, LinearLayout listLayout, RecyclerView recyclerView, TextView countText, TextView titleText) {
        super(root, 0, component);
        this.emptyLayout = emptyLayout;
        this.listLayout = listLayout;
        this.recyclerView = recyclerView;
        this.countText = countText;
        this.titleText = titleText;
        // lnNoFile and lnWarning are the same objects as emptyLayout and listLayout, so a change
        // made through either name acts on one view.
        this.lnNoFile = emptyLayout;
        this.lnWarning = listLayout;
    }
}
