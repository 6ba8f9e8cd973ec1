/*
 * Carries a list of phone strings that can be set but has no getter.
 */
package com.branebex.kuoquan.main.bean;

import java.util.List;

public class ContactsBean {

    List<String> phones;

    public void setPhones(List<String> phones) {
        this.phones = phones;
    }
}
