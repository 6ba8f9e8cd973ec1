package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * Scope created by [ContractScope.returnsNotNull].
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public interface ReturnsNotNullScope : BooleanEffectScope
