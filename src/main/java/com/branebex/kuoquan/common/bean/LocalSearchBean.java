package com.branebex.kuoquan.common.bean;

/**
 * Entity stored by com.greendao.gen.LocalSearchBeanDao; Gson fills it from the server JSON by the same field names.
 */
public class LocalSearchBean {
    public String Name;

    public LocalSearchBean() {
    }

    public LocalSearchBean(String Name) {
        this.Name = Name;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

}
