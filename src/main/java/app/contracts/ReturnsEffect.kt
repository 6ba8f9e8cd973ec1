package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * This element represents an effect with an implied condition.
 *
 * This effect is created by the [BooleanEffectScope.implies] function.
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public interface ReturnsEffect : ContractEffect
