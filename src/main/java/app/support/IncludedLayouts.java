package app.support;

/**
 * The layouts included by a binding's root, the only bound view group in the app's layouts that
 * holds includes: their names, binding slots and layout ids.
 */
public class IncludedLayouts {
    /**
     * One slot per array: ViewBindingHolder.mapBindings reads only entry 0 of each.
     */
    public final String[][] layouts = new String[1][];
    public final int[][] indexes = new int[1][];
    public final int[][] layoutIds = new int[1][];
}
