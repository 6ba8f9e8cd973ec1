package app.contracts

import kotlin.contracts.ExperimentalContracts

/**
 * Specifies contract for this function under the [builder] specification.
 */
@ExperimentalContracts
@SinceKotlin("1.3")
@ContractMarker
public fun contract(builder: ContractScope.() -> Unit) {
    // The builder is not invoked.
}
