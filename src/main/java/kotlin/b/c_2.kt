package kotlin.b

/**
 * A range of `Int` values with step 1.
 */
class c_2(start: Int, endInclusive: Int) : a_2(start, endInclusive, 1) {
    /**
     * The step is always 1, so only first greater than last means empty.
     */
    override fun e(): Boolean = a() > b()

    override fun equals(other: Any?): Boolean =
        other is c_2 && (e() && other.e() ||
            a() == other.a() && b() == other.b())

    fun f(): Int? = a()

    fun g(): Int? = b()

    /**
     * For example, 1..3 hashes to 31 * 1 + 3 = 34.
     */
    override fun hashCode(): Int =
        if (e()) -1 else (31 * a() + b())

    override fun toString(): String = "${a()}..${b()}"

    companion object {
        /**
         * An empty range of values of type Int.
         */
        private val c: c_2 = c_2(1, 0)

        fun a(): c_2 = c
    }
}
