package unnamed

/** Told the quantity a stepper now shows. */
fun interface Callback {
    fun onQuantityChanged(quantity: Int)
}
