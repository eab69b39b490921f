/*
 * Pairs a coupon code with its cash value, both strings, set once in the constructor and read
 * through getters.
 */
package com.cylelin.top4drivers.ui.confirmbooking;

public class CouponItem {

    String couponCode, cashValue;

    public CouponItem(String couponCode, String cashValue, String message) {
        this.couponCode = couponCode;
        this.cashValue = cashValue;
    }

    public String getCashValue() {
        return cashValue;
    }

    public String getCouponCode() {
        return couponCode;
    }

}
