package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * Describes an effect of the function.
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public interface ContractEffect
