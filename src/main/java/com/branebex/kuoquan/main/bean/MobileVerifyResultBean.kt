/*
 * Carries a single integer status value as an immutable data class.
 */
package com.branebex.kuoquan.main.bean

data class MobileVerifyResultBean(
    val status: Int
)
