/*
 * Converts durations between kotlin.time and java.time.
 */
package app.time.duration

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.ExperimentalTime
import kotlin.time.toDuration

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
fun Duration.toJavaDuration(): java.time.Duration {
  // Whole seconds plus the signed nanosecond part, so 1.5 s gives ofSeconds(1, 500000000).
  return java.time.Duration.ofSeconds(inWholeSeconds, nanosecondsComponent.toLong())
}

@Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@SinceKotlin("1.6")
@WasExperimental(ExperimentalTime::class)
fun java.time.Duration.toKotlinDurationValue(): Duration {
  // java.time keeps nano non-negative, so -1.5 s arrives as -2 s plus 500000000 ns and sums back
  // to -1.5 s.
  return seconds.toDuration(DurationUnit.SECONDS) + this.nano.toDuration(DurationUnit.NANOSECONDS)
}
