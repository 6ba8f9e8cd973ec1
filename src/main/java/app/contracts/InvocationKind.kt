package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * The kinds of functional argument invocation in-place of declared function.
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public enum class InvocationKind {
    /**
     * This function invokes lambda argument not more than once.
     */
    @ExperimentalContracts AT_MOST_ONCE,
    /**
     * This function invokes lambda argument at least once.
     */
    @ExperimentalContracts AT_LEAST_ONCE,
    /**
     * This function invokes lambda argument exactly once.
     */
    @ExperimentalContracts EXACTLY_ONCE,
    /**
     * The number of lambda argument invocations is unknown.
     */
    @ExperimentalContracts UNKNOWN
}
