package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * An effect that can be given an implied condition.
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public interface BooleanEffectScope : ContractEffect {
    /**
     * Returns an effect with the implied condition.
     *
     * Example:
     *
     * ```
     * returnsValue(true) implies (a > 5)
     * ```
     * This means that returning `true` implies `a > 5`.
     */
    @ExperimentalContracts
    @ContractMarker
    public infix fun implies(booleanExpression: Boolean): ReturnsEffect
}
