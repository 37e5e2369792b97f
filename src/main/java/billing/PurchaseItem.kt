package billing

/**
 * A product the app sells: its id, the id of its trial offer, and its type (1 one-time, 2
 * subscription).
 */
data class PurchaseItem(val itemId: String, val trialId: String, val type: Int)
