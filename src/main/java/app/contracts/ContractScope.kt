package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * The scope of a contract block.
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public interface ContractScope {

    /**
     * Specifies that a functional parameter invocation occurs in-place.
     *
     * @param lambda represents a functional parameter that is going
     *                to be invoked inside declared function.
     * @param kind possible lambda invocation count in-place of declared method.
     */
    @ExperimentalContracts
    public fun <R> callsInPlace(lambda: Function<R>, kind: InvocationKind = InvocationKind.UNKNOWN): CallsInPlaceEffect

    /**
     * Specifies that function returns normally.
     */
    @ExperimentalContracts
    public fun returns(): ReturnsScope

    /**
     * Specifies that function returns the given [value].
     */
    @ExperimentalContracts
    public fun returnsValue(value: Any?): ReturnsScope

    /**
     * Specifies that function returns a non-null value.
     */
    @ExperimentalContracts
    public fun returnsNotNull(): ReturnsNotNullScope
}
