package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose holder creation and binding go through createItemView and
 * bindItemView; subclasses override either those hooks or the RecyclerView methods directly.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        bindItemView(holder, position);
    }

    /**
     * Returns null by default. A subclass that creates holders through this hook must override it,
     * since RecyclerView needs a holder.
     */
    public VH createItemView(ViewGroup parent, int viewType) {
        return null;
    }

    /**
     * Binds nothing by default.
     */
    public void bindItemView(VH holder, int position) {
    }
}
