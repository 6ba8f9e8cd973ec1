/*
 * Declares an empty class with no fields or methods.
 */
package com.branebex.kuoquan.userCenter.bean;

public class ContractWallBean {
}
