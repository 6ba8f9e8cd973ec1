/*
 * Carries no fields or methods; an instance conveys only its type.
 */
package com.branebex.kuoquan.userCenter.bean;

public class EventRefreshAfterSort {
}
