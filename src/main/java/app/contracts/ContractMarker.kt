package app.contracts

/**
 * The contract builder DSL marker.
 */
@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@SinceKotlin("1.3")
@DslMarker
public annotation class ContractMarker
