package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The base of the app's binding classes: a ViewDataBinding with the constructor and mapBindings in
 * the form the bindings call them. The bindings declare no variables and observe no fields.
 */
public abstract class ViewBindingHolder extends ViewDataBinding {
    /**
     * The binding whose layout includes this one, if any.
     */
    public ViewBindingHolder containingBinding;

    /**
     * Set by a containing binding while it runs this binding's executeBindings.
     */
    public boolean executingBindings;

    protected ViewBindingHolder(View root, int localFieldCount, Object bindingComponent) {
        // The super constructor takes the same arguments in another order: component, root, field
        // count.
        super(bindingComponent, root, localFieldCount);
    }

    public static Object[] mapBindings(View root, int numBindings,
            app.support.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Stays null when nothing is included, which mapBindings takes as no includes.
        ViewDataBinding.IncludedLayouts included = null;
        if (includes != null) {
            included = new ViewDataBinding.IncludedLayouts(numBindings);
            // Only index 0, the root, gets includes, matching the single entry IncludedLayouts
            // holds.
            included.setIncludes(0, includes.layouts[0], includes.indexes[0], includes.layoutIds[0]);
        }
        return ViewDataBinding.mapBindings(null, root, numBindings, included, viewsWithIds);
    }

    /**
     * Public, so that a binding can ask the bindings it includes to rebind.
     */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    /**
     * Public, so that a binding can run the bindings it includes.
     */
    @Override
    public abstract void executeBindings();

    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so every setVariable call reports the id as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a field change never triggers a rebind.
        return false;
    }
}
