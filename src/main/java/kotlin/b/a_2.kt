package kotlin.b

import kotlin.collections.IntIterator as n

/**
 * A progression of `Int` values from a first to a last element with a non-zero step.
 */
open class a_2(
        rangeStart: Int,
        rangeEnd: Int,
        step: Int) : Iterable<Int> {
    init {
        // A zero step is rejected, so every progression has a direction.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero")
    }

    private val b: Int = rangeStart
    private val c: Int = IntProgression.fromClosedRange(rangeStart, rangeEnd, step).last
    private val d: Int = step

    /**
     * The first element in the progression.
     */
    fun a(): Int = b

    /**
     * The last element in the progression.
     */
    fun b(): Int = c

    /**
     * The step of the progression.
     */
    fun c(): Int = d

    open fun d(): n = IntProgression.fromClosedRange(b, c, d).iterator()

    /**
     * Checks if the progression is empty.
     *
     * Progression with a positive step is empty if its first element is greater than the last element.
     * Progression with a negative step is empty if its first element is less than the last element.
     */
    open fun e(): Boolean = if (d > 0) b > c else b < c

    /**
     * All empty progressions are equal, whatever their bounds or step.
     */
    override fun equals(other: Any?): Boolean =
        other is a_2 && (e() && other.e() ||
                b == other.b && c == other.c && d == other.d)

    /**
     * Empty progressions share -1 to stay consistent with equals; first 1, last 3, step 1 gives 31
     * * 34 + 1 = 1055.
     */
    override fun hashCode(): Int =
        if (e()) -1 else (31 * (31 * b + c) + d)

    override fun iterator(): Iterator<Int> = d()

    /**
     * A negative step prints as downTo with its magnitude: first 5, last 1, step -2 gives "5
     * downTo 1 step 2".
     */
    override fun toString(): String = if (d > 0) "$b..$c step $d" else "$b downTo $c step ${-d}"

    companion object {
        fun a(rangeStart: Int, rangeEnd: Int, step: Int): a_2 = a_2(rangeStart, rangeEnd, step)
    }
}
