package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * This element represents an effect some lambda is invoked in-place.
 *
 * This effect is created by the 'callsInPlace' function in the [ContractScope].
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public interface CallsInPlaceEffect : ContractEffect
