package billing

/**
 * One configured product: its id, the offer (trial) id to buy it with, and its type (1 one-time,
 * 2 subscription).
 */
class PurchaseItem(
    @JvmField val itemId: String,
    @JvmField val trialId: String,
    @JvmField val type: Int
)
