package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * Scope created by [ContractScope.returns] and [ContractScope.returnsValue].
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public interface ReturnsScope : BooleanEffectScope
