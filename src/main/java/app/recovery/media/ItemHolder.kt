package app.recovery.media

// A row that holds the item it shows; ActionClickListener hands that item to its callback.
interface ItemHolder {
    /**
     * Typed Any?, so the callback gets whatever the row holds, null included.
     */
    val item: Any?
}
